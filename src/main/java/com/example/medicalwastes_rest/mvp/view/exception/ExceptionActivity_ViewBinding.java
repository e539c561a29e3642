/*
 * Binds twenty-nine views of ExceptionActivity's layout into the activity's fields and releases
 * them in unbind. Each constructor call to Utils.findRequiredViewAsType looks up one id and casts
 * it to the named class. It throws with the field name if the id is missing or the cast fails, so
 * one absent view stops the whole binding. The single-argument form searches from the window's
 * decor view, and the two-argument form from any root. unbind clears the target reference and then
 * every bound field, and a second call throws.
 */
package com.example.medicalwastes_rest.mvp.view.exception;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class ExceptionActivity_ViewBinding implements Unbinder {
  private ExceptionActivity target;

  /**
   * Relies on the content view already being set, because lookups start at the decor view and
   * every id is required.
   */
  public ExceptionActivity_ViewBinding(ExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments go straight into the activity's fields, so those fields must be accessible here.
   * Their declared types must accept the class passed to each lookup.
   */
  public ExceptionActivity_ViewBinding(ExceptionActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvApplicantName = Utils.findRequiredViewAsType(source, R.id.tvApplicantName, "field 'tvApplicantName'", TextView.class);
    target.tvBagOrBoxInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvBagOrBoxInfoTitle, "field 'tvBagOrBoxInfoTitle'", TextView.class);
    target.tvBagCode = Utils.findRequiredViewAsType(source, R.id.tvBagCode, "field 'tvBagCode'", TextView.class);
    target.tvTrashType = Utils.findRequiredViewAsType(source, R.id.tvTrashType, "field 'tvTrashType'", TextView.class);
    // Both RecyclerViews are only located here; adapters and layout managers are not attached by
    // this binding.
    target.rvExceptionType = Utils.findRequiredViewAsType(source, R.id.rvExceptionType, "field 'rvExceptionType'", RecyclerView.class);
    target.rvExceptionLink = Utils.findRequiredViewAsType(source, R.id.rvExceptionLink, "field 'rvExceptionLink'", RecyclerView.class);
    target.llUploadPic = Utils.findRequiredViewAsType(source, R.id.llUploadPic, "field 'llUploadPic'", LinearLayout.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
    // edExceptionType is bound as an EditText, so the layout view with that id must be an EditText
    // or a subclass.
    target.edExceptionType = Utils.findRequiredViewAsType(source, R.id.edExceptionType, "field 'edExceptionType'", EditText.class);
    target.llExceptionContainer = Utils.findRequiredViewAsType(source, R.id.llExceptionContainer, "field 'llExceptionContainer'", LinearLayout.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.mImgScan, "field 'mImgScan'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rlPrint, "field 'rlPrint'", RelativeLayout.class);
    target.rlPreStep = Utils.findRequiredViewAsType(source, R.id.rlPreStep, "field 'rlPreStep'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.llRightBtn, "field 'llRightBtn'", LinearLayout.class);
    // Although the field name starts with ll, this lookup casts to RelativeLayout, so the layout
    // view and the activity field must both be RelativeLayout-compatible.
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", RelativeLayout.class);
    target.tvCheckWeight = Utils.findRequiredViewAsType(source, R.id.tvCheckWeight, "field 'tvCheckWeight'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.llWeight = Utils.findRequiredViewAsType(source, R.id.llWeight, "field 'llWeight'", LinearLayout.class);
    // tips and tvTips are separate ids bound to separate fields. Both must exist in the layout.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tvOcr, "field 'tvOcr'", TextView.class);
    target.llOcr = Utils.findRequiredViewAsType(source, R.id.llOcr, "field 'llOcr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The stored target is read into a local and then nulled, so a repeated unbind finds null and
    // throws before touching any field.
    ExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-nine fields bound in the constructor is nulled here, letting the views be
    // released after unbind. Any field added above needs a matching null assignment.
    target.title = null;
    target.titleBar = null;
    target.tvApplicantName = null;
    target.tvBagOrBoxInfoTitle = null;
    target.tvBagCode = null;
    target.tvTrashType = null;
    target.rvExceptionType = null;
    target.rvExceptionLink = null;
    target.llUploadPic = null;
    target.mImgAdd = null;
    target.edExceptionType = null;
    target.llExceptionContainer = null;
    target.mImgScan = null;
    target.tvTips = null;
    target.rlCommit = null;
    target.rlPrint = null;
    target.rlPreStep = null;
    target.tvAll = null;
    target.rlAll = null;
    target.rlReset = null;
    target.tvScan = null;
    target.llRightBtn = null;
    target.llBottomContainer = null;
    target.tvCheckWeight = null;
    target.tvCommit = null;
    target.llWeight = null;
    target.tips = null;
    target.tvOcr = null;
    target.llOcr = null;
  }
}
