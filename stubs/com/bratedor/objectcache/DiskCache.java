// Replacement for the objectcache library (not served), written from this app's calls: the disk
// store behind CacheManager, kept in a DiskLruCache (com.jakewharton:disklrucache). Each entry
// holds a JSON text and the time it expires at.
package com.bratedor.objectcache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCache {
    private static final int VALUE_JSON = 0;
    private static final int VALUE_EXPIRES_AT = 1;

    final File directory;
    private final int appVersion;
    private final int maxSizeBytes;
    private DiskLruCache cache;

    public DiskCache(File cacheDirectory, int appVersion, int maxSizeBytes) throws IOException {
        this.directory = cacheDirectory;
        this.appVersion = appVersion;
        this.maxSizeBytes = maxSizeBytes;
        cache = DiskLruCache.open(cacheDirectory, appVersion, 2, maxSizeBytes);
    }

    /** Returns {json, expiresAt} for the key, or null when nothing is stored under it. */
    synchronized String[] read(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = cache.get(diskKey(key));
        if (snapshot == null) {
            return null;
        }
        try {
            return new String[]{snapshot.getString(VALUE_JSON), snapshot.getString(VALUE_EXPIRES_AT)};
        } finally {
            snapshot.close();
        }
    }

    /** Stores the JSON text; expiresAt is in milliseconds since the epoch, or -1 for never. */
    synchronized void write(String key, String json, long expiresAt) throws IOException {
        DiskLruCache.Editor editor = cache.edit(diskKey(key));
        if (editor == null) {
            throw new IOException("Entry is being edited: " + key);
        }
        try {
            editor.set(VALUE_JSON, json);
            editor.set(VALUE_EXPIRES_AT, Long.toString(expiresAt));
            editor.commit();
        } finally {
            editor.abortUnlessCommitted();
        }
        cache.flush();
    }

    synchronized boolean remove(String key) throws IOException {
        return cache.remove(diskKey(key));
    }

    /** Deletes every entry and opens an empty cache in the same directory. */
    synchronized void clear() throws IOException {
        cache.delete();
        cache = DiskLruCache.open(directory, appVersion, 2, maxSizeBytes);
    }

    // DiskLruCache allows only [a-z0-9_-] in keys, while the app uses URL paths and queries, so
    // the stored key is the MD5 of the app's key in hex.
    private static String diskKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
