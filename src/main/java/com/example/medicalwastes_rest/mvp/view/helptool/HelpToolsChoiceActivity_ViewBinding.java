/*
 * Assigns HelpToolsChoiceActivity's six bound view fields (title bar, four entry rows and the
 * route label) by id under a source view, and nulls them on unbind.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class HelpToolsChoiceActivity_ViewBinding implements Unbinder {
  private HelpToolsChoiceActivity target;

  public HelpToolsChoiceActivity_ViewBinding(HelpToolsChoiceActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HelpToolsChoiceActivity_ViewBinding(HelpToolsChoiceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has another view class, so a layout
    // change shows up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.llWastes = Utils.findRequiredViewAsType(source, R.id.llWastes, "field 'llWastes'", LinearLayout.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.llPoint, "field 'llPoint'", LinearLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    target.llSetconfig = Utils.findRequiredViewAsType(source, R.id.llSetconfig, "field 'llSetconfig'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpToolsChoiceActivity target = this.target;
    // Guards against a second unbind; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llWastes = null;
    target.llPoint = null;
    target.llLine = null;
    target.llSetconfig = null;
    target.tvLine = null;
  }
}
