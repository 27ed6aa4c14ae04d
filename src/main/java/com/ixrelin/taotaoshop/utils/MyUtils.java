/*
 * Helpers for a short toast and for an alert with a single button.
 */
package com.ixrelin.taotaoshop.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class MyUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passing a null listener gives a button that only closes the dialog.
     */
    public static void showDialog2(Context context, String msg) {
        showDialog2(context, msg, null);
    }

    public static void showDialog2(Context context, String msg, DialogInterface.OnClickListener listener) {
        // The positive button's label is fixed, and the listener, if there is one, runs when the
        // button is tapped.
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", listener).show();
    }
}
