/*
 * Connects StoreInfoActivity's annotated fields to its layout and sends clicks from five views to
 * its onClick: the back button, the name, background and logo rows, and the save text. For each of
 * these the constructor casts the view, keeps a reference and attaches a debouncing listener. The
 * four display-only views (title, name text and the two images) get a typed lookup only. unbind
 * nulls every bound field, detaches the five listeners through the kept references and clears
 * target, so a second call throws.
 */
package com.zenbelia.mall.feature.store.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreInfoActivity_ViewBinding<T extends StoreInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; its null state is what the guard there
   * checks.
   */
  protected T target;

  /**
   * The five clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewBtBack;

  private View viewRlStoreInfoName;

  private View viewRlStoreIngoBg;

  private View viewRlStoreInfoLogo;

  private View viewTvSave;

  @UiThread
  public StoreInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from source, so a layout
    // without the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    viewBtBack = view;
    // Each listener forwards to target.onClick, which switches on the view id, and the debouncing
    // base class ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStoreInfoName = Utils.findRequiredViewAsType(source, R.id.tv_store_info_name, "field 'tvStoreInfoName'", TextView.class);
    // The listener sits on the row, so the whole row opens the name editor under request 100.
    view = Utils.findRequiredView(source, R.id.rl_store_info_name, "field 'rlStoreInfoName' and method 'onClick'");
    target.rlStoreInfoName = Utils.castView(view, R.id.rl_store_info_name, "field 'rlStoreInfoName'", RelativeLayout.class);
    viewRlStoreInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivStoreInfoBg = Utils.findRequiredViewAsType(source, R.id.iv_store_info_bg, "field 'ivStoreInfoBg'", ImageView.class);
    // This row id is the one onClick matches to set imageTarget to 1 before picking a background.
    view = Utils.findRequiredView(source, R.id.rl_store_ingo_bg, "field 'rlStoreIngoBg' and method 'onClick'");
    target.rlStoreIngoBg = Utils.castView(view, R.id.rl_store_ingo_bg, "field 'rlStoreIngoBg'", RelativeLayout.class);
    viewRlStoreIngoBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivStoreInfoLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_info_logo, "field 'ivStoreInfoLogo'", ImageView.class);
    // Taps here set imageTarget to 2 in onClick, so the crop uses 1:1 and the upload goes to the
    // logo.
    view = Utils.findRequiredView(source, R.id.rl_store_info_logo, "field 'rlStoreInfoLogo' and method 'onClick'");
    target.rlStoreInfoLogo = Utils.castView(view, R.id.rl_store_info_logo, "field 'rlStoreInfoLogo'", RelativeLayout.class);
    viewRlStoreInfoLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The save text leads to validateAndSave, which sends the request only when the name and both
    // image URLs are present.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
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
    // A second unbind stops here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.tvStoreInfoName = null;
    target.rlStoreInfoName = null;
    target.ivStoreInfoBg = null;
    target.rlStoreIngoBg = null;
    target.ivStoreInfoLogo = null;
    target.rlStoreInfoLogo = null;
    target.tv_save = null;

    // Listeners are removed through the saved views because the target's fields were nulled just
    // above.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewRlStoreInfoName.setOnClickListener(null);
    viewRlStoreInfoName = null;
    viewRlStoreIngoBg.setOnClickListener(null);
    viewRlStoreIngoBg = null;
    viewRlStoreInfoLogo.setOnClickListener(null);
    viewRlStoreInfoLogo = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    // Clearing target last lets any later unbind call hit the guard at the top.
    this.target = null;
  }
}
