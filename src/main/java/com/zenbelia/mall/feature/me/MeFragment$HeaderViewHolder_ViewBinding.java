/*
 * Binds the views of the store header layout to the fields of a MeFragment.HeaderViewHolder and
 * sends clicks on seven of those views to the holder's single onClick method. The constructor
 * looks up each view by resource id under the source view, checks it against the field's type and
 * stores it on the target. The seven clickable views are also kept in private fields so that
 * unbind can detach their listeners. The constructor must run before any header field is read, and
 * unbind can succeed only once after it.
 */
package com.zenbelia.mall.feature.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.NumberAnimTextView;

public class MeFragment$HeaderViewHolder_ViewBinding<T extends MeFragment.HeaderViewHolder> implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each of the seven private view fields keeps one clickable view so unbind can remove its
   * listener without another lookup.
   */
  private View viewHomeMsg;

  private View viewHomeService;

  private View viewHomeAvatar;

  private View viewStoreName;

  private View viewLeijixiaoyi;

  private View viewShareStore;

  private View viewStoreChange;

  @UiThread
  public MeFragment$HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is needed both for the field and for the listener, so it is looked up once and then
    // type-checked with castView rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_home_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_home_msg, "field 'ivMsg'", ImageView.class);
    viewHomeMsg = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs on
    // the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_service, "field 'ivService' and method 'onClick'");
    target.ivService = Utils.castView(view, R.id.iv_home_service, "field 'ivService'", ImageView.class);
    viewHomeService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_home_avatar, "field 'ivAvatar'", ImageView.class);
    viewHomeAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_store_name, "field 'tvStoreName' and method 'onClick'");
    target.tvStoreName = Utils.castView(view, R.id.tv_home_store_name, "field 'tvStoreName'", TextView.class);
    viewStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivHeader has no click handler, so the typed lookup is enough and no view is kept for unbind.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_home_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_leijixiaoyi, "field 'll_leijixiaoyi' and method 'onClick'");
    target.ll_leijixiaoyi = Utils.castView(view, R.id.ll_leijixiaoyi, "field 'll_leijixiaoyi'", LinearLayout.class);
    viewLeijixiaoyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup checks that this view is a NumberAnimTextView, which the fragment needs for its
    // animated number setters.
    target.tvHomeLeijixiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_home_leijixiaoyi, "field 'tvHomeLeijixiaoyi'", NumberAnimTextView.class);
    target.llJjinrishouyi = Utils.findRequiredViewAsType(source, R.id.ll_home_jinrishouyi, "field 'llJjinrishouyi'", LinearLayout.class);
    target.tvHomeJinrishouyi = Utils.findRequiredViewAsType(source, R.id.tv_home_jinrishouyi, "field 'tvHomeJinrishouyi'", TextView.class);
    target.tvHomeBenyueshouyi = Utils.findRequiredViewAsType(source, R.id.tv_home_benyueshouyi, "field 'tvHomeBenyueshouyi'", TextView.class);
    target.llUserLevel = Utils.findRequiredViewAsType(source, R.id.ll_home_user_level, "field 'llUserLevel'", LinearLayout.class);
    target.llAdvert = Utils.findRequiredViewAsType(source, R.id.ll_home_advert, "field 'llAdvert'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_me_share_store, "field 'ivShareStore' and method 'onClick'");
    target.ivShareStore = Utils.castView(view, R.id.iv_me_share_store, "field 'ivShareStore'", ImageView.class);
    viewShareStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_store_change, "field 'tvStoreChange' and method 'onClick'");
    target.tvStoreChange = Utils.castView(view, R.id.tv_home_store_change, "field 'tvStoreChange'", TextView.class);
    viewStoreChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBenyueshouyi = Utils.findRequiredViewAsType(source, R.id.ll_home_benyueshouyi, "field 'llBenyueshouyi'", LinearLayout.class);
    target.tvShopTrade = Utils.findRequiredViewAsType(source, R.id.tv_home_shop_trade, "field 'tvShopTrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first successful call ends by nulling target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor filled is cleared here, including the ones without click
    // handlers, so the holder stops referencing the header views.
    target.ivMsg = null;
    target.ivService = null;
    target.ivAvatar = null;
    target.tvStoreName = null;
    target.ivHeader = null;
    target.ll_leijixiaoyi = null;
    target.tvHomeLeijixiaoyi = null;
    target.llJjinrishouyi = null;
    target.tvHomeJinrishouyi = null;
    target.tvHomeBenyueshouyi = null;
    target.llUserLevel = null;
    target.llAdvert = null;
    target.ivShareStore = null;
    target.tvStoreChange = null;
    target.llBenyueshouyi = null;
    target.tvShopTrade = null;

    // Listeners are removed before the view references are dropped; otherwise the views would keep
    // their listeners, which hold the target.
    viewHomeMsg.setOnClickListener(null);
    viewHomeMsg = null;
    viewHomeService.setOnClickListener(null);
    viewHomeService = null;
    viewHomeAvatar.setOnClickListener(null);
    viewHomeAvatar = null;
    viewStoreName.setOnClickListener(null);
    viewStoreName = null;
    viewLeijixiaoyi.setOnClickListener(null);
    viewLeijixiaoyi = null;
    viewShareStore.setOnClickListener(null);
    viewShareStore = null;
    viewStoreChange.setOnClickListener(null);
    viewStoreChange = null;

    this.target = null;
  }
}
