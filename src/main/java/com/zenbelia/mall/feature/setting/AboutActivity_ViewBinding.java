/*
 * Binds AboutActivity's views from an already inflated layout root: each view is looked up by id,
 * cast to its field type and stored on the target. The five clickable ones also get a listener
 * that forwards to target.onClick. All lookups run in the constructor, so a missing id or wrong
 * view type fails there, with the description string naming the affected field and method.
 */
package com.zenbelia.mall.feature.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    /**
     * Held so the click listeners can call back into the activity.
     */
    protected T target;
    /**
     * Clickable views are also kept here, apart from the target's own fields.
     */
    private View btBackView;
    private View imgLogoView;
    private View rlAppraiseView;
    private View rlAboutZenbeliaView;
    private View rlVersionView;
    @UiThread
    public AboutActivity_ViewBinding(final T target, View view) {
        this.target = target;
        View btBack = Utils.findRequiredView(view, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(btBack, R.id.bt_back, "field 'mBtBack'", Button.class);
        btBackView = btBack;
        // DebouncingOnClickListener filters repeated clicks before onClick, which then applies its
        // own fast-click guard as well.
        btBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
       
        // The title has no click handler, so lookup and cast happen in one call.
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View imgLogo = Utils.findRequiredView(view, R.id.img_logo, "field 'img_logo' and method 'onClick'");
        target.img_logo = Utils.castView(imgLogo, R.id.img_logo, "field 'img_logo'", ImageView.class);
        imgLogoView = imgLogo;
        imgLogoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
       
        View rlAppraise = Utils.findRequiredView(view, R.id.rl_appraise, "field 'rl_appraise' and method 'onClick'");
        target.rl_appraise = Utils.castView(rlAppraise, R.id.rl_appraise, "field 'rl_appraise'", RelativeLayout.class);
        rlAppraiseView = rlAppraise;
        rlAppraiseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
       
        View rlAboutZenbelia = Utils.findRequiredView(view, R.id.rl_about_zenbelia, "field 'rl_about_zenbelia' and method 'onClick'");
        target.rl_about_zenbelia = Utils.castView(rlAboutZenbelia, R.id.rl_about_zenbelia, "field 'rl_about_zenbelia'", RelativeLayout.class);
        rlAboutZenbeliaView = rlAboutZenbelia;
        rlAboutZenbeliaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
       
        View rlVersion = Utils.findRequiredView(view, R.id.rl_version, "field 'rl_version' and method 'onClick'");
        target.rl_version = Utils.castView(rlVersion, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
        rlVersionView = rlVersion;
        rlVersionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
       
        // Same single-call lookup for the version label, which has no click handler.
        target.tv_version = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    }
    
    /**
     * The body is empty, so calling it leaves the target's fields and the click listeners as they
     * are.
     */
    @Override
    public void unbind() {
    }
}
