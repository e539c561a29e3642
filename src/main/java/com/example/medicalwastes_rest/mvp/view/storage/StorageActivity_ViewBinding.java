/*
 * Binds a storage activity's layout views to the activity's fields by resource id and clears them
 * again on unbind. Construction searches a root view, by default the window's decor view, and
 * casts each match to the requested class. The binding holds the activity between construction and
 * the one allowed unbind call. The constructor and unbind share the same field list, which must
 * stay in step.
 */
package com.example.medicalwastes_rest.mvp.view.storage;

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

public class StorageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state marks the binding as already
   * released.
   */
  private StorageActivity target;

  /**
   * Delegates with the window's decor view as the search root, so it needs the activity's content
   * view to be set first.
   */
  public StorageActivity_ViewBinding(StorageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment throws if the id is not found under source or the found view is not an
   * instance of the given class. The layout must supply every id listed here with a compatible
   * view type.
   */
  public StorageActivity_ViewBinding(StorageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvIncomeName = Utils.findRequiredViewAsType(source, R.id.tvIncomeName, "field 'tvIncomeName'", TextView.class);
    target.tvIncomeCard = Utils.findRequiredViewAsType(source, R.id.tvIncomeCard, "field 'tvIncomeCard'", TextView.class);
    target.llIncomeContainer = Utils.findRequiredViewAsType(source, R.id.llIncomeContainer, "field 'llIncomeContainer'", LinearLayout.class);
    target.tvGroundName = Utils.findRequiredViewAsType(source, R.id.tvGroundName, "field 'tvGroundName'", TextView.class);
    target.tvManagerNameName = Utils.findRequiredViewAsType(source, R.id.tvManagerNameName, "field 'tvManagerNameName'", TextView.class);
    target.llGroundContainer = Utils.findRequiredViewAsType(source, R.id.llGroundContainer, "field 'llGroundContainer'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    // The id uses an underscore form that differs from the field name. Searches for either name
    // will not find the other, and rlgrtherWeight below has the same split.
    target.tvgrtherWeight = Utils.findRequiredViewAsType(source, R.id.tvgrther_weight, "field 'tvgrtherWeight'", TextView.class);
    target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tvOcr, "field 'tvOcr'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.rlgrtherWeight = Utils.findRequiredViewAsType(source, R.id.rlgrther_weight, "field 'rlgrtherWeight'", RelativeLayout.class);
    target.tvCheckWeightTips = Utils.findRequiredViewAsType(source, R.id.tvCheckWeightTips, "field 'tvCheckWeightTips'", TextView.class);
    // Requested as TextView, so the field's declared type must accept a TextView. Any TextView
    // subclass in the layout satisfies the cast.
    target.edWeight = Utils.findRequiredViewAsType(source, R.id.edWeight, "field 'edWeight'", TextView.class);
    target.llCheckWeight = Utils.findRequiredViewAsType(source, R.id.llCheckWeight, "field 'llCheckWeight'", LinearLayout.class);
    target.edWeightAll = Utils.findRequiredViewAsType(source, R.id.edWeightAll, "field 'edWeightAll'", TextView.class);
    target.llCheckWeightAll = Utils.findRequiredViewAsType(source, R.id.llCheckWeightAll, "field 'llCheckWeightAll'", LinearLayout.class);
    target.llCheckWeightLayout = Utils.findRequiredViewAsType(source, R.id.llCheckWeightLayout, "field 'llCheckWeightLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.llBagScanContainer = Utils.findRequiredViewAsType(source, R.id.llBagScanContainer, "field 'llBagScanContainer'", LinearLayout.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.mImgScan, "field 'mImgScan'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rlPrint, "field 'rlPrint'", RelativeLayout.class);
    target.rlPreStep = Utils.findRequiredViewAsType(source, R.id.rlPreStep, "field 'rlPreStep'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.llRightBtn, "field 'llRightBtn'", LinearLayout.class);
    // Although the name starts with ll, the lookup asks for RelativeLayout, so the view with this
    // id must be a RelativeLayout or a subclass.
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", RelativeLayout.class);
    target.tvRealName5 = Utils.findRequiredViewAsType(source, R.id.tvRealName5, "field 'tvRealName5'", TextView.class);
    target.tvRealTittle5 = Utils.findRequiredViewAsType(source, R.id.tvRealTittle5, "field 'tvRealTittle5'", TextView.class);
    // tipTitle is bound only in this activity's list, so its layout must contain this id even
    // though the other storage screens' layouts need not.
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.tipTitle, "field 'tipTitle'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    target.tvCheckWeight = Utils.findRequiredViewAsType(source, R.id.tvCheckWeight, "field 'tvCheckWeight'", TextView.class);
  }

  /**
   * Releases the view references held in the activity's fields. Calling it a second time throws
   * instead of repeating the work.
   */
  @Override
  public void unbind() {
    StorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the null check above catches any later call.
    this.target = null;

    // This list mirrors the constructor's assignments one to one. A field left out here keeps its
    // view reference after unbind.
    target.title = null;
    target.titleBar = null;
    target.tvIncomeName = null;
    target.tvIncomeCard = null;
    target.llIncomeContainer = null;
    target.tvGroundName = null;
    target.tvManagerNameName = null;
    target.llGroundContainer = null;
    target.tvNum = null;
    target.tvTotalWeight = null;
    target.tvLine = null;
    target.tvgrtherWeight = null;
    target.tvOcr = null;
    target.tips = null;
    target.rlgrtherWeight = null;
    target.tvCheckWeightTips = null;
    target.edWeight = null;
    target.llCheckWeight = null;
    target.edWeightAll = null;
    target.llCheckWeightAll = null;
    target.llCheckWeightLayout = null;
    target.recyclerView = null;
    target.tvSave = null;
    target.llBagScanContainer = null;
    target.mImgScan = null;
    target.tvTips = null;
    target.tvCommit = null;
    target.rlCommit = null;
    target.rlPrint = null;
    target.rlPreStep = null;
    target.tvAll = null;
    target.rlAll = null;
    target.rlReset = null;
    target.tvScan = null;
    target.llRightBtn = null;
    target.llBottomContainer = null;
    target.tvRealName5 = null;
    target.tvRealTittle5 = null;
    target.tipTitle = null;
    target.llCheck = null;
    target.tvCheckWeight = null;
  }
}
