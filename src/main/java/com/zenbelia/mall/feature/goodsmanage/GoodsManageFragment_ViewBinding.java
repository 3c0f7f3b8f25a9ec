/*
 * Connects a GoodsManageFragment, or a subclass, to its inflated layout. The constructor looks up
 * each required view by resource id, casts it to the field's widget type and stores it on the
 * fragment. It also gives each clickable view a debounced listener that forwards the click to the
 * fragment's one onClick(View). Some ids are bound twice, once as a single field and once inside a
 * list field, so both hold the same view object. The binding keeps its own reference to every
 * clickable view so that unbind() can later detach the listeners, and unbind() may run only once.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

/**
 * Typed on T rather than on GoodsManageFragment itself so one binding class also serves
 * subclasses. Every field it writes on target must be reachable from this package, so none of them
 * can be private.
 */
public class GoodsManageFragment_ViewBinding<T extends GoodsManageFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null at its end, and that is how a second
   * unbind() call is detected.
   */
  protected T target;

  /**
   * Each private View here exists only so unbind() can remove its click listener. unbind() nulls
   * the fragment's fields before it detaches listeners, so it needs these separate references.
   */
  private View viewBack;

  private View viewSortDefult;

  private View viewSortPrice;

  private View viewSortReturn;

  private View viewCheckGood;

  private View viewGoSearchActivity;

  private View viewUp;

  private View viewDown;

  private View viewHome;

  private View viewDays;

  private View viewEdit;

  private View viewEditLayout;

  private View viewCheckAll;

  private View viewDownText;

  private View viewUpText;

  private View viewOneCheckAll;

  private View viewShowBrand;

  private View viewBackToTop;

  /**
   * From here on, the views are bound for clicks only and have no single field on the fragment.
   * btn_sort_defult and btn_sort_abc appear only inside the mBrandsSortViews list, so these
   * references are the sole route unbind() has to them.
   */
  private View viewCloseCheck;

  private View viewConfrom;

  private View viewReset;

  private View viewBrandClose;

  private View viewBrandSortDefult;

  private View viewBrandSortAbc;

  private View viewBrandConfrom;

  private View viewCheckCategaryClose;

  @UiThread
  public GoodsManageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each such view is found once, cast into the
    // fragment field, and also kept in the matching private reference.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.btn_back, "field 'mBack'", Button.class);
    viewBack = view;
    // Every DebouncingOnClickListener instance shares one enabled flag. A click clears the flag
    // and posts its re-enable to the view's message queue. Any click on any debounced view before
    // that post runs is ignored, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the fragment can tell which control was
        // tapped only from the View it receives.
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not remembered here. For
    // them, unbind() only has to null the fragment's field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomeRecyclerView.class);
    target.mBrandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_recycleview, "field 'mBrandRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_defult, "field 'mTvSortDefult' and method 'onClick'");
    target.mTvSortDefult = Utils.castView(view, R.id.tv_sort_defult, "field 'mTvSortDefult'", TextView.class);
    viewSortDefult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_price, "field 'mLlSortPrice' and method 'onClick'");
    target.mLlSortPrice = Utils.castView(view, R.id.ll_sort_price, "field 'mLlSortPrice'", LinearLayout.class);
    viewSortPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_return, "field 'mLlSortReturn' and method 'onClick'");
    target.mLlSortReturn = Utils.castView(view, R.id.ll_sort_return, "field 'mLlSortReturn'", LinearLayout.class);
    viewSortReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_good, "field 'mLlCheckGood' and method 'onClick'");
    target.mLlCheckGood = Utils.castView(view, R.id.ll_check_good, "field 'mLlCheckGood'", LinearLayout.class);
    viewCheckGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_search_activity, "field 'mGoSearchActivity' and method 'onClick'");
    target.mGoSearchActivity = Utils.castView(view, R.id.tv_go_search_activity, "field 'mGoSearchActivity'", TextView.class);
    viewGoSearchActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.ll_drawer_right, "field 'mDrawerRight'", RelativeLayout.class);
    // tv_up, tv_down, tv_home and tv_days each get a field and a listener here. They are looked up
    // again for mTvfilterViews at the end, so each field and its list entry are the same object.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'mTvUp' and method 'onClick'");
    target.mTvUp = Utils.castView(view, R.id.tv_up, "field 'mTvUp'", TextView.class);
    viewUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'mTvDown' and method 'onClick'");
    target.mTvDown = Utils.castView(view, R.id.tv_down, "field 'mTvDown'", TextView.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onClick'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_days, "field 'mTvDays' and method 'onClick'");
    target.mTvDays = Utils.castView(view, R.id.tv_days, "field 'mTvDays'", TextView.class);
    viewDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEditLayout' and method 'onClick'");
    target.mRlEditLayout = Utils.castView(view, R.id.rl_edit, "field 'mRlEditLayout'", RelativeLayout.class);
    viewEditLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'mCheckAll' and method 'onClick'");
    target.mCheckAll = Utils.castView(view, R.id.check_all, "field 'mCheckAll'", ImageView.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_text, "field 'mTvDownText' and method 'onClick'");
    target.mTvDownText = Utils.castView(view, R.id.tv_down_text, "field 'mTvDownText'", TextView.class);
    viewDownText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_text, "field 'mTvUpText' and method 'onClick'");
    target.mTvUpText = Utils.castView(view, R.id.tv_up_text, "field 'mTvUpText'", TextView.class);
    viewUpText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOneCheckAllText = Utils.findRequiredViewAsType(source, R.id.tv_click_check_all_text, "field 'mTvOneCheckAllText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_check_all, "field 'mTvOneCheckAll' and method 'onClick'");
    target.mTvOneCheckAll = Utils.castView(view, R.id.tv_one_check_all, "field 'mTvOneCheckAll'", TextView.class);
    viewOneCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlbrandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'rlbrandLayout'", LinearLayout.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'mFilterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_brand, "field 'mShowBrandsTv' and method 'onClick'");
    target.mShowBrandsTv = Utils.castView(view, R.id.show_brand, "field 'mShowBrandsTv'", TextView.class);
    viewShowBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNull_tips = Utils.findRequiredViewAsType(source, R.id.null_tips, "field 'mNull_tips'", TextView.class);
    target.mCheckCount = Utils.findRequiredViewAsType(source, R.id.checkcount, "field 'mCheckCount'", TextView.class);
    // mNullView is kept as a plain View, so no cast or type check is applied to nullView.
    target.mNullView = Utils.findRequiredView(source, R.id.nullView, "field 'mNullView'");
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
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mTypeRecyclerView'", RecyclerView.class);
    // The description names only the method because nothing is stored on the fragment for
    // tv_close_check. The lookup still throws if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_close_check, "method 'onClick'");
    viewCloseCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confrom, "method 'onClick'");
    viewConfrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_btn_close, "method 'onClick'");
    viewBrandClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_defult, "method 'onClick'");
    viewBrandSortDefult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_abc, "method 'onClick'");
    viewBrandSortAbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_btn_confrom, "method 'onClick'");
    viewBrandConfrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_categary_close, "method 'onClick'");
    viewCheckCategaryClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // List fields are built last by looking each id up again. List order follows the array:
    // mTvfilterViews index 0 is tv_up, 1 tv_down, 2 tv_home and 3 tv_days.
    target.mTvfilterViews = Utils.listOf(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvfilterViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvfilterViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvfilterViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvfilterViews'", TextView.class)});
    // sortViews holds the text labels, not the clickable ll_sort_price and ll_sort_return
    // containers bound above. So index 0 is tv_sort_defult, 1 is tv_price_text and 2 is
    // tv_return_text.
    target.sortViews = Utils.listOf(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_sort_defult, "field 'sortViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'sortViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_return_text, "field 'sortViews'", TextView.class)});
    // These indices do not line up with sortViews. Here the price image is index 0 and the return
    // image is index 1, while in sortViews price is 1 and return is 2.
    target.mIvortImgViews = Utils.listOf(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.iv_price_sort_img, "field 'mIvortImgViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_return_sort_img, "field 'mIvortImgViews'", ImageView.class)});
    // Holds the same two views that received listeners as viewBrandSortDefult and
    // viewBrandSortAbc. Index 0 is btn_sort_defult and index 1 is btn_sort_abc.
    target.mBrandsSortViews = Utils.listOf(new TextView[]{Utils.findRequiredViewAsType(source, R.id.btn_sort_defult, "field 'mBrandsSortViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btn_sort_abc, "field 'mBrandsSortViews'", TextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails at once, before it can touch the cleared
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor wrote, the four list fields included, so the fragment no
    // longer holds any view from this layout.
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
    target.mNullView = null;
    target.mBackTop = null;
    target.mPageText = null;
    target.mTypeRecyclerView = null;
    target.mTvfilterViews = null;
    target.sortViews = null;
    target.mIvortImgViews = null;
    target.mBrandsSortViews = null;

    // Listeners are removed through this object's own references because the fragment fields were
    // just nulled. Removing each listener also drops the reference to the fragment that the
    // listener captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSortDefult.setOnClickListener(null);
    viewSortDefult = null;
    viewSortPrice.setOnClickListener(null);
    viewSortPrice = null;
    viewSortReturn.setOnClickListener(null);
    viewSortReturn = null;
    viewCheckGood.setOnClickListener(null);
    viewCheckGood = null;
    viewGoSearchActivity.setOnClickListener(null);
    viewGoSearchActivity = null;
    viewUp.setOnClickListener(null);
    viewUp = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewDays.setOnClickListener(null);
    viewDays = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewEditLayout.setOnClickListener(null);
    viewEditLayout = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewDownText.setOnClickListener(null);
    viewDownText = null;
    viewUpText.setOnClickListener(null);
    viewUpText = null;
    viewOneCheckAll.setOnClickListener(null);
    viewOneCheckAll = null;
    viewShowBrand.setOnClickListener(null);
    viewShowBrand = null;
    viewBackToTop.setOnClickListener(null);
    viewBackToTop = null;
    viewCloseCheck.setOnClickListener(null);
    viewCloseCheck = null;
    viewConfrom.setOnClickListener(null);
    viewConfrom = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewBrandClose.setOnClickListener(null);
    viewBrandClose = null;
    viewBrandSortDefult.setOnClickListener(null);
    viewBrandSortDefult = null;
    viewBrandSortAbc.setOnClickListener(null);
    viewBrandSortAbc = null;
    viewBrandConfrom.setOnClickListener(null);
    viewBrandConfrom = null;
    viewCheckCategaryClose.setOnClickListener(null);
    viewCheckCategaryClose = null;

    // Cleared last because this null is what the check at the top of unbind() relies on.
    this.target = null;
  }
}
