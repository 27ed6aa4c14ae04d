/*
 * Reads a whole file into memory and returns it Base64-encoded on one line, since NO_WRAP omits
 * line breaks; a read error is printed and null returned.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ReadImgToBinary2 {

    public static String imgToBase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
