/*
 * Binds the views of a SearchActivity layout to that activity's fields and later releases them. A
 * constructor looks up seven views by id under a root view and assigns each to the matching field
 * on the target. unbind nulls those same fields and drops the target, so each binding can be
 * released only once.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.medicalwastes_rest.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must already be in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class; the quoted
    // field name labels that error.
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    target.searchConfirm = Utils.findRequiredViewAsType(source, R.id.search_confirm, "field 'searchConfirm'", TextView.class);
    target.searchRecy = Utils.findRequiredViewAsType(source, R.id.search_recy, "field 'searchRecy'", RecyclerView.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.searchRel, "field 'searchRel'", RelativeLayout.class);
    target.searchSv = Utils.findRequiredViewAsType(source, R.id.search_sv, "field 'searchSv'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.lisearchSv = Utils.findRequiredViewAsType(source, R.id.lisearch_sv, "field 'lisearchSv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCancel = null;
    target.searchConfirm = null;
    target.searchRecy = null;
    target.searchRel = null;
    target.searchSv = null;
    target.imgSearch = null;
    target.lisearchSv = null;
  }
}
