/*
 * Builds and shows dialogs with the app's MyDialog style around a view supplied by the caller. One
 * form is a cancelable AlertDialog, and the other is a plain Dialog sized as fractions of the
 * screen. Both return the dialog already showing.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixrelin.taotaoshop.R;

public class MyDialogUtils {
    public static Dialog showDialog(Activity activity, View view) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialog)
                .setView(view).create();
        // The back key can dismiss this dialog, and it is shown before being returned.
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
    public static Dialog showChosedDialog(Activity activity, View view, float height, float width) {
        Dialog dialog = new Dialog(activity, R.style.MyDialog);

        dialog.show();
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        window.getAttributes();
        // 窗口居中显示，宽高按屏幕尺寸的比例设置
        window.setGravity(Gravity.CENTER);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // height and width are fractions of the default display, so 0.5 on a display 1920 pixels
        // tall gives 960, and the int cast truncates any remainder.
        lp.height = (int) (display.getHeight() * height);
        lp.width = (int) (display.getWidth() * width);
        window.setAttributes(lp);
        // Touches outside the window do not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
