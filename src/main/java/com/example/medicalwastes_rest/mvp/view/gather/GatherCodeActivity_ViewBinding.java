/*
 * Binds GatherCodeActivity's views with the same lookup-then-release pattern. The constructor
 * fills sixteen fields from ids under a root view through Utils.findRequiredViewAsType and stops
 * at the first missing or mistyped view. unbind() clears all sixteen and may be called only once.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class GatherCodeActivity_ViewBinding implements Unbinder {
  private GatherCodeActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public GatherCodeActivity_ViewBinding(GatherCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target before any lookup, so a failed lookup leaves this.target set but later
   * fields unassigned.
   */
  public GatherCodeActivity_ViewBinding(GatherCodeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // The seven tvHeirName fields map one-to-one to ids tvHeirName1 through tvHeirName7. Adding an
    // eighth needs a new id, a field, a lookup here and a null line in unbind().
    target.tvHeirName1 = Utils.findRequiredViewAsType(source, R.id.tvHeirName1, "field 'tvHeirName1'", TextView.class);
    target.tvHeirName2 = Utils.findRequiredViewAsType(source, R.id.tvHeirName2, "field 'tvHeirName2'", TextView.class);
    target.tvHeirName3 = Utils.findRequiredViewAsType(source, R.id.tvHeirName3, "field 'tvHeirName3'", TextView.class);
    target.tvHeirName4 = Utils.findRequiredViewAsType(source, R.id.tvHeirName4, "field 'tvHeirName4'", TextView.class);
    target.tvHeirName5 = Utils.findRequiredViewAsType(source, R.id.tvHeirName5, "field 'tvHeirName5'", TextView.class);
    target.tvHeirName6 = Utils.findRequiredViewAsType(source, R.id.tvHeirName6, "field 'tvHeirName6'", TextView.class);
    target.tvHeirName7 = Utils.findRequiredViewAsType(source, R.id.tvHeirName7, "field 'tvHeirName7'", TextView.class);
    target.lyHand = Utils.findRequiredViewAsType(source, R.id.lyHand, "field 'lyHand'", LinearLayout.class);
    target.lyNum = Utils.findRequiredViewAsType(source, R.id.lyNum, "field 'lyNum'", LinearLayout.class);
    target.tvNumCount = Utils.findRequiredViewAsType(source, R.id.tvNumCount, "field 'tvNumCount'", TextView.class);
    target.tvCodeValue = Utils.findRequiredViewAsType(source, R.id.tvCodeValue, "field 'tvCodeValue'", TextView.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.mImgCode, "field 'mImgCode'", ImageView.class);
    // tvContinue, tvUserAccount and tvComplete are cast as Button, so those layout views must be
    // Buttons or subclasses despite the tv prefix.
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", Button.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", Button.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", Button.class);
  }

  @Override
  public void unbind() {
    GatherCodeActivity target = this.target;
    // Throws on a second call, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same sixteen fields assigned in the constructor.
    target.title = null;
    target.tvHeirName1 = null;
    target.tvHeirName2 = null;
    target.tvHeirName3 = null;
    target.tvHeirName4 = null;
    target.tvHeirName5 = null;
    target.tvHeirName6 = null;
    target.tvHeirName7 = null;
    target.lyHand = null;
    target.lyNum = null;
    target.tvNumCount = null;
    target.tvCodeValue = null;
    target.mImgCode = null;
    target.tvContinue = null;
    target.tvUserAccount = null;
    target.tvComplete = null;
  }
}
