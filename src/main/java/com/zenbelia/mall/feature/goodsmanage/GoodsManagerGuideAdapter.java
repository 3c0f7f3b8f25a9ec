/*
 * Shows a list of image resource ids as pages of a ViewPager guide, inflating one image page per
 * position. Tapping a page calls showGuidePage on the hosting GoodsManageActivity with that page's
 * index. Pages are added to the container on creation and removed on destroy.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbelia.mall.R;

import java.util.ArrayList;

public class GoodsManagerGuideAdapter extends PagerAdapter {
    private ArrayList<Integer> guideImages;
    private Context context;

    public GoodsManagerGuideAdapter(Context context, ArrayList<Integer> guideImages) {
        this.guideImages = guideImages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return guideImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_guide_img, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        // Each list entry is used directly as a drawable resource id for the image background.
        imageView.setBackgroundResource(guideImages.get(position));
        container.addView(view);
        // The click casts the context to GoodsManageActivity, so any other context throws when a
        // page is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GoodsManageActivity) context).showGuidePage(position);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) o);
    }
}
