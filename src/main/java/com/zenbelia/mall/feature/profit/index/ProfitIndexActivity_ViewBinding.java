/*
 * Connects ProfitIndexActivity's annotated fields and its onClick handler to the views of an
 * inflated hierarchy. The constructor looks up each id under source and fails with the given
 * description if a required view is missing or of another type. It stores each view in the
 * activity's field and, for clickable ids, attaches a debouncing listener that forwards to
 * target.onClick. Each clickable view is also kept in a private field here, so unbind can still
 * detach the listeners after it has nulled the activity's fields; unbind may be called only once.
 */
package com.zenbelia.mall.feature.profit.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.NumberAnimTextView;
import com.zenbelia.mall.widget.ProgressLogoView;

public class ProfitIndexActivity_ViewBinding<T extends ProfitIndexActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, so null marks a binder that has
   * already been unbound.
   */
  protected T target;

  /**
   * These fields hold the views that received click listeners, separately from the activity's
   * fields. This lets unbind reach every one of them, including the view that has no activity
   * field.
   */
  private View backView;

  private View rightTextView;

  private View daijiesuanshouyiView;

  private View ketixianshouyiView;

  private View yitixianshouyiView;

  private View yizhifushouyiView;

  private View shenqingtixianView;

  private View leijixiaoshoueView;

  /**
   * Runs on the UI thread as annotated. Every lookup here is required, so a layout lacking any of
   * these ids fails binding instead of leaving a null field.
   */
  @UiThread
  public ProfitIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method tied to this id and appears in the error thrown
    // when the view is absent or of the wrong type.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap is less likely to
    // start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((ProfitIndexActivity) target).onClick(v);
      }
    });
    // Views without click handling are found and cast in one step, and no reference to them is
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((ProfitIndexActivity) target).onClick(v);
      }
    });
    target.tvLeijishouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_leijishouyi, "field 'tvLeijishouyi'", NumberAnimTextView.class);
    target.tvLeijixiaoshoue = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_leijixiaoshoue, "field 'tvLeijixiaoshoue'", TextView.class);
    target.tvDaijiesuanshouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_daijiesuanshouyi, "field 'tvDaijiesuanshouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profit_index_daijiesuanshouyi, "field 'rlDaijiesuanshouyi' and method 'onClick'");
    target.rlDaijiesuanshouyi = Utils.castView(view, R.id.rl_profit_index_daijiesuanshouyi, "field 'rlDaijiesuanshouyi'", RelativeLayout.class);
    daijiesuanshouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((ProfitIndexActivity) target).onClick(v);
      }
    });
    target.tvKetixianshouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_ketixianshouyi, "field 'tvKetixianshouyi'", TextView.class);
    // The field name rlxKetixianshouyi is used as it stands in both the description and the
    // assignment, and it must match the activity's field.
    view = Utils.findRequiredView(source, R.id.rl_profit_index_ketixianshouyi, "field 'rlxKetixianshouyi' and method 'onClick'");
    target.rlxKetixianshouyi = Utils.castView(view, R.id.rl_profit_index_ketixianshouyi, "field 'rlxKetixianshouyi'", RelativeLayout.class);
    ketixianshouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((ProfitIndexActivity) target).onClick(v);
      }
    });
    target.tvYitixianshouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_yitixianshouyi, "field 'tvYitixianshouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profit_index_yitixianshouyi, "field 'rlYitixianshouyi' and method 'onClick'");
    target.rlYitixianshouyi = Utils.castView(view, R.id.rl_profit_index_yitixianshouyi, "field 'rlYitixianshouyi'", RelativeLayout.class);
    yitixianshouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((ProfitIndexActivity) target).onClick(v);
      }
    });
    target.tvYizhifushouyi = Utils.findRequiredViewAsType(source, R.id.tv_profit_index_yizhifushouyi, "field 'tvYizhifushouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profit_index_yizhifushouyi, "field 'rlYizhifushouyi' and method 'onClick'");
    target.rlYizhifushouyi = Utils.castView(view, R.id.rl_profit_index_yizhifushouyi, "field 'rlYizhifushouyi'", RelativeLayout.class);
    yizhifushouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((ProfitIndexActivity) target).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profit_index_shenqingtixian, "field 'btnBenefitsIndexShenqingtixian' and method 'onClick'");
    target.btnBenefitsIndexShenqingtixian = Utils.castView(view, R.id.btn_profit_index_shenqingtixian, "field 'btnBenefitsIndexShenqingtixian'", TextView.class);
    shenqingtixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((ProfitIndexActivity) target).onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_profit_index, "field 'progressBar'", ProgressLogoView.class);
    // This id is bound only for its click. The activity has no field for it, so the view is
    // reachable solely through leijixiaoshoueView.
    view = Utils.findRequiredView(source, R.id.ll_profit_index_leijixiaoshoue, "method 'onClick'");
    leijixiaoshoueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((ProfitIndexActivity) target).onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the check and the field clearing use the same reference.
    T target = this.target;
    // A second unbind call fails here, because the end of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to views of this hierarchy. Any later
    // use of them in the activity will see null.
    target.btBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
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

    // Listeners are removed through this binder's own references, since the activity's fields were
    // just nulled and one clicked view never had a field.
    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    daijiesuanshouyiView.setOnClickListener(null);
    daijiesuanshouyiView = null;
    ketixianshouyiView.setOnClickListener(null);
    ketixianshouyiView = null;
    yitixianshouyiView.setOnClickListener(null);
    yitixianshouyiView = null;
    yizhifushouyiView.setOnClickListener(null);
    yizhifushouyiView = null;
    shenqingtixianView.setOnClickListener(null);
    shenqingtixianView = null;
    leijixiaoshoueView.setOnClickListener(null);
    leijixiaoshoueView = null;

    // Done last, so the binder only counts as unbound once every field and listener above has been
    // cleared.
    this.target = null;
  }
}
