/*
 * Binds `ScanActivity`'s fields to its layout views by ID and sends clicks on `scan_iv_wxpay`,
 * `scan_iv_alipay` and `scan_tv_pay` to the activity's `onClick`. Construction assigns all ten
 * fields and the debouncing listeners, keeping the three clicked views. `unbind` clears `target`,
 * nulls the ten fields, then detaches and drops those listeners; a second call throws.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyListView;

public class ScanActivity_ViewBinding implements Unbinder {

    /**
     * Acts as the live flag: null once `unbind` has run, and `unbind` throws if it finds it null.
     */
    private ScanActivity target;
    private View wxpayView;
    private View alipayView;
    private View payView;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Without an explicit root, the lookup runs under the window's decor view, which spans the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {

        this.target = target;

        // Each typed lookup throws, naming the field, when the ID is missing or the view's class
        // differs.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scanIvIcon = Utils.findRequiredViewAsType(source, R.id.scan_iv_icon, "field 'scanIvIcon'", ImageView.class);
        target.scanTvTo = Utils.findRequiredViewAsType(source, R.id.scan_tv_to, "field 'scanTvTo'", TextView.class);
        target.scanEtMoney = Utils.findRequiredViewAsType(source, R.id.scan_et_money, "field 'scanEtMoney'", EditText.class);
        
        // Each clickable view is looked up once, cast into its field and given a listener. The raw
        // view is kept in `wxpayView`, `alipayView` or `payView` for `unbind`.
        View view = Utils.findRequiredView(source, R.id.scan_iv_wxpay, "field 'scanIvWxpay' and method 'onClick'");
        target.scanIvWxpay = Utils.castView(view, R.id.scan_iv_wxpay, "field 'scanIvWxpay'",ImageView.class);

        wxpayView = view;
        // The listener forwards the tapped view unchanged to `target.onClick`, and its debouncing
        // base ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);

            }
        });
        

        View view1 = Utils.findRequiredView(source, R.id.scan_iv_alipay, "field 'scanIvAlipay' and method 'onClick'");
        target.scanIvAlipay = Utils.castView(view1, R.id.scan_iv_alipay, "field 'scanIvAlipay'",ImageView.class);

        alipayView=view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);

            }
        });

        View view2 = Utils.findRequiredView(source, R.id.scan_tv_pay, "field 'scanTvPay' and method 'onClick'");
        target.scanTvPay = Utils.castView(view2, R.id.scan_tv_pay, "field 'scanTvPay'", TextView.class);
        payView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);

            }
        });


        // The view must be the app's `MyListView`, or the typed lookup fails.
        target.lvPayType = Utils.findRequiredViewAsType(source, R.id.lv_pay_type, "field 'lvPayType'", MyListView.class);
        target.ivTxm = Utils.findRequiredViewAsType(source, R.id.iv_txm, "field 'ivTxm'", ImageView.class);
        target.llTxm = Utils.findRequiredViewAsType(source, R.id.ll_txm, "field 'llTxm'", LinearLayout.class);
        

    }

    @Override
    public void unbind() {

        ScanActivity tar = this.target;

        // A second `unbind` ends here with `IllegalStateException`.
        if (tar == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        tar.toolbar = null;
        tar.scanIvIcon = null;
        tar.scanTvTo = null;
        tar.scanEtMoney = null;
        tar.scanIvWxpay = null;
        tar.scanIvAlipay = null;
        tar.scanTvPay = null;
        tar.lvPayType = null;
        tar.ivTxm = null;
        tar.llTxm = null;


        // The listeners capture `target`, so removing them ends the views' hold on the activity.
        wxpayView.setOnClickListener(null);
        wxpayView = null;

        alipayView.setOnClickListener(null);
        alipayView = null;

        payView.setOnClickListener(null);
        payView = null;


    }

}
