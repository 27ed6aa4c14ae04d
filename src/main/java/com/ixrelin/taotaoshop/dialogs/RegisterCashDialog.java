package com.ixrelin.taotaoshop.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixrelin.taotaoshop.R;

public class RegisterCashDialog extends BaseDialogFragment {
    public DialogCallBack mDialogCallBack;

    @Override
    protected int getLayoutWidth() {
        // The argument is a screen fraction: 0.99 for width here, 0.9 for height below.
        return this.setScreenWidthAspect(0.99f);
    }

    @Override
    protected int getLayoutHeight() {
        return this.setScreenHeightAspect(0.9f);
    }

    @Override
    protected View getDialogView() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_register_cash;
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

    /**
     * Public no-argument constructor, used by the framework when it recreates the fragment.
     */
    public RegisterCashDialog() {
    }

    /**
     * Private, so instances with a callback come only from Builder.build(), which copies the
     * callback set on the builder.
     */
    private RegisterCashDialog(Builder builder) {
        mDialogCallBack = builder.dialogCallBack;
    }

    public static class Builder {
        private DialogCallBack dialogCallBack;

        public Builder() {
        }

        public Builder setOnDialogCallBack(DialogCallBack dialogCallBack) {
            this.dialogCallBack = dialogCallBack;
            return this;
        }

        public RegisterCashDialog build() {
            return new RegisterCashDialog(this);
        }
    }
}
