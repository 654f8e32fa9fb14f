/*
 * Stand-in for the stark framework's CountDownTimer: counts whole seconds down on the main thread,
 * telling the listener each second and at the end.
 */
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * restart drops any pending tick; from 3 it reports 3, 2 and 1 a second apart, then onEnd a second
 * later.
 */
public class CountDownTimer {

    private final int mSeconds;
    private int mLeft;
    private IListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mLeft <= 0) {
                if (mListener != null) mListener.onEnd();
                return;
            }
            if (mListener != null) mListener.onUpdateTime(mLeft);
            mLeft--;
            mHandler.postDelayed(this, 1000);
        }
    };

    public CountDownTimer(int seconds) {
        mSeconds = seconds;
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    public void restart() {
        mHandler.removeCallbacks(mTick);
        mLeft = mSeconds;
        mHandler.post(mTick);
    }

    public interface IListener {
        void onEnd();

        void onUpdateTime(int seconds);
    }
}
