/*
 * Butter Knife binding for the merchant sign-up form in MerchantEntryActivity. The two-argument
 * constructor finds required views by id and casts them into 22 target fields: text inputs, three
 * spinners, the toolbar, the root layout and five image pickers. It also attaches debouncing click
 * listeners to seven views, all of which call target.onClick. Two of those seven, the province row
 * and the submit button, get listeners but no field. unbind nulls all 22 fields, detaches the
 * seven listeners, and throws if it is called again.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class MerchantEntryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind treats null as already cleared.
   */
  private MerchantEntryActivity target;

  /**
   * These seven views are kept only so unbind can remove their listeners.
   */
  private View ivShopLogoView;

  private View ivShopEnvironment1View;

  private View ivShopEnvironment2View;

  private View ivShopEnvironment3View;

  private View ivShopLicenseView;

  /**
   * Not stored in any target field; only its listener is needed.
   */
  private View linProvinceView;

  private View btnSubmitView;

  public MerchantEntryActivity_ViewBinding(MerchantEntryActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantEntryActivity_ViewBinding(final MerchantEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not the given class,
    // using the description in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activity_merchant_entry = Utils.findRequiredViewAsType(source, R.id.activity_merchant_entry, "field 'activity_merchant_entry'", LinearLayout.class);
    target.editTextBusinessName = Utils.findRequiredViewAsType(source, R.id.editTextBusinessName, "field 'editTextBusinessName'", EditText.class);
    // Bound as a TextView, not an EditText, despite its name; code that treats it as editable
    // would fail the type check here.
    target.editTextShopProvince = Utils.findRequiredViewAsType(source, R.id.editTextShopProvince, "field 'editTextShopProvince'", TextView.class);
    target.editTextShopAddress = Utils.findRequiredViewAsType(source, R.id.editTextShopAddress, "field 'editTextShopAddress'", EditText.class);
    // The three spinners are bound here, but their adapters and selection listeners are not set in
    // this class.
    target.spinnerShopGroupId = Utils.findRequiredViewAsType(source, R.id.spinnerShopGroupId, "field 'spinnerShopGroupId'", Spinner.class);
    target.spinnerShopLevelId = Utils.findRequiredViewAsType(source, R.id.spinnerShopLevelId, "field 'spinnerShopLevelId'", Spinner.class);
    target.spinnerIndustryId = Utils.findRequiredViewAsType(source, R.id.spinnerIndustryId, "field 'spinnerIndustryId'", Spinner.class);
    target.editTextLinkMan = Utils.findRequiredViewAsType(source, R.id.editTextLinkMan, "field 'editTextLinkMan'", EditText.class);
    target.editTextShopIntro = Utils.findRequiredViewAsType(source, R.id.editTextShopIntro, "field 'editTextShopIntro'", EditText.class);
    target.editTextShopLicenseCode = Utils.findRequiredViewAsType(source, R.id.editTextShopLicenseCode, "field 'editTextShopLicenseCode'", EditText.class);
    target.editTextShopScope = Utils.findRequiredViewAsType(source, R.id.editTextShopScope, "field 'editTextShopScope'", EditText.class);
    target.editTextShopLoginName = Utils.findRequiredViewAsType(source, R.id.editTextShopLoginName, "field 'editTextShopLoginName'", EditText.class);
    // The password and confirm-password inputs are bound separately; any comparison between them
    // happens in the activity.
    target.editTextShopLoginPassWord = Utils.findRequiredViewAsType(source, R.id.editTextShopLoginPassWord, "field 'editTextShopLoginPassWord'", EditText.class);
    target.editTextShopLoginSecondPassWord = Utils.findRequiredViewAsType(source, R.id.editTextShopLoginSecondPassWord, "field 'editTextShopLoginSecondPassWord'", EditText.class);
    target.editTextFreeShipping = Utils.findRequiredViewAsType(source, R.id.editTextFreeShipping, "field 'editTextFreeShipping'", EditText.class);
    target.editTextShopMobile = Utils.findRequiredViewAsType(source, R.id.editTextShopMobile, "field 'editTextShopMobile'", EditText.class);
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.ivShopLogo, "field 'ivShopLogo' and method 'onClick'");
    target.ivShopLogo = Utils.castView(view, R.id.ivShopLogo, "field 'ivShopLogo'", ImageView.class);
    ivShopLogoView = view;
    // Each debounced listener ignores a click that arrives while another debounced click is still
    // being handled, so a quick double tap on an image picker runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views go to this one method, so onClick must branch on the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShopEnvironment1, "field 'ivShopEnvironment1' and method 'onClick'");
    target.ivShopEnvironment1 = Utils.castView(view, R.id.ivShopEnvironment1, "field 'ivShopEnvironment1'", ImageView.class);
    ivShopEnvironment1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three environment pickers are separate views with separate kept references, even though
    // they share the same handler.
    view = Utils.findRequiredView(source, R.id.ivShopEnvironment2, "field 'ivShopEnvironment2' and method 'onClick'");
    target.ivShopEnvironment2 = Utils.castView(view, R.id.ivShopEnvironment2, "field 'ivShopEnvironment2'", ImageView.class);
    ivShopEnvironment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShopEnvironment3, "field 'ivShopEnvironment3' and method 'onClick'");
    target.ivShopEnvironment3 = Utils.castView(view, R.id.ivShopEnvironment3, "field 'ivShopEnvironment3'", ImageView.class);
    ivShopEnvironment3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShopLicense, "field 'ivShopLicense' and method 'onClick'");
    target.ivShopLicense = Utils.castView(view, R.id.ivShopLicense, "field 'ivShopLicense'", ImageView.class);
    ivShopLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The description mentions only the method, since this view has no field on the target.
    view = Utils.findRequiredView(source, R.id.linProvince, "method 'onClick'");
    linProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The submit button also goes through onClick; the debouncing keeps a quick double tap from
    // submitting twice from one gesture.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantEntryActivity target = this.target;
    // A second unbind stops here, before any kept view that is already null is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Exactly the 22 fields assigned in the constructor are nulled, which releases the target's
    // view references.
    target.toolbar = null;
    target.activity_merchant_entry = null;
    target.editTextBusinessName = null;
    target.editTextShopProvince = null;
    target.editTextShopAddress = null;
    target.spinnerShopGroupId = null;
    target.spinnerShopLevelId = null;
    target.spinnerIndustryId = null;
    target.editTextLinkMan = null;
    target.editTextShopIntro = null;
    target.editTextShopLicenseCode = null;
    target.editTextShopScope = null;
    target.editTextShopLoginName = null;
    target.editTextShopLoginPassWord = null;
    target.editTextShopLoginSecondPassWord = null;
    target.editTextFreeShipping = null;
    target.editTextShopMobile = null;
    target.ivShopLogo = null;
    target.ivShopEnvironment1 = null;
    target.ivShopEnvironment2 = null;
    target.ivShopEnvironment3 = null;
    target.ivShopLicense = null;

    // Each of the seven listeners is removed from its kept view; otherwise the views would keep
    // referencing the target through the listener.
    ivShopLogoView.setOnClickListener(null);
    ivShopLogoView = null;
    ivShopEnvironment1View.setOnClickListener(null);
    ivShopEnvironment1View = null;
    ivShopEnvironment2View.setOnClickListener(null);
    ivShopEnvironment2View = null;
    ivShopEnvironment3View.setOnClickListener(null);
    ivShopEnvironment3View = null;
    ivShopLicenseView.setOnClickListener(null);
    ivShopLicenseView = null;
    linProvinceView.setOnClickListener(null);
    linProvinceView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
