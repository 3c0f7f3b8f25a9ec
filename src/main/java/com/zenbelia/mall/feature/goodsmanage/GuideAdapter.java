/*
 * Supplies a ViewPager with one page per image resource id in the list it is given. Each page is
 * inflated from item_guide_img and shows its image as the background. A tap on a page reports that
 * page's position to the listener given to setItemClickListener.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;

import java.util.ArrayList;

/**
 * 商品管理引导适配器
 */
public class GuideAdapter extends PagerAdapter {

    private ArrayList<Integer> imageIds;
    private Context context;
    private ItemClickListener listener;

    /**
     *
     * @param context 上下文，用于初始化布局
     * @param imageIds 引导页的各页图片
     */
    public GuideAdapter(Context context, ArrayList<Integer> imageIds) {

        this.imageIds = imageIds;
        this.context = context;


    }

    @Override
    public int getCount() {
        // The page count is the list size. imageIds must not be null, because the constructor
        // stores it without a check.
        return imageIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This test works because instantiateItem returns the page view itself as the page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated with no parent and then added to container by hand. destroyItem undoes this by
        // removing the same view.
        View inflate = View.inflate(context, R.layout.item_guide_img, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img);
        imageView.setBackgroundResource(imageIds.get(position));
        container.addView(inflate);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // listener is set only by setItemClickListener, so a tap before that call throws
                // NullPointerException here. position is the captured page index, for example 2
                // for the third image.
                listener.onItemClick(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    public void setItemClickListener(ItemClickListener listener) {

        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
