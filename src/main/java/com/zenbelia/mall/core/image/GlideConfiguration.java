/*
 * Glide module that sets global options when Glide builds its instance; it only asks decoders to
 * prefer ARGB_8888 bitmaps and registers no extra components.
 */
package com.zenbelia.mall.core.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

/**
 * 描述：图片加载库中的一些配置
 */
public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder
                .setDecodeFormat(DecodeFormat.PREFER_ARGB_8888); /*设置图片质量*/
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
