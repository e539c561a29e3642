/*
 * Connects the 18 view fields of DeliveryreceiptsActivity to views found by id and clears them
 * again, following ButterKnife's Unbinder contract. The constructor assigns each field through
 * findRequiredViewAsType, and unbind() nulls the same 18 fields and drops the target. Construction
 * must therefore come before a single unbind() call.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class DeliveryreceiptsActivity_ViewBinding implements Unbinder {
  private DeliveryreceiptsActivity target;

  public DeliveryreceiptsActivity_ViewBinding(DeliveryreceiptsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view class makes findRequiredViewAsType throw IllegalStateException
   * naming the quoted field, and fields assigned before the failure stay set.
   */
  public DeliveryreceiptsActivity_ViewBinding(DeliveryreceiptsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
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
    // The key and value views are looked up in the order key1, key2, val1, val2, which decides
    // which error is reported first when several of these ids are missing.
    target.tvNameKey1 = Utils.findRequiredViewAsType(source, R.id.tvNameKey1, "field 'tvNameKey1'", TextView.class);
    target.tvNameKey2 = Utils.findRequiredViewAsType(source, R.id.tvNameKey2, "field 'tvNameKey2'", TextView.class);
    target.tvNameVal1 = Utils.findRequiredViewAsType(source, R.id.tvNameVal1, "field 'tvNameVal1'", TextView.class);
    target.tvNameVal2 = Utils.findRequiredViewAsType(source, R.id.tvNameVal2, "field 'tvNameVal2'", TextView.class);
    target.tvHeirName = Utils.findRequiredViewAsType(source, R.id.tvHeirName, "field 'tvHeirName'", TextView.class);
    target.tvGatherName = Utils.findRequiredViewAsType(source, R.id.tvGatherName, "field 'tvGatherName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target reference doubles as the state flag: once it is cleared, a repeated unbind()
    // throws rather than nulling the fields twice.
    DeliveryreceiptsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer refers to its views, and any later access
    // to them through the activity gives NullPointerException.
    target.title = null;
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
    target.tvNameKey1 = null;
    target.tvNameKey2 = null;
    target.tvNameVal1 = null;
    target.tvNameVal2 = null;
    target.tvHeirName = null;
    target.tvGatherName = null;
  }
}
