/*
 * Finds LineMapListActivity's title bar and RecyclerView by id and nulls them on unbind. The
 * activity's layout must be in place before binding, and one binder serves a single unbind.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class LineMapListActivity_ViewBinding implements Unbinder {
  /**
   * References the activity until unbind clears it.
   */
  private LineMapListActivity target;

  public LineMapListActivity_ViewBinding(LineMapListActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LineMapListActivity_ViewBinding(LineMapListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // Any RecyclerView subclass at this id passes the class check. Only the reference is stored;
    // no adapter or layout manager is set here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LineMapListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    // After this the activity no longer holds its list view through this field.
    target.recyclerView = null;
  }
}
