/*
 * Bottom-anchored, full-width dialog that offers two share targets side by side. Tapping either
 * one reports the tapped view's id to the listener registered with setOnCallbackLister. With no
 * listener set, taps do nothing, and onClick never dismisses the dialog.
 */
package com.ixrelin.taotaoshop.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private ClickListenerInterface listener;

    public ShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        // R.id.ll_wx and R.id.ll_qq are the ids the listener receives to tell the two items apart.
        layout.addView(item(context, R.id.ll_wx, "微信好友"));
        layout.addView(item(context, R.id.ll_qq, "微信朋友圈"));
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView item(Context context, int id, String text) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dip2px(context, 20);
        item.setPadding(0, pad, 0, pad);
        // A width of zero with weight 1 splits the row evenly between the items.
        item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        item.setOnClickListener(this);
        return item;
    }

    public void setOnCallbackLister(ClickListenerInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.click(v.getId());
        }
    }

    public interface ClickListenerInterface {
        void click(int id);
    }
}
