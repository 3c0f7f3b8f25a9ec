/*
 * Renders each HomeData.ModuleDataBean as one item_home_moudle row. The adapter library calls
 * convert for each item it shows, and convert hands off to bindItem, which sets the name text and
 * loads the image URL into the row's ImageView.
 */
package com.zenbelia.mall.feature.me;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.HomeData;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.List;

public class MeAdapter extends BaseQuickAdapter<HomeData.ModuleDataBean, BaseViewHolder> {

    /**
     * Kept for ImageLoader, which is given this Context on every image load.
     */
    private Context context;

    public MeAdapter(Context context, List<HomeData.ModuleDataBean> data) {
        super(R.layout.item_home_moudle, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.ModuleDataBean item) {
        bindItem(helper, item);
    }

    /**
     * bindItem is protected and separate from convert, so a subclass can override it to change the
     * row content while convert stays as it is.
     */
    protected void bindItem(BaseViewHolder helper, HomeData.ModuleDataBean item) {
        helper.setText(R.id.tv_home_moudle_name, item.getName());
        ImageLoader.loadImage(context, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_home_moudle));
    }
}
