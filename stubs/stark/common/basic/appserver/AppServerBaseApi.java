/*
 * Stand-in for the stark framework's AppServerBaseApi: a Retrofit (Gson, RxJava 2) service on the
 * app server; subclasses may add headers to every request in onCreateRequestBuilder.
 */
package stark.common.basic.appserver;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AppServerBaseApi<S> {

    protected String baseUrl;
    private S apiService;

    public AppServerBaseApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public abstract S createApiService();

    public synchronized S getApiService() {
        if (apiService == null) apiService = createApiService();
        return apiService;
    }

    public Retrofit initRetrofit(String url) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            onCreateRequestBuilder(builder);
            return chain.proceed(builder.build());
        }).build();
        return new Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    public void onCreateRequestBuilder(@NonNull Request.Builder builder) {
    }
}
