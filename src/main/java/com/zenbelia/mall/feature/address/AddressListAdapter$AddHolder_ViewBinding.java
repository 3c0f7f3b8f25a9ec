/*
 * Binds the single text view of the trailing add row into AddHolder.tv_add, throwing if the layout
 * lacks it; unbind only drops the holder reference, since no listener is installed here.
 */
package com.zenbelia.mall.feature.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class AddressListAdapter$AddHolder_ViewBinding<T extends AddressListAdapter.AddHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AddressListAdapter$AddHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
