/*
 * Looks up eight views in Main2Activity's layout by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor uses the
 * window's decor view as the search root and passes it to the two-argument one. Each lookup
 * throws, naming the field, if the id is missing or the view has another type.
 */
package com.ixrelin.taotaoshop.paotaogy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  public Main2Activity_ViewBinding(Main2Activity target) {
    // The activity's content view must already be set when this runs, since the decor view is the
    // root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_roleName, "field 'tvRoleName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvTotalManureCount = Utils.findRequiredViewAsType(source, R.id.tv_TotalManureCount, "field 'tvTotalManureCount'", TextView.class);
    target.ivImageUrl = Utils.findRequiredViewAsType(source, R.id.iv_imageUrl, "field 'ivImageUrl'", ImageView.class);
    target.tvXiaotianquan = Utils.findRequiredViewAsType(source, R.id.tv_xiaotianquan, "field 'tvXiaotianquan'", TextView.class);
    target.tvXiannv = Utils.findRequiredViewAsType(source, R.id.tv_xiannv, "field 'tvXiannv'", TextView.class);
    target.tvDapeng = Utils.findRequiredViewAsType(source, R.id.tv_dapeng, "field 'tvDapeng'", TextView.class);
    target.tvTaozi = Utils.findRequiredViewAsType(source, R.id.tv_taozi, "field 'tvTaozi'", TextView.class);
  }

  @Override
  public void unbind() {
    Main2Activity target = this.target;
    // unbind can run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoleName = null;
    target.tvNickName = null;
    target.tvTotalManureCount = null;
    target.ivImageUrl = null;
    target.tvXiaotianquan = null;
    target.tvXiannv = null;
    target.tvDapeng = null;
    target.tvTaozi = null;
  }
}
