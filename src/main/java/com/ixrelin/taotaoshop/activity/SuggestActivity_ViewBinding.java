/*
 * Binds the suggestion screen's views to the activity's fields and routes submit-button clicks to
 * its onViewClicked method; unbind undoes both and may run only once. The constructor must find
 * every listed view under the source view, and the submit view is kept separately so its listener
 * can be removed later.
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
import com.ixrelin.taotaoshop.view.MyGridView;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View viewTvSuggestSubmit;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole activity
   * layout.
   */
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSuggestContent = Utils.findRequiredViewAsType(source, R.id.et_suggest_content, "field 'etSuggestContent'", EditText.class);
    target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
    // Fetched as a plain View before casting because the same view also gets the click listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_suggest_submit, "field 'tvSuggestSubmit' and method 'onViewClicked'");
    target.tvSuggestSubmit = Utils.castView(view, R.id.tv_suggest_submit, "field 'tvSuggestSubmit'", TextView.class);
    viewTvSuggestSubmit = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.suggestGrid = Utils.findRequiredViewAsType(source, R.id.suggest_grid, "field 'suggestGrid'", MyGridView.class);
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSuggestContent = null;
    target.etPhonenum = null;
    target.tvSuggestSubmit = null;
    target.suggestGrid = null;

    // Detaching the listener releases the anonymous callback's hold on the activity.
    viewTvSuggestSubmit.setOnClickListener(null);
    viewTvSuggestSubmit = null;
  }
}
