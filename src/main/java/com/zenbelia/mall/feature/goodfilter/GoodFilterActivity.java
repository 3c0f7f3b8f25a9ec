/*
 * Lets the user choose a filter for the goods manage list and hands it back. onCreate reads the
 * current filter from the intent, draws the four store buttons from saleStatus, isIndex and
 * thirtyMonthUpNew, and puts the category and brand fragments in a two-tab pager. The store
 * buttons rewrite those three fields, tv_reset zeroes all the fields and clears both fragments,
 * and tv_ok puts the fields and each fragment's choice into the result intent.
 */
package com.zenbelia.mall.feature.goodfilter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.feature.search.SearchActivity;
import com.zenbelia.mall.widget.FlowLayout;

import java.util.ArrayList;

/**
 * 商品筛选: the store-status options plus a category page and a brand page. Started for a result by
 * the goods manage list with its current filter; tv_ok hands the chosen filter back under the
 * same extra keys, and tv_reset clears it.
 */
public class GoodFilterActivity extends BaseActivity {

    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.rl_key_search)
    RelativeLayout rl_key_search;
    @BindView(R.id.tv_go_search_activity)
    TextView tv_go_search_activity;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ll_stock)
    LinearLayout ll_stock;
    @BindView(R.id.fl_stock)
    FlowLayout fl_stock;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.fl_store)
    FlowLayout fl_store;
    @BindView(R.id.ll_property)
    LinearLayout ll_property;
    @BindView(R.id.fl_goods_property)
    FlowLayout fl_goods_property;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    // The store options, in the order of the goods manage tabs: on sale, off sale, on the home
    // page, new in 30 days (the same mapping the list applies to the result).
    private static final String[] STORE_OPTIONS = {"已上架", "未上架", "已推首页", "30天上新"};

    /**
     * The filter values as passed in and as sent back; here only the store buttons and tv_reset
     * change them.
     */
    private int goodsProperty;
    private int isIndex;
    private int saleStatus;
    private int thirtyMonthUpNew;
    private int showAll;
    /**
     * Sent back as GOOD_FILTER_IS_RESET; once set by tv_reset it stays true, even if options are
     * picked afterwards.
     */
    private boolean isReset = false;

    private ClassFilterFragment classFilterFragment;
    private BrandFilterFragment brandFilterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_good_filter);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Given to both fragments; 0 when the extra is missing.
        int pageNo = intent.getIntExtra("GOOD_FILTER_FROM_PAGE_NO", 0);
        goodsProperty = intent.getIntExtra("GOOD_FILTER_GOODS_PROPERTY", 0);
        isIndex = intent.getIntExtra("GOOD_FILTER_ISINDEX", 0);
        saleStatus = intent.getIntExtra("GOOD_FILTER_SALESTATUS", 0);
        thirtyMonthUpNew = intent.getIntExtra("GOOD_FILTER_THIRTYMONTHUPNEW", 0);
        showAll = intent.getIntExtra("GOOD_FILTER_SHOWALL", 0);
        // Null when the caller passed no list; the fragments get it as it is.
        ArrayList<Integer> categoryIds = intent.getIntegerArrayListExtra("GOOD_FILTER_CATEGORY");
        ArrayList<Integer> brandIds = intent.getIntegerArrayListExtra("GOOD_FILTER_BRAND");

        tv_title.setText("商品筛选");
        initStoreOptions();

        // Kept in fields, because tv_reset and tv_ok call both fragments directly.
        classFilterFragment = ClassFilterFragment.newInstance(pageNo, categoryIds);
        brandFilterFragment = BrandFilterFragment.newInstance(pageNo, brandIds);
        final Fragment[] pages = {classFilterFragment, brandFilterFragment};
        final String[] titles = {"分类", "品牌"};
        // Position 0 is the category page and position 1 the brand page, in the same order as the
        // titles.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * One button per store option; at most one is selected, and it sets the matching filter value.
     */
    private void initStoreOptions() {
        // Cleared first, so a redraw after reset replaces the buttons instead of adding four more.
        fl_store.removeAllViews();
        // -1 when no field matches, and then no button starts selected.
        int selected = selectedStoreOption();
        for (int i = 0; i < STORE_OPTIONS.length; i++) {
            final int option = i;
            TextView textView = (TextView) View.inflate(this, R.layout.item_class_filter_btn, null);
            textView.setText(STORE_OPTIONS[i]);
            paintOption(textView, i == selected);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option sets all three fields at once, so picking one clears the others:
                    // option 1 (未上架) gives saleStatus 2, isIndex 0 and thirtyMonthUpNew 0.
                    isIndex = option == 2 ? 1 : 0;
                    saleStatus = option == 0 ? 1 : option == 1 ? 2 : 0;
                    thirtyMonthUpNew = option == 3 ? 1 : 0;
                    // Child j is option j, since the buttons are added in order, and repainting
                    // every child takes the colour off the old choice.
                    for (int j = 0; j < fl_store.getChildCount(); j++) {
                        paintOption((TextView) fl_store.getChildAt(j), j == option);
                    }
                }
            });
            fl_store.addView(textView);
        }
    }

    /**
     * Maps the incoming fields back to a button, checking saleStatus first: saleStatus 1 with
     * isIndex 1 selects 已上架, not 已推首页.
     */
    private int selectedStoreOption() {
        if (saleStatus == 1) {
            return 0;
        } else if (saleStatus == 2) {
            return 1;
        } else if (isIndex != 0) {
            return 2;
        } else if (thirtyMonthUpNew == 1) {
            return 3;
        }
        return -1;
    }

    private void paintOption(TextView textView, boolean selected) {
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.zenbeliaMainYellow));
            textView.setBackgroundResource(R.drawable.shape_stroke_yellow);
        } else {
            textView.setTextColor(getResources().getColor(R.color.textTip999999));
            textView.setBackgroundResource(R.drawable.shape_stroke_999999);
        }
    }

    @OnClick({R.id.view_left, R.id.btn_back, R.id.tv_go_search_activity, R.id.tv_reset, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_left:
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_go_search_activity:
                // This screen stays open under the search, and its filter is unchanged.
                startActivity(new Intent(this, SearchActivity.class).putExtra("openType", "goodsManage"));
                break;
            case R.id.tv_reset:
                isReset = true;
                goodsProperty = 0;
                isIndex = 0;
                saleStatus = 0;
                thirtyMonthUpNew = 0;
                showAll = 0;
                // Redraws the store buttons from the zeroed fields, so no button is selected.
                initStoreOptions();
                // Reset changes nothing for the caller on its own; the cleared filter goes back
                // only through tv_ok.
                classFilterFragment.clearList();
                brandFilterFragment.resetFilter();
                break;
            case R.id.tv_ok:
                // The pages keep one selected id each; 0 means none.
                ArrayList<Integer> categoryIds = new ArrayList<>();
                if (classFilterFragment.getItemCount() != 0) {
                    categoryIds.add(classFilterFragment.getItemCount());
                }
                ArrayList<Integer> brandIds = new ArrayList<>();
                // A brand id of 0 sends an empty list.
                if (brandFilterFragment.getSelectedBrandId() != 0) {
                    brandIds.add(brandFilterFragment.getSelectedBrandId());
                }
                Intent data = new Intent();
                // GOOD_FILTER_IS_RESET is the only extra here that onCreate does not read.
                data.putExtra("GOOD_FILTER_IS_RESET", isReset);
                data.putExtra("GOOD_FILTER_GOODS_PROPERTY", goodsProperty);
                data.putExtra("GOOD_FILTER_ISINDEX", isIndex);
                data.putExtra("GOOD_FILTER_SALESTATUS", saleStatus);
                data.putExtra("GOOD_FILTER_THIRTYMONTHUPNEW", thirtyMonthUpNew);
                data.putExtra("GOOD_FILTER_SHOWALL", showAll);
                data.putIntegerArrayListExtra("GOOD_FILTER_CATEGORY", categoryIds);
                data.putIntegerArrayListExtra("GOOD_FILTER_BRAND", brandIds);
                // This is the only place that sets RESULT_OK; back and the left view close with
                // the default canceled result.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
