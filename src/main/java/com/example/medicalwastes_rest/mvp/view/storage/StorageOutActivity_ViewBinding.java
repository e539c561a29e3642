/*
 * Binds fourteen view fields of a StorageOutActivity by id under one root. Among them are a list,
 * a SmartRefreshLayout, name and count labels, and three RelativeLayout rows for all, reset and
 * commit. Construction fills the fields in order and throws at the first missing or mistyped id.
 * unbind may run once: it releases the activity reference and then sets every field to null, so
 * anything in the activity that uses these views afterwards sees null.
 */
package com.example.medicalwastes_rest.mvp.view.storage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StorageOutActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and the check there depends on it.
   */
  private StorageOutActivity target;

  public StorageOutActivity_ViewBinding(StorageOutActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StorageOutActivity_ViewBinding(StorageOutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The element with id smartRefresh must be a SmartRefreshLayout, the refresh container from
    // the scwang library, or construction throws.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvHeirName = Utils.findRequiredViewAsType(source, R.id.tvHeirName, "field 'tvHeirName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    // The field and the id share the spelling tvSacn, so renaming either one means updating this
    // line and the one in unbind.
    target.tvSacn = Utils.findRequiredViewAsType(source, R.id.tvSacn, "field 'tvSacn'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvWeightCount = Utils.findRequiredViewAsType(source, R.id.tvWeightCount, "field 'tvWeightCount'", TextView.class);
    target.tvGatherCount = Utils.findRequiredViewAsType(source, R.id.tvGatherCount, "field 'tvGatherCount'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
    // rlAll, rlReset and rlCommit must all be RelativeLayout elements in the layout.
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    StorageOutActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields so that a second call fails the check above.
    this.target = null;

    // Every field bound in the constructor is reset here, in the same order.
    target.title = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvHeirName = null;
    target.tvRealName = null;
    target.tvSacn = null;
    target.tvTips = null;
    target.tvWeightCount = null;
    target.tvGatherCount = null;
    target.tvCommit = null;
    target.rlAll = null;
    target.rlReset = null;
    target.rlCommit = null;
    target.tvAll = null;
  }
}
