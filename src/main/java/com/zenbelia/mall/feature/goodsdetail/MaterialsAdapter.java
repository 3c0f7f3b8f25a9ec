/*
 * Renders each promotional material as a list row: its text, a nine-cell image grid and three
 * buttons whose taps are handed to the list's child-click listener. Tapping a grid image opens a
 * full-screen preview activity at that image's index.
 */
package com.zenbelia.mall.feature.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.PromotionalMaterial;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.discover.ImageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MaterialsAdapter extends BaseQuickAdapter {
  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // The base adapter is raw, so items arrive untyped; anything other than a PromotionalMaterial
    // throws ClassCastException here.
    PromotionalMaterial material = (PromotionalMaterial) item;
    fillMaterial(helper, material);
  }

  public MaterialsAdapter() {
    super(R.layout.item_goods_details_material);
  }

  protected void fillMaterial(BaseViewHolder helper, PromotionalMaterial material) {
    // 填充文字
    String textColor = "#00ffffff"; //设置颜色透明值
    // The invisible prefix still occupies width, so the visible content starts indented on the
    // first line; the content itself is parsed as HTML too, so markup in it is interpreted.
    helper.setText(R.id.tv_goods_details_material_content, Html.fromHtml("<font color=\"" + textColor + "\">这是空站位</font>"
      + material.getPromotionalMaterialContent()));

    NineGridImageView imageHolder = (NineGridImageView) helper.getView(R.id.ngi_goods_details_material);
    imageHolder.setAdapter(new MaterialsImageAdapter());
    imageHolder.setImagesData(material.getShowImgUrlArray());

    // Registering the three ids sends their taps, with the row position, to the RecyclerView's
    // child-click listener instead of handling them here.
    helper.addOnClickListener(R.id.tv_goods_details_material_save)
      .addOnClickListener(R.id.tv_goods_details_material_copy)
      .addOnClickListener(R.id.tv_item_goods_details_share);
  }

  /**
   * The preview activity reads the URL list and the tapped index from these two extras; index 0 is
   * the first image.
   */
  private void openImagePreview(int position, ArrayList<String> urls) {
    Intent intent = new Intent(mContext, ImageDetailsActivity.class);
    intent.putStringArrayListExtra("LARGE_PHOTO_URLS", urls);
    intent.putExtra("LARGE_PHOTO_URLS_POSITION", position);
    mContext.startActivity(intent);
  }

  public class MaterialsImageAdapter extends NineGridImageViewAdapter<String> {
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, String url) {
      ImageLoader.loadImage(context, url, imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
      return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
      super.onItemImageClick(context, imageView, index, list);
      openImagePreview(index, (ArrayList<String>) list);
    }
  }
}
