/*
 * Binds the withdrawal screen's views into YuEWithdrawActivity fields and sends clicks on the
 * confirm text to its onViewClicked, and unbind clears both. Each view is looked up by id under a
 * source view and must exist with the stated type. The confirm view is also kept here, so unbind
 * can remove its listener after the activity's fields are nulled. A second unbind throws.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyListView;

public class YuEWithdrawActivity_ViewBinding implements Unbinder {
  private YuEWithdrawActivity target;

  private View tvSureView;

  /**
   * Searches the whole window, using its decor view as the root.
   */
  public YuEWithdrawActivity_ViewBinding(YuEWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuEWithdrawActivity_ViewBinding(final YuEWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'etCash'", EditText.class);
    // The description names both the field and the method, so the error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // onViewClicked takes no argument, so the clicked view is dropped. The debouncing listener
    // skips clicks until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.lvPayType = Utils.findRequiredViewAsType(source, R.id.lv_pay_type, "field 'lvPayType'", MyListView.class);
  }

  @Override
  public void unbind() {
    YuEWithdrawActivity target = this.target;
    // The target is nulled before the fields, so this check alone guards against a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBlance = null;
    target.tvMoney = null;
    target.rlWay = null;
    target.tv_account_name = null;
    target.etRealname = null;
    target.etAccountNumber = null;
    target.etBankName = null;
    target.etCash = null;
    target.tvSure = null;
    target.lvPayType = null;

    // The locally held view is used here because target.tvSure was just nulled.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
