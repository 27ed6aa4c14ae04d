/*
 * Connects MyWalletActivity's annotated fields and its onClick method to the layout, in the form
 * ButterKnife generates. The constructor finds each required view by id and assigns the fields. It
 * wraps each of the eight click targets in a DebouncingOnClickListener that calls target.onClick;
 * two of them, superBtnWithDraw and constMessage, are fields too. Every click target is also kept
 * here so unbind can detach its listener. unbind clears the activity's fields and may run only
 * once.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixrelin.taotaoshop.R;

public class MyWalletActivity_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which then treats null as "already cleared".
	 */
	private MyWalletActivity target;

	/**
	 * These references let unbind remove listeners even from views that have no field on the
	 * activity.
	 */
	private View superBtnWithDrawView;
	private View constMessageView;
	private View linLeftBackView;
	private View linRightView;
	private View linMiddleView;
	private View superBtnRechargeView;
	private View constShareView;
	private View linShowRateView;

	public MyWalletActivity_ViewBinding(MyWalletActivity target) {
		// The default root is the window's decor view, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
		this.target = target;

		View view;
		// The required lookups throw when the id is absent or the view is of another type, and the
		// quoted text names the field in the message.
		target.recyclerViewMessage = Utils.findRequiredViewAsType(source, R.id.recyclerViewMessage, "field 'recyclerViewMessage'", RecyclerView.class);
		target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
		target.tvTotalRebate = Utils.findRequiredViewAsType(source, R.id.tvTotalRebate, "field 'tvTotalRebate'", TextView.class);
		target.tvTotalWithDraw = Utils.findRequiredViewAsType(source, R.id.tvTotalWithDraw, "field 'tvTotalWithDraw'", TextView.class);
		target.tvHasRecharge = Utils.findRequiredViewAsType(source, R.id.tvHasRecharge, "field 'tvHasRecharge'", TextView.class);
		target.tv2Time = Utils.findRequiredViewAsType(source, R.id.tv2Time, "field 'tv2Time'", TextView.class);
		target.tv1Phone = Utils.findRequiredViewAsType(source, R.id.tv1Phone, "field 'tv1Phone'", TextView.class);
		// A view that is both a field and a click target is found once, then cast, so the field
		// and the listener belong to the same view.
		view = Utils.findRequiredView(source, R.id.superBtnWithDraw, "field 'superBtnWithDraw' and method 'onClick'");
		target.superBtnWithDraw = Utils.castView(view, R.id.superBtnWithDraw, "field 'superBtnWithDraw'", SuperButton.class);
		superBtnWithDrawView = view;
		// The debouncing listener drops further clicks, on this or any other debounced view, until
		// its posted reset runs on the main thread, so a double tap starts one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.linTotalWithDraw = Utils.findRequiredViewAsType(source, R.id.linTotalWithDraw, "field 'linTotalWithDraw'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.constMessage, "field 'constMessage' and method 'onClick'");
		target.constMessage = Utils.castView(view, R.id.constMessage, "field 'constMessage'", ConstraintLayout.class);
		constMessageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		// Click-only views are stored just in this binding, not on the activity.
		view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
		linLeftBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linRight, "method 'onClick'");
		linRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linMiddle, "method 'onClick'");
		linMiddleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.superBtnRecharge, "method 'onClick'");
		superBtnRechargeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.constShare, "method 'onClick'");
		constShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linShowRate, "method 'onClick'");
		linShowRateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		MyWalletActivity target = this.target;
		// A second call throws here instead of acting on views that have already been released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields keeps the activity from reaching views after unbinding.
		target.recyclerViewMessage = null;
		target.tvTotalAmount = null;
		target.tvTotalRebate = null;
		target.tvTotalWithDraw = null;
		target.tvHasRecharge = null;
		target.tv2Time = null;
		target.tv1Phone = null;
		target.superBtnWithDraw = null;
		target.linTotalWithDraw = null;
		target.constMessage = null;

		// Removing each listener drops the views' hold on the listener that calls back into the
		// activity.
		superBtnWithDrawView.setOnClickListener(null);
		superBtnWithDrawView = null;
		constMessageView.setOnClickListener(null);
		constMessageView = null;
		linLeftBackView.setOnClickListener(null);
		linLeftBackView = null;
		linRightView.setOnClickListener(null);
		linRightView = null;
		linMiddleView.setOnClickListener(null);
		linMiddleView = null;
		superBtnRechargeView.setOnClickListener(null);
		superBtnRechargeView = null;
		constShareView.setOnClickListener(null);
		constShareView = null;
		linShowRateView.setOnClickListener(null);
		linShowRateView = null;
	}
}
