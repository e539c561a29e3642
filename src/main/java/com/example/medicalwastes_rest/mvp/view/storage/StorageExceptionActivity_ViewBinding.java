/*
 * Binds ten view fields of a StorageExceptionActivity by id. They are a title widget, two tip
 * labels, a list, three RelativeLayout rows, and three text labels for commit, OCR and weight.
 * Lookups run in the order written, and the first missing or mistyped id aborts construction with
 * the earlier fields already set. unbind may run once: it drops the activity reference and then
 * nulls every field, after which the activity must not use these views.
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

public class StorageExceptionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private StorageExceptionActivity target;

  public StorageExceptionActivity_ViewBinding(StorageExceptionActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StorageExceptionActivity_ViewBinding(StorageExceptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Rows rlCommit, rlPreStep and rlWeight must each be a RelativeLayout in the layout, and any
    // other container class fails the typed lookup.
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.rlPreStep = Utils.findRequiredViewAsType(source, R.id.rlPreStep, "field 'rlPreStep'", RelativeLayout.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rlWeight, "field 'rlWeight'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tvOcr, "field 'tvOcr'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    StorageExceptionActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that repeat calls are rejected.
    this.target = null;

    // These resets mirror the bindings one for one, so a field added above also needs a line here.
    target.title = null;
    target.tips = null;
    target.tvTips = null;
    target.recyclerView = null;
    target.rlCommit = null;
    target.rlPreStep = null;
    target.rlWeight = null;
    target.tvCommit = null;
    target.tvOcr = null;
    target.tvWeight = null;
  }
}
