/*
 * Feeds the home module grid: each item row shows the module's name and loads its image URL into
 * the row's image view.
 */
package com.zenbelia.mall.feature.home;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.HomeData;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeData.ModuleDataBean, BaseViewHolder> {

    private Context context;

    public HomeAdapter(Context ctx, List<HomeData.ModuleDataBean> dataBeanList) {
        // Rows are inflated from item_home_moudle, and the given list becomes the adapter's
        // backing data.
        super(R.layout.item_home_moudle, dataBeanList);
        this.context = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.ModuleDataBean item) {
        helper.setText(R.id.tv_home_moudle_name, item.getName());
        // The stored context is used for image loading, so the adapter holds it as long as it
        // lives.
        ImageLoader.loadImage(context, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_home_moudle));
    }
}
