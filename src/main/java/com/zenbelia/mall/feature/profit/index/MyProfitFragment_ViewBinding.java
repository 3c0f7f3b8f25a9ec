/*
 * Connects MyProfitFragment's @BindView fields and its onClick handler to an inflated layout. The
 * constructor looks up each required view, assigns it to the fragment, and gives six views a
 * DebouncingOnClickListener that forwards to target.onClick; those six are also kept in private
 * fields so unbind can detach them. unbind nulls the fragment fields, clears each stored listener,
 * then drops the target, and throws IllegalStateException if called again.
 */
package com.zenbelia.mall.feature.profit.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.NumberAnimTextView;
import com.zenbelia.mall.widget.ProgressLogoView;

public class MyProfitFragment_ViewBinding<T extends MyProfitFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; its null state is what marks the binding as
   * released.
   */
  protected T target;

  /**
   * Each of these six holds a view whose listener this binding installed, since unbind must still
   * reach them after the fragment fields are nulled.
   */
  private View viewDaijiesuanshouyi;

  private View viewKetixianshouyi;

  private View viewYitixianshouyi;

  private View viewYizhifushouyi;

  private View viewShenqingtixian;

  private View viewLeijixiaoshoue;

  @UiThread
  public MyProfitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: it is looked up once with
    // findRequiredView, cast for the field, stored, then given its listener.
    View view;
    // findRequiredViewAsType and findRequiredView throw IllegalStateException when the id is
    // absent, and castView throws on a wrong view type, so every id here must exist in the layout
    // with the declared type.
    target.tvLeijishouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_leijishouyi, "field 'tvLeijishouyi'", NumberAnimTextView.class);
    target.tvLeijixiaoshoue = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_leijixiaoshoue, "field 'tvLeijixiaoshoue'", TextView.class);
    target.tvDaijiesuanshouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_daijiesuanshouyi, "field 'tvDaijiesuanshouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profit_index_daijiesuanshouyi, "field 'rlDaijiesuanshouyi' and method 'onClick'");
    target.rlDaijiesuanshouyi = Utils.castView(view, R.id.rl_profit_index_daijiesuanshouyi, "field 'rlDaijiesuanshouyi'", RelativeLayout.class);
    viewDaijiesuanshouyi = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a rapid
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvKetixianshouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_ketixianshouyi, "field 'tvKetixianshouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profit_index_ketixianshouyi, "field 'rlxKetixianshouyi' and method 'onClick'");
    target.rlxKetixianshouyi = Utils.castView(view, R.id.rl_profit_index_ketixianshouyi, "field 'rlxKetixianshouyi'", RelativeLayout.class);
    viewKetixianshouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYitixianshouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_yitixianshouyi, "field 'tvYitixianshouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profit_index_yitixianshouyi, "field 'rlYitixianshouyi' and method 'onClick'");
    target.rlYitixianshouyi = Utils.castView(view, R.id.rl_profit_index_yitixianshouyi, "field 'rlYitixianshouyi'", RelativeLayout.class);
    viewYitixianshouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYizhifushouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_yizhifushouyi, "field 'tvYizhifushouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profit_index_yizhifushouyi, "field 'rlYizhifushouyi' and method 'onClick'");
    target.rlYizhifushouyi = Utils.castView(view, R.id.rl_profit_index_yizhifushouyi, "field 'rlYizhifushouyi'", RelativeLayout.class);
    viewYizhifushouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profit_index_shenqingtixian, "field 'btnBenefitsIndexShenqingtixian' and method 'onClick'");
    target.btnBenefitsIndexShenqingtixian = Utils.castView(view, R.id.btn_profit_index_shenqingtixian, "field 'btnBenefitsIndexShenqingtixian'", TextView.class);
    viewShenqingtixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_profit_index, "field 'progressBar'", ProgressLogoView.class);
    // This layout is wired only to onClick and has no fragment field, so it is stored solely so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_profit_index_leijixiaoshoue, "method 'onClick'");
    viewLeijixiaoshoue = view;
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

    target.tvLeijishouyi = null;
    target.tvLeijixiaoshoue = null;
    target.tvDaijiesuanshouyi = null;
    target.rlDaijiesuanshouyi = null;
    target.tvKetixianshouyi = null;
    target.rlxKetixianshouyi = null;
    target.tvYitixianshouyi = null;
    target.rlYitixianshouyi = null;
    target.tvYizhifushouyi = null;
    target.rlYizhifushouyi = null;
    target.btnBenefitsIndexShenqingtixian = null;
    target.progressBar = null;

    // Removing each listener drops the anonymous listener's reference to target before the stored
    // view itself is released.
    viewDaijiesuanshouyi.setOnClickListener(null);
    viewDaijiesuanshouyi = null;
    viewKetixianshouyi.setOnClickListener(null);
    viewKetixianshouyi = null;
    viewYitixianshouyi.setOnClickListener(null);
    viewYitixianshouyi = null;
    viewYizhifushouyi.setOnClickListener(null);
    viewYizhifushouyi = null;
    viewShenqingtixian.setOnClickListener(null);
    viewShenqingtixian = null;
    viewLeijixiaoshoue.setOnClickListener(null);
    viewLeijixiaoshoue = null;

    // Clearing target last is what makes a second unbind call hit the guard above.
    this.target = null;
  }
}
