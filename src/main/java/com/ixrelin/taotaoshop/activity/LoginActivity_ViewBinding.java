/*
 * Looks up each view of LoginActivity under a root view and stores it in the matching activity
 * field. The views for forgot-password, register and login also get a debouncing click listener
 * that passes the tapped view to LoginActivity.onClick. unbind clears the activity fields and
 * those listeners. A second call to unbind throws, because the first call drops the target.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View loginTvForgetView;

  private View loginTvRegistView;

  private View loginTvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set.
    // LoginActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, raises an exception naming the field, so layout
    // and field changes must be made together.
    target.mLoginEtUserName = Utils.findRequiredViewAsType(source, R.id.login_et_user_name, "field 'mLoginEtUserName'", EditText.class);
    target.mLoginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'mLoginEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_forget, "field 'mLoginTvForget' and method 'onClick'");
    target.mLoginTvForget = Utils.castView(view, R.id.login_tv_forget, "field 'mLoginTvForget'", TextView.class);
    loginTvForgetView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the earlier one has
    // finished, so a fast double tap on login runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_regist, "field 'mLoginTvRegist' and method 'onClick'");
    target.mLoginTvRegist = Utils.castView(view, R.id.login_tv_regist, "field 'mLoginTvRegist'", TextView.class);
    loginTvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'mLoginTvLogin' and method 'onClick'");
    target.mLoginTvLogin = Utils.castView(view, R.id.login_tv_login, "field 'mLoginTvLogin'", TextView.class);
    loginTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Binding is one-shot: after the first unbind the target is null, and a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginEtUserName = null;
    target.mLoginEtPwd = null;
    target.mLoginTvForget = null;
    target.mLoginTvRegist = null;
    target.mLoginTvLogin = null;
    target.toolbar = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the view references.
    loginTvForgetView.setOnClickListener(null);
    loginTvForgetView = null;
    loginTvRegistView.setOnClickListener(null);
    loginTvRegistView = null;
    loginTvLoginView.setOnClickListener(null);
    loginTvLoginView = null;
  }
}
