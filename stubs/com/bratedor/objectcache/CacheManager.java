// Replacement for the objectcache library (not served), written from this app's calls: one
// process-wide object cache over DiskCache. Values are stored as Gson JSON with their expiry time,
// so they survive a restart; get rebuilds them with the caller's type.
package com.bratedor.objectcache;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheManager {
    private static final long NEVER = -1;
    private static CacheManager instance;

    private final DiskCache diskCache;
    private final Gson gson = new Gson();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public enum ExpiryTimes {
        ONE_SECOND(1),
        ONE_MINUTE(60),
        ONE_HOUR(60 * 60),
        ONE_DAY(24 * 60 * 60),
        ONE_WEEK(7 * 24 * 60 * 60),
        ONE_MONTH(30 * 24 * 60 * 60),
        ONE_YEAR(365 * 24 * 60 * 60);

        private final int seconds;

        ExpiryTimes(int seconds) {
            this.seconds = seconds;
        }

        public int asSeconds() {
            return seconds;
        }
    }

    private CacheManager(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    /**
     * The first call creates the cache for the process; later calls return it unchanged, unless
     * they bring a disk cache in another directory (a new application in the same process, as
     * under test), which then replaces it.
     */
    public static synchronized CacheManager getInstance(DiskCache diskCache) {
        if (instance == null || !instance.diskCache.directory.equals(diskCache.directory)) {
            instance = new CacheManager(diskCache);
        }
        return instance;
    }

    /**
     * Returns the value stored under the key rebuilt as objectType (objectClass adds nothing to
     * that type), or null when nothing is stored, it was unset or it has expired.
     */
    public Object get(String key, Class objectClass, Type objectType) {
        String json = readLive(key);
        return json == null ? null : gson.fromJson(json, objectType);
    }

    /** Stores the value at once, with no expiry. */
    public boolean put(String key, Object object) {
        try {
            diskCache.write(key, gson.toJson(object), NEVER);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stores the value on a background thread, expiring expirySeconds from now, then calls the
     * callback on the main thread. allowSoftExpiry is not used: an expired value is never returned.
     */
    public void putAsync(final String key, final Object object, final int expirySeconds,
                         boolean allowSoftExpiry, final PutCallback callback) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                Exception failure = null;
                try {
                    long expiresAt = System.currentTimeMillis() + expirySeconds * 1000L;
                    diskCache.write(key, gson.toJson(object), expiresAt);
                } catch (Exception e) {
                    failure = e;
                }
                final Exception result = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure(result);
                        }
                    }
                });
            }
        });
    }

    /** Whether a value that has not expired is stored under the key. */
    public boolean exists(String key) {
        return readLive(key) != null;
    }

    /** Removes the key, so a later get returns null. */
    public boolean unset(String key) {
        try {
            return diskCache.remove(key);
        } catch (IOException e) {
            return false;
        }
    }

    public void clear() throws IOException {
        diskCache.clear();
    }

    // The stored JSON, or null when there is none or it has expired (an expired entry is removed).
    private String readLive(String key) {
        try {
            String[] entry = diskCache.read(key);
            if (entry == null) {
                return null;
            }
            long expiresAt = Long.parseLong(entry[1]);
            if (expiresAt != NEVER && System.currentTimeMillis() >= expiresAt) {
                diskCache.remove(key);
                return null;
            }
            return entry[0];
        } catch (IOException e) {
            return null;
        }
    }
}
