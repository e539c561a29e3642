/*
 * Finds 28 views by id under a root view and stores each in a field of ProductActivity, then sets
 * those same fields back to null when unbound. The one-argument constructor roots the search at
 * the activity's window decor view, and the two-argument one takes any root. The binder keeps the
 * activity reference between the two phases, and unbind may run only once.
 */
package com.example.medicalwastes_rest.mvp.view.product;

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

public class ProductActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. It is set to null there, and that null is what
     * marks the bindings as cleared.
     */
    private ProductActivity target;

    /**
     * Uses the window's decor view as the root so that every view in the activity's content can be
     * found. The layout must already be set on the activity, or the first required lookup fails.
     */
    public ProductActivity_ViewBinding(ProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds the fields in the listed order. If an id is missing under source or its view has
     * another type, the lookup throws and the fields after it stay unassigned.
     */
    public ProductActivity_ViewBinding(ProductActivity target, View source) {
        this.target = target;

        // The quoted description is only used in the exception message, so it points to the field
        // that failed when a lookup throws.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.tvHeirName1 = Utils.findRequiredViewAsType(source, R.id.tvHeirName1, "field 'tvHeirName1'", TextView.class);
        target.llStaffContainer1 = Utils.findRequiredViewAsType(source, R.id.llStaffContainer1, "field 'llStaffContainer1'", LinearLayout.class);
        target.tvHeirName2 = Utils.findRequiredViewAsType(source, R.id.tvHeirName2, "field 'tvHeirName2'", TextView.class);
        target.llStaffContainer2 = Utils.findRequiredViewAsType(source, R.id.llStaffContainer2, "field 'llStaffContainer2'", LinearLayout.class);
        target.llContainerTop = Utils.findRequiredViewAsType(source, R.id.llContainerTop, "field 'llContainerTop'", LinearLayout.class);
        target.llHeirContainer = Utils.findRequiredViewAsType(source, R.id.llHeirContainer, "field 'llHeirContainer'", LinearLayout.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        // The RecyclerView is only looked up here. Its adapter and layout manager are not set in
        // this class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llTrashRecyclerContainer = Utils.findRequiredViewAsType(source, R.id.llTrashRecyclerContainer, "field 'llTrashRecyclerContainer'", LinearLayout.class);
        target.llTrashContainer = Utils.findRequiredViewAsType(source, R.id.llTrashContainer, "field 'llTrashContainer'", LinearLayout.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
        target.mImgScan = Utils.findRequiredViewAsType(source, R.id.mImgScan, "field 'mImgScan'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
        target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rlPrint, "field 'rlPrint'", RelativeLayout.class);
        target.rlPreStep = Utils.findRequiredViewAsType(source, R.id.rlPreStep, "field 'rlPreStep'", RelativeLayout.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
        target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
        target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.llRightBtn, "field 'llRightBtn'", LinearLayout.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", RelativeLayout.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tvOcr, "field 'tvOcr'", TextView.class);
        // This is the last of the 28 bindings. Each field bound above has a matching null
        // assignment in unbind, so the two lists must change together.
        target.llOcr = Utils.findRequiredViewAsType(source, R.id.llOcr, "field 'llOcr'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the reference into a local and clears the field before the fields are reset. A
        // second call then sees null and throws instead of clearing the fields again.
        ProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, activity code that reads any of these view fields gets null. It must
        // not use them once unbind has run.
        target.title = null;
        target.titleBar = null;
        target.tvHeirName1 = null;
        target.llStaffContainer1 = null;
        target.tvHeirName2 = null;
        target.llStaffContainer2 = null;
        target.llContainerTop = null;
        target.llHeirContainer = null;
        target.tvWeight = null;
        target.recyclerView = null;
        target.llTrashRecyclerContainer = null;
        target.llTrashContainer = null;
        target.tvBottom = null;
        target.mImgScan = null;
        target.tvTips = null;
        target.tvCommit = null;
        target.rlCommit = null;
        target.rlPrint = null;
        target.rlPreStep = null;
        target.tvAll = null;
        target.rlAll = null;
        target.rlReset = null;
        target.tvScan = null;
        target.llRightBtn = null;
        target.llBottomContainer = null;
        target.tips = null;
        target.tvOcr = null;
        // This completes the reset. This binder now holds no reference to the activity, and the
        // activity holds none to the bound views.
        target.llOcr = null;
    }
}
