/*
 * Lets a caller bind views inside a dialog's inflated layout and control that dialog.
 */
package com.ixrelin.taotaoshop.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public interface DialogCallBack {
    void callBack(View view, DialogFragment dialog);
}
