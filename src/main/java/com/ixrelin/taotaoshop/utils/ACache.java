/*
 * Stores strings as files in an ACache folder under the app cache directory, one file per key,
 * named after the key's hashCode; for example, key "a" goes to file "97".
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * A null value or a failed write deletes the key's file, so getAsString then returns null.
     */
    public void put(String key, String value) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        try {
            if (value == null) {
                file.delete();
            } else {
                Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            file.delete();
        }
    }

    public String getAsString(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        try {
            // A missing file and an unreadable file both give null.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
