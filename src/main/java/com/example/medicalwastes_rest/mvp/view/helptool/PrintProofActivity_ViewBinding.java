/*
 * Looks up eleven views of PrintProofActivity by id under a root view, checks each against its
 * field's class and stores it. On unbind it clears the stored target and every field. The window
 * constructor needs the content layout already set, while the two-argument constructor lets any
 * containing view serve as the root. A second unbind throws, so one instance covers one
 * bind-and-unbind cycle.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrintProofActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind.
   */
  private PrintProofActivity target;

  public PrintProofActivity_ViewBinding(PrintProofActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrintProofActivity_ViewBinding(PrintProofActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // tvType is a TextView, so a Button or EditText at that id also passes because both extend
    // TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.llSpinner, "field 'llSpinner'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // A view of another class at these ids throws. For example, a CheckBox where rbDay should be
    // fails because CheckBox is not a RadioButton.
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rbDay, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintProofActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null, so code that runs after unbind must check these fields before
    // use.
    target.title = null;
    target.smartRefresh = null;
    target.recycler = null;
    target.tvType = null;
    target.llSpinner = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rg = null;
    target.rbDay = null;
    target.rbMonth = null;
    target.tvSearch = null;
  }
}
