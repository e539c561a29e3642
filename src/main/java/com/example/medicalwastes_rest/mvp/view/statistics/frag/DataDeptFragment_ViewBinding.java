/*
 * Binds a DataDeptFragment's list and total-weight label from the fragment's own root view, and
 * nulls them in unbind. There is no window constructor, so the caller supplies the inflated view.
 * unbind may run only once.
 */
package com.example.medicalwastes_rest.mvp.view.statistics.frag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class DataDeptFragment_ViewBinding implements Unbinder {
  private DataDeptFragment target;

  public DataDeptFragment_ViewBinding(DataDeptFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    DataDeptFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call throws.
    this.target = null;

    target.recycler = null;
    target.tvTotalWeight = null;
  }
}
