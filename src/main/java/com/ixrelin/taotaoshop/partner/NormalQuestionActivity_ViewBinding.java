/*
 * Connects NormalQuestionActivity to its layout in the ButterKnife style. The constructors find
 * the required views under a root view, assign them to the activity's package-visible fields, and
 * send clicks on linLeftBack to the activity's onClick. unbind reverses every step and may be
 * called only once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class NormalQuestionActivity_ViewBinding implements Unbinder {
  private NormalQuestionActivity target;

  private View linLeftBackView;

  public NormalQuestionActivity_ViewBinding(NormalQuestionActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NormalQuestionActivity_ViewBinding(final NormalQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    // Kept so unbind can still remove the listener after the activity's field is cleared.
    linLeftBackView = view;
    // Debouncing listener, so rapid repeat taps are not all passed through to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewNormalQuestion = Utils.findRequiredViewAsType(source, R.id.recyclerViewNormalQuestion, "field 'recyclerViewNormalQuestion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NormalQuestionActivity target = this.target;
    // A second unbind is rejected, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.recyclerViewNormalQuestion = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}
