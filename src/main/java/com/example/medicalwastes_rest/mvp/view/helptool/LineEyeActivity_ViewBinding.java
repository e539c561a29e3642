/*
 * Resolves LineEyeActivity's title bar and two LinearLayouts from its layout and clears them in
 * unbind. Binding needs the layout in place first, and unbind works only once.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class LineEyeActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that unbind knows which activity's fields to clear.
   */
  private LineEyeActivity target;

  public LineEyeActivity_ViewBinding(LineEyeActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LineEyeActivity_ViewBinding(LineEyeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // llLine and llAge are only checked to be LinearLayouts, so a subclass placed at either id
    // also passes.
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.llAge, "field 'llAge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineEyeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llLine = null;
    target.llAge = null;
  }
}
