/*
 * Binds LocusDetailActivity's title bar and step view and clears both in unbind. Binding needs the
 * layout set, and unbind runs once.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.locus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class LocusDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between bind and unbind.
   */
  private LocusDetailActivity target;

  public LocusDetailActivity_ViewBinding(LocusDetailActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LocusDetailActivity_ViewBinding(LocusDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // Any LocusStepView passes here, including a MyVerticalStepView, since it extends
    // LocusStepView.
    target.mstepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'mstepView'", LocusStepView.class);
  }

  @Override
  public void unbind() {
    LocusDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mstepView = null;
  }
}
