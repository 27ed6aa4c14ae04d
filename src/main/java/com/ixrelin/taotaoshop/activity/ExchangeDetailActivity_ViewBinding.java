/*
 * Binds each annotated view of ExchangeDetailActivity's layout to the activity's fields, and
 * routes taps on the courier selector and the submit button to the activity's onClick through a
 * debouncing listener. ButterKnife.bind in the activity ends up here, after setContentView has
 * inflated the layout. unbind reverses the work: it nulls every view field and detaches both click
 * listeners. A second unbind throws IllegalStateException.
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

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ExchangeDetailActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View exchangeDetailTvWayView;
    private View exchangeDetailTvSureView;

    public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // description names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
        target.exchangeTv = Utils.findRequiredViewAsType(source, R.id.exchange_tv, "field 'exchangeTv'", TextView.class);
        target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
        // The clickable views are found untyped first, because the same view serves as both field
        // and click source.
        view = Utils.findRequiredView(source, R.id.exchange_detail_tv_way, "field 'exchangeDetailTvWay' and method 'onClick'");
        target.exchangeDetailTvWay = Utils.castView(view, R.id.exchange_detail_tv_way, "field 'exchangeDetailTvWay'", TextView.class);
        exchangeDetailTvWayView = view;
        // The debouncing listener drops clicks that arrive before the main thread has handled the
        // previous one, then forwards to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.onClick(clicked);
                                    }
                                }
        );
        // The tracking-number field is bound without a listener; onClick reads it on submit.
        target.exchangeDetailEtNum = Utils.findRequiredViewAsType(source, R.id.exchange_detail_et_num, "field 'exchangeDetailEtNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.exchange_detail_tv_sure, "field 'exchangeDetailTvSure' and method 'onClick'");
        target.exchangeDetailTvSure = Utils.castView(view, R.id.exchange_detail_tv_sure, "field 'exchangeDetailTvSure'", TextView.class);
        exchangeDetailTvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.onClick(clicked);
                                    }
                                }
        );
        target.exchangeDetailLlRefund = Utils.findRequiredViewAsType(source, R.id.exchange_detail_ll_refund, "field 'exchangeDetailLlRefund'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // The target is read and cleared before anything else, so a second call fails fast.
        ExchangeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivPicture = null;
        target.tvGoodsName = null;
        target.tvSkuName = null;
        target.exchangeTv = null;
        target.tvGoodsMoney = null;
        target.tvGoodsNum = null;
        target.tvOrderId = null;
        target.tvRefundTime = null;
        target.tvRefundType = null;
        target.tvRefundReason = null;
        target.tvRefundMoney = null;
        target.tvRefundStatus = null;
        target.exchangeDetailTvWay = null;
        target.exchangeDetailEtNum = null;
        target.exchangeDetailTvSure = null;
        target.exchangeDetailLlRefund = null;

        // The listeners are detached so the views no longer reference the activity.
        exchangeDetailTvWayView.setOnClickListener(null);
        exchangeDetailTvWayView = null;
        exchangeDetailTvSureView.setOnClickListener(null);
        exchangeDetailTvSureView = null;

    }
}
