/*
 * Connects the partner fragment's layout views to the fragment's fields and routes clicks on its
 * rows and withdraw button to the fragment's single onClick handler. The constructor looks up each
 * view by id in the given source view, casts it to the field's declared type and stores it on the
 * target, attaching a click listener where a handler is bound. The views that received listeners
 * are also kept in this object's own fields so that unbind can later detach them. unbind clears
 * the fragment's view fields and these listeners, and it may run only once per binding.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.CircleImageView;

public class PaThirdFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it stays non-null from construction until unbind, which uses null to mean
   * the bindings are already released.
   */
  private PaThirdFragment target;

  /**
   * Only views that got a click listener are kept here, so unbind can remove the listener;
   * display-only views are held by the fragment alone.
   */
  private View linRegisteredSubordinateView;

  private View linSubManagerView;

  private View linIdentifyChipsRecordView;

  private View linDividendsRecordView;

  private View linRewardRecordView;

  private View linWithdrawalRecordView;

  private View linExtensionCodeView;

  private View linPartnerVerifiedView;

  private View linAccountSecurityView;

  private View linBindBankCardView;

  private View btnWithdrawView;

  public PaThirdFragment_ViewBinding(final PaThirdFragment target, View source) {
    this.target = target;

    View view;
    // linPartnerTop is only looked up and stored; no click handler is attached to it.
    target.linPartnerTop = Utils.findRequiredViewAsType(source, R.id.linPartnerTop, "field 'linPartnerTop'", LinearLayout.class);
    // The description names both the field and the method, so that if the id is absent from the
    // source, the library's error says which binding failed.
    view = Utils.findRequiredView(source, R.id.linRegisteredSubordinate, "field 'linRegisteredSubordinate' and method 'onClick'");
    // castView checks the found view against LinearLayout; a layout that uses a different widget
    // class for this id fails here instead of later at use.
    target.linRegisteredSubordinate = Utils.castView(view, R.id.linRegisteredSubordinate, "field 'linRegisteredSubordinate'", LinearLayout.class);
    linRegisteredSubordinateView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row and the withdraw button forward to the same target.onClick, which must tell
        // them apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSubManager, "field 'linSubManager' and method 'onClick'");
    target.linSubManager = Utils.castView(view, R.id.linSubManager, "field 'linSubManager'", LinearLayout.class);
    linSubManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linIdentifyChipsRecord, "field 'linIdentifyChipsRecord' and method 'onClick'");
    target.linIdentifyChipsRecord = Utils.castView(view, R.id.linIdentifyChipsRecord, "field 'linIdentifyChipsRecord'", LinearLayout.class);
    linIdentifyChipsRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linDividendsRecord, "field 'linDividendsRecord' and method 'onClick'");
    target.linDividendsRecord = Utils.castView(view, R.id.linDividendsRecord, "field 'linDividendsRecord'", LinearLayout.class);
    linDividendsRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRewardRecord, "field 'linRewardRecord' and method 'onClick'");
    target.linRewardRecord = Utils.castView(view, R.id.linRewardRecord, "field 'linRewardRecord'", LinearLayout.class);
    linRewardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWithdrawalRecord, "field 'linWithdrawalRecord' and method 'onClick'");
    target.linWithdrawalRecord = Utils.castView(view, R.id.linWithdrawalRecord, "field 'linWithdrawalRecord'", LinearLayout.class);
    linWithdrawalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linExtensionCode, "field 'linExtensionCode' and method 'onClick'");
    target.linExtensionCode = Utils.castView(view, R.id.linExtensionCode, "field 'linExtensionCode'", LinearLayout.class);
    linExtensionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPartnerVerified, "field 'linPartnerVerified' and method 'onClick'");
    target.linPartnerVerified = Utils.castView(view, R.id.linPartnerVerified, "field 'linPartnerVerified'", LinearLayout.class);
    linPartnerVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAccountSecurity, "field 'linAccountSecurity' and method 'onClick'");
    target.linAccountSecurity = Utils.castView(view, R.id.linAccountSecurity, "field 'linAccountSecurity'", LinearLayout.class);
    linAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBindBankCard, "field 'linBindBankCard' and method 'onClick'");
    target.linBindBankCard = Utils.castView(view, R.id.linBindBankCard, "field 'linBindBankCard'", LinearLayout.class);
    linBindBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWithdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btnWithdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are display-only and get no listener; ivPartnerThird must be a
    // CircleImageView in the layout, or the cast check fails.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvKeTiXianMoney = Utils.findRequiredViewAsType(source, R.id.tvKeTiXianMoney, "field 'tvKeTiXianMoney'", TextView.class);
    target.tvKeTiXianMoney2 = Utils.findRequiredViewAsType(source, R.id.tvKeTiXianMoney2, "field 'tvKeTiXianMoney2'", TextView.class);
    target.ivPartnerThird = Utils.findRequiredViewAsType(source, R.id.ivPartnerThird, "field 'ivPartnerThird'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PaThirdFragment target = this.target;
    // A second unbind call on the same binding reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails fast even if a step below were to
    // throw.
    this.target = null;

    // Nulling the fragment's fields means code that touches these views after unbind gets null,
    // not a stale view.
    target.linPartnerTop = null;
    target.linRegisteredSubordinate = null;
    target.linSubManager = null;
    target.linIdentifyChipsRecord = null;
    target.linDividendsRecord = null;
    target.linRewardRecord = null;
    target.linWithdrawalRecord = null;
    target.linExtensionCode = null;
    target.linPartnerVerified = null;
    target.linAccountSecurity = null;
    target.linBindBankCard = null;
    target.btnWithdraw = null;
    target.tvNickName = null;
    target.tvId = null;
    target.tvStatus = null;
    target.tvKeTiXianMoney = null;
    target.tvKeTiXianMoney2 = null;
    target.ivPartnerThird = null;

    // Each stored view's listener is removed before the reference is dropped, so a click on a
    // still-attached view can no longer reach the fragment.
    linRegisteredSubordinateView.setOnClickListener(null);
    linRegisteredSubordinateView = null;
    linSubManagerView.setOnClickListener(null);
    linSubManagerView = null;
    linIdentifyChipsRecordView.setOnClickListener(null);
    linIdentifyChipsRecordView = null;
    linDividendsRecordView.setOnClickListener(null);
    linDividendsRecordView = null;
    linRewardRecordView.setOnClickListener(null);
    linRewardRecordView = null;
    linWithdrawalRecordView.setOnClickListener(null);
    linWithdrawalRecordView = null;
    linExtensionCodeView.setOnClickListener(null);
    linExtensionCodeView = null;
    linPartnerVerifiedView.setOnClickListener(null);
    linPartnerVerifiedView = null;
    linAccountSecurityView.setOnClickListener(null);
    linAccountSecurityView = null;
    linBindBankCardView.setOnClickListener(null);
    linBindBankCardView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
