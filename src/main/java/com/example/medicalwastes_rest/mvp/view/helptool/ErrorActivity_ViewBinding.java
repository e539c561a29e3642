/*
 * Connects ErrorActivity's fourteen view fields to ids in a view tree and nulls them again in
 * unbind. The one-argument constructor hands the window's decor view to the two-argument one. That
 * constructor assigns the target and then resolves each id in turn. Unbind reverses this by
 * dropping the target and then every field. Apart from title, ErrorFragment_ViewBinding binds the
 * same ids.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErrorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the binding as cleared.
   */
  private ErrorActivity target;

  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup throws, the fields assigned above it remain set while the later ones are left
   * untouched.
   */
  public ErrorActivity_ViewBinding(ErrorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.tvWasteType = Utils.findRequiredViewAsType(source, R.id.tvWasteType, "field 'tvWasteType'", TextView.class);
    target.tvContainerType = Utils.findRequiredViewAsType(source, R.id.tvContainerType, "field 'tvContainerType'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // rbDay and rbMonth are each resolved against the whole root, not from inside rg, so a
    // duplicate id elsewhere in the tree could be matched first.
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rbDay, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.llSpinner, "field 'llSpinner'", LinearLayout.class);
    // smartRefresh must be a SmartRefreshLayout or a subclass of it. Any other class at that id
    // makes the class check throw.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.llSelector, "field 'llSelector'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local keeps the activity reachable for clearing its fields after this.target has been
    // reset.
    ErrorActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the views, and reading any of these fields
    // afterwards gives null.
    target.title = null;
    target.tvWasteType = null;
    target.tvContainerType = null;
    target.tvLink = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSearch = null;
    target.rbDay = null;
    target.rbMonth = null;
    target.rg = null;
    target.llSpinner = null;
    target.smartRefresh = null;
    target.llSelector = null;
    target.recycler = null;
  }
}
