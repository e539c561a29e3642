/*
 * Binds thirteen views of CaseBigActivity's layout into the activity's fields and later clears
 * them. One constructor searches under the window's decor view; the other searches under any given
 * root view. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is
 * absent or the view cannot be cast to the given class. The failure message names the field.
 * unbind nulls the stored target first and then the same thirteen fields, so the binding can be
 * released only once.
 */
package com.example.medicalwastes_rest.mvp.view.casebig;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class CaseBigActivity_ViewBinding implements Unbinder {
  private CaseBigActivity target;

  /**
   * Searching from the decor view covers the whole window, so the activity's content layout must
   * already be set when this runs. Otherwise the required lookups throw.
   */
  public CaseBigActivity_ViewBinding(CaseBigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field assignments reach into the activity directly, so each bound field must be visible to
   * this class and typed to accept the class named in its lookup.
   */
  public CaseBigActivity_ViewBinding(CaseBigActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.tvRealTittle = Utils.findRequiredViewAsType(source, R.id.tvRealTittle, "field 'tvRealTittle'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlPreStep = Utils.findRequiredViewAsType(source, R.id.rlPreStep, "field 'rlPreStep'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rlPrint, "field 'rlPrint'", RelativeLayout.class);
    target.llStaffContainer = Utils.findRequiredViewAsType(source, R.id.llStaffContainer, "field 'llStaffContainer'", LinearLayout.class);
    // tvUserAccount is looked up as a Button, not a TextView. The activity field must accept a
    // Button, and the layout view with that id must be one.
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", Button.class);
    target.llDepartContainer = Utils.findRequiredViewAsType(source, R.id.llDepartContainer, "field 'llDepartContainer'", LinearLayout.class);
    target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.tvBoxNum, "field 'tvBoxNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the stored reference nulled before the fields are
    // cleared. A second unbind then finds null and throws instead of clearing again.
    CaseBigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity stops holding views
    // after unbind. A field added to the constructor needs a matching line here.
    target.title = null;
    target.tvRealTittle = null;
    target.tvRealName = null;
    target.recyclerView = null;
    target.rlPreStep = null;
    target.tvTips = null;
    target.rlCommit = null;
    target.tvCommit = null;
    target.rlPrint = null;
    target.llStaffContainer = null;
    target.tvUserAccount = null;
    target.llDepartContainer = null;
    target.tvBoxNum = null;
  }
}
