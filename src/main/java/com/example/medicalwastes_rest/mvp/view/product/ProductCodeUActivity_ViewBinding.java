/*
 * Binds twelve view fields of a ProductCodeUActivity to views found by id and clears them on
 * unbind. Construction does every lookup at once, so a missing or mistyped view fails at bind time
 * and not at first use. unbind may be called only once.
 */
package com.example.medicalwastes_rest.mvp.view.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class ProductCodeUActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to detect a second call.
   */
  private ProductCodeUActivity target;

  public ProductCodeUActivity_ViewBinding(ProductCodeUActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set first
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCodeUActivity_ViewBinding(ProductCodeUActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view's class; a missing id or wrong type
    // throws IllegalStateException with this field description.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.tvHeirName1 = Utils.findRequiredViewAsType(source, R.id.tvHeirName1, "field 'tvHeirName1'", TextView.class);
    target.tvHeirName2 = Utils.findRequiredViewAsType(source, R.id.tvHeirName2, "field 'tvHeirName2'", TextView.class);
    target.tvHeirName3 = Utils.findRequiredViewAsType(source, R.id.tvHeirName3, "field 'tvHeirName3'", TextView.class);
    target.tvHeirName4 = Utils.findRequiredViewAsType(source, R.id.tvHeirName4, "field 'tvHeirName4'", TextView.class);
    target.tvHeirName5 = Utils.findRequiredViewAsType(source, R.id.tvHeirName5, "field 'tvHeirName5'", TextView.class);
    target.tvHeirName6 = Utils.findRequiredViewAsType(source, R.id.tvHeirName6, "field 'tvHeirName6'", TextView.class);
    target.tvCodeValue = Utils.findRequiredViewAsType(source, R.id.tvCodeValue, "field 'tvCodeValue'", TextView.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.mImgCode, "field 'mImgCode'", ImageView.class);
    // These three are cast to Button, so the views with these ids must be Buttons or subclasses.
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", Button.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", Button.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", Button.class);
  }

  @Override
  public void unbind() {
    ProductCodeUActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above and throws.
    this.target = null;

    target.title = null;
    target.tvHeirName1 = null;
    target.tvHeirName2 = null;
    target.tvHeirName3 = null;
    target.tvHeirName4 = null;
    target.tvHeirName5 = null;
    target.tvHeirName6 = null;
    target.tvCodeValue = null;
    target.mImgCode = null;
    target.tvContinue = null;
    target.tvUserAccount = null;
    target.tvComplete = null;
  }
}
