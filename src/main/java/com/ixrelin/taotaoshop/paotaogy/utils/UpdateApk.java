/*
 * Downloads a package file through the system DownloadManager and opens the installer once it
 * finishes. downloadApk resolves the URL, enqueues the request, then registers a receiver on the
 * application context. That receiver waits for the completion broadcast carrying this download's
 * id and unregisters itself when it arrives.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

public class UpdateApk {
    private final Activity activity;

    public UpdateApk(Activity activity) {
        this.activity = activity;
    }

    public void downloadApk(String path, String name) {
        final DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // A path not starting with http is prefixed with HttpUrl.IMAGEURL, and the result then
        // goes through serverUrl.
        String url = com.ixrelin.taotaoshop.utils.OKHttp3Util.serverUrl(path.startsWith("http") ? path : HttpUrl.IMAGEURL + path);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(name)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, name);
        final long id = manager.enqueue(request);
        // Registered on the application context, so it can still receive after the activity is
        // finished.
        activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast fires for any download, so only the one whose id
                // matches goes on; others leave the receiver registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                context.unregisterReceiver(this);
                // Null when the download did not succeed, and then no installer is started.
                Uri apk = manager.getUriForDownloadedFile(id);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(apk, "application/vnd.android.package-archive");
                    // NEW_TASK is needed because the receiver's context is not an Activity; the
                    // read grant lets the installer open the file's URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
