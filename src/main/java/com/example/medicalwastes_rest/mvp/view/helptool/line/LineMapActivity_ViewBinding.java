/*
 * Binds LineMapActivity's title bar and map view and clears both on unbind. Binding must follow
 * setting the layout, and unbind must not be repeated.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.line;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public class LineMapActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private LineMapActivity target;

  public LineMapActivity_ViewBinding(LineMapActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LineMapActivity_ViewBinding(LineMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // The id is mapview in lower case while the field is mapView. The lookup uses the id, and the
    // view there must be a TextureMapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    LineMapActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mapView = null;
  }
}
