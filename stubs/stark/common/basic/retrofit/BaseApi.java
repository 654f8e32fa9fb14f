/*
 * Stand-in for the stark framework's BaseApi: runs a RxJava 2 request on the io scheduler and reports
 * on the main thread; the subscription ends when the lifecycle owner (if any) is destroyed.
 */
package stark.common.basic.retrofit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Each value reaches onResult as (true, "", value) and an error as (false, its message, null); a
 * null owner leaves disposal to completion.
 */
public class BaseApi {

    public interface IObserverCallback {
        void onResult(boolean isSuc, String errMsg, Object retObj);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void handleObservable(LifecycleOwner owner, Observable observable, IObserverCallback callback) {
        Observable<Object> obs = observable;
        Disposable d = obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callback.onResult(true, "", o),
                        e -> callback.onResult(false, e.getMessage(), null));
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) d.dispose();
            });
        }
    }
}
