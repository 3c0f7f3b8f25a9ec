/*
 * Fills a brand filter row holder's three view fields (title text, arrow image and flow layout)
 * from the row's view by id, and unbind sets them back to null.
 */
package com.zenbelia.mall.feature.goodfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.FlowLayout;

public class BrandFilterAdapter$ViewHolder_ViewBinding<T extends BrandFilterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BrandFilterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with its quoted description if the row layout lacks the id or the view has
    // another type.
    target.tv_class_title = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tv_class_title'", TextView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_class_title = null;
    target.img_arrow = null;
    target.mFlowLayout = null;

    this.target = null;
  }
}
