package com.ixrelin.taotaoshop.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixrelin.taotaoshop.R;

public class ShopEntryDialogNoMoney extends BaseDialogFragment {
    public DialogCallBack mDialogCallBack;

    @Override
    protected int getLayoutWidth() {
        // This uses the same 0.85 width fraction as ShopEntryDialog, but with the no-money layout.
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
        return R.layout.dialog_shop_entry_no_money;
    }

    @Override
    protected void bindView(View v, DialogFragment dialogFragment) {
        // The callback comes only from the Builder. Building without setOnDialogCallBack, or
        // recreating the dialog from saved state, leaves it null; the dialog is then closed.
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

    public ShopEntryDialogNoMoney() {
    }

    /**
     * Used by Builder.build(), which copies the callback set on the builder.
     */
    private ShopEntryDialogNoMoney(ShopEntryDialogNoMoney.Builder builder) {
        mDialogCallBack = builder.dialogCallBack;
    }

    public static class Builder {
        private DialogCallBack dialogCallBack;

        public Builder() {
        }

        public ShopEntryDialogNoMoney.Builder setOnDialogCallBack(DialogCallBack dialogCallBack) {
            this.dialogCallBack = dialogCallBack;
            return this;
        }

        public ShopEntryDialogNoMoney build() {
            return new ShopEntryDialogNoMoney(this);
        }
    }
}
