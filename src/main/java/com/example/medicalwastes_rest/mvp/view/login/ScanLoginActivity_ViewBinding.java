/*
 * Binds ScanLoginActivity's four view fields by id from a root view, by default the window's decor
 * view, and fails with a message naming the field if a view is missing or of the wrong type;
 * unbind sets the fields back to null.
 */
package com.example.medicalwastes_rest.mvp.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanLoginActivity_ViewBinding(ScanLoginActivity target, View source) {
    this.target = target;

    target.edUser = Utils.findRequiredViewAsType(source, R.id.edUser, "field 'edUser'", EditText.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.edPass, "field 'edPass'", EditText.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.llPass, "field 'llPass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanLoginActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUser = null;
    target.llUser = null;
    target.edPass = null;
    target.llPass = null;
  }
}
