/*
 * Process-wide singleton holding an in-memory LRU cache of string values keyed by string. One
 * static lock guards both instance creation and every read and write; callers use getInstance,
 * then getCachedValue or storeCachedValue, and a miss returns null.
 */
package com.lormedor.android.cacheManager;

import android.util.LruCache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CacheManager {

    private static CacheManager instance;
    private static Lock lock = new ReentrantLock();

    /**
     * The limit, 4 * 1024 * 1024 = 4,194,304, is counted in the units that sizeOf returns, so it
     * caps the total characters of stored values rather than bytes; past it, the least recently
     * used entries are evicted.
     */
    private int cacheSize = 4 * 1024 * 1024;
    private LruCache<String, String> backendResponseCache = new LruCache<String, String>(cacheSize) {
        @Override
        protected int sizeOf(String key, String value) {
            // entries are sized by their character count
            return value.length();
        }
    };

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            lock.lock(); // block until condition holds
            try {
                if (instance == null) {
                    instance = new CacheManager();
                }
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    public String getCachedValue(String path) {
        lock.lock(); // block until condition holds
        try {
            return backendResponseCache.get(path);
        } finally {
            lock.unlock();
        }
    }

    public void storeCachedValue(String key, String value) {
        lock.lock(); // block until condition holds
        try {
            backendResponseCache.put(key, value);
        } finally {
            lock.unlock();
        }
    }
}
