/*
 * Binds a StatisticsViewActivity's title widget and two web views by id, and nulls them in unbind.
 * One web view is an android.webkit.WebView and the other an X5WebView. The shown unbind only
 * drops the references and does not call anything on either web view.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.utils.X5WebView;

public class StatisticsViewActivity_ViewBinding implements Unbinder {
  private StatisticsViewActivity target;

  public StatisticsViewActivity_ViewBinding(StatisticsViewActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsViewActivity_ViewBinding(StatisticsViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The element with id webX5 must be an X5WebView or a subclass, otherwise construction throws.
    target.webX5 = Utils.findRequiredViewAsType(source, R.id.webX5, "field 'webX5'", X5WebView.class);
  }

  @Override
  public void unbind() {
    StatisticsViewActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first so that a second call fails the check.
    this.target = null;

    target.title = null;
    target.webView = null;
    target.webX5 = null;
  }
}
