package com.ixrelin.taotaoshop.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixrelin.taotaoshop.R;

public class ShopEntryDialog extends BaseDialogFragment {
    public DialogCallBack mDialogCallBack;

    @Override
    protected int getLayoutWidth() {
        // The width uses a 0.85 screen fraction, while the height comes from getDialogHeight()
        // rather than a fraction.
        return this.setScreenWidthAspect(0.85f);
    }

    @Override
    protected int getLayoutHeight() {
        return this.getDialogHeight();
    }

    @Override
    protected View getDialogView() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_shop_entry;
    }

    @Override
    protected void bindView(View v, DialogFragment dialogFragment) {
        // The callback comes only from the Builder. Building without setOnDialogCallBack, or
        // recreation by the system, leaves it null; the dialog then has nothing bound and is closed.
        if (mDialogCallBack != null) {
            mDialogCallBack.callBack(v, dialogFragment);
        } else {
            dialogFragment.dismissAllowingStateLoss();
        }

    }

    @Override
    protected boolean isCancelableOutside() {
        return false;
    }

    /**
     * Required by the framework to recreate the dialog after rotation or process restore.
     */
    public ShopEntryDialog() {
    }

    /**
     * Private, so code creates instances through Builder.build(), which copies the callback set on
     * the builder.
     */
    private ShopEntryDialog(ShopEntryDialog.Builder builder) {
        mDialogCallBack = builder.dialogCallBack;
    }

    public static class Builder {
        private DialogCallBack dialogCallBack;

        public Builder() {
        }

        public ShopEntryDialog.Builder setOnDialogCallBack(DialogCallBack dialogCallBack) {
            this.dialogCallBack = dialogCallBack;
            return this;
        }

        public ShopEntryDialog build() {
            return new ShopEntryDialog(this);
        }
    }
}
