/*
 * Wires `RegisterActivity`'s ButterKnife fields to its layout views and routes clicks on the
 * send-code, register and login views to the activity's `onClick`. The constructor looks each view
 * up by ID under a root, assigns the fields and installs debouncing listeners, keeping the three
 * clicked views. `unbind` then nulls every field and detaches those listeners. `target` marks
 * whether the bindings are live, so a second `unbind` throws.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class RegisterActivity_ViewBinding implements Unbinder {


    /**
     * Non-null from construction until `unbind`, which uses it to refuse a second call.
     */
    private RegisterActivity target;
    /**
     * The three clickable views are kept so `unbind` can remove their listeners after clearing the
     * activity's fields.
     */
    private View sendCodeView;
    private View registView;
    private View loginView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws, naming the field, when the ID is absent or the view has
        // the wrong type. A layout change therefore fails at bind time, not later as a null.
        target.mRegisterEtUserName = Utils.findRequiredViewAsType(source, R.id.register_et_user_name, "field 'mRegisterEtUserName'", EditText.class);
        target.mRegisterEtPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'mRegisterEtPhone'", EditText.class);
        target.mRegisterEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'mRegisterEtCode'", EditText.class);
        // The view is looked up once and then cast for the field and given the listener, so the
        // field and the click source are the same instance.
        View view = Utils.findRequiredView(source, R.id.register_tv_send_code, "field 'mRegisterTvSendCode' and method 'onClick'");
        target.mRegisterTvSendCode = Utils.castView(view, R.id.register_tv_send_code, "field 'mRegisterTvSendCode'", TextView.class);
        sendCodeView = view;
        // `DebouncingOnClickListener` ignores rapid repeat taps before forwarding the tapped view
        // to `target.onClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mRegisterEtPwd1 = Utils.findRequiredViewAsType(source, R.id.register_et_pwd1, "field 'mRegisterEtPwd1'", EditText.class);
        target.mRegisterEtPwd2 = Utils.findRequiredViewAsType(source, R.id.register_et_pwd2, "field 'mRegisterEtPwd2'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.register_tv_regist, "field 'mRegisterTvRegist' and method 'onClick'");
        target.mRegisterTvRegist = Utils.castView(view1, R.id.register_tv_regist, "field 'mRegisterTvRegist'", TextView.class);
        registView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.register_tv_login, "field 'mRegisterTvLogin' and method 'onClick'");
        target.mRegisterTvLogin = Utils.castView(view2, R.id.register_tv_login, "field 'mRegisterTvLogin'", TextView.class);
        loginView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.registTvCountDown = Utils.findRequiredViewAsType(source, R.id.register_tv_count_down, "field 'registTvCountDown'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }

    @Override
    public void unbind() {
        RegisterActivity activity = this.target;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing `target` first marks the binding as released before any field is nulled.
        this.target = null;
        activity.mRegisterEtUserName = null;
        activity.mRegisterEtPhone = null;
        activity.mRegisterEtCode = null;
        activity.mRegisterTvSendCode = null;
        activity.mRegisterEtPwd1 = null;
        activity.mRegisterEtPwd2 = null;
        activity.mRegisterTvRegist = null;
        activity.mRegisterTvLogin = null;
        activity.registTvCountDown = null;
        activity.toolbar = null;

        // The listeners capture `target`, so removing them cuts the views' link to the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;

        registView.setOnClickListener(null);
        registView = null;

        loginView.setOnClickListener(null);
        loginView = null;

    }

}
