/*
 * Singleton facade over the Hawk key-value store. Each method passes straight to the matching
 * static Hawk call, so Hawk must be initialised before any use.
 */
package com.obnoria.cloudbusiness.utils;

import com.orhanobut.hawk.Hawk;

public class PrefenceManager {

    private PrefenceManager(){};


    public static PrefenceManager getInstance(){

        // The holder class loads on the first call, which creates the instance lazily and
        // thread-safely.
        return Holder.manager;

    }

    private static class Holder{

        private static final PrefenceManager manager = new PrefenceManager();

    }


    public <T> void put(String key, T value) {
        Hawk.put(key, value);
    }

    public <T> T get(String key) {
        return Hawk.get(key);
    }

    public <T> T get(String key, T defaultValue) {
        return Hawk.get(key,defaultValue);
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
