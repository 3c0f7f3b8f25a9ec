/*
 * Hosts two code lists in a ViewPager behind a pair of tab-like text views and keeps the tabs'
 * selected state in step with the pager. Tab clicks move the pager, and page changes, from swipes
 * or clicks, come back through onPageSelected to update the tabs. A posted call repeats that
 * update once the pager has settled, so the tabs match the page it shows.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InviCodeListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.bt_back)
    Button mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.btn_invi_code_effective)
    TextView mCodeEffective;
    @BindView(R.id.btn_invi_code_other)
    TextView mCodeOther;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_code_list);
        super.onCreate(savedInstanceState);
        initTitle();
        initViewPager();
        // Highlights the first tab at once, before the posted onPageSelected call confirms it.
        mCodeEffective.setSelected(true);
    }

    private void initTitle() {
        mTitle.setText("开店邀请码");
    }

    @OnClick({R.id.bt_back, R.id.btn_invi_code_effective, R.id.btn_invi_code_other})
    public void onClick(View view) {
        // Tab order matches pager positions: the first tab shows page 0 and the other shows page
        // 1, both with smooth scrolling.
        switch (view.getId()) {
            case R.id.bt_back: {
                finish();
            }
            break;
            case R.id.btn_invi_code_effective: {
                mViewPager.setCurrentItem(0, true);
            }
            break;
            case R.id.btn_invi_code_other: {
                mViewPager.setCurrentItem(1, true);
            }
            break;
        }
    }

    private void initViewPager() {
        // Final so the anonymous adapter can read it; the add order fixes positions, with query
        // type 1 at page 0 and type 2 at page 1.
        final List<Fragment> pages = new ArrayList<>();
        InviCodeListFragment fragment1 = InviCodeListFragment.newInstance(1);
        InviCodeListFragment fragment2 = InviCodeListFragment.newInstance(2);
        pages.add(fragment1);
        pages.add(fragment2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        mViewPager.addOnPageChangeListener(this);
        // Posted so it runs after the current message, once the pager has set its item; it calls
        // onPageSelected directly because adding a listener does not fire it for the page already
        // showing.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                onPageSelected(mViewPager.getCurrentItem());
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //avoid compile error
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            mCodeEffective.setSelected(true);
            mCodeOther.setSelected(false);
        } else {
            mCodeEffective.setSelected(false);
            mCodeOther.setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //avoid compile error
    }
}
