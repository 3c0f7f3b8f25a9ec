/*
 * Binds the activity's back button, title, refresh layout and list from the source view. It also
 * forwards back-button clicks to target.onClick through a debouncing listener. unbind clears the
 * fields, detaches the listener and drops its own references, after which further calls return at
 * once.
 */
package com.zenbelia.mall.feature.offshelve;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class OffShelve7DaysActivity_ViewBinding<T extends OffShelve7DaysActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public OffShelve7DaysActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used twice: it is cast into mBack and kept in backView
    // so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
    backView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before passing them
    // on to doClick.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      return;
    }
    target.mBack = null;
    target.mTitle = null;
    target.mSwipeLayout = null;
    target.mListView = null;
    // The anonymous listener holds target, so leaving it attached would keep the activity
    // reachable from the button.
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
