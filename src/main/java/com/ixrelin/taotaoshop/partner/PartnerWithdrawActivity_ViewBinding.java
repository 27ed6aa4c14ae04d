/*
 * Connects the withdraw screen's views to a PartnerWithdrawActivity and sends clicks from seven
 * views to its single onClick(View) method. The constructor finds each view by resource id under a
 * source root and stores it in the activity's fields. It also keeps the clickable views in its own
 * private fields so that unbind() can detach their listeners later. unbind() may be called once;
 * after that, both the activity's view fields and this object's view references are null. The
 * one-argument constructor differs only in using the window's decor view as the source root.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.ImageViewState;

public class PartnerWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind() sets it to null, and that is how a second
   * unbind() call is detected.
   */
  private PartnerWithdrawActivity target;

  /**
   * The clickable views are held here so their listeners can be removed in unbind(). linLeftBack
   * and linRight get no field on the activity, so these fields are the only references kept to
   * them.
   */
  private View linAddCardView;
  private View bntPartnerWithDrawView;
  private View linCardView;
  private View constPay1View;
  private View constPay2View;
  private View linLeftBackView;
  private View linRightView;

  public PartnerWithdrawActivity_ViewBinding(PartnerWithdrawActivity target) {
    // Lookups start at the window decor view, so the activity's layout must already be set with
    // setContentView before binding, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerWithdrawActivity_ViewBinding(final PartnerWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has a
    // different type. The quoted text names the field in that error message.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.tvBankNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBankNameTitle, "field 'tvBankNameTitle'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is then
    // cast for the activity field and kept as a View for removing its listener later.
    view = Utils.findRequiredView(source, R.id.linAddCard, "field 'linAddCard' and method 'onClick'");
    target.linAddCard = Utils.castView(view, R.id.linAddCard, "field 'linAddCard'", LinearLayout.class);
    linAddCardView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the accepted click to
    // doClick. All seven listeners call the same target.onClick, so the activity must tell the
    // views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bntPartnerWithDraw, "field 'bntPartnerWithDraw' and method 'onClick'");
    target.bntPartnerWithDraw = Utils.castView(view, R.id.bntPartnerWithDraw, "field 'bntPartnerWithDraw'", Button.class);
    bntPartnerWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAbleWithDraw = Utils.findRequiredViewAsType(source, R.id.tvAbleWithDraw, "field 'tvAbleWithDraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCard, "field 'linCard' and method 'onClick'");
    target.linCard = Utils.castView(view, R.id.linCard, "field 'linCard'", RelativeLayout.class);
    linCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editTextWithDraw = Utils.findRequiredViewAsType(source, R.id.editTextWithDraw, "field 'editTextWithDraw'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constPay1, "field 'constPay1' and method 'onClick'");
    target.constPay1 = Utils.castView(view, R.id.constPay1, "field 'constPay1'", ConstraintLayout.class);
    constPay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.constPay2, "field 'constPay2' and method 'onClick'");
    target.constPay2 = Utils.castView(view, R.id.constPay2, "field 'constPay2'", ConstraintLayout.class);
    constPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ImageViewState is the app's own view class. The cast fails if the layout puts another type
    // at these ids.
    target.ivPayCheck1 = Utils.findRequiredViewAsType(source, R.id.ivPayCheck1, "field 'ivPayCheck1'", ImageViewState.class);
    target.ivPayCheck2 = Utils.findRequiredViewAsType(source, R.id.ivPayCheck2, "field 'ivPayCheck2'", ImageViewState.class);
    target.constAddALiPay = Utils.findRequiredViewAsType(source, R.id.constAddALiPay, "field 'constAddALiPay'", ConstraintLayout.class);
    target.editTextAliName = Utils.findRequiredViewAsType(source, R.id.editTextAliName, "field 'editTextAliName'", EditText.class);
    target.editTextAliPay = Utils.findRequiredViewAsType(source, R.id.editTextAliPay, "field 'editTextAliPay'", EditText.class);
    // linLeftBack and linRight are bound only for clicks. The activity has no field for them, so
    // only the listener and this binder's reference exist.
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
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field first means a repeated call finds null and hits the
    // guard below.
    PartnerWithdrawActivity target = this.target;
    // A second unbind() throws instead of doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's hold on the view tree, including views
    // that also had listeners.
    target.ivBank = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.tvBankNameTitle = null;
    target.linAddCard = null;
    target.bntPartnerWithDraw = null;
    target.tvAbleWithDraw = null;
    target.linCard = null;
    target.editTextWithDraw = null;
    target.tvContent = null;
    target.constPay1 = null;
    target.constPay2 = null;
    target.ivPayCheck1 = null;
    target.ivPayCheck2 = null;
    target.constAddALiPay = null;
    target.editTextAliName = null;
    target.editTextAliPay = null;

    // Each listener is removed before its reference is dropped. Otherwise the views would keep the
    // anonymous listeners, which capture the activity.
    linAddCardView.setOnClickListener(null);
    linAddCardView = null;
    bntPartnerWithDrawView.setOnClickListener(null);
    bntPartnerWithDrawView = null;
    linCardView.setOnClickListener(null);
    linCardView = null;
    constPay1View.setOnClickListener(null);
    constPay1View = null;
    constPay2View.setOnClickListener(null);
    constPay2View = null;
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
  }
}
