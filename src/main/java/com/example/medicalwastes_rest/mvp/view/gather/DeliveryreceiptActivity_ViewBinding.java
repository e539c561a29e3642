/*
 * Connects the views of a DeliveryreceiptActivity to its fields and later disconnects them,
 * following ButterKnife's Unbinder contract. A constructor looks up each of 26 ids in a source
 * view and stores the typed result in the matching field of the target. unbind() then nulls those
 * same 26 fields and forgets the target. The calls must come in that order: construct once after
 * the layout is in place, then call unbind() once when the views are no longer needed.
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

/**
 * Holds exactly one target, and each binding object is single-use because unbind() clears that
 * reference and refuses a second call.
 */
public class DeliveryreceiptActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() and null afterwards, which is how unbind() detects a
   * repeated call.
   */
  private DeliveryreceiptActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set when this runs; lookups then cover the whole window hierarchy.
   */
  public DeliveryreceiptActivity_ViewBinding(DeliveryreceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the binding works against any view that contains the ids. Each
   * findRequiredViewAsType call finds a view by id and casts it to the given class. If the id is
   * absent or the view has another type, it throws IllegalStateException, and the quoted field
   * text only names the field in that message. A failure partway leaves earlier fields assigned
   * and later ones untouched.
   */
  public DeliveryreceiptActivity_ViewBinding(DeliveryreceiptActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.imgHeirName = Utils.findRequiredViewAsType(source, R.id.imgHeirName, "field 'imgHeirName'", ImageView.class);
    target.imgGatherName = Utils.findRequiredViewAsType(source, R.id.imgGatherName, "field 'imgGatherName'", ImageView.class);
    // The field name delivery_recy differs from its id recyclerViewDeli, so renaming either side
    // means changing this line.
    target.delivery_recy = Utils.findRequiredViewAsType(source, R.id.recyclerViewDeli, "field 'delivery_recy'", RecyclerView.class);
    target.activityRootview = Utils.findRequiredViewAsType(source, R.id.activity_rootview, "field 'activityRootview'", RelativeLayout.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tvPrint, "field 'tvPrint'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvTotalWeight, "field 'tvTotalWeight'", TextView.class);
    target.tvdeliTime = Utils.findRequiredViewAsType(source, R.id.tvdeliTime, "field 'tvdeliTime'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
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

  @Override
  public void unbind() {
    // Copies the field to a local first, so the fields can still be cleared through it after
    // this.target is set to null.
    DeliveryreceiptActivity target = this.target;
    // A second unbind() finds target null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity stops holding view objects; code
    // that touches these fields afterwards gets a NullPointerException.
    target.title = null;
    target.imgHeirName = null;
    target.imgGatherName = null;
    target.delivery_recy = null;
    target.activityRootview = null;
    target.tvPrint = null;
    target.tvTotalWeight = null;
    target.tvdeliTime = null;
    target.tvFinish = null;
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
