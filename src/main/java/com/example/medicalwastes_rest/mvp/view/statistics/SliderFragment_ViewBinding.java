/*
 * Binds six views of a SliderFragment from the root view passed in, among them the SideBar and the
 * TextView named dialog, and nulls them again in unbind. There is no window-based constructor, so
 * the caller must pass the fragment's inflated view.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class SliderFragment_ViewBinding implements Unbinder {
  private SliderFragment target;

  public SliderFragment_ViewBinding(SliderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // The lookup is typed as SideBar, so the element with id sideBar must be that class or a
    // subclass.
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sidebar'", SideBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SliderFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails on the check above.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.dialog = null;
    target.sidebar = null;
    target.recyclerView = null;
  }
}
