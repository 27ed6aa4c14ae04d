/*
 * Binds RechargeActivity's annotated fields and its onClick method in ButterKnife's generated
 * form. There are seven plain field lookups, two views, ivUpload and ivUploadResult, that are both
 * fields and click targets, and four click-only views. All six click targets forward through a
 * DebouncingOnClickListener to target.onClick. unbind reverses this once, nulling the fields and
 * detaching the listeners.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class RechargeActivity_ViewBinding implements Unbinder {

	/**
	 * Null after unbind; that null is what blocks a second unbind.
	 */
	private RechargeActivity target;

	/**
	 * Kept only so unbind can detach each listener, including from the four click-only views.
	 */
	private View ivUploadView;
	private View ivUploadResultView;
	private View linLeftBackView;
	private View superBtnRechargeView;
	private View reRechargeTimeView;
	private View ivRateOfReturnView;

	public RechargeActivity_ViewBinding(RechargeActivity target) {
		// Uses the window's decor view as root, so it works only after the activity has set its
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view is of another type, naming the field
		// in the message.
		target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tvRechargeTime, "field 'tvRechargeTime'", TextView.class);
		target.tvRateOfReturn = Utils.findRequiredViewAsType(source, R.id.tvRateOfReturn, "field 'tvRateOfReturn'", TextView.class);
		target.tvExpectedEarnings = Utils.findRequiredViewAsType(source, R.id.tvExpectedEarnings, "field 'tvExpectedEarnings'", TextView.class);
		target.tvToAccount1 = Utils.findRequiredViewAsType(source, R.id.tvToAccount1, "field 'tvToAccount1'", TextView.class);
		target.tvToAccount2 = Utils.findRequiredViewAsType(source, R.id.tvToAccount2, "field 'tvToAccount2'", TextView.class);
		target.tvToAccount3 = Utils.findRequiredViewAsType(source, R.id.tvToAccount3, "field 'tvToAccount3'", TextView.class);
		target.editTextJe = Utils.findRequiredViewAsType(source, R.id.editTextJe, "field 'editTextJe'", EditText.class);
		// Found once and cast, so the field and the click listener refer to the same view.
		view = Utils.findRequiredView(source, R.id.ivUpload, "field 'ivUpload' and method 'onClick'");
		target.ivUpload = Utils.castView(view, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
		ivUploadView = view;
		// Debounced clicks are shared across bound views, so a quick second tap anywhere is
		// ignored until the main thread resets the guard.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivUploadResult, "field 'ivUploadResult' and method 'onClick'");
		target.ivUploadResult = Utils.castView(view, R.id.ivUploadResult, "field 'ivUploadResult'", ImageView.class);
		ivUploadResultView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		// Click-only views get no activity field; this binding holds the only reference.
		view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
		linLeftBackView = view;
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
		view = Utils.findRequiredView(source, R.id.reRechargeTime, "method 'onClick'");
		reRechargeTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivRateOfReturn, "method 'onClick'");
		ivRateOfReturnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		RechargeActivity target = this.target;
		// Calling unbind twice throws rather than touching cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields leaves the activity without references to the views.
		target.tvRechargeTime = null;
		target.tvRateOfReturn = null;
		target.tvExpectedEarnings = null;
		target.tvToAccount1 = null;
		target.tvToAccount2 = null;
		target.tvToAccount3 = null;
		target.editTextJe = null;
		target.ivUpload = null;
		target.ivUploadResult = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// back into the activity.
		ivUploadView.setOnClickListener(null);
		ivUploadView = null;
		ivUploadResultView.setOnClickListener(null);
		ivUploadResultView = null;
		linLeftBackView.setOnClickListener(null);
		linLeftBackView = null;
		superBtnRechargeView.setOnClickListener(null);
		superBtnRechargeView = null;
		reRechargeTimeView.setOnClickListener(null);
		reRechargeTimeView = null;
		ivRateOfReturnView.setOnClickListener(null);
		ivRateOfReturnView = null;
	}
}
