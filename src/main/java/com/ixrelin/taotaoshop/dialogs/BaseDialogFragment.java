/*
 * Base for dialogs in which subclasses supply the content and size and the lifecycle methods apply
 * them. onCreate removes the title, and onCreateView builds the view and passes it to bindView.
 * onStart then sets outside-touch cancelling, a transparent window background and the subclass's
 * width and height.
 */
package com.ixrelin.taotaoshop.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {
    protected abstract int getLayoutWidth();

    protected abstract int getLayoutHeight();

    protected abstract View getDialogView();

    protected abstract int getLayoutRes();

    protected abstract void bindView(View v, DialogFragment dialogFragment);

    protected boolean isCancelableOutside() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-zero layout resource wins, and getDialogView is used only when getLayoutRes
        // returns 0; bindView receives whichever view was chosen.
        View view = getLayoutRes() != 0 ? inflater.inflate(getLayoutRes(), container, false) : getDialogView();
        bindView(view, this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(isCancelableOutside());
        Window window = getDialog().getWindow();
        // With a transparent window background, only the content view's own background shows
        // within the size set below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(getLayoutWidth(), getLayoutHeight());
    }

    protected int setScreenWidthAspect(float aspect) {
        // Scales the screen size in pixels and truncates the result: 1080 px wide with aspect 0.8
        // gives 864.
        return (int) (getResources().getDisplayMetrics().widthPixels * aspect);
    }

    protected int setScreenHeightAspect(float aspect) {
        return (int) (getResources().getDisplayMetrics().heightPixels * aspect);
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so two instances of the same subclass share one
        // tag.
        show(manager, getClass().getSimpleName());
    }
}
