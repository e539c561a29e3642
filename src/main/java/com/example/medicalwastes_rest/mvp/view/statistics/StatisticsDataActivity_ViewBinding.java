/*
 * Binds a StatisticsDataActivity's title widget, two RecyclerViews, the drawer layout and its
 * drawer frame by id, and nulls them in unbind. Both lists are read from the same root, so the
 * layout must hold recyclerViewNew and recyclerViewAge together. unbind is allowed once.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class StatisticsDataActivity_ViewBinding implements Unbinder {
  private StatisticsDataActivity target;

  public StatisticsDataActivity_ViewBinding(StatisticsDataActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsDataActivity_ViewBinding(StatisticsDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // Each list has its own id, and the activity reaches the two lists only through these two
    // fields.
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recyclerViewNew, "field 'recyclerViewNew'", RecyclerView.class);
    target.recyclerViewAge = Utils.findRequiredViewAsType(source, R.id.recyclerViewAge, "field 'recyclerViewAge'", RecyclerView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsDataActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a later call is rejected by the check above.
    this.target = null;

    // Once these are null, any access from the activity that dereferences them throws
    // NullPointerException.
    target.title = null;
    target.recyclerViewNew = null;
    target.recyclerViewAge = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
