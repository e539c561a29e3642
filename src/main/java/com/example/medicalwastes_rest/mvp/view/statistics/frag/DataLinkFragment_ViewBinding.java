/*
 * Looks up two text views and two recycler views by resource id under a fragment's root view and
 * stores them in the fragment's fields. unbind clears those fields again.
 */
package com.example.medicalwastes_rest.mvp.view.statistics.frag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class DataLinkFragment_ViewBinding implements Unbinder {
  private DataLinkFragment target;

  /**
   * Each lookup throws if source has no view with that id, or if the view is not of the requested
   * class. The layout passed as source must therefore contain all four ids.
   */
  public DataLinkFragment_ViewBinding(DataLinkFragment target, View source) {
    this.target = target;

    target.tvRealTime = Utils.findRequiredViewAsType(source, R.id.tvRealTime, "field 'tvRealTime'", TextView.class);
    target.tvHistoryTime = Utils.findRequiredViewAsType(source, R.id.tvHistoryTime, "field 'tvHistoryTime'", TextView.class);
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recyclerViewNew, "field 'recyclerViewNew'", RecyclerView.class);
    target.recyclerViewAge = Utils.findRequiredViewAsType(source, R.id.recyclerViewAge, "field 'recyclerViewAge'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // reset after the binding forgets its fragment.
    DataLinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealTime = null;
    target.tvHistoryTime = null;
    target.recyclerViewNew = null;
    target.recyclerViewAge = null;
  }
}
