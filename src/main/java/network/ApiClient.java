package network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is a setting: the system property
 * "fendelix.api.base", by default the local backend stand-in.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "fendelix.api.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18321/";

    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
            .client(new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();

    public static final Retrofit instance = retrofit;

    private ApiClient() {
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static Retrofit getInstance() {
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
