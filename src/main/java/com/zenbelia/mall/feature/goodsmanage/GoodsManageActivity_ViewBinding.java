/*
 * Wires the goods-management screen's views to fields of the activity and to its single onClick
 * handler. The constructor looks up each view by id in the source tree. Views with a click binding
 * are found once, cast into their field, kept in a private field of this class, and given a
 * debouncing listener that forwards to target.onClick. Four view lists are then built from ids,
 * some of which are also bound singly. unbind() must be called at most once: it nulls every
 * activity field, detaches every listener it set, and then forgets the target.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;
import com.zenbelia.mall.widget.NoScrollViewPager;

public class GoodsManageActivity_ViewBinding<T extends GoodsManageActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private fields keeps one view that received a click listener, so unbind can
   * detach it even after the activity's own fields have been nulled. Views bound only by method,
   * such as tv_close_check, are held only here.
   */
  private View viewBtnBack;

  private View viewTvSortDefult;

  private View viewLlSortPrice;

  private View viewLlSortReturn;

  private View viewLlCheckGood;

  private View viewTvGoSearchActivity;

  private View viewTvUp;

  private View viewTvDown;

  private View viewTvHome;

  private View viewTvDays;

  private View viewTvEdit;

  private View viewRlEdit;

  private View viewCheckAll;

  private View viewTvDownText;

  private View viewTvUpText;

  private View viewTvOneCheckAll;

  private View viewShowBrand;

  private View viewTvCloseCheck;

  private View viewTvConfrom;

  private View viewTvReset;

  private View viewBrandBtnClose;

  private View viewBtnSortDefult;

  private View viewBtnSortAbc;

  private View viewBrandBtnConfrom;

  private View viewBtnCheckCategaryClose;

  /**
   * All lookups must succeed, or the constructor throws from the Utils lookup helpers. A layout
   * missing any of these ids therefore fails at bind time instead of on first use.
   */
  @UiThread
  public GoodsManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same instance is needed three times:
    // for the field, for the kept reference and for the listener. The quoted text names the field
    // and method in any error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.btn_back, "field 'mBack'", Button.class);
    viewBtnBack = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until it
    // re-enables itself on the next main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // has to tell the views apart by id.
        target.onClick(p0);
      }
    });
    // Views with no click binding are looked up and cast in one step and kept only in the
    // activity's field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomeRecyclerView.class);
    target.mBrandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_recycleview, "field 'mBrandRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_defult, "field 'mTvSortDefult' and method 'onClick'");
    target.mTvSortDefult = Utils.castView(view, R.id.tv_sort_defult, "field 'mTvSortDefult'", TextView.class);
    viewTvSortDefult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_price, "field 'mLlSortPrice' and method 'onClick'");
    target.mLlSortPrice = Utils.castView(view, R.id.ll_sort_price, "field 'mLlSortPrice'", LinearLayout.class);
    viewLlSortPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_return, "field 'mLlSortReturn' and method 'onClick'");
    target.mLlSortReturn = Utils.castView(view, R.id.ll_sort_return, "field 'mLlSortReturn'", LinearLayout.class);
    viewLlSortReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_good, "field 'mLlCheckGood' and method 'onClick'");
    target.mLlCheckGood = Utils.castView(view, R.id.ll_check_good, "field 'mLlCheckGood'", LinearLayout.class);
    viewLlCheckGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_search_activity, "field 'mGoSearchActivity' and method 'onClick'");
    target.mGoSearchActivity = Utils.castView(view, R.id.tv_go_search_activity, "field 'mGoSearchActivity'", TextView.class);
    viewTvGoSearchActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawer container and its right-hand panel are bound as fields only, with no listener
    // here.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.ll_drawer_right, "field 'mDrawerRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'mTvUp' and method 'onClick'");
    target.mTvUp = Utils.castView(view, R.id.tv_up, "field 'mTvUp'", TextView.class);
    viewTvUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'mTvDown' and method 'onClick'");
    target.mTvDown = Utils.castView(view, R.id.tv_down, "field 'mTvDown'", TextView.class);
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onClick'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    viewTvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_days, "field 'mTvDays' and method 'onClick'");
    target.mTvDays = Utils.castView(view, R.id.tv_days, "field 'mTvDays'", TextView.class);
    viewTvDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole edit-bar layout gets a click listener as well as the edit text above it.
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEditLayout' and method 'onClick'");
    target.mRlEditLayout = Utils.castView(view, R.id.rl_edit, "field 'mRlEditLayout'", RelativeLayout.class);
    viewRlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'mCheckAll' and method 'onClick'");
    target.mCheckAll = Utils.castView(view, R.id.check_all, "field 'mCheckAll'", ImageView.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_text, "field 'mTvDownText' and method 'onClick'");
    target.mTvDownText = Utils.castView(view, R.id.tv_down_text, "field 'mTvDownText'", TextView.class);
    viewTvDownText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_text, "field 'mTvUpText' and method 'onClick'");
    target.mTvUpText = Utils.castView(view, R.id.tv_up_text, "field 'mTvUpText'", TextView.class);
    viewTvUpText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text with id tv_click_check_all_text is bound as a field only, while tv_one_check_all
    // just below gets a field and a listener.
    target.mTvOneCheckAllText = Utils.findRequiredViewAsType(source, R.id.tv_click_check_all_text, "field 'mTvOneCheckAllText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_check_all, "field 'mTvOneCheckAll' and method 'onClick'");
    target.mTvOneCheckAll = Utils.castView(view, R.id.tv_one_check_all, "field 'mTvOneCheckAll'", TextView.class);
    viewTvOneCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlbrandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'rlbrandLayout'", LinearLayout.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'mFilterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_brand, "field 'mShowBrandsTv' and method 'onClick'");
    target.mShowBrandsTv = Utils.castView(view, R.id.show_brand, "field 'mShowBrandsTv'", TextView.class);
    viewShowBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNull_tips = Utils.findRequiredViewAsType(source, R.id.null_tips, "field 'mNull_tips'", TextView.class);
    target.mCheckCount = Utils.findRequiredViewAsType(source, R.id.checkcount, "field 'mCheckCount'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", NoScrollViewPager.class);
    // findRequiredView is used without a cast, so the field receives a plain View of whatever
    // class the layout declares.
    target.mNullView = Utils.findRequiredView(source, R.id.nullView, "field 'mNullView'");
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mTypeRecyclerView'", RecyclerView.class);
    // Bound for its click only: the activity has no field for this view, and the kept reference is
    // the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_close_check, "method 'onClick'");
    viewTvCloseCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confrom, "method 'onClick'");
    viewTvConfrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_btn_close, "method 'onClick'");
    viewBrandBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_defult, "method 'onClick'");
    viewBtnSortDefult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_abc, "method 'onClick'");
    viewBtnSortAbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_btn_confrom, "method 'onClick'");
    viewBrandBtnConfrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_categary_close, "method 'onClick'");
    viewBtnCheckCategaryClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lists contain views that were looked up again by id, some of them already bound singly
    // above, such as tv_up and tv_down. Each list keeps the order given here, which is the order
    // the activity sees.
    target.mTvfilterViews = Utils.listOf(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvfilterViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvfilterViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvfilterViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvfilterViews'", TextView.class)});
    // tv_price_text and tv_return_text are bound only through this list, while tv_sort_defult is
    // also the single field mTvSortDefult.
    target.sortViews = Utils.listOf(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.tv_sort_defult, "field 'sortViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'sortViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_return_text, "field 'sortViews'", TextView.class)});
    // Two sort-direction images in price-then-return order, matching the order of the second and
    // third entries of sortViews.
    target.mIvortImgViews = Utils.listOf(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.iv_price_sort_img, "field 'mIvortImgViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_return_sort_img, "field 'mIvortImgViews'", ImageView.class)});
    // btn_sort_defult and btn_sort_abc also have click listeners above. This list lets the
    // activity treat the two as a group.
    target.mBrandsSortViews = Utils.listOf(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.btn_sort_defult, "field 'mBrandsSortViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.btn_sort_abc, "field 'mBrandsSortViews'", TextView.class)});
  }

  /**
   * The steps run in a fixed order: the activity's fields are cleared first, then the kept views
   * lose their listeners, and finally target is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mRecyclerView = null;
    target.mBrandRecyclerView = null;
    target.mTvSortDefult = null;
    target.mLlSortPrice = null;
    target.mLlSortReturn = null;
    target.mLlCheckGood = null;
    target.mGoSearchActivity = null;
    target.mDrawerLayout = null;
    target.mDrawerRight = null;
    target.mTvUp = null;
    target.mTvDown = null;
    target.mTvHome = null;
    target.mTvDays = null;
    target.mTvEdit = null;
    target.mRlEditLayout = null;
    target.mSwipeLayout = null;
    target.mCheckAll = null;
    target.mTvDownText = null;
    target.mTvUpText = null;
    target.mTvOneCheckAllText = null;
    target.mTvOneCheckAll = null;
    target.rlbrandLayout = null;
    target.mFilterLayout = null;
    target.mShowBrandsTv = null;
    target.mNull_tips = null;
    target.mCheckCount = null;
    target.mPager = null;
    target.mNullView = null;
    target.mTypeRecyclerView = null;
    // The list fields are nulled like single fields. The views they contain are not changed here.
    target.mTvfilterViews = null;
    target.sortViews = null;
    target.mIvortImgViews = null;
    target.mBrandsSortViews = null;

    // Detaching the listener removes the anonymous object that refers to target, so the views no
    // longer reach the activity through a listener. Nulling the kept reference then releases the
    // view.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvSortDefult.setOnClickListener(null);
    viewTvSortDefult = null;
    viewLlSortPrice.setOnClickListener(null);
    viewLlSortPrice = null;
    viewLlSortReturn.setOnClickListener(null);
    viewLlSortReturn = null;
    viewLlCheckGood.setOnClickListener(null);
    viewLlCheckGood = null;
    viewTvGoSearchActivity.setOnClickListener(null);
    viewTvGoSearchActivity = null;
    viewTvUp.setOnClickListener(null);
    viewTvUp = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvDays.setOnClickListener(null);
    viewTvDays = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewTvDownText.setOnClickListener(null);
    viewTvDownText = null;
    viewTvUpText.setOnClickListener(null);
    viewTvUpText = null;
    viewTvOneCheckAll.setOnClickListener(null);
    viewTvOneCheckAll = null;
    viewShowBrand.setOnClickListener(null);
    viewShowBrand = null;
    // The method-only views are detached the same way, because no activity field ever referred to
    // them.
    viewTvCloseCheck.setOnClickListener(null);
    viewTvCloseCheck = null;
    viewTvConfrom.setOnClickListener(null);
    viewTvConfrom = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewBrandBtnClose.setOnClickListener(null);
    viewBrandBtnClose = null;
    viewBtnSortDefult.setOnClickListener(null);
    viewBtnSortDefult = null;
    viewBtnSortAbc.setOnClickListener(null);
    viewBtnSortAbc = null;
    viewBrandBtnConfrom.setOnClickListener(null);
    viewBrandBtnConfrom = null;
    viewBtnCheckCategaryClose.setOnClickListener(null);
    viewBtnCheckCategaryClose = null;

    // A null target marks this binding as cleared, which is what the check at the start of unbind
    // tests.
    this.target = null;
  }
}
