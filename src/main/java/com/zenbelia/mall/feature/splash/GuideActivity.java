/*
 * Shows four full-screen guide images in a ViewPager and then opens HomeActivity. onCreate fills
 * guideImages before initViewPager, because GuideAdapter takes its page count and images from that
 * list. The user leaves by tapping the last page or by dragging past it, which the page-change
 * callbacks detect through the shared currentPage and canEnter fields. enterHome stores the
 * running version code, which SplashActivity compares to decide whether to show this screen again.
 */
package com.zenbelia.mall.feature.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.BarUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.feature.HomeActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager mPager;
    private int currentPage;
    /**
     * True only while a drag that began on the last page is under way; onPageScrolled needs it
     * before calling enterHome.
     */
    private boolean canEnter;
    private GuideAdapter adapter;
    private ArrayList<Integer> guideImages = new ArrayList<>();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        super.onCreate(savedInstanceState);

        BarUtils.setTranslucent(this);
        initGuideImages();

        initViewPager();
    }

    private void initGuideImages() {
        guideImages.add(R.drawable.app_guide_1);
        guideImages.add(R.drawable.app_guide_2);
        guideImages.add(R.drawable.app_guide_3);
        guideImages.add(R.drawable.app_guide_4);
    }

    private void initViewPager() {
        mPager.setOffscreenPageLimit(0);
        adapter = new GuideAdapter();
        mPager.setAdapter(adapter);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Dragging past the last page keeps position at the last index with offset 0,
                // because no next page exists; with four images that is position 3. canEnter stops
                // a plain swipe from page 2 that settles on page 3 from entering, since that drag
                // began on page 2.
                if (position == adapter.getCount() - 1 && positionOffset == 0 && canEnter) {
                    enterHome();
                }
            }

            @Override public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override public void onPageScrollStateChanged(int state) {
                // A drag that starts on the last page sets canEnter; settling or going idle clears
                // it again.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && currentPage == adapter.getCount() - 1) {
                    canEnter = true;
                } else {
                    canEnter = false;
                }
            }
        });
    }

    private void enterHome() {
        SPUtils spUtils = new SPUtils(this, "SP_XML_NAME");
        // SplashActivity compares this stored code with the installed one and skips the guide once
        // they match.
        spUtils.putInt("LOCATION_VERSION_CODE", AppUtils.getAppVersionCode(this));
        // Cleared so later onPageScrolled events from the same drag do not call enterHome again.
        canEnter = false;

        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole process instead of returning to the previous screen, so
        // super.onKeyDown is not reached for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.exit(0);// 直接退出应用
        }
        return super.onKeyDown(keyCode, event);
    }

    class GuideAdapter extends PagerAdapter {
        @Override public int getCount() {
            return guideImages.size();
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(GuideActivity.this, R.layout.item_guide_img, null);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            int resId = guideImages.get(position);
            img.setBackgroundResource(resId);
            container.addView(view);

            // Only the last page reacts to a tap, the second way out besides dragging past it.
            if (position == guideImages.size() - 1) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        enterHome();
                    }
                });
            }
            return view;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
