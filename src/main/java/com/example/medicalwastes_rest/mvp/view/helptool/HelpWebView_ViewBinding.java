/*
 * Binds HelpWebView's WebView, a LinearLayout and an AVLoadingIndicatorView to layout ids, and
 * nulls all three on unbind. The constructor must run after the layout is set, and unbind may be
 * called only once.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;
import com.wang.avi.AVLoadingIndicatorView;

public class HelpWebView_ViewBinding implements Unbinder {
  /**
   * Tracks the bound object until unbind, then becomes null.
   */
  private HelpWebView target;

  public HelpWebView_ViewBinding(HelpWebView target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpWebView_ViewBinding(HelpWebView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    // av_loading must resolve to an AVLoadingIndicatorView or a subclass of it.
    target.av_loading = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'av_loading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    HelpWebView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped here; the WebView itself is left as it is in the view
    // tree.
    target.webView = null;
    target.llLoading = null;
    target.av_loading = null;
  }
}
