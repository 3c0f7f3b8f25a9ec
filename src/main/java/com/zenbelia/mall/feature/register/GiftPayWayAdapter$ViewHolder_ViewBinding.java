/*
 * Looks up the five views of a pay-way row, stores them on a GiftPayWayAdapter.ViewHolder, and
 * clears them again when unbound.
 */
package com.zenbelia.mall.feature.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class GiftPayWayAdapter$ViewHolder_ViewBinding<T extends GiftPayWayAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup needs the id to exist under source with the given class; the quoted field name
     * labels the error raised when it does not.
     */
    @UiThread
    public GiftPayWayAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.ll_payway = Utils.findRequiredViewAsType(source, R.id.ll_payway, "field 'll_payway'", LinearLayout.class);
        target.id_icon = Utils.findRequiredViewAsType(source, R.id.id_icon, "field 'id_icon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once: a second call finds target already null and throws, and the
        // references are dropped so the holder keeps no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_payway = null;
        target.id_icon = null;
        target.tv_name = null;
        target.tv_recommend = null;
        target.img_check = null;

        this.target = null;
    }
}
