/*
 * Singleton facade over the Hawk key-value store that passes each put, get, delete and contains
 * call straight through; Hawk must be initialised before any of these calls.
 */
package com.obnoria.module_core.utils;

import com.orhanobut.hawk.Hawk;

public class PrefenceManager {
    private PrefenceManager() {}

    /**
     * Holder is loaded only on the first getInstance call, so class initialisation creates the
     * single instance lazily without explicit locking.
     */
    private static class Holder {
        private static final PrefenceManager manager = new PrefenceManager();
    }


    public static PrefenceManager getInstance() {
        return Holder.manager;
    }

    public <T> void put(String key, T value) {
        Hawk.put(key, value);
    }

    public <T> T get(String key) {
        return Hawk.get(key);
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public boolean delete(String key) {
        return Hawk.delete(key);
    }


    public boolean deleteAll() {
        return Hawk.deleteAll();
    }

    public boolean constains(String key) {
        return Hawk.contains(key);
    }


}
