/*
 * Wraps an object-cache library's disk cache to store strings by key under the app's cache
 * directory. The constructor opens the cache. put writes asynchronously with a one-hour expiry,
 * and get returns the stored value or null. unset and clear remove one entry or all of them.
 */
package id.norriria.gerebeksuroapps.helper;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bratedor.objectcache.CacheManager;
import com.bratedor.objectcache.DiskCache;
import com.bratedor.objectcache.PutCallback;

import id.norriria.gerebeksuroapps.application.MainApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

public class CacheSystem {
    CacheManager cacheManager;
    public CacheSystem(Context context) throws IOException {
        String cachePath = context.getCacheDir().getPath();
        // The folder sits in the context's cache directory and is named after the package, which
        // is taken from MainApplication's context.
        File cacheDir = new File(cachePath + File.separator + MainApplication.getContext().getPackageName());
        // 10 * 1024 * 1024 is 10,485,760 bytes, i.e. 10 MiB.
        DiskCache diskCache = new DiskCache(cacheDir, 1, 10 * 1024 * 1024);
        cacheManager = CacheManager.getInstance(diskCache);
    }

    public void put(String key,String value){
        // Both callbacks are empty, so put gives the caller no word of whether the write
        // succeeded.
        cacheManager.putAsync(key, value, CacheManager.ExpiryTimes.ONE_HOUR.asSeconds(), false, new PutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
    public String get(String key){
        Type cacheType = new TypeToken<String>(){}.getType();
        String value = (String) cacheManager.get(key,String.class,cacheType);
        if(value!=null){
            return value;
        }else {
            return null;
        }
    }
    public void unset(String key){
        cacheManager.unset(key);
    }
    public void clear(){
        try {
            cacheManager.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public CacheManager getCacheManager(){
        return cacheManager;
    }
}
