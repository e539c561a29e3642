/*
 * Connects RetrospectXActivity's view fields to the views in its layout and releases them again.
 * The constructor finds each field's view by id under a root view and casts it to the field's
 * type. unbind detaches the activity and nulls every field, and it can succeed only once per
 * binding.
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

/**
 * Holds the activity only until unbind runs; a null target marks the binding as released.
 */
public class RetrospectXActivity_ViewBinding implements Unbinder {
  private RetrospectXActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the lookups below fail.
   */
  public RetrospectXActivity_ViewBinding(RetrospectXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrospectXActivity_ViewBinding(RetrospectXActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type, so a layout change surfaces here instead of as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvBagBox = Utils.findRequiredViewAsType(source, R.id.tvBagBox, "field 'tvBagBox'", TextView.class);
    target.bagCode = Utils.findRequiredViewAsType(source, R.id.bagCode, "field 'bagCode'", TextView.class);
    target.tvCountBag = Utils.findRequiredViewAsType(source, R.id.tvCountBag, "field 'tvCountBag'", TextView.class);
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'linWeb'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvExceptionStatus = Utils.findRequiredViewAsType(source, R.id.tvExceptionStatus, "field 'tvExceptionStatus'", TextView.class);
    target.llCurrentInfo = Utils.findRequiredViewAsType(source, R.id.llCurrentInfo, "field 'llCurrentInfo'", LinearLayout.class);
    target.allInfo = Utils.findRequiredViewAsType(source, R.id.allInfo, "field 'allInfo'", LinearLayout.class);
    target.recyclerView_ = Utils.findRequiredViewAsType(source, R.id.recyclerView_, "field 'recyclerView_'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetrospectXActivity target = this.target;
    // A second unbind call finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later callback that touches
    // them, such as getSuccess, would meet null views.
    target.recyclerView = null;
    target.title = null;
    target.titleBar = null;
    target.tvBagBox = null;
    target.bagCode = null;
    target.tvCountBag = null;
    target.linWeb = null;
    target.rlTop = null;
    target.mImg = null;
    target.rlNoData = null;
    target.tvStatus = null;
    target.tvExceptionStatus = null;
    target.llCurrentInfo = null;
    target.allInfo = null;
    target.recyclerView_ = null;
  }
}
