/*
 * Wires a RechargeChangeActivity's layout into its fields and sends clicks on six views to the
 * activity's one onClick(View) method, which tells them apart by the clicked view. The constructor
 * finds each view under the given root by resource id; a required lookup fails when the id is
 * absent, and the quoted description names the field or method in that error. Views that carry a
 * listener are also kept in this binding's own fields, so that unbind can detach every listener
 * after clearing the activity's fields and the stored target.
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

public class RechargeChangeActivity_ViewBinding implements Unbinder {
    private RechargeChangeActivity target;

    /**
     * Kept only so unbind can remove its click listener, since the activity has no field for this
     * view.
     */
    private View linLeftBackView;

    private View superBtnRecharge;

    private View reRechargeTime;

    /**
     * Both views are assigned to activity fields and also get click listeners, so they are kept
     * here for unbind as well.
     */
    private View ivUpload,ivUploadResult;

    private View ivRateOfReturn;

    /**
     * Uses the window's decor view as the search root, so it only finds the views once the
     * activity has set its content view.
     */
    public RechargeChangeActivity_ViewBinding(RechargeChangeActivity target) {
       this(target,target.getWindow().getDecorView());
    }

    public RechargeChangeActivity_ViewBinding(final RechargeChangeActivity target, View source) {
        this.target = target;
        target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tvRechargeTime, "field 'tvRechargeTime'", TextView.class);
        target.tvRateOfReturn = Utils.findRequiredViewAsType(source, R.id.tvRateOfReturn, "field 'tvRateOfReturn'", TextView.class);
        target.tvExpectedEarnings = Utils.findRequiredViewAsType(source, R.id.tvExpectedEarnings, "field 'tvExpectedEarnings'", TextView.class);
        target.tvToAccount1 = Utils.findRequiredViewAsType(source, R.id.tvToAccount1, "field 'tvToAccount1'", TextView.class);
        target.tvToAccount2 = Utils.findRequiredViewAsType(source, R.id.tvToAccount2, "field 'tvToAccount2'", TextView.class);
        target.tvToAccount3 = Utils.findRequiredViewAsType(source, R.id.tvToAccount3, "field 'tvToAccount3'", TextView.class);
        target.editTextJe = Utils.findRequiredViewAsType(source, R.id.editTextJe, "field 'editTextJe'", EditText.class);
        // This view is needed both as a field and as a click source, so it is first found as a
        // plain View, then cast to ImageView for the field, and the same instance gets the
        // listener.
        ivUpload = Utils.findRequiredView(source, R.id.ivUpload, "field 'ivUpload' and method 'onClick'");
        target.ivUpload = Utils.castView(ivUpload, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
        // The debouncing listener drops a click that comes before the previous one's debounce has
        // reset, so a quick double tap reaches onClick once.
        ivUpload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ivUploadResult = Utils.findRequiredView(source, R.id.ivUploadResult, "field 'ivUploadResult' and method 'onClick'");
        target.ivUploadResult = Utils.castView(ivUploadResult, R.id.ivUploadResult, "field 'ivUploadResult'", ImageView.class);
        ivUploadResult.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back row has a click handler but no field, so only the listener is attached.
        linLeftBackView = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
        linLeftBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        superBtnRecharge = Utils.findRequiredView(source, R.id.superBtnRecharge, "method 'onClick'");
        superBtnRecharge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        reRechargeTime = Utils.findRequiredView(source, R.id.reRechargeTime, "method 'onClick'");
        reRechargeTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ivRateOfReturn = Utils.findRequiredView(source, R.id.ivRateOfReturn, "method 'onClick'");
        ivRateOfReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears the bindings exactly once; the stored target is nulled first, so a second call throws
     * instead of touching views again.
     */
    @Override
    public void unbind() {
        RechargeChangeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRechargeTime = null;
        target.tvRateOfReturn = null;
        target.tvExpectedEarnings = null;
        target.tvToAccount1 = null;
        target.tvToAccount2 = null;
        target.tvToAccount3 = null;
        target.editTextJe = null;
        target.ivUpload = null;
        target.ivUploadResult = null;
        // The listeners are removed through this binding's own view references, because the
        // activity fields above are already null at this point.
        ivUpload.setOnClickListener(null);
        this.ivUpload = null;
        ivUploadResult.setOnClickListener(null);
        this.ivUploadResult = null;

        linLeftBackView.setOnClickListener(null);
        linLeftBackView = null;
        superBtnRecharge.setOnClickListener(null);
        superBtnRecharge = null;
        reRechargeTime.setOnClickListener(null);
        reRechargeTime = null;
        ivRateOfReturn.setOnClickListener(null);
        ivRateOfReturn = null;
    }
}
