/*
 * Fills twenty-three view fields of a ProductCutActivity from its layout by id, and nulls the same
 * fields on unbind. The constructor resolves every field in one pass and throws on the first view
 * that is absent or of the wrong class. After unbind the activity and the binding no longer
 * reference each other's views, and a second unbind throws.
 */
package com.example.medicalwastes_rest.mvp.view.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class ProductCutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null means the bindings were cleared.
   */
  private ProductCutActivity target;

  public ProductCutActivity_ViewBinding(ProductCutActivity target) {
    // Convenience path for activities: searches the whole window, which needs setContentView to
    // have run already.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCutActivity_ViewBinding(ProductCutActivity target, View source) {
    // source may be any view whose subtree contains every id below; each lookup is required, so
    // one absent id aborts the whole binding.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // titleBar and title are separate ids, resolved as different classes.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvHeirName_ = Utils.findRequiredViewAsType(source, R.id.tvHeirName_, "field 'tvHeirName_'", TextView.class);
    target.tvProducter = Utils.findRequiredViewAsType(source, R.id.tvProducter, "field 'tvProducter'", TextView.class);
    target.tvSacn_ = Utils.findRequiredViewAsType(source, R.id.tvSacn_, "field 'tvSacn_'", TextView.class);
    target.tvWeight_ = Utils.findRequiredViewAsType(source, R.id.tvWeight_, "field 'tvWeight_'", TextView.class);
    // Looked up as an ImageView, so a different widget under this id fails the class check with
    // this field name in the message.
    target.tarsh_type = Utils.findRequiredViewAsType(source, R.id.tarsh_type, "field 'tarsh_type'", ImageView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.mImgScan, "field 'mImgScan'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    // rlCommit and rl_commit use two distinct ids, so both must exist in the layout even though
    // their names differ only in style.
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rlPrint, "field 'rlPrint'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.llRightBtn, "field 'llRightBtn'", LinearLayout.class);
    // The declared class, not the field name, sets the check: this id must resolve to a
    // RelativeLayout.
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", RelativeLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tvOcr, "field 'tvOcr'", TextView.class);
    target.llOcr = Utils.findRequiredViewAsType(source, R.id.llOcr, "field 'llOcr'", LinearLayout.class);
    target.rl_commit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rl_commit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductCutActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields a rebinding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other.
    target.title = null;
    target.titleBar = null;
    target.tvHeirName_ = null;
    target.tvProducter = null;
    target.tvSacn_ = null;
    target.tvWeight_ = null;
    target.tarsh_type = null;
    target.tvBottom = null;
    target.mImgScan = null;
    target.tvTips = null;
    target.tvCommit = null;
    target.rlCommit = null;
    target.rlPrint = null;
    target.tvAll = null;
    target.rlAll = null;
    target.rlReset = null;
    target.tvScan = null;
    target.llRightBtn = null;
    target.llBottomContainer = null;
    target.tips = null;
    target.tvOcr = null;
    target.llOcr = null;
    target.rl_commit = null;
  }
}
