/*
 * Connects the discover screen's layout to its activity. The constructor looks up eleven views by
 * id in the given source view and stores each one in a field of the target. It also hooks four of
 * them (bt_back, img_right, img_go_top and ll_download) to the target's onClick. Those four views
 * are kept here as well, so unbind can take their listeners off. unbind clears every field it set
 * and may run only once per binding.
 */
package com.zenbelia.mall.feature.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class DiscoverActivity_ViewBinding<T extends DiscoverActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * Kept apart from the target's own fields so unbind can still reach the view and remove its
   * listener.
   */
  private View viewBtBack;

  private View viewImgRight;

  private View viewImgGoTop;

  private View viewLlDownload;

  @UiThread
  public DiscoverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id; castView then
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'onClick'");
    target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", Button.class);
    viewBtBack = view;
    // The debouncing listener hands taps to doClick, and all four clickable views forward to the
    // same target.onClick, so the activity must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.ll_refresh_time = Utils.findRequiredViewAsType(source, R.id.ll_refresh_time, "field 'll_refresh_time'", LinearLayout.class);
    target.tv_refresh_time = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tv_refresh_time'", TextView.class);
    target.tv_refresh_content = Utils.findRequiredViewAsType(source, R.id.tv_refresh_content, "field 'tv_refresh_content'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleview'", CustomeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_go_top, "field 'img_go_top' and method 'onClick'");
    target.img_go_top = Utils.castView(view, R.id.img_go_top, "field 'img_go_top'", ImageView.class);
    viewImgGoTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_no_results = Utils.findRequiredViewAsType(source, R.id.ll_no_results, "field 'll_no_results'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'll_download' and method 'onClick'");
    target.ll_download = Utils.castView(view, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    viewLlDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of writing to a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_back = null;
    target.tv_title = null;
    target.img_right = null;
    target.mRefresh = null;
    target.ll_refresh_time = null;
    target.tv_refresh_time = null;
    target.tv_refresh_content = null;
    target.mRecycleview = null;
    target.img_go_top = null;
    target.ll_no_results = null;
    target.ll_download = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the target.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewImgGoTop.setOnClickListener(null);
    viewImgGoTop = null;
    viewLlDownload.setOnClickListener(null);
    viewLlDownload = null;

    this.target = null;
  }
}
