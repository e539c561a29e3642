/*
 * Assigns HelpToolsActivity's four bound view fields by looking up each id under a source view,
 * and clears them again on unbind.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.google.android.material.tabs.TabLayout;

public class HelpToolsActivity_ViewBinding implements Unbinder {
  private HelpToolsActivity target;

  /**
   * With no source given, lookups run against the activity window's decor view, so the content
   * must already be set.
   */
  public HelpToolsActivity_ViewBinding(HelpToolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpToolsActivity_ViewBinding(HelpToolsActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the expected class,
    // rather than leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HelpToolsActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tabTitle = null;
    target.myViewpager = null;
  }
}
