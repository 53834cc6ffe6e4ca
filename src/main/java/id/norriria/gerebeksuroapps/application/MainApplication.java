package id.norriria.gerebeksuroapps.application;

import android.app.Application;
import android.content.Context;

import com.bratedor.objectcache.CacheManager;

import id.norriria.gerebeksuroapps.helper.CacheSystem;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;

import java.io.IOException;

/**
 * Holds the application context and the cache for the whole process, and sets up the API.
 */
public class MainApplication extends Application {
    private static Context context;
    private static CacheSystem cacheSystem;

    @Override
    public void onCreate() {
        super.onCreate();
        // The context comes first: CacheSystem reads it while it is built.
        context = getApplicationContext();
        try {
            cacheSystem = new CacheSystem(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RetrofitApiSingleton.getInstance().init();
    }

    public static Context getContext() {
        return context;
    }

    public static CacheSystem getCacheSystem() {
        return cacheSystem;
    }

    public static CacheManager getCacheManager() {
        return cacheSystem.getCacheManager();
    }
}
