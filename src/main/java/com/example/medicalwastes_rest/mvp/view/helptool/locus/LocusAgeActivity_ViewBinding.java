/*
 * Wires LocusAgeActivity's nine view fields to layout ids and clears them on unbind. The window
 * constructor forwards the decor view to the two-argument constructor. That constructor stores the
 * target and then fetches and class-checks each view in order. Unbind drops the target first and
 * then every field. Binding must follow setting the layout, and unbind works just once.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.locus;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocusAgeActivity_ViewBinding implements Unbinder {
  /**
   * Used by unbind to reach the fields to clear; null means the binding has already been undone.
   */
  private LocusAgeActivity target;

  public LocusAgeActivity_ViewBinding(LocusAgeActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LocusAgeActivity_ViewBinding(LocusAgeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // rbDay, rbMonth and rg are found independently from the root, and the code does not check
    // that the buttons belong to rg.
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rbDay, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // A SmartRefreshLayout or a subclass of it must sit at smartRefresh, otherwise the class check
    // throws.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocusAgeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields end as null, so anything in the activity that runs later sees null views.
    target.title = null;
    target.rbDay = null;
    target.rbMonth = null;
    target.rg = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSearch = null;
    target.recycler = null;
    target.smartRefresh = null;
  }
}
