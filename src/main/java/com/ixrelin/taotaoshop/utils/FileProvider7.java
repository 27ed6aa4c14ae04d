/*
 * Points an Intent at a file with a MIME type, choosing the URI form by platform level so another
 * app can open the file.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProvider7 {
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        Uri uri;
        // On API 24 and later, builds a content URI under the authority packageName +
        // ".fileprovider" and grants read permission, plus write when writeAble is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
    }
}
