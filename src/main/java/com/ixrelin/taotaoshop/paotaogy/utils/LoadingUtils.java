/*
 * Builds and at once shows a dialog with a spinner above a message, returning it so the caller can
 * dismiss it when its work ends.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;

public class LoadingUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView tipText = new TextView(context);
        tipText.setText(msg);
        layout.addView(tipText);
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        // Back presses do not close it, so the dialog stays up until the caller dismisses the
        // returned instance.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
