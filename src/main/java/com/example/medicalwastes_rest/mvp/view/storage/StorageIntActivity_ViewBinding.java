/*
 * Finds a title bar, text views, relative layouts, a recycler view and a refresh layout by id for
 * an activity and writes them into its fields. unbind sets those fields back to null once, and any
 * second call throws. The one-argument constructor searches the window's decor view and needs the
 * layout already set.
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

public class StorageIntActivity_ViewBinding implements Unbinder {
  private StorageIntActivity target;

  /**
   * Passes the window's decor view as the root, so the whole content layout is searched.
   */
  public StorageIntActivity_ViewBinding(StorageIntActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and typed. A missing id or a mismatched view class ends construction
   * with an exception at that field.
   */
  public StorageIntActivity_ViewBinding(StorageIntActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.rlHeir = Utils.findRequiredViewAsType(source, R.id.rlHeir, "field 'rlHeir'", RelativeLayout.class);
    target.tvHeir = Utils.findRequiredViewAsType(source, R.id.tvHeir, "field 'tvHeir'", TextView.class);
    target.tvHeirName = Utils.findRequiredViewAsType(source, R.id.tvHeirName, "field 'tvHeirName'", TextView.class);
    target.tvSacn = Utils.findRequiredViewAsType(source, R.id.tvSacn, "field 'tvSacn'", TextView.class);
    target.tvGatherCount = Utils.findRequiredViewAsType(source, R.id.tvGatherCount, "field 'tvGatherCount'", TextView.class);
    target.tvWeightCount = Utils.findRequiredViewAsType(source, R.id.tvWeightCount, "field 'tvWeightCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
    // The refresh layout class comes from an external library, and the layout must contain it
    // under this id.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the activity's view fields so they no longer refer to the views after unbinding.
   */
  @Override
  public void unbind() {
    StorageIntActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so a repeated unbind is caught by the check above.
    this.target = null;

    target.title = null;
    target.tvRealName = null;
    target.rlHeir = null;
    target.tvHeir = null;
    target.tvHeirName = null;
    target.tvSacn = null;
    target.tvGatherCount = null;
    target.tvWeightCount = null;
    target.recyclerView = null;
    target.tvTips = null;
    target.rlCommit = null;
    target.tvCommit = null;
    target.rlAll = null;
    target.rlReset = null;
    target.smartRefresh = null;
  }
}
