/*
 * Binds the home header's views onto a HeaderViewHolder and routes their clicks to its onClick.
 * The constructor looks up each view by id and stores it in the matching holder field. It gives
 * the seven clickable views a debouncing listener and keeps references to them. unbind must run
 * once afterwards: it nulls the holder's fields, detaches those listeners and drops the target,
 * and a second call throws.
 */
package com.zenbelia.mall.feature.home;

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

/**
 * Generic over the holder type so the same binding works for subclasses of HeaderViewHolder.
 */
public class HomeFragment$HeaderViewHolder_ViewBinding<T extends HomeFragment.HeaderViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the "already cleared" marker.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this exact view; the other six *View
   * fields play the same role for their clickable views.
   */
  private View ivMsgView;

  private View ivSettingsView;

  private View tvStoreNameView;

  private View llLeijixiaoyiView;

  private View llHomeJinridingdanView;

  private View llHomeJinrishouyiView;

  private View llStoreSettingsView;

  /**
   * Must run on the UI thread. Every lookup is "required", so a layout missing any of these ids
   * makes construction throw rather than leave a null field.
   */
  @UiThread
  public HomeFragment$HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing view gives an
    // error message that says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_home_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_home_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    // ButterKnife's debouncing listener drops a further click that arrives while an earlier one is
    // still being dispatched, so a quick double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_settings, "field 'ivSettings' and method 'onClick'");
    target.ivSettings = Utils.castView(view, R.id.iv_home_settings, "field 'ivSettings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like this one bind display-only views; they get no listener and so no saved
    // *View reference.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_home_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_store_name, "field 'tvStoreName' and method 'onClick'");
    target.tvStoreName = Utils.castView(view, R.id.tv_home_store_name, "field 'tvStoreName'", TextView.class);
    tvStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_home_header, "field 'ivHeader'", ImageView.class);
    // The linear-layout rows are clickable as a whole, so the click reaches onClick with the row's
    // id, not the id of the text inside it.
    view = Utils.findRequiredView(source, R.id.ll_leijixiaoyi, "field 'll_leijixiaoyi' and method 'onClick'");
    target.ll_leijixiaoyi = Utils.castView(view, R.id.ll_leijixiaoyi, "field 'll_leijixiaoyi'", LinearLayout.class);
    llLeijixiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field is bound as NumberAnimTextView, so the layout must use that widget at this id or
    // the cast fails.
    target.tvHomeLeijixiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_home_leijixiaoyi, "field 'tvHomeLeijixiaoyi'", NumberAnimTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_jinridingdan, "field 'll_home_jinridingdan' and method 'onClick'");
    target.ll_home_jinridingdan = Utils.castView(view, R.id.ll_home_jinridingdan, "field 'll_home_jinridingdan'", LinearLayout.class);
    llHomeJinridingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomeJinridingdan = Utils.findRequiredViewAsType(source, R.id.tv_home_jinridingdan, "field 'tvHomeJinridingdan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_jinrishouyi, "field 'll_home_jinrishouyi' and method 'onClick'");
    target.ll_home_jinrishouyi = Utils.castView(view, R.id.ll_home_jinrishouyi, "field 'll_home_jinrishouyi'", LinearLayout.class);
    llHomeJinrishouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomeJinrishouyi = Utils.findRequiredViewAsType(source, R.id.tv_home_jinrishouyi, "field 'tvHomeJinrishouyi'", TextView.class);
    target.tvHomeBenyueshouyi = Utils.findRequiredViewAsType(source, R.id.tv_home_benyueshouyi, "field 'tvHomeBenyueshouyi'", TextView.class);
    target.llHomeBenefits = Utils.findRequiredViewAsType(source, R.id.ll_home_benefits, "field 'llHomeBenefits'", LinearLayout.class);
    target.llUserLevel = Utils.findRequiredViewAsType(source, R.id.ll_home_user_level, "field 'llUserLevel'", LinearLayout.class);
    // This is the last of the seven clickable views; their ids match the ones listed in the
    // holder's @OnClick.
    view = Utils.findRequiredView(source, R.id.ll_home_store_settings, "field 'llStoreSettings' and method 'onClick'");
    target.llStoreSettings = Utils.castView(view, R.id.ll_home_store_settings, "field 'llStoreSettings'", LinearLayout.class);
    llStoreSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding: the first call sets target to null at the end, so any later
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the holder's fields lets the views be freed even if the holder itself is still
    // referenced.
    target.ivMsg = null;
    target.ivSettings = null;
    target.ivAvatar = null;
    target.tvStoreName = null;
    target.ivHeader = null;
    target.ll_leijixiaoyi = null;
    target.tvHomeLeijixiaoyi = null;
    target.ll_home_jinridingdan = null;
    target.tvHomeJinridingdan = null;
    target.ll_home_jinrishouyi = null;
    target.tvHomeJinrishouyi = null;
    target.tvHomeBenyueshouyi = null;
    target.llHomeBenefits = null;
    target.llUserLevel = null;
    target.llStoreSettings = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the holder reachable from the view.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    tvStoreNameView.setOnClickListener(null);
    tvStoreNameView = null;
    llLeijixiaoyiView.setOnClickListener(null);
    llLeijixiaoyiView = null;
    llHomeJinridingdanView.setOnClickListener(null);
    llHomeJinridingdanView = null;
    llHomeJinrishouyiView.setOnClickListener(null);
    llHomeJinrishouyiView = null;
    llStoreSettingsView.setOnClickListener(null);
    llStoreSettingsView = null;

    // Cleared last, after every use of target, so that any later unbind hits the guard above.
    this.target = null;
  }
}
