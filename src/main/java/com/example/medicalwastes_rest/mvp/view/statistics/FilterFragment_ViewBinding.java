/*
 * Connects FilterFragment's view fields to the views in its inflated layout. The constructor looks
 * up each view by id in source and stores it in the matching field of target. unbind clears every
 * one of those fields and the stored target. A second unbind call is rejected.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class FilterFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Null here marks the bindings as already cleared.
     */
    private FilterFragment target;

    public FilterFragment_ViewBinding(FilterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent from source or the
        // view has another type. The quoted field text is used only in that error message.
        target.gvDepart = Utils.findRequiredViewAsType(source, R.id.gvDepart, "field 'gvDepart'", RecyclerView.class);
        target.gvWasteType = Utils.findRequiredViewAsType(source, R.id.gvWasteType, "field 'gvWasteType'", RecyclerView.class);
        target.gvLink = Utils.findRequiredViewAsType(source, R.id.gvLink, "field 'gvLink'", RecyclerView.class);
        target.gvDepart_ = Utils.findRequiredViewAsType(source, R.id.gvDepart_, "field 'gvDepart_'", RecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.gvOpTime = Utils.findRequiredViewAsType(source, R.id.gvOpTime, "field 'gvOpTime'", RecyclerView.class);
        target.departStr_ = Utils.findRequiredViewAsType(source, R.id.departStr_, "field 'departStr_'", TextView.class);
        // Layout ids such as btn_reset are mapped to camel-case fields such as btnReset. The
        // mapping lives here, not in the id names.
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.departStr = Utils.findRequiredViewAsType(source, R.id.departStr, "field 'departStr'", TextView.class);
        target.typeStr = Utils.findRequiredViewAsType(source, R.id.typeStr, "field 'typeStr'", TextView.class);
        target.linkStr = Utils.findRequiredViewAsType(source, R.id.linkStr, "field 'linkStr'", TextView.class);
        target.timeStr = Utils.findRequiredViewAsType(source, R.id.timeStr, "field 'timeStr'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first. A repeated unbind
        // therefore hits the null check and throws, instead of clearing fields twice.
        FilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view reference is cleared, so the fragment no longer holds views after its layout
        // is gone.
        target.gvDepart = null;
        target.gvWasteType = null;
        target.gvLink = null;
        target.gvDepart_ = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.gvOpTime = null;
        target.departStr_ = null;
        target.btnReset = null;
        target.btnConfirm = null;
        target.departStr = null;
        target.typeStr = null;
        target.linkStr = null;
        target.timeStr = null;
        target.bottom = null;
    }
}
