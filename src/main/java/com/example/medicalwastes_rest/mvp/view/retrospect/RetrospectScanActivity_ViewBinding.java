/*
 * Connects RetrospectScanActivity's four @BindView fields to their views by id, and clears them
 * again later. The one-argument constructor searches the window's decor view, so the layout must
 * already be set, and findRequiredViewAsType fails if an id is missing or the view has another
 * type. unbind sets the same fields to null and throws IllegalStateException on a second call,
 * because the target reference is cleared first.
 */
package com.example.medicalwastes_rest.mvp.view.retrospect;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

public class RetrospectScanActivity_ViewBinding implements Unbinder {
  private RetrospectScanActivity target;

  public RetrospectScanActivity_ViewBinding(RetrospectScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrospectScanActivity_ViewBinding(RetrospectScanActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    target.edBagCode = Utils.findRequiredViewAsType(source, R.id.edBagCode, "field 'edBagCode'", EditText.class);
  }

  @Override
  public void unbind() {
    RetrospectScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.bt_confirm = null;
    target.edBagCode = null;
  }
}
