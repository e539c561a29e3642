/*
 * Resolves LineNoActivity's title bar and RecyclerView from its layout and nulls them in unbind,
 * which may be called only once after a successful bind.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class LineNoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between bind and unbind.
   */
  private LineNoActivity target;

  public LineNoActivity_ViewBinding(LineNoActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LineNoActivity_ViewBinding(LineNoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // Looked up by the id recycler, unlike LineMapListActivity, which binds recyclerView. The two
    // layouts must use those ids respectively.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LineNoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
  }
}
