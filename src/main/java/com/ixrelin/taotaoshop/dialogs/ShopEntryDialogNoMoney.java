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
        // The callback comes only from the Builder. Building without setOnDialogCallBack leaves it
        // null, and this call then throws NullPointerException.
        mDialogCallBack.callBack(v, dialogFragment);

    }

    @Override
    protected boolean isCancelableOutside() {
        return false;
    }

    /**
     * Private, so instances come only from Builder.build(), which copies the callback set on the
     * builder.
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
