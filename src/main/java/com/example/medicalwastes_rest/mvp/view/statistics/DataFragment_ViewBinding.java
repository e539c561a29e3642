/*
 * ButterKnife view binding for DataFragment. The constructor looks up each required view in the
 * inflated layout by id and assigns it to the fragment's field. unbind nulls those fields.
 * ButterKnife.bind in onCreateView creates it, and onDestroyView calls unbind.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  /**
   * findRequiredViewAsType fails with an exception naming the field if an id is absent from the
   * layout or has the wrong view type.
   */
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    target.CollectedWeight = Utils.findRequiredViewAsType(source, R.id.CollectedWeight, "field 'CollectedWeight'", TextView.class);
    target.CollectingWeight = Utils.findRequiredViewAsType(source, R.id.CollectingWeight, "field 'CollectingWeight'", TextView.class);
    target.savedWeight = Utils.findRequiredViewAsType(source, R.id.savedWeight, "field 'savedWeight'", TextView.class);
    target.savingWeight = Utils.findRequiredViewAsType(source, R.id.savingWeight, "field 'savingWeight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topRecycler = Utils.findRequiredViewAsType(source, R.id.topRecycler, "field 'topRecycler'", RecyclerView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CollectedWeight = null;
    target.CollectingWeight = null;
    target.savedWeight = null;
    target.savingWeight = null;
    target.recyclerView = null;
    target.topRecycler = null;
    target.tvTotalWeight = null;
    target.tv = null;
    target.tvTotalNum = null;
  }
}
