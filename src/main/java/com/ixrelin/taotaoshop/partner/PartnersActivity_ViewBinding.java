/*
 * Binds the partners screen's radio group and its three radio buttons into PartnersActivity
 * fields, and clears them in unbind(). No click listeners are attached here, because the activity
 * installs its own checked-change listener on the group. A second unbind() throws, detected
 * through the nulled target.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class PartnersActivity_ViewBinding implements Unbinder {
  private PartnersActivity target;

  public PartnersActivity_ViewBinding(PartnersActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PartnersActivity_ViewBinding(PartnersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroupMainPartners, "field 'radioGroup'", RadioGroup.class);
    target.rb1MainPartners = Utils.findRequiredViewAsType(source, R.id.rb1MainPartners, "field 'rb1MainPartners'", RadioButton.class);
    target.rb2MainPartners = Utils.findRequiredViewAsType(source, R.id.rb2MainPartners, "field 'rb2MainPartners'", RadioButton.class);
    target.rb3MainPartners = Utils.findRequiredViewAsType(source, R.id.rb3MainPartners, "field 'rb3MainPartners'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PartnersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rb1MainPartners = null;
    target.rb2MainPartners = null;
    target.rb3MainPartners = null;
  }
}
