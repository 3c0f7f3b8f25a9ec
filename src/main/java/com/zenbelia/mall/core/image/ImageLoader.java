/*
 * Static helpers that load a URL or a Uri into an ImageView through Glide, with each request tied
 * to the given context's lifecycle by Glide.with. Each call fades in a center-cropped image over a
 * placeholder, showing a small thumbnail first. The circle variant also crops the bitmap to a
 * circle.
 */
package com.zenbelia.mall.core.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenbelia.mall.R;

/**
 * <li>描述：图片加载器
 */

public class ImageLoader {

  public static int MODE_DEFAULT = 0;

  public static int MODE_ALT = 1;

  public static int STATE_DEFAULT = 0;

  public static int STATE_ALT = 1;

  /**
   * Full chain with both drawable calls; all four loaders share the same crossFade().centerCrop().thumbnail(0.1f) prefix.
   */
  public static void loadImage(Context context, String url, ImageView imageView) {
    // thumbnail(0.1f) requests the same source at a tenth of the target size, so a 300×300 view
    // first shows a 30×30 copy until the full image is decoded.
    Glide.with(context)
        .load(url)
        .crossFade()
        .centerCrop().thumbnail(0.1f)
        .error(R.mipmap.ic_launcher)
        .placeholder(R.mipmap.ic_launcher)
        .into(imageView);
  }
  /**
   * Same as loadImage except that error(R.mipmap.ic_launcher) is left out.
   */
  public static void loadImageNoError(Context context, String url, ImageView imageView) {
    Glide.with(context)
        .load(url)
        .crossFade()
        .centerCrop().thumbnail(0.1f)
        .placeholder(R.mipmap.ic_launcher)
        .into(imageView);
  }

  public static void loadUriImage(Context context, Uri uri, ImageView imageView) {
    // Same chain as loadImage, but the source is a Uri, such as a content or file Uri, instead of
    // a URL string.
    Glide.with(context)
        .load(uri)
        .crossFade()
        .centerCrop().thumbnail(0.1f)
        .error(R.mipmap.ic_launcher)
        .placeholder(R.mipmap.ic_launcher)
        .into(imageView);
  }

  /**
   * Takes bitmaps for the circular crop from Glide's shared pool, and shows a different
   * placeholder from the other loaders while keeping the launcher icon for errors.
   */
  public static void loadCircleImage(Context context, String url, ImageView imageView) {
    Glide.with(context)
        .load(url)
        .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(context).getBitmapPool()))
        .crossFade()
        .centerCrop()
        .thumbnail(0.1f)
        .error(R.mipmap.ic_launcher)
        .placeholder(R.drawable.login_wx_icon)
        .into(imageView);
  }
}
