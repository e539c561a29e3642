/*
 * Connects the fields of a RetrospectActivity to the views in its layout and later releases them.
 * The one-argument constructor passes the window's decor view to the two-argument one, which looks
 * up each id and stores the typed view in the matching activity field. unbind drops the stored
 * activity first and then nulls every field, so a binding is made once and unbound once.
 */
package com.example.medicalwastes_rest.mvp.view.retrospect;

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

public class RetrospectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what makes a repeat unbind fail.
   */
  private RetrospectActivity target;

  public RetrospectActivity_ViewBinding(RetrospectActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RetrospectActivity_ViewBinding(RetrospectActivity target, View source) {
    // Kept so that unbind later clears the same activity whose fields are filled below.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvExceptionStatus = Utils.findRequiredViewAsType(source, R.id.tvExceptionStatus, "field 'tvExceptionStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'linWeb'", LinearLayout.class);
    target.allInfo = Utils.findRequiredViewAsType(source, R.id.allInfo, "field 'allInfo'", LinearLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);
    target.tvBagBox = Utils.findRequiredViewAsType(source, R.id.tvBagBox, "field 'tvBagBox'", TextView.class);
    target.llCurrentInfo = Utils.findRequiredViewAsType(source, R.id.llCurrentInfo, "field 'llCurrentInfo'", LinearLayout.class);
    target.bagCode = Utils.findRequiredViewAsType(source, R.id.bagCode, "field 'bagCode'", TextView.class);
    // A failing lookup stops the constructor partway, so fields assigned above it stay set while
    // the ones after it stay unassigned.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RetrospectActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the null check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there needs a
    // matching line here.
    target.title = null;
    target.titleBar = null;
    target.rlNoData = null;
    target.tvStatus = null;
    target.tvExceptionStatus = null;
    target.recyclerView = null;
    target.linWeb = null;
    target.allInfo = null;
    target.mImg = null;
    target.tvBagBox = null;
    target.llCurrentInfo = null;
    target.bagCode = null;
    target.rlTop = null;
  }
}
