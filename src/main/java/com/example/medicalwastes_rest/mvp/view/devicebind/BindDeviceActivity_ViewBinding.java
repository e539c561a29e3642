/*
 * Binds six views of BindDeviceActivity's layout into its fields and clears them on unbind.
 * Lookups use Utils.findRequiredViewAsType, which throws when an id is missing or has the wrong
 * view type. The single-argument constructor searches the window's decor view.
 */
package com.example.medicalwastes_rest.mvp.view.devicebind;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;

import pl.droidsonroids.gif.GifImageView;

public class BindDeviceActivity_ViewBinding implements Unbinder {
  private BindDeviceActivity target;

  public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindDeviceActivity_ViewBinding(BindDeviceActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // Both GIF views are bound as GifImageView from the android-gif-drawable library, so the
    // layout must declare that class for these ids.
    target.gifWeightImg = Utils.findRequiredViewAsType(source, R.id.gifWeightImg, "field 'gifWeightImg'", GifImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.gifPrintImg = Utils.findRequiredViewAsType(source, R.id.gifPrintImg, "field 'gifPrintImg'", GifImageView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tvScan, "field 'tvScan'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the stored target first makes a repeated unbind throw IllegalStateException.
    BindDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match the six bound above one for one.
    target.title = null;
    target.titleBar = null;
    target.gifWeightImg = null;
    target.tvTips = null;
    target.gifPrintImg = null;
    target.tvScan = null;
  }
}
