/*
 * Binds PrintOrderFragment's fourteen view fields. These are two radio buttons and their group,
 * six text views, three linear layouts, a RecyclerView and a SmartRefreshLayout. The constructor
 * looks each one up by id in source and checks its type, failing if any required view is missing.
 * unbind clears the target reference and then every field, so the fragment stops referencing the
 * destroyed view tree. A second unbind throws IllegalStateException.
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

import com.example.medicalwastes_rest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrintOrderFragment_ViewBinding implements Unbinder {
  private PrintOrderFragment target;

  public PrintOrderFragment_ViewBinding(PrintOrderFragment target, View source) {
    // The target is stored first so unbind can later reach the same fragment and clear the fields
    // it set.
    this.target = target;

    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rbDay, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvWasteType = Utils.findRequiredViewAsType(source, R.id.tvWasteType, "field 'tvWasteType'", TextView.class);
    target.tvContainerType = Utils.findRequiredViewAsType(source, R.id.tvContainerType, "field 'tvContainerType'", TextView.class);
    target.tvAllOrganiz = Utils.findRequiredViewAsType(source, R.id.tvAllOrganiz, "field 'tvAllOrganiz'", TextView.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.llSpinner, "field 'llSpinner'", LinearLayout.class);
    target.llAllOrganiz = Utils.findRequiredViewAsType(source, R.id.llAllOrganiz, "field 'llAllOrganiz'", LinearLayout.class);
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.llSelector, "field 'llSelector'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The last lookup is the refresh container; a missing or differently typed view here still
    // fails construction after the earlier fields were already assigned.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrintOrderFragment target = this.target;
    // A cleared target means unbind already ran; the binding cannot be reused after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call hits the
    // guard above.
    this.target = null;

    target.rbDay = null;
    target.rbMonth = null;
    target.rg = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSearch = null;
    target.tvWasteType = null;
    target.tvContainerType = null;
    target.tvAllOrganiz = null;
    target.llSpinner = null;
    target.llAllOrganiz = null;
    target.llSelector = null;
    target.recycler = null;
    target.smartRefresh = null;
  }
}
