// Replacement for the objectcache library (not served), written from this app's calls: the
// callback that CacheManager.putAsync calls on the main thread once the write is done or failed.
package com.bratedor.objectcache;

public interface PutCallback {
    void onSuccess();

    void onFailure(Exception e);
}
