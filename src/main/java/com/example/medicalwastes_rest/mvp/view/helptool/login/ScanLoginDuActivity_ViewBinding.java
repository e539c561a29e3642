/*
 * Looks up ScanLoginDuActivity's title bar and two RelativeLayouts by id and nulls them on unbind.
 * The layout must be set before binding, and unbind can run only once.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class ScanLoginDuActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind resets it to null.
   */
  private ScanLoginDuActivity target;

  public ScanLoginDuActivity_ViewBinding(ScanLoginDuActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanLoginDuActivity_ViewBinding(ScanLoginDuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // rlCommit and rlReset are only stored; no click listener is attached here.
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rlCommit, "field 'rlCommit'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rlReset, "field 'rlReset'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScanLoginDuActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rlCommit = null;
    target.rlReset = null;
  }
}
