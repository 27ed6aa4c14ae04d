/*
 * ButterKnife view binding for PartnerDownApkActivity: the constructor finds the four views under
 * the given root and stores them into the activity's fields. It sends clicks on the back, copy and
 * save views to the activity's single onClick, which tells them apart by id, and unbind clears all
 * of it.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixrelin.taotaoshop.R;

public class PartnerDownApkActivity_ViewBinding implements Unbinder {
  private PartnerDownApkActivity target;

  private View linLeftBackView;

  private View superBtnCopyView;

  private View superBtnSavePicView;

  public PartnerDownApkActivity_ViewBinding(PartnerDownApkActivity target) {
    // Binds against the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerDownApkActivity_ViewBinding(final PartnerDownApkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks that the view is a
    // LinearLayout before assigning the field, so a change of view type in the layout fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ivCode is only a field with no click listener, so no separate view reference is kept for
    // unbinding it.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.superBtnCopy, "field 'superBtnCopy' and method 'onClick'");
    target.superBtnCopy = Utils.castView(view, R.id.superBtnCopy, "field 'superBtnCopy'", SuperButton.class);
    superBtnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnSavePic, "field 'superBtnSavePic' and method 'onClick'");
    target.superBtnSavePic = Utils.castView(view, R.id.superBtnSavePic, "field 'superBtnSavePic'", SuperButton.class);
    superBtnSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerDownApkActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so a repeat call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.ivCode = null;
    target.superBtnCopy = null;
    target.superBtnSavePic = null;

    // Listeners are removed through the held view references, which stay valid even though the
    // activity's fields were nulled above.
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    superBtnCopyView.setOnClickListener(null);
    superBtnCopyView = null;
    superBtnSavePicView.setOnClickListener(null);
    superBtnSavePicView = null;
  }
}
