/*
 * Binds the store management screen to a NewStoreManageActivity. A view pager, app bar, tab
 * layout, shop header images and text, share and empty-state layouts, a back-to-top button and
 * page text are looked up by ID in a source view and stored into the activity's fields. Thirteen
 * views get a debouncing click listener, and all of them forward to the activity's one onClick, so
 * that method must tell the sources apart by the view it receives. Nine of those views are found
 * only to attach a listener and have no field in the activity. unbind nulls the fourteen fields,
 * detaches all thirteen listeners and clears target, and it fails on a second call.
 */
package com.zenbelia.mall.feature.store.newmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class NewStoreManageActivity_ViewBinding<T extends NewStoreManageActivity> implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind copies it into a local before
   * checking it.
   */
  protected T target;

  /**
   * One private reference per clickable view, thirteen in all, kept so unbind can remove listeners
   * even from views the activity has no field for.
   */
  private View viewCheck;

  private View viewVisitorCount;

  private View viewBgGary;

  private View viewBackToTop;

  private View viewBtnBack;

  private View viewSortGoods;

  private View viewTvGoSearchActivity;

  private View viewShareShopQrCode;

  private View viewCancelShareShop;

  private View viewShareShop;

  private View viewOpenShop;

  private View viewCheckGoodsToUpshelf;

  private View viewShareShopToFriends;

  @UiThread
  public NewStoreManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These three containers are bound by type without listeners; a mismatch between the layout's
    // widget and the field type throws here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'mCheck' and method 'onClick'");
    target.mCheck = Utils.castView(view, R.id.check, "field 'mCheck'", Button.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShopBg = Utils.findRequiredViewAsType(source, R.id.shop_bg, "field 'mShopBg'", ImageView.class);
    target.mShoperImg = Utils.findRequiredViewAsType(source, R.id.iv_shoper_img, "field 'mShoperImg'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.visitor_count, "field 'mVisitorCount' and method 'onClick'");
    target.mVisitorCount = Utils.castView(view, R.id.visitor_count, "field 'mVisitorCount'", TextView.class);
    viewVisitorCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bgGary is stored as a plain View with no cast, so any widget type under bg_gary is accepted.
    view = Utils.findRequiredView(source, R.id.bg_gary, "field 'bgGary' and method 'onClick'");
    target.bgGary = view;
    viewBgGary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share panel, the empty-state layout and the share description are bound as fields only;
    // none of them gets a listener here.
    target.llStoreShare = Utils.findRequiredViewAsType(source, R.id.store_share, "field 'llStoreShare'", LinearLayout.class);
    target.mNullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'mNullLayout'", LinearLayout.class);
    target.mShareDescription = Utils.findRequiredViewAsType(source, R.id.shareDescription, "field 'mShareDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_to_top, "field 'mBackTop' and method 'onClick'");
    target.mBackTop = Utils.castView(view, R.id.back_to_top, "field 'mBackTop'", ImageButton.class);
    viewBackToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPageText = Utils.findRequiredViewAsType(source, R.id.pageText, "field 'mPageText'", TextView.class);
    // From here on the views serve only as click sources: the description names just the method
    // and no activity field is assigned, so the private reference is the only handle kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_goods, "method 'onClick'");
    viewSortGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_search_activity, "method 'onClick'");
    viewTvGoSearchActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_shop_qr_code, "method 'onClick'");
    viewShareShopQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_share_shop, "method 'onClick'");
    viewCancelShareShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_shop, "method 'onClick'");
    viewShareShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_shop, "method 'onClick'");
    viewOpenShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_goods_to_upshelf, "method 'onClick'");
    viewCheckGoodsToUpshelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_shop_to_friends, "method 'onClick'");
    viewShareShopToFriends = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.mCheck = null;
    target.mShopBg = null;
    target.mShoperImg = null;
    target.mShopName = null;
    target.mVisitorCount = null;
    target.bgGary = null;
    target.llStoreShare = null;
    target.mNullLayout = null;
    target.mShareDescription = null;
    target.mBackTop = null;
    target.mPageText = null;

    // Each listener is set to null before its reference is dropped, so after unbind these views no
    // longer hold the debouncing listener and, through it, the activity.
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewVisitorCount.setOnClickListener(null);
    viewVisitorCount = null;
    viewBgGary.setOnClickListener(null);
    viewBgGary = null;
    viewBackToTop.setOnClickListener(null);
    viewBackToTop = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewSortGoods.setOnClickListener(null);
    viewSortGoods = null;
    viewTvGoSearchActivity.setOnClickListener(null);
    viewTvGoSearchActivity = null;
    viewShareShopQrCode.setOnClickListener(null);
    viewShareShopQrCode = null;
    viewCancelShareShop.setOnClickListener(null);
    viewCancelShareShop = null;
    viewShareShop.setOnClickListener(null);
    viewShareShop = null;
    viewOpenShop.setOnClickListener(null);
    viewOpenShop = null;
    viewCheckGoodsToUpshelf.setOnClickListener(null);
    viewCheckGoodsToUpshelf = null;
    viewShareShopToFriends.setOnClickListener(null);
    viewShareShopToFriends = null;

    // Clearing target last marks the binding as released; any later unbind then throws at the
    // check above.
    this.target = null;
  }
}
