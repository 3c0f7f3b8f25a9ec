/*
 * Connects BoutiqueFragment's view fields to the views in its layout and sends clicks on the
 * back-to-top button to onViewClicked. unbind undoes this and may run only once per binding.
 */
package com.zenbelia.mall.feature.boutique;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class BoutiqueFragment_ViewBinding<T extends BoutiqueFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View backToTopView;

  @UiThread
  public BoutiqueFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups fail at once with an exception if the layout lacks the id or the view has
    // another type.
    target.rvBoutique = Utils.findRequiredViewAsType(source, R.id.rv_boutique, "field 'rvBoutique'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srfl_boutique, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_boutique_back_to_top, "field 'btnBackTop' and method 'onViewClicked'");
    target.btnBackTop = Utils.castView(view, R.id.btn_boutique_back_to_top, "field 'btnBackTop'", ImageButton.class);
    backToTopView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBoutique = null;
    target.swipeRefreshLayout = null;
    target.btnBackTop = null;

    backToTopView.setOnClickListener(null);
    backToTopView = null;

    this.target = null;
  }
}
