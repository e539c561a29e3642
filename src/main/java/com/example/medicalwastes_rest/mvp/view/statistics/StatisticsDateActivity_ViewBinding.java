/*
 * Binds the seven view fields of StatisticsDateActivity by id, looking them up under the given
 * root, or under the window's decor view by default. unbind clears the same fields again and may
 * run only once.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class StatisticsDateActivity_ViewBinding implements Unbinder {
  private StatisticsDateActivity target;

  public StatisticsDateActivity_ViewBinding(StatisticsDateActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsDateActivity_ViewBinding(StatisticsDateActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so a layout change
    // without a matching field change breaks here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.tvRealTime = Utils.findRequiredViewAsType(source, R.id.tvRealTime, "field 'tvRealTime'", TextView.class);
    target.tvHistoryTime = Utils.findRequiredViewAsType(source, R.id.tvHistoryTime, "field 'tvHistoryTime'", TextView.class);
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recyclerViewNew, "field 'recyclerViewNew'", RecyclerView.class);
    target.recyclerViewAge = Utils.findRequiredViewAsType(source, R.id.recyclerViewAge, "field 'recyclerViewAge'", RecyclerView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsDateActivity target = this.target;
    // The target is nulled on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvRealTime = null;
    target.tvHistoryTime = null;
    target.recyclerViewNew = null;
    target.recyclerViewAge = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
