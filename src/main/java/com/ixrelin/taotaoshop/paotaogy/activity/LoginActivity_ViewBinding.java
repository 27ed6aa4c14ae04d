/*
 * Binds LoginActivity's two input fields and two clickable text views, and routes both clicks
 * through a debouncing listener into the activity's onClick(View). unbind clears those fields and
 * listeners, and it may run only once.
 */
package com.ixrelin.taotaoshop.paotaogy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewIvLogin;

  private View viewTvXiugaiPass;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. This
   * must run after setContentView, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes the lookup throw with the quoted description, and
   * later fields stay unset.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", TextView.class);
    viewIvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiugai_pass, "field 'tvXiugaiPass' and method 'onClick'");
    target.tvXiugaiPass = Utils.castView(view, R.id.tv_xiugai_pass, "field 'tvXiugaiPass'", TextView.class);
    viewTvXiugaiPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the four fields, then detaches both listeners through the saved views. A second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.ivLogin = null;
    target.tvXiugaiPass = null;

    viewIvLogin.setOnClickListener(null);
    viewIvLogin = null;
    viewTvXiugaiPass.setOnClickListener(null);
    viewTvXiugaiPass = null;
  }
}
