/*
 * Binds nine view fields of a BoxDetailsActivity by id under one root. They are a title widget,
 * box and bag counts, a weight label and two name labels, a list, and the drawer layout with its
 * frame. unbind clears the activity reference and then each field, and throws on a second call.
 * Unlike the bag screen's binding, it reads separate tvBoxNum and tvBagNum views instead of a
 * single tvNum.
 */
package com.example.medicalwastes_rest.mvp.view.statistics.box;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class BoxDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound.
   */
  private BoxDetailsActivity target;

  public BoxDetailsActivity_ViewBinding(BoxDetailsActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BoxDetailsActivity_ViewBinding(BoxDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // Box and bag counts have separate ids, so a layout that offers only tvNum fails at this
    // lookup.
    target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.tvBoxNum, "field 'tvBoxNum'", TextView.class);
    target.tvBagNum = Utils.findRequiredViewAsType(source, R.id.tvBagNum, "field 'tvBagNum'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.tvWeightName = Utils.findRequiredViewAsType(source, R.id.tvWeightName, "field 'tvWeightName'", TextView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BoxDetailsActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so that any repeat call fails the check above.
    this.target = null;

    target.title = null;
    target.tvBoxNum = null;
    target.tvBagNum = null;
    target.tvWeight = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.tvTypeName = null;
    target.tvWeightName = null;
    target.drawerContent = null;
  }
}
