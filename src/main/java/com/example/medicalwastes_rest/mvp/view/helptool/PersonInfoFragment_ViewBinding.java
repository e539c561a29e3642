/*
 * Binds PersonInfoFragment's five view fields. The constructor finds each view by id in source and
 * checks its type, failing when a required view is absent. unbind nulls the stored target and each
 * field, so the fragment no longer holds the views. A second unbind throws IllegalStateException.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class PersonInfoFragment_ViewBinding implements Unbinder {
  private PersonInfoFragment target;

  public PersonInfoFragment_ViewBinding(PersonInfoFragment target, View source) {
    this.target = target;

    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.mImgCode, "field 'mImgCode'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", Button.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rlOk, "field 'rlOk'", RelativeLayout.class);
    target.llCollectionHeir = Utils.findRequiredViewAsType(source, R.id.llCollectionHeir, "field 'llCollectionHeir'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonInfoFragment target = this.target;
    // Guards against unbinding twice; the target is cleared first, so any later call takes this
    // branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCode = null;
    target.tvUserName = null;
    target.tvUserAccount = null;
    target.rlOk = null;
    target.llCollectionHeir = null;
  }
}
