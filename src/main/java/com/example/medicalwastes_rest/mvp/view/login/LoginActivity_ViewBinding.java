/*
 * Fills LoginActivity's version text, two input fields and their two containers from the layout
 * and clears them on unbind. The constructor needs the layout already set, and unbind can run
 * once.
 */
package com.example.medicalwastes_rest.mvp.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; null once they are cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // edUser and edPass must be EditText views. A plain TextView at either id throws because
    // TextView is the superclass of EditText, not a subclass.
    target.edUser = Utils.findRequiredViewAsType(source, R.id.edUser, "field 'edUser'", EditText.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.edPass, "field 'edPass'", EditText.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.llPass, "field 'llPass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to the input fields, so their text can no longer
    // be read through them.
    target.tvVersion = null;
    target.edUser = null;
    target.edPass = null;
    target.llUser = null;
    target.llPass = null;
  }
}
