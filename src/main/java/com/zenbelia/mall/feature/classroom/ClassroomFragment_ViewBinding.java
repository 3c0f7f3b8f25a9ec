/*
 * Connects ClassroomFragment to its layout. The constructor looks up the WebView, progress bar,
 * title and back button by id, throwing if any is missing or of the wrong type, and sends
 * back-button clicks to the fragment's onClick through a debouncing listener. unbind undoes this
 * by nulling the fields and removing the listener.
 */
package com.zenbelia.mall.feature.classroom;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class ClassroomFragment_ViewBinding<T extends ClassroomFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View backView;

  @UiThread
  public ClassroomFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_html5, "field 'webView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_html5, "field 'mProgress'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mProgress = null;
    target.mTvTitle = null;
    target.mBack = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
