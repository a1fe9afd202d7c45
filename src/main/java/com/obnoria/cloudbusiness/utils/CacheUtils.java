package com.obnoria.cloudbusiness.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个键一个文件，放在应用缓存目录下的 CacheUtils 目录中。
 * Objects are stored with Java serialization (.obj), text is read from a plain UTF-8 file (.txt).
 */
public class CacheUtils {

    private static final String DIR_NAME = "CacheUtils";
    private static final String OBJECT_SUFFIX = ".obj";
    private static final String TEXT_SUFFIX = ".txt";
    private static final Map<String, CacheUtils> sInstances = new HashMap<>();

    private final File mCacheDir;

    private CacheUtils(File cacheDir) {
        mCacheDir = cacheDir;
    }

    /**
     * One instance per cache directory, so every context of the app shares the same entries.
     */
    public static CacheUtils get(Context context) {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        synchronized (sInstances) {
            String key = dir.getAbsolutePath();
            CacheUtils cache = sInstances.get(key);
            if (cache == null) {
                cache = new CacheUtils(dir);
                sInstances.put(key, cache);
            }
            return cache;
        }
    }

    /**
     * Serialises value under key, replacing any earlier entry. A null value removes the entry.
     */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ensureDir();
        File file = file(key, OBJECT_SUFFIX);
        File tmp = new File(file.getPath() + ".tmp");
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)));
            out.writeObject(value);
            out.flush();
            out.close();
            out = null;
            if (file.exists() && !file.delete()) {
                throw new java.io.IOException("cannot replace " + file);
            }
            if (!tmp.renameTo(file)) {
                throw new java.io.IOException("cannot write " + file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tmp.delete();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Returns the stored object, or null when there is none or it can no longer be read (for
     * example after its class changed). An unreadable entry is deleted.
     */
    public synchronized Object getAsObject(String key) {
        File file = file(key, OBJECT_SUFFIX);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(in);
            in = null;
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Returns the stored text, or null when there is none.
     */
    public synchronized String getAsString(String key) {
        File file = file(key, TEXT_SUFFIX);
        if (!file.exists()) {
            Object value = getAsObject(key);
            return value instanceof String ? (String) value : null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return new String(bytes.toByteArray(), Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Deletes the entry in every form. Returns true if anything was deleted.
     */
    public synchronized boolean remove(String key) {
        boolean objectDeleted = file(key, OBJECT_SUFFIX).delete();
        boolean textDeleted = file(key, TEXT_SUFFIX).delete();
        return objectDeleted || textDeleted;
    }

    private void ensureDir() {
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    /**
     * Keys are turned into safe file names: letters, digits, '_' and '-' are kept, anything else
     * is replaced, and the key's hash is appended so different keys never share a file.
     */
    private File file(String key, String suffix) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-') {
                name.append(c);
            } else {
                name.append('_');
            }
        }
        name.append('_').append(Integer.toHexString(key.hashCode()));
        return new File(mCacheDir, name.toString() + suffix);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
