/*
 * Binds the gift product page's views into ShopGiftActivity fields: drawer, banner, video player,
 * price, brand, web detail and spec selection views. Six clickable views send their clicks through
 * debouncing listeners to the activity's single onClick. They are also kept privately so unbind
 * can detach them. unbind nulls all 29 fields, clears those listeners and drops target, and may
 * run only once.
 */
package com.zenbelia.mall.feature.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.FlowLayout;
import com.zenbelia.mall.widget.ProgressLogoView;
import com.zenbelia.mall.widget.videoView.UniversalMediaController;
import com.zenbelia.mall.widget.videoView.UniversalVideoView;

public class ShopGiftActivity_ViewBinding<T extends ShopGiftActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check there relies on it.
     */
    protected T target;

    /**
     * The back, right-hand back, play, stop, tv_bug and tv_good_standard_bug views; each holds a
     * listener that unbind removes.
     */
    private View btBackView;
    private View btBackRightView;
    private View playVideoView;
    private View stopVideoView;
    private View bugView;
    private View goodStandardBugView;

    /**
     * Requires the UI thread and a source that contains every id below with the declared class.
     * The first missing or mismatched view aborts binding with an error naming its field, and
     * fields assigned before it stay set.
     */
    @UiThread
    public ShopGiftActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
        // For clickable views the plain View is fetched first, so the typed field and the listener
        // both come from one lookup.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
        btBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // bt_back_right shares onClick with bt_back; onClick receives the clicked view to tell
        // them apart.
        view = Utils.findRequiredView(source, R.id.bt_back_right, "field 'bt_back_right' and method 'onClick'");
        target.bt_back_right = Utils.castView(view, R.id.bt_back_right, "field 'bt_back_right'", Button.class);
        btBackRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The banner, video container, player and controller are bound by type only; the play and
        // stop images below are the clickable controls.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
        target.mController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mController'", UniversalMediaController.class);
        // Play and stop are separate ImageViews, each with its own debounced listener and kept
        // view.
        view = Utils.findRequiredView(source, R.id.play_video, "field 'mPlayBtn' and method 'onClick'");
        target.mPlayBtn = Utils.castView(view, R.id.play_video, "field 'mPlayBtn'", ImageView.class);
        playVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stop_video, "field 'mStopBtn' and method 'onClick'");
        target.mStopBtn = Utils.castView(view, R.id.stop_video, "field 'mStopBtn'", ImageView.class);
        stopVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Product information views for price, profit, origin country, name and brand, all without
        // listeners.
        target.ll_good_info = Utils.findRequiredViewAsType(source, R.id.ll_good_info, "field 'll_good_info'", LinearLayout.class);
        target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
        target.img_country = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'img_country'", ImageView.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
        target.img_brand_icon = Utils.findRequiredViewAsType(source, R.id.img_brand_icon, "field 'img_brand_icon'", ImageView.class);
        target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
        target.tv_brand_desc = Utils.findRequiredViewAsType(source, R.id.tv_brand_desc, "field 'tv_brand_desc'", TextView.class);
        // The WebView is bound like any other view; unbind nulls the field but does nothing to the
        // WebView itself.
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
        // tv_bug is the first of two clickable texts; the second, tv_good_standard_bug, belongs to
        // the spec selection views bound next.
        view = Utils.findRequiredView(source, R.id.tv_bug, "field 'tv_bug' and method 'onClick'");
        target.tv_bug = Utils.castView(view, R.id.tv_bug, "field 'tv_bug'", TextView.class);
        bugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_good_standard = Utils.findRequiredViewAsType(source, R.id.img_good_standard, "field 'img_good_standard'", ImageView.class);
        target.tv_good_standard_name = Utils.findRequiredViewAsType(source, R.id.tv_good_standard_name, "field 'tv_good_standard_name'", TextView.class);
        target.tv_good_standard_price = Utils.findRequiredViewAsType(source, R.id.tv_good_standard_price, "field 'tv_good_standard_price'", TextView.class);
        target.tv_good_standard_title = Utils.findRequiredViewAsType(source, R.id.tv_good_standard_title, "field 'tv_good_standard_title'", TextView.class);
        // The custom FlowLayout is bound by type, so a layout that uses a different class for this
        // id fails the cast check.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_good_standard_bug, "field 'tv_good_standard_bug' and method 'onClick'");
        target.tv_good_standard_bug = Utils.castView(view, R.id.tv_good_standard_bug, "field 'tv_good_standard_bug'", TextView.class);
        goodStandardBugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last lookup; after it the activity holds all 29 fields.
        target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
    }

    /**
     * Nulls the fields first, then detaches listeners through the kept views, then clears target.
     * Removing the listeners drops each view's reference back to target through its anonymous
     * listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, which would otherwise hit the already nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDrawer = null;
        target.mBtBack = null;
        target.mTvTitle = null;
        target.bt_back_right = null;
        target.mBanner = null;
        target.mVideoLayout = null;
        target.mVideoView = null;
        target.mController = null;
        target.mPlayBtn = null;
        target.mStopBtn = null;
        target.ll_good_info = null;
        target.tv_price_desc = null;
        target.tv_price = null;
        target.tv_profit = null;
        target.img_country = null;
        target.tv_country = null;
        target.tv_good_name = null;
        target.img_brand_icon = null;
        target.tv_brand_name = null;
        target.tv_brand_desc = null;
        target.mWebview = null;
        target.tv_bug = null;
        target.img_good_standard = null;
        target.tv_good_standard_name = null;
        target.tv_good_standard_price = null;
        target.tv_good_standard_title = null;
        target.mFlowLayout = null;
        target.tv_good_standard_bug = null;
        target.load_Progress = null;

        // Detaching uses the private copies, because the activity's fields were nulled above.
        btBackView.setOnClickListener(null);
        btBackView = null;
        btBackRightView.setOnClickListener(null);
        btBackRightView = null;
        playVideoView.setOnClickListener(null);
        playVideoView = null;
        stopVideoView.setOnClickListener(null);
        stopVideoView = null;
        bugView.setOnClickListener(null);
        bugView = null;
        goodStandardBugView.setOnClickListener(null);
        goodStandardBugView = null;

        this.target = null;
    }
}
