/*
 * Assigns HelpToolsViewActivity's title bar, four entry rows and X5WebView fields by id under a
 * source view, and nulls them all on unbind.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.utils.X5WebView;

public class HelpToolsViewActivity_ViewBinding implements Unbinder {
  private HelpToolsViewActivity target;

  public HelpToolsViewActivity_ViewBinding(HelpToolsViewActivity target) {
    // Defaults the lookup root to the activity window's decor view, which needs the content view
    // already in place.
    this(target, target.getWindow().getDecorView());
  }

  public HelpToolsViewActivity_ViewBinding(HelpToolsViewActivity target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent or the found view is not the given class, so
    // every listed id, including webX5, must exist in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.llSetconfig = Utils.findRequiredViewAsType(source, R.id.llSetconfig, "field 'llSetconfig'", LinearLayout.class);
    target.llWastes = Utils.findRequiredViewAsType(source, R.id.llWastes, "field 'llWastes'", LinearLayout.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.llPoint, "field 'llPoint'", LinearLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    target.webX5 = Utils.findRequiredViewAsType(source, R.id.webX5, "field 'webX5'", X5WebView.class);
  }

  @Override
  public void unbind() {
    HelpToolsViewActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llSetconfig = null;
    target.llWastes = null;
    target.llPoint = null;
    target.llLine = null;
    target.webX5 = null;
  }
}
