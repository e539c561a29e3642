/*
 * Binds GatherCutActivity's views into its fields and releases them. The constructor resolves 35
 * ids under a root view with Utils.findRequiredViewAsType, casting each to the listed widget class
 * and failing with an exception that names the field if an id is missing or has another type.
 * unbind() nulls those same 35 fields and throws if called again.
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
 * Implements Unbinder so the activity holds a single handle whose unbind() frees all views at
 * once.
 */
public class GatherCutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are gone.
   */
  private GatherCutActivity target;

  /**
   * Looks up ids under the decor view, so the content view must already be set or the title lookup
   * throws.
   */
  public GatherCutActivity_ViewBinding(GatherCutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any View subtree can serve as source; every id below must exist somewhere under it.
   */
  public GatherCutActivity_ViewBinding(GatherCutActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // Ids keep their trailing underscores exactly, so tvHeirName_ and tvHeirName_1 are separate
    // views; renaming an id in the layout means changing the matching R.id here too.
    target.tvHeirName_ = Utils.findRequiredViewAsType(source, R.id.tvHeirName_, "field 'tvHeirName_'", TextView.class);
    target.tvHeirName_1 = Utils.findRequiredViewAsType(source, R.id.tvHeirName_1, "field 'tvHeirName_1'", TextView.class);
    target.rlProducter = Utils.findRequiredViewAsType(source, R.id.rlProducter, "field 'rlProducter'", RelativeLayout.class);
    target.tvProducter = Utils.findRequiredViewAsType(source, R.id.tvProducter, "field 'tvProducter'", TextView.class);
    // The id is spelled tvSacn_, and the layout must use that same spelling for the lookup to
    // succeed.
    target.tvSacn_ = Utils.findRequiredViewAsType(source, R.id.tvSacn_, "field 'tvSacn_'", TextView.class);
    // tvNumO/tvWeightC and tvNumO1/tvWeightC1 form two parallel pairs of TextViews, each pair
    // resolved by its own ids.
    target.tvNumD = Utils.findRequiredViewAsType(source, R.id.tvNumD, "field 'tvNumD'", TextView.class);
    target.tvNumO = Utils.findRequiredViewAsType(source, R.id.tvNumO, "field 'tvNumO'", TextView.class);
    target.tvWeightC = Utils.findRequiredViewAsType(source, R.id.tvWeightC, "field 'tvWeightC'", TextView.class);
    target.tvNumO1 = Utils.findRequiredViewAsType(source, R.id.tvNumO1, "field 'tvNumO1'", TextView.class);
    target.tvWeightC1 = Utils.findRequiredViewAsType(source, R.id.tvWeightC1, "field 'tvWeightC1'", TextView.class);
    target.rl_weight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
    target.tvWeight_ = Utils.findRequiredViewAsType(source, R.id.tvWeight_, "field 'tvWeight_'", TextView.class);
    // rlCount, rlCount1, rlCountS and rlCountS1 are four distinct RelativeLayouts, each looked up
    // by its own id.
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rlCount, "field 'rlCount'", RelativeLayout.class);
    target.rlCount1 = Utils.findRequiredViewAsType(source, R.id.rlCount1, "field 'rlCount1'", RelativeLayout.class);
    target.rlCountS = Utils.findRequiredViewAsType(source, R.id.rlCountS, "field 'rlCountS'", RelativeLayout.class);
    target.rlCountS1 = Utils.findRequiredViewAsType(source, R.id.rlCountS1, "field 'rlCountS1'", RelativeLayout.class);
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rlScan, "field 'rlScan'", RelativeLayout.class);
    // The list view must be an androidx RecyclerView, matching the class in the import.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.mImgScan, "field 'mImgScan'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rlPrint, "field 'rlPrint'", RelativeLayout.class);
    target.rlPreStep = Utils.findRequiredViewAsType(source, R.id.rlPreStep, "field 'rlPreStep'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tvOcr, "field 'tvOcr'", TextView.class);
    // Cast as LinearLayout, while llBottomContainer below is cast as RelativeLayout; the layout's
    // widget types must match each cast.
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.llRightBtn, "field 'llRightBtn'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // Last lookup; the constructor returns normally only if all 35 ids resolved.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GatherCutActivity target = this.target;
    // A second unbind() throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the order they were set, so the activity no longer references the view
    // tree and any later read of these fields yields null.
    target.title = null;
    target.titleBar = null;
    target.tvHeirName_ = null;
    target.tvHeirName_1 = null;
    target.rlProducter = null;
    target.tvProducter = null;
    target.tvSacn_ = null;
    target.tvNumD = null;
    target.tvNumO = null;
    target.tvWeightC = null;
    target.tvNumO1 = null;
    target.tvWeightC1 = null;
    target.rl_weight = null;
    target.tvWeight_ = null;
    target.rlCount = null;
    target.rlCount1 = null;
    target.rlCountS = null;
    target.rlCountS1 = null;
    target.rlScan = null;
    target.recyclerView = null;
    target.tvBottom = null;
    target.mImgScan = null;
    target.tvTips = null;
    target.rlCommit = null;
    target.rlPrint = null;
    target.rlPreStep = null;
    target.tvAll = null;
    target.tvOcr = null;
    target.llRightBtn = null;
    target.llBottomContainer = null;
    target.tvCommit = null;
    target.rlAll = null;
    target.rlReset = null;
    target.tips = null;
    target.rlEmpty = null;
  }
}
