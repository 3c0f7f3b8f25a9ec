/*
 * Connects the footer holder's progress bar, text and container fields to views found by id in the
 * footer row, and clears them on unbind. The constructor fills the three fields with
 * Utils.findRequiredViewAsType, which throws when an id is missing or holds another view type.
 * unbind nulls the same three fields and then the stored target, so a second call finds a null
 * target and throws IllegalStateException.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyAdapter$FooterViewHolder_ViewBinding<T extends StoreManageMustBuyAdapter.FooterViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public StoreManageMustBuyAdapter$FooterViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
      target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
      target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mFooterProgressBar = null;
         target.mFooterText = null;
         target.mFooterLayout = null;
         this.target = null;
      }
   }
}
