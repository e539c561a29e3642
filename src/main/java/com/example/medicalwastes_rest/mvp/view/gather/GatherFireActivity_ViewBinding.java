/*
 * Looks up each view field of GatherFireActivity under a root view when constructed, and nulls all
 * of them again on unbind. Every lookup runs inside the constructor, so the activity's layout must
 * already be inflated before a binding is created. Unbind may run only once; after it, the
 * activity keeps no references to these views.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

/**
 * Binds GatherFireActivity's view fields to its layout (activity_gather_fire) and clears them on
 * unbind. Each lookup throws IllegalStateException on a missing id or a view of another class.
 */
public class GatherFireActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private GatherFireActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; created
   * before the content view is set, the first lookup throws.
   */
  public GatherFireActivity_ViewBinding(GatherFireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, so if one throws, the fields above it are already assigned
   * while the rest keep their old values.
   */
  public GatherFireActivity_ViewBinding(GatherFireActivity target, View source) {
    this.target = target;

    // Two ids are bound for the header: title as TitlebarView and titleBar as RelativeLayout, and
    // both must be present.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.llHeirContainer = Utils.findRequiredViewAsType(source, R.id.llHeirContainer, "field 'llHeirContainer'", LinearLayout.class);
    target.tvHeirName = Utils.findRequiredViewAsType(source, R.id.tvHeirName, "field 'tvHeirName'", TextView.class);
    target.llHandContainer = Utils.findRequiredViewAsType(source, R.id.llHandContainer, "field 'llHandContainer'", LinearLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llWeightContainer = Utils.findRequiredViewAsType(source, R.id.llWeightContainer, "field 'llWeightContainer'", LinearLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tvOcr, "field 'tvOcr'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.mImgScan, "field 'mImgScan'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    target.rlPreStep = Utils.findRequiredViewAsType(source, R.id.rlPreStep, "field 'rlPreStep'", RelativeLayout.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled, so a second call
    // reaches the null check and throws instead of passing silently.
    GatherFireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.llHeirContainer = null;
    target.tvHeirName = null;
    target.llHandContainer = null;
    target.tvRealName = null;
    target.tvUserName = null;
    target.recyclerView = null;
    target.llWeightContainer = null;
    target.tvWeight = null;
    target.tvOcr = null;
    target.tips = null;
    target.mImgScan = null;
    target.tvTips = null;
    target.tvNum = null;
    target.tvTotalWeight = null;
    target.rlPreStep = null;
    target.rlCommit = null;
    // After this, all nineteen fields are null, and any later use of them in the activity would
    // throw NullPointerException.
    target.tvCommit = null;
  }
}
