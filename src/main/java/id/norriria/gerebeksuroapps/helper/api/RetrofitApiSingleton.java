/*
 * Holds one lazily created instance that owns the RetrofitApi proxy. init() must run before
 * getApi(), or the field stays null. Calling init() again replaces the proxy. init() builds an
 * OkHttpClient with an optional host-rewrite interceptor followed by request logging, then a
 * Retrofit with a Gson converter.
 */
package id.norriria.gerebeksuroapps.helper.api;

import okhttp3.HttpUrl;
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
        // The setting api.url, when given, sends the requests for api.example and www.instagram.com
        // to that address instead.
        final HttpUrl apiUrl = HttpUrl.parse(System.getProperty("api.url", ""));
        if (apiUrl != null) builder.addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (!url.host().equals("api.example") && !url.host().equals("www.instagram.com")) return chain.proceed(chain.request());
            // Only the scheme, host and port change, and the path and query are kept. For example,
            // api.url with scheme http and port 8080 turns the order/bank request into an http
            // request on port 8080 at that host, still with the path /order/bank.
            url = url.newBuilder().scheme(apiUrl.scheme()).host(apiUrl.host()).port(apiUrl.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
        // Application interceptors run in the order they are added, so the log shows the rewritten
        // URL.
        builder.addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        retrofitApi = retrofit.create(RetrofitApi.class);
    }

    public RetrofitApi getApi() {
        return retrofitApi;
    }
}
