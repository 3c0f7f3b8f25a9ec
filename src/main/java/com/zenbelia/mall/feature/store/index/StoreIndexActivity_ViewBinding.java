/*
 * Binds StoreIndexActivity's fields to views in its layout and routes clicks on seven of them to
 * the activity's onClick. For each id, the constructor looks the view up in source, checks its
 * type and stores it in the target's field. Every clickable view is also kept in a field here, so
 * unbind can later null the target's fields and then remove those listeners. The constructor is
 * marked for the UI thread.
 */
package com.zenbelia.mall.feature.store.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressLogoView;

public class StoreIndexActivity_ViewBinding<T extends StoreIndexActivity> implements Unbinder {
    /**
     * Held until unbind. Its null value marks the binding as cleared.
     */
    protected T target;

    /**
     * Each clickable view is kept here because unbind removes its listener through these
     * references after the target's own fields are already nulled.
     */
    private View btBackView;
    private View infoView;
    private View erweimaView;
    private View vipView;
    private View idView;
    private View llErweimaView;
    private View saveView;

    @UiThread
    public StoreIndexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails if the id is absent from source. The message names the field and
        // the method bound to it, and castView confirms the view is a Button.
        View view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
        btBackView = view;
        // The debounced listener ignores a repeated tap that arrives before the last one is
        // handled, and forwards the rest to target.onClick, which switches on the view id.
        btBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The title is display-only, so lookup and type check happen in one call and no listener
        // is kept.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_store_index_info, "field 'rlStoreIndexInfo' and method 'onClick'");
        target.rlStoreIndexInfo = Utils.castView(view, R.id.rl_store_index_info, "field 'rlStoreIndexInfo'", RelativeLayout.class);
        infoView = view;
        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_store_index_erweima, "field 'rlStoreIndexErweima' and method 'onClick'");
        target.rlStoreIndexErweima = Utils.castView(view, R.id.rl_store_index_erweima, "field 'rlStoreIndexErweima'", RelativeLayout.class);
        erweimaView = view;
        erweimaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_store_index_vip, "field 'rlStoreIndexVip' and method 'onClick'");
        target.rlStoreIndexVip = Utils.castView(view, R.id.rl_store_index_vip, "field 'rlStoreIndexVip'", RelativeLayout.class);
        vipView = view;
        vipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_store_index_id, "field 'rlStoreIndexId' and method 'onClick'");
        target.rlStoreIndexId = Utils.castView(view, R.id.rl_store_index_id, "field 'rlStoreIndexId'", RelativeLayout.class);
        idView = view;
        idView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The progress view is checked against ProgressLogoView and gets no listener, because the
        // activity only shows and hides it.
        target.prograssBar = Utils.findRequiredViewAsType(source, R.id.prograssBar_store_index, "field 'prograssBar'", com.zenbelia.mall.widget.ProgressLogoView.class);
        // ll_erweima is both a stored field and a click source, so tapping the overlay reaches the
        // activity's hide branch.
        view = Utils.findRequiredView(source, R.id.ll_erweima, "field 'll_erweima' and method 'onClick'");
        target.ll_erweima = Utils.castView(view, R.id.ll_erweima, "field 'll_erweima'", LinearLayout.class);
        llErweimaView = view;
        llErweimaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The QR image view is display-only; the activity loads the downloaded URL into it.
        target.img_erweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'img_erweima'", ImageView.class);
        // The save text is bound last, and its click starts the activity's permission-checked
        // save.
        view = Utils.findRequiredView(source, R.id.tv_erweima_save, "field 'tv_erweima_save' and method 'onClick'");
        target.tv_erweima_save = Utils.castView(view, R.id.tv_erweima_save, "field 'tv_erweima_save'", TextView.class);
        saveView = view;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btBack = null;
        target.tvTitle = null;
        target.rlStoreIndexInfo = null;
        target.rlStoreIndexErweima = null;
        target.rlStoreIndexVip = null;
        target.rlStoreIndexId = null;
        target.prograssBar = null;
        target.ll_erweima = null;
        target.img_erweima = null;
        target.tv_erweima_save = null;

        // Listeners are removed using the kept references, so these views no longer call into the
        // activity after unbind.
        btBackView.setOnClickListener(null);
        infoView.setOnClickListener(null);
        erweimaView.setOnClickListener(null);
        vipView.setOnClickListener(null);
        idView.setOnClickListener(null);
        llErweimaView.setOnClickListener(null);
        saveView.setOnClickListener(null);
        // target is cleared last so a repeat call trips the null check above.
        this.target = null;
    }
}
