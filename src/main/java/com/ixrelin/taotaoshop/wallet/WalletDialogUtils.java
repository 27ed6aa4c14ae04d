/*
 * Builds, shows and returns bottom-anchored dialogs that cannot be cancelled, from four layouts,
 * one per create method. Each dialog has an OK button and a text link that opens the dialer with
 * the number from getKefuPhone, then closes the dialog and finishes the host activity. Every
 * create method stores its dialog's OK button in one shared static slot. Callers read that slot
 * through getSuperBtn right after a create call to attach their own OK handler. A detach listener
 * clears the slot when that same button leaves its window, so the read must come before the dialog
 * closes and before another create call overwrites it.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperButton;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

public class WalletDialogUtils {
    private static Dialog xuCunDialog;
    private static Dialog verifiedDialog;
    private static Dialog withdrawDialog;
    private static Dialog rechargeDialog;
    /**
     * OK button of the most recently created dialog, overwritten by every create call and returned
     * by getSuperBtn; it is null before any dialog is built or after that button detaches.
     */
    private static SuperButton superButton;
    private static TextView tv4DialogVerified;

    /**
     * Inflates dialog_withdraw and shows it before returning, so the caller gets a dialog that is
     * already visible. When context is an Activity, tapping the link also finishes that activity.
     */
    public static Dialog createWithdrawDialog(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        // The layout is inflated without a parent, so sizing comes from the LayoutParams passed to
        // setContentView below and from the window attributes set afterwards.
        View v = inflater.inflate(R.layout.dialog_withdraw, null);
        ConstraintLayout layoutLogin = v.findViewById(R.id.dialog_withdraw_view);
        superButton = layoutLogin.findViewById(R.id.superBtnOk);
        // Registers the detach hook so the static slot stops referring to this button once its
        // dialog window goes away.
        clearOnDetach(superButton);
        TextView tv4DialogWithdraw = layoutLogin.findViewById(R.id.tv4DialogWithdraw);
        final Dialog withdrawDialog = new Dialog(context, R.style.WalletDialogStyle);
        // With both cancel flags off, neither the back key nor an outside tap closes the dialog;
        // only the link or a handler the caller puts on the OK button can dismiss it.
        withdrawDialog.setCancelable(false);
        withdrawDialog.setCanceledOnTouchOutside(false);//点击外部Dialog不消失
        withdrawDialog.setContentView(layoutLogin,
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.FILL_PARENT,
                        ConstraintLayout.LayoutParams.FILL_PARENT));
        // 获得dialog的window窗口
        Window window = withdrawDialog.getWindow();
        // 设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        tv4DialogWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call, so no call permission is involved.
                intent2.setData(Uri.parse("tel:" + sp.getKefuPhone()));
                context.startActivity(intent2);
                // The dialog is dismissed before the activity is finished, so its window is
                // removed while its owning activity still exists.
                withdrawDialog.dismiss();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        withdrawDialog.show();
        return withdrawDialog;
    }

    /**
     * Same sequence as createWithdrawDialog, but with the dialog_recharge layout and the
     * tv4DialogRecharge link.
     */
    public static Dialog createRechargeDialog(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        View v = inflater.inflate(R.layout.dialog_recharge, null);
        ConstraintLayout layoutLogin = v.findViewById(R.id.dialog_recharge_view);
        superButton = layoutLogin.findViewById(R.id.superBtnOk);
        clearOnDetach(superButton);
        TextView tv4DialogRecharge = layoutLogin.findViewById(R.id.tv4DialogRecharge);
        final Dialog rechargeDialog = new Dialog(context, R.style.WalletDialogStyle);
        rechargeDialog.setCancelable(false);
        rechargeDialog.setCanceledOnTouchOutside(false);//点击外部Dialog不消失
        rechargeDialog.setContentView(layoutLogin,
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.FILL_PARENT,
                        ConstraintLayout.LayoutParams.FILL_PARENT));
        // 获得dialog的window窗口
        Window window = rechargeDialog.getWindow();
        // 设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        tv4DialogRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + sp.getKefuPhone()));
                context.startActivity(intent2);
                rechargeDialog.dismiss();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        rechargeDialog.show();
        return rechargeDialog;
    }

    /**
     * Same sequence as createWithdrawDialog, but with the dialog_verified layout and the
     * tv4DialogVerified link.
     */
    public static Dialog createVerifiedDialog(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        View v = inflater.inflate(R.layout.dialog_verified, null);
        ConstraintLayout layoutLogin = v.findViewById(R.id.dialog_verified_view);
        superButton = layoutLogin.findViewById(R.id.superBtnOk);
        clearOnDetach(superButton);
        TextView tv4DialogVerified = layoutLogin.findViewById(R.id.tv4DialogVerified);
        final Dialog verifiedDialog = new Dialog(context, R.style.WalletDialogStyle);
        verifiedDialog.setCancelable(false);
        verifiedDialog.setCanceledOnTouchOutside(false);//点击外部Dialog不消失
        verifiedDialog.setContentView(layoutLogin,
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.FILL_PARENT,
                        ConstraintLayout.LayoutParams.FILL_PARENT));
        // 获得dialog的window窗口
        Window window = verifiedDialog.getWindow();
        // 设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        tv4DialogVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + sp.getKefuPhone()));
                context.startActivity(intent2);
                verifiedDialog.dismiss();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        verifiedDialog.show();
        return verifiedDialog;
    }

    /**
     * Same sequence as createWithdrawDialog, but with the dialog_xu_cun layout.
     */
    public static Dialog createXuCunDialog(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        View v = inflater.inflate(R.layout.dialog_xu_cun, null);
        ConstraintLayout layoutLogin = v.findViewById(R.id.dialog_xu_cun_view);
        superButton = layoutLogin.findViewById(R.id.superBtnOk);
        clearOnDetach(superButton);
        // The link is looked up by the id tv4DialogVerified, the same id used by the verified
        // layout. dialog_xu_cun must therefore define a view with that id, or the
        // setOnClickListener call below throws.
        TextView tv4DialogVerified = layoutLogin.findViewById(R.id.tv4DialogVerified);
        final Dialog xuCunDialog = new Dialog(context, R.style.WalletDialogStyle);
        xuCunDialog.setCancelable(false);
        xuCunDialog.setCanceledOnTouchOutside(false);//点击外部Dialog不消失
        xuCunDialog.setContentView(layoutLogin,
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.FILL_PARENT,
                        ConstraintLayout.LayoutParams.FILL_PARENT));
        // 获得dialog的window窗口
        Window window = xuCunDialog.getWindow();
        // 设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        tv4DialogVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + sp.getKefuPhone()));
                context.startActivity(intent2);
                xuCunDialog.dismiss();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        xuCunDialog.show();
        return xuCunDialog;
    }

    /**
     * Must be called straight after a create call; once the button detaches, or before any dialog
     * is built, this returns null.
     */
    public static SuperButton getSuperBtn() {
        return superButton;
    }

    /**
     * Uses an identity check so that when an older dialog's button detaches, it does not erase a
     * newer button. Example: withdraw dialog A is created, then recharge dialog B; when A later
     * detaches, superButton is already B, so it stays set.
     */
    private static void clearOnDetach(final SuperButton button) {
        button.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (superButton == button) {
                    superButton = null;
                }
            }
        });
    }
}
