/*
 * Connects eight view fields of a StatisticActivity to views found by id under one root. They are
 * a title widget, two text labels, a linear container, a content frame, the drawer layout with its
 * drawer frame, and a title bar container. Construction assigns them in order and stops at the
 * first missing or mistyped id. unbind can be called once: it releases the activity reference and
 * then nulls every field.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class StatisticActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private StatisticActivity target;

  public StatisticActivity_ViewBinding(StatisticActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticActivity_ViewBinding(StatisticActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llChanged = Utils.findRequiredViewAsType(source, R.id.llChanged, "field 'llChanged'", LinearLayout.class);
    // The field name differs from the resource id fl_content, so a rename on either side must be
    // reflected here and in unbind.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StatisticActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared so the earlier check rejects a repeat call.
    this.target = null;

    // From here on, code in the activity that reads these fields sees null.
    target.title = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llChanged = null;
    target.flContent = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.titleBar = null;
  }
}
