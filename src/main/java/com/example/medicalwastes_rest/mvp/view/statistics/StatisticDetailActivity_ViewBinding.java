/*
 * Binds five views of a StatisticDetailActivity by id and releases them in unbind. They include a
 * RoundViews widget and two RelativeLayout containers. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches whatever root it is given.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.widget.RoundViews;

public class StatisticDetailActivity_ViewBinding implements Unbinder {
  private StatisticDetailActivity target;

  public StatisticDetailActivity_ViewBinding(StatisticDetailActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticDetailActivity_ViewBinding(StatisticDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // RoundViews comes from the app's widget package, and the element with id roundViews must be
    // of that type or construction throws.
    target.roundViews = Utils.findRequiredViewAsType(source, R.id.roundViews, "field 'roundViews'", RoundViews.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both titleBar and detail are read as RelativeLayout, so each id must point at that class or
    // a subclass.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StatisticDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so only one unbind call can succeed.
    this.target = null;

    // The fields are reset in the same order they were bound.
    target.title = null;
    target.roundViews = null;
    target.detail = null;
    target.recyclerView = null;
    target.titleBar = null;
  }
}
