/*
 * Connects a brand row's views to its holder. The constructor finds the brand-name text view and
 * the image view inside the row by id and stores them in the holder's fields. unbind() sets both
 * fields back to null, and calling it a second time throws.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class BrandItemAdapter$BrandAdapterViewHolder_ViewBinding<T extends BrandItemAdapter.BrandAdapterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BrandItemAdapter$BrandAdapterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // class. The quoted text names the field in that error message.
        target.mBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mBrandName'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBrandName = null;
        target.iv = null;

        this.target = null;
    }
}
