/*
 * Stores each entry in its own file under the cache folder's "ACache" subfolder, named by its key.
 * put writes the expiry time and then the value through Java serialisation. getAsObject reads the
 * expiry time first and returns the value only while it has not passed.
 */
package com.example.cx.psofficialvisitor.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache in the app's cache folder. Each entry keeps its expiry time and is dropped
 * when read after it.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // mkdirs returns false if the folder already exists; the result is ignored, since either
        // way the folder is there for put.
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, Serializable value, int saveTime) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            // The seconds are multiplied as a long: 3,000,000 s gives 3,000,000,000 ms, more than
            // an int holds. saveTime 60 written at time t stores t + 60000.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            LogUtil.e("ACache", "put " + key + ": " + e);
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // An expiry equal to the current time still counts as valid. An expired entry falls
            // through to the delete below, as does one that failed to read.
            if (in.readLong() >= System.currentTimeMillis()) return in.readObject();
        } catch (Exception e) {
            LogUtil.e("ACache", "get " + key + ": " + e);
        }
        // The stream is closed when the try block ends, before this delete runs.
        file.delete();
        return null;
    }

    public String getAsString(String key) {
        // Throws ClassCastException if the stored value is not a String; a missing or expired key
        // gives null.
        return (String) getAsObject(key);
    }
}
