package id.norriria.gerebeksuroapps.helper.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApiSingleton {
    private RetrofitApi retrofitApi;

    private static RetrofitApiSingleton singleton;

    public static RetrofitApiSingleton getInstance() {
        if (singleton == null) {
            singleton = new RetrofitApiSingleton();
        }
        return singleton;
    }

    public void init() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Only request lines and status codes, so keys and credentials stay out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        retrofitApi = retrofit.create(RetrofitApi.class);
    }

    public RetrofitApi getApi() {
        return retrofitApi;
    }
}
