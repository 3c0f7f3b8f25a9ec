/*
 * Connects a GoodsDetailsFragment to the views inside its layout and later disconnects it. The
 * constructor looks up each required view under source by id and stores it in the matching
 * fragment field. For ten clickable views it installs a debouncing listener that forwards every
 * click to the same target.onClick, which must tell them apart by view id. Those ten views are
 * also kept in private fields so unbind can remove their listeners.
 */
package com.zenbelia.mall.feature.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.slidedetails.SlideDetailsLayout;
import com.zenbelia.mall.widget.videoView.UniversalMediaController;
import com.zenbelia.mall.widget.videoView.UniversalVideoView;

public class GoodsDetailsFragment_ViewBinding<T extends GoodsDetailsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  protected T target;

  /**
   * Each of these ten fields holds one view that received a click listener in the constructor;
   * they exist only so unbind can detach those listeners, and none is null between construction
   * and unbind.
   */
  private View viewForward;

  private View viewPlayVideo;

  private View viewStopVideo;

  private View viewNextRight;

  private View viewNextLeft;

  private View viewNorms;

  private View viewAddCart;

  private View viewCart;

  private View viewBuy;

  private View viewStroll;

  /**
   * Must run on the main thread because it touches views. If any id is absent from source, the
   * lookup throws with the quoted description in its message, so a renamed or deleted layout id
   * fails here at bind time rather than as a later NullPointerException.
   */
  @UiThread
  public GoodsDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvNextLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_next_left, "field 'tvNextLeft'", TextView.class);
    // vNextLeft and vNextRight are bound as plain View, so no cast and no type check is applied to
    // them.
    target.vNextLeft = Utils.findRequiredView(source, R.id.view_goods_detail_next_left, "field 'vNextLeft'");
    target.tvNextRight = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_next_right, "field 'tvNextRight'", TextView.class);
    target.vNextRight = Utils.findRequiredView(source, R.id.view_goods_detail_next_right, "field 'vNextRight'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_behind, "field 'webView'", WebView.class);
    target.slGoodsDetails = Utils.findRequiredViewAsType(source, R.id.sl_goods_details, "field 'slGoodsDetails'", SlideDetailsLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_goods_detail, "field 'banner'", BGABanner.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mController'", UniversalMediaController.class);
    // Scratch variable reused for each clickable view: looked up once, cast into its field,
    // remembered privately, then given a listener.
    View view;
    // The description names both the field and the handler because this one view serves both
    // purposes; it appears only in the not-found error.
    view = Utils.findRequiredView(source, R.id.play_video, "field 'mPlayBtn' and method 'onClick'");
    // castView reuses the view already found, so the id is not searched a second time; the id and
    // description only build the error if the cast to ImageView fails.
    target.mPlayBtn = Utils.castView(view, R.id.play_video, "field 'mPlayBtn'", ImageView.class);
    viewPlayVideo = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before a posted
    // re-enable from the previous click has run, across all its instances, so a quick double tap
    // on any of these buttons reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the fragment's single onClick switches on its id, so every
        // listener here passes it through unchanged.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_video, "field 'mStopBtn' and method 'onClick'");
    target.mStopBtn = Utils.castView(view, R.id.stop_video, "field 'mStopBtn'", ImageView.class);
    viewStopVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCostprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_costprice, "field 'tvCostprice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_price, "field 'tvPrice'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_price_profit, "field 'tvProfit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_name, "field 'tvName'", TextView.class);
    target.tvStockDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_stock_desc, "field 'tvStockDesc'", TextView.class);
    target.tvSaleUserCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_sale_user_count, "field 'tvSaleUserCount'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_delivery, "field 'tvDelivery'", TextView.class);
    target.tvNormsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_norms_desc, "field 'tvNormsDesc'", TextView.class);
    target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_label, "field 'llLabels'", LinearLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_desc, "field 'llDesc'", LinearLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_cart_count, "field 'tvCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_details_cart, "field 'rlCart' and method 'onClick'");
    target.rlCart = Utils.castView(view, R.id.rl_goods_details_cart, "field 'rlCart'", RelativeLayout.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_details_forward, "field 'ivForward' and method 'onClick'");
    target.ivForward = Utils.castView(view, R.id.iv_goods_details_forward, "field 'ivForward'", ImageView.class);
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_details_stroll, "field 'btnStroll' and method 'onClick'");
    target.btnStroll = Utils.castView(view, R.id.tv_goods_details_stroll, "field 'btnStroll'", TextView.class);
    viewStroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_details_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.tv_goods_details_buy, "field 'btnBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_details_add_cart, "field 'btnAddcart' and method 'onClick'");
    target.btnAddcart = Utils.castView(view, R.id.tv_goods_details_add_cart, "field 'btnAddcart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The norms row and the two next-left and next-right containers have no fragment field; they
    // are looked up only to attach a listener, so the fragment sees them solely through the view
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_goods_detail_norms, "method 'onClick'");
    viewNorms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_detail_next_left, "method 'onClick'");
    viewNextLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_detail_next_right, "method 'onClick'");
    viewNextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every fragment field drops the references to the view tree; fragment code that runs
    // after unbind will see null views.
    target.tvNextLeft = null;
    target.vNextLeft = null;
    target.tvNextRight = null;
    target.vNextRight = null;
    target.webView = null;
    target.slGoodsDetails = null;
    target.banner = null;
    target.mVideoLayout = null;
    target.mVideoView = null;
    target.mController = null;
    target.mPlayBtn = null;
    target.mStopBtn = null;
    target.tvCostprice = null;
    target.tvPrice = null;
    target.tvOnePrice = null;
    target.tvProfit = null;
    target.tvName = null;
    target.tvStockDesc = null;
    target.tvSaleUserCount = null;
    target.tvDelivery = null;
    target.tvNormsDesc = null;
    target.llLabels = null;
    target.llDesc = null;
    target.tvCartCount = null;
    target.rlCart = null;
    target.ivForward = null;
    target.btnStroll = null;
    target.btnBuy = null;
    target.btnAddcart = null;

    // Detaching each listener breaks the link from the views back to the anonymous listeners,
    // which hold the target; the view references are then dropped as well.
    viewPlayVideo.setOnClickListener(null);
    viewPlayVideo = null;
    viewStopVideo.setOnClickListener(null);
    viewStopVideo = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewStroll.setOnClickListener(null);
    viewStroll = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewNorms.setOnClickListener(null);
    viewNorms = null;
    viewNextLeft.setOnClickListener(null);
    viewNextLeft = null;
    viewNextRight.setOnClickListener(null);
    viewNextRight = null;

    this.target = null;
  }
}
