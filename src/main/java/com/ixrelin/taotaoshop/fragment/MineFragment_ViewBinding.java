/*
 * Wires MineFragment to its inflated layout. The constructor looks up each view by id in source,
 * checks its class and stores it directly into the fragment's fields. Each clickable view also
 * gets a debounced listener that forwards to the fragment's single onClick(View). unbind()
 * reverses all of this: it clears the fragment reference, every bound field and every listener,
 * and it may run only once per instance. The constructor needs a source view that holds every id
 * listed, and the fragment's fields must be visible to this class, which assigns them from
 * outside.
 */
package com.ixrelin.taotaoshop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.CircleImageView;

/**
 * Binds MineFragment's view fields and click handlers from an inflated view; unbind() undoes it.
 * Each clickable view is also kept in a …View field of its own, because unbind() nulls the
 * fragment's fields before it removes the listeners.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is set in the constructor and nulled first thing in
   * unbind(), so a null here marks a binding that has already been unbound.
   */
  private MineFragment target;

  /**
   * This and the other …View fields point at the same objects as the fragment's clickable fields.
   * Each is written once in the constructor and read once in unbind() to remove its listener.
   */
  private View llMyOrchardView;

  private View llMyYuEView;

  private View rlMyWalletView;

  private View rlMyPartnersView;

  private View rlIdCardView;

  private View rlBankCardView;

  private View rlMyOrderView;

  private View rlMyEvaluationView;

  private View rlMyCollectView;

  private View rlMyAddressView;

  private View ivSettingView;

  private View rlShareView;

  private View rlAssociatedOrchardView;

  private View rlAboutUsView;

  private View mineIvHeadView;

  private View rlMsgView;

  private View llMyTaobiView;

  private View rlAdvertisementView;

  /**
   * If source lacks an id, or holds a view of the wrong class there, the Utils call throws with
   * the quoted description and construction fails. Fields and listeners set before that point stay
   * in place.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view in turn; only the …View fields keep a
    // reference past the next lookup.
    View view;
    // Every clickable view follows the same four steps: find the view, cast it into the fragment's
    // field, keep it in a …View field, then attach the listener. Adding a clickable view means
    // adding the same steps here and a matching pair in unbind().
    view = Utils.findRequiredView(source, R.id.ll_my_orchard, "field 'llMyOrchard' and method 'onClick'");
    // castView checks the found view against LinearLayout. If the layout at ll_my_orchard were,
    // say, a RelativeLayout, this line would throw instead of storing the wrong type.
    target.llMyOrchard = Utils.castView(view, R.id.ll_my_orchard, "field 'llMyOrchard'", LinearLayout.class);
    llMyOrchardView = view;
    // DebouncingOnClickListener calls doClick only while its gate is open, then closes the gate
    // until a reset posted to the main thread runs. The gate is shared by all such listeners, so a
    // second tap on any bound view within that window is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eighteen listeners call this same method with the clicked view, so
        // MineFragment.onClick must tell them apart by v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_yu_e, "field 'llMyYuE' and method 'onClick'");
    target.llMyYuE = Utils.castView(view, R.id.ll_my_yu_e, "field 'llMyYuE'", LinearLayout.class);
    llMyYuEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onClick'");
    target.rlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    rlMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_partners, "field 'rlMyPartners' and method 'onClick'");
    target.rlMyPartners = Utils.castView(view, R.id.rl_my_partners, "field 'rlMyPartners'", RelativeLayout.class);
    rlMyPartnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two ids are camel-case rather than snake-case, so here the R.id name and the field
    // name are identical.
    view = Utils.findRequiredView(source, R.id.rlIdCard, "field 'rlIdCard' and method 'onClick'");
    target.rlIdCard = Utils.castView(view, R.id.rlIdCard, "field 'rlIdCard'", RelativeLayout.class);
    rlIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBankCard, "field 'rlBankCard' and method 'onClick'");
    target.rlBankCard = Utils.castView(view, R.id.rlBankCard, "field 'rlBankCard'", RelativeLayout.class);
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_evaluation, "field 'rlMyEvaluation' and method 'onClick'");
    target.rlMyEvaluation = Utils.castView(view, R.id.rl_my_evaluation, "field 'rlMyEvaluation'", RelativeLayout.class);
    rlMyEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "field 'rlMyCollect' and method 'onClick'");
    target.rlMyCollect = Utils.castView(view, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
    rlMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_address, "field 'rlMyAddress' and method 'onClick'");
    target.rlMyAddress = Utils.castView(view, R.id.rl_my_address, "field 'rlMyAddress'", RelativeLayout.class);
    rlMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    // ivSetting is cast to ImageView, so the fragment's field must be declared as ImageView or a
    // supertype of it.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_associated_orchard, "field 'rlAssociatedOrchard' and method 'onClick'");
    target.rlAssociatedOrchard = Utils.castView(view, R.id.rl_associated_orchard, "field 'rlAssociatedOrchard'", RelativeLayout.class);
    rlAssociatedOrchardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is rl_about_us, the fragment field is rlUs and the kept reference is rlAboutUsView. A
    // search for any one of these names finds only part of this view's wiring.
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlUs' and method 'onClick'");
    target.rlUs = Utils.castView(view, R.id.rl_about_us, "field 'rlUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_iv_head, "field 'mMineIvHead' and method 'onClick'");
    // CircleImageView is the app's own view class; castView accepts it or a subclass, so the
    // layout must use that class at mine_iv_head.
    target.mMineIvHead = Utils.castView(view, R.id.mine_iv_head, "field 'mMineIvHead'", CircleImageView.class);
    mineIvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener, so they need no …View reference and unbind() only nulls the
    // fragment's field.
    target.mMineTvName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mMineTvName'", TextView.class);
    target.mMineTvTel = Utils.findRequiredViewAsType(source, R.id.mine_tv_tel, "field 'mMineTvTel'", TextView.class);
    target.mIvUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'mIvUserLevel'", ImageView.class);
    target.mMineTvBalance = Utils.findRequiredViewAsType(source, R.id.mine_tv_balance, "field 'mMineTvBalance'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.rlIfRead = Utils.findRequiredViewAsType(source, R.id.rl_if_read, "field 'rlIfRead'", RelativeLayout.class);
    // Unlike ivMsg, tvMessageNum and rlIfRead found just above, rl_msg gets a listener, so it also
    // has rlMsgView and a matching pair in unbind().
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llhaveguoyuan = Utils.findRequiredViewAsType(source, R.id.ll_haveguoyuan, "field 'llhaveguoyuan'", LinearLayout.class);
    // The description strings name the fragment's fields exactly as declared, here with
    // underscores. They only appear in exception messages, so a stale name misleads debugging but
    // changes no behaviour.
    view = Utils.findRequiredView(source, R.id.ll_my_taobi, "field 'll_my_taobi' and method 'onClick'");
    target.ll_my_taobi = Utils.castView(view, R.id.ll_my_taobi, "field 'll_my_taobi'", LinearLayout.class);
    llMyTaobiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mine_tv_taobi = Utils.findRequiredViewAsType(source, R.id.mine_tv_taobi, "field 'mine_tv_taobi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_advertisement, "field 'rl_advertisement' and method 'onClick'");
    target.rl_advertisement = Utils.castView(view, R.id.rl_advertisement, "field 'rl_advertisement'", RelativeLayout.class);
    rlAdvertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The local copy keeps the fragment reachable for the field nulling below, while this.target is
   * cleared at once so that any repeat call hits the check.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call on the same binding throws, for example when two teardown paths both call
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 fields the constructor set on the fragment are nulled here, so fragment code that
    // runs after unbind must not assume they are present.
    target.llMyOrchard = null;
    target.llMyYuE = null;
    target.rlMyWallet = null;
    target.rlMyPartners = null;
    target.rlIdCard = null;
    target.rlBankCard = null;
    target.rlMyOrder = null;
    target.rlMyEvaluation = null;
    target.rlMyCollect = null;
    target.rlMyAddress = null;
    target.ivSetting = null;
    target.rlShare = null;
    target.rlAssociatedOrchard = null;
    target.rlUs = null;
    target.mMineIvHead = null;
    target.mMineTvName = null;
    target.mMineTvTel = null;
    target.mIvUserLevel = null;
    target.mMineTvBalance = null;
    target.ivMsg = null;
    target.tvMessageNum = null;
    target.rlIfRead = null;
    target.rlMsg = null;
    target.llhaveguoyuan = null;
    target.ll_my_taobi = null;
    target.mine_tv_taobi = null;
    target.rl_advertisement = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // fragment reachable after unbind. Each …View field used here must have been set in the
    // constructor, or this line throws NullPointerException.
    llMyOrchardView.setOnClickListener(null);
    // Dropping the kept reference after detaching the listener means the binding itself no longer
    // holds the view.
    llMyOrchardView = null;
    llMyYuEView.setOnClickListener(null);
    llMyYuEView = null;
    rlMyWalletView.setOnClickListener(null);
    rlMyWalletView = null;
    rlMyPartnersView.setOnClickListener(null);
    rlMyPartnersView = null;
    rlIdCardView.setOnClickListener(null);
    rlIdCardView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlMyEvaluationView.setOnClickListener(null);
    rlMyEvaluationView = null;
    rlMyCollectView.setOnClickListener(null);
    rlMyCollectView = null;
    rlMyAddressView.setOnClickListener(null);
    rlMyAddressView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlAssociatedOrchardView.setOnClickListener(null);
    rlAssociatedOrchardView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    mineIvHeadView.setOnClickListener(null);
    mineIvHeadView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    llMyTaobiView.setOnClickListener(null);
    llMyTaobiView = null;
    rlAdvertisementView.setOnClickListener(null);
    // After this the binding holds no reference to the fragment or to any of its views.
    rlAdvertisementView = null;
  }
}
