/*
 * Wires DeliveryDetailActivity's annotated view fields to the views in its layout, and undoes the
 * wiring. The constructor looks up each view by its resource id in a root view and stores it, cast
 * to the field's type, into the matching activity field. unbind clears the stored activity and
 * sets every one of those fields back to null. It can run only once per binding, so binding has to
 * happen after the layout is inflated and unbinding after the views are no longer used.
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

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays set until unbind, and null means the binding has
   * already been cleared.
   */
  private DeliveryDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set, or the required lookups fail.
   */
  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an exception naming the field in the quoted text when the id
   * is missing from source or the view is of another type, so every listed id must exist in the
   * layout.
   */
  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target, View source) {
    this.target = target;

    target.detailDelivery = Utils.findRequiredViewAsType(source, R.id.detailDelivery, "field 'detailDelivery'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.imgHeirName = Utils.findRequiredViewAsType(source, R.id.imgHeirName, "field 'imgHeirName'", ImageView.class);
    target.imgGatherName = Utils.findRequiredViewAsType(source, R.id.imgGatherName, "field 'imgGatherName'", ImageView.class);
    // The field name differs from its id here: delivery_recy is bound to R.id.recyclerViewDeli.
    target.delivery_recy = Utils.findRequiredViewAsType(source, R.id.recyclerViewDeli, "field 'delivery_recy'", RecyclerView.class);
    target.activityRootview = Utils.findRequiredViewAsType(source, R.id.activity_rootview, "field 'activityRootview'", RelativeLayout.class);
    target.leView = Utils.findRequiredViewAsType(source, R.id.leView, "field 'leView'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    target.tvdeliTime = Utils.findRequiredViewAsType(source, R.id.tvdeliTime, "field 'tvdeliTime'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvdeliType = Utils.findRequiredViewAsType(source, R.id.tvdeliType, "field 'tvdeliType'", TextView.class);
    target.tvdelicount = Utils.findRequiredViewAsType(source, R.id.tvdelicount, "field 'tvdelicount'", TextView.class);
    target.tvdeliWeight = Utils.findRequiredViewAsType(source, R.id.tvdeliWeight, "field 'tvdeliWeight'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvCollectValue = Utils.findRequiredViewAsType(source, R.id.tvCollectValue, "field 'tvCollectValue'", TextView.class);
    target.tvGather = Utils.findRequiredViewAsType(source, R.id.tvGather, "field 'tvGather'", TextView.class);
    target.tvGatherValue = Utils.findRequiredViewAsType(source, R.id.tvGatherValue, "field 'tvGatherValue'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tvTitleTime, "field 'tvTitleTime'", TextView.class);
    target.llSignHeir = Utils.findRequiredViewAsType(source, R.id.llSignHeir, "field 'llSignHeir'", LinearLayout.class);
    target.llSignGather = Utils.findRequiredViewAsType(source, R.id.llSignGather, "field 'llSignGather'", LinearLayout.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rlCollect, "field 'rlCollect'", RelativeLayout.class);
    target.rlGather = Utils.findRequiredViewAsType(source, R.id.rlGather, "field 'rlGather'", RelativeLayout.class);
    target.tvHeirName = Utils.findRequiredViewAsType(source, R.id.tvHeirName, "field 'tvHeirName'", TextView.class);
    target.tvGatherName = Utils.findRequiredViewAsType(source, R.id.tvGatherName, "field 'tvGatherName'", TextView.class);
  }

  /**
   * Releases the activity's view references. After this, any of the listed fields that the
   * activity reads will be null.
   */
  @Override
  public void unbind() {
    DeliveryDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its own reference to the activity
    // even though the local copy is still used below.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order. A field added to one
    // list must be added to the other.
    target.detailDelivery = null;
    target.title = null;
    target.imgHeirName = null;
    target.imgGatherName = null;
    target.delivery_recy = null;
    target.activityRootview = null;
    target.leView = null;
    target.tvSave = null;
    target.tvTotalWeight = null;
    target.tvdeliTime = null;
    target.titleBar = null;
    target.tvdeliType = null;
    target.tvdelicount = null;
    target.tvdeliWeight = null;
    target.tvTotalCount = null;
    target.tvCollect = null;
    target.tvCollectValue = null;
    target.tvGather = null;
    target.tvGatherValue = null;
    target.tvTitleName = null;
    target.tvTitleTime = null;
    target.llSignHeir = null;
    target.llSignGather = null;
    target.rlCollect = null;
    target.rlGather = null;
    target.tvHeirName = null;
    target.tvGatherName = null;
  }
}
