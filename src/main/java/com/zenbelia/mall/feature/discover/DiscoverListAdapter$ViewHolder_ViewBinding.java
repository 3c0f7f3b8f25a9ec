/*
 * Binds the seven view fields of a promotional-material row holder and nulls them on unbind. Each
 * lookup throws if its id is missing or the view is of the wrong type, so the row layout must
 * carry every id used here. Once unbind has run, target is null and a second call throws.
 */
package com.zenbelia.mall.feature.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.zenbelia.mall.R;

public class DiscoverListAdapter$ViewHolder_ViewBinding<T extends DiscoverListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The grid is bound as NineGridImageView, the type the adapter later gives its image adapter
    // and URL list to.
    target.nineImage = Utils.findRequiredViewAsType(source, R.id.nine_grid_imageview, "field 'nineImage'", NineGridImageView.class);
    target.rl_imformation = Utils.findRequiredViewAsType(source, R.id.rl_imformation, "field 'rl_imformation'", RelativeLayout.class);
    target.tv_promotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tv_promotion'", TextView.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextView.class);
    target.tv_save_all = Utils.findRequiredViewAsType(source, R.id.tv_save_all, "field 'tv_save_all'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nineImage = null;
    target.rl_imformation = null;
    target.tv_promotion = null;
    target.tv_icon = null;
    target.tv_save_all = null;
    target.tv_copy = null;
    target.tv_share = null;

    this.target = null;
  }
}
