/*
 * Finds a message row's container, icon and two text views by id in the given view tree and
 * assigns them to the row holder. unbind reverses this by nulling each field and then its own
 * target reference.
 */
package com.zenbelia.mall.feature.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class ClassMessageListAdapter$ViewHolder_ViewBinding<T extends ClassMessageListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ClassMessageListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class raises an exception that names the field, so
        // the layout must contain all four views.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind stops here because target was nulled the first time.
        if (target == null) {
            return;
        }
        target.rl = null;
        target.img_icon = null;
        target.tv_content = null;
        target.tv_time = null;
        this.target = null;
    }
}
