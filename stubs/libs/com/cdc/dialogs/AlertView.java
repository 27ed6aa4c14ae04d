// Stand-in for the maker's com.cdc.dialogs library: AlertView, an alert with title, message and a cancel
// button, shown through android.app.AlertDialog (Alert is its only style); the cancel button reports -1.
package com.cdc.dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class AlertView {
    public enum Style { Alert }

    private final AlertDialog dialog;

    public AlertView(final Builder builder) {
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .create();
        if (builder.cancelText != null) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, builder.cancelText, (d, which) -> {
                if (builder.listener != null) {
                    builder.listener.onItemClick(AlertView.this, -1);
                }
            });
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String cancelText;
        private OnItemClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
