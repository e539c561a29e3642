/*
 * Binds the views of GatherActivity's layout into the activity's fields, and later releases them.
 * The constructor looks up each id under a root view with ButterKnife's
 * Utils.findRequiredViewAsType. That call casts the view to the listed class and throws an
 * exception naming the field when the id is absent or the view has another type, so the layout
 * must contain every id listed. unbind() is the counterpart: it may run once per instance and
 * leaves every bound field null, so the activity must not touch these views afterwards.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the activity can keep one handle and release every bound view with a
 * single unbind() call.
 */
public class GatherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which clears it first; that makes it double as the
   * already-unbound flag.
   */
  private GatherActivity target;

  /**
   * Searches the window's decor view, which covers the whole window hierarchy. It therefore only
   * works after the activity has set its content view; before that, the first lookup (title)
   * throws.
   */
  public GatherActivity_ViewBinding(GatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields one after another. A missing or mistyped view stops the constructor at that
   * lookup, so the fields after it stay unassigned even though this.target is already set.
   */
  public GatherActivity_ViewBinding(GatherActivity target, View source) {
    this.target = target;

    // The description string is used only in the exception message, so it names the field rather
    // than the id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.mImgCode, "field 'mImgCode'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", TextView.class);
    target.llCollectionOutHeir = Utils.findRequiredViewAsType(source, R.id.llCollectionOutHeir, "field 'llCollectionOutHeir'", LinearLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    // Field name and id differ here: the view with id tvRealTittle lands in tvTitleStyle, and any
    // error message cites tvTitleStyle.
    target.tvTitleStyle = Utils.findRequiredViewAsType(source, R.id.tvRealTittle, "field 'tvTitleStyle'", TextView.class);
    target.tvHeirTittle = Utils.findRequiredViewAsType(source, R.id.tvHeirTittle, "field 'tvHeirTittle'", TextView.class);
    target.llDepartContainer = Utils.findRequiredViewAsType(source, R.id.llDepartContainer, "field 'llDepartContainer'", LinearLayout.class);
    target.tvHeirName = Utils.findRequiredViewAsType(source, R.id.tvHeirName, "field 'tvHeirName'", TextView.class);
    target.llStaffContainer = Utils.findRequiredViewAsType(source, R.id.llStaffContainer, "field 'llStaffContainer'", LinearLayout.class);
    target.llContainerTop = Utils.findRequiredViewAsType(source, R.id.llContainerTop, "field 'llContainerTop'", LinearLayout.class);
    target.llHeirContainer = Utils.findRequiredViewAsType(source, R.id.llHeirContainer, "field 'llHeirContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.mImgScan, "field 'mImgScan'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rlPrint, "field 'rlPrint'", RelativeLayout.class);
    target.rlPreStep = Utils.findRequiredViewAsType(source, R.id.rlPreStep, "field 'rlPreStep'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tvOcr, "field 'tvOcr'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.llRightBtn, "field 'llRightBtn'", LinearLayout.class);
    // Cast as RelativeLayout, so the view with this id must be a RelativeLayout or a subclass,
    // whatever the ll prefix suggests.
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
    target.rlgrther_weight = Utils.findRequiredViewAsType(source, R.id.rlgrther_weight, "field 'rlgrther_weight'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    target.tvCheckWeightTips = Utils.findRequiredViewAsType(source, R.id.tvCheckWeightTips, "field 'tvCheckWeightTips'", TextView.class);
    // Bound as TextView, so the view at edWeight, and at edWeightAll below, must be a TextView or
    // a subclass; an EditText qualifies.
    target.edWeight = Utils.findRequiredViewAsType(source, R.id.edWeight, "field 'edWeight'", TextView.class);
    target.llCheckWeight = Utils.findRequiredViewAsType(source, R.id.llCheckWeight, "field 'llCheckWeight'", LinearLayout.class);
    target.edWeightAll = Utils.findRequiredViewAsType(source, R.id.edWeightAll, "field 'edWeightAll'", TextView.class);
    target.llCheckWeightAll = Utils.findRequiredViewAsType(source, R.id.llCheckWeightAll, "field 'llCheckWeightAll'", LinearLayout.class);
    target.llCheckWeightLayout = Utils.findRequiredViewAsType(source, R.id.llCheckWeightLayout, "field 'llCheckWeightLayout'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvgrther_weight = Utils.findRequiredViewAsType(source, R.id.tvgrther_weight, "field 'tvgrther_weight'", TextView.class);
    target.llBagScanContainer = Utils.findRequiredViewAsType(source, R.id.llBagScanContainer, "field 'llBagScanContainer'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvRealName5 = Utils.findRequiredViewAsType(source, R.id.tvRealName5, "field 'tvRealName5'", TextView.class);
    target.tvRealTittle5 = Utils.findRequiredViewAsType(source, R.id.tvRealTittle5, "field 'tvRealTittle5'", TextView.class);
    // Last lookup; reaching the end means every listed id was found with its expected type.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so this.target can be cleared before the views are released.
    GatherActivity target = this.target;
    // A second call finds target null and throws instead of returning quietly, so callers must
    // track whether they already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field in the order the constructor set it, dropping the activity's references to
    // the view tree; every field assigned above is cleared here.
    target.title = null;
    target.titleBar = null;
    target.mImgCode = null;
    target.tvUserName = null;
    target.tvUserAccount = null;
    target.llCollectionOutHeir = null;
    target.tvRealName = null;
    target.tvTitleStyle = null;
    target.tvHeirTittle = null;
    target.llDepartContainer = null;
    target.tvHeirName = null;
    target.llStaffContainer = null;
    target.llContainerTop = null;
    target.llHeirContainer = null;
    target.recyclerView = null;
    target.tvBottom = null;
    target.mImgScan = null;
    target.tvTips = null;
    target.rlCommit = null;
    target.rlPrint = null;
    target.rlPreStep = null;
    target.tvAll = null;
    target.tvOcr = null;
    target.tvScan = null;
    target.llRightBtn = null;
    target.llBottomContainer = null;
    target.tvCommit = null;
    target.rlAll = null;
    target.rlReset = null;
    target.rlgrther_weight = null;
    target.tvNum = null;
    target.tvTotalWeight = null;
    target.tvCheckWeightTips = null;
    target.edWeight = null;
    target.llCheckWeight = null;
    target.edWeightAll = null;
    target.llCheckWeightAll = null;
    target.llCheckWeightLayout = null;
    target.tvSave = null;
    target.tvgrther_weight = null;
    target.llBagScanContainer = null;
    target.tips = null;
    target.tvRealName5 = null;
    target.tvRealTittle5 = null;
    target.smartRefresh = null;
  }
}
