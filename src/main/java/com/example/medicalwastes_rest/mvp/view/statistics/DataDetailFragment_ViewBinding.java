/*
 * Links the six view fields of DataDetailFragment to the views with matching ids under the root
 * view, and clears them again on unbind. Each lookup uses findRequiredViewAsType, so a missing
 * view or a view of the wrong type fails during binding instead of leaving a null field. unbind
 * clears target first, so a second call throws instead of running twice.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class DataDetailFragment_ViewBinding implements Unbinder {
  private DataDetailFragment target;

  public DataDetailFragment_ViewBinding(DataDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topRecycler = Utils.findRequiredViewAsType(source, R.id.topRecycler, "field 'topRecycler'", RecyclerView.class);
    target.CollectedWeight = Utils.findRequiredViewAsType(source, R.id.CollectedWeight, "field 'CollectedWeight'", TextView.class);
    target.CollectingWeight = Utils.findRequiredViewAsType(source, R.id.CollectingWeight, "field 'CollectingWeight'", TextView.class);
    target.savedWeight = Utils.findRequiredViewAsType(source, R.id.savedWeight, "field 'savedWeight'", TextView.class);
    target.savingWeight = Utils.findRequiredViewAsType(source, R.id.savingWeight, "field 'savingWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    DataDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topRecycler = null;
    target.CollectedWeight = null;
    target.CollectingWeight = null;
    target.savedWeight = null;
    target.savingWeight = null;
  }
}
