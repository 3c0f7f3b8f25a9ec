/*
 * Hosts the app's four bottom tabs (home, discover, classroom, shop cart) and swaps one fragment
 * per tab inside R.id.frame. Clicks on the tab bar, onCreate and onNewIntent all go through
 * selectTab, which restyles the bar and calls a show method; each show method reuses a cached or
 * tag-restored fragment before creating one, and switchFragment hides the old fragment and shows
 * or adds the new one. currentFragment is the shared state that decides what to hide, whether a
 * refresh applies, and whether discover images may be saved. The activity also refreshes the cart
 * badge from the server, asks for storage permission before saving images, opens the shop share
 * screen and exits on a second back press within two seconds.
 */
package com.zenbelia.mall.feature;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.ShopCartCount;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.classroom.ClassroomFragment;
import com.zenbelia.mall.feature.discover.DiscoverFragment;
import com.zenbelia.mall.feature.home.HomeFragment;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.feature.shopcart.ShopCartFragment;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeActivity extends BaseActivity {



    /**
     * Bottom bar views, bound by name to the layout; selectTab and the cart badge code read them,
     * so they must be bound before the first selectTab call.
     */
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_discover)
    ImageView ivDiscover;
    @BindView(R.id.tv_discover)
    TextView tvDiscover;
    @BindView(R.id.ll_discover)
    LinearLayout llDiscover;
    @BindView(R.id.iv_classroom)
    ImageView ivClassroom;
    @BindView(R.id.tv_classroom)
    TextView tvClassroom;
    @BindView(R.id.ll_classroom)
    LinearLayout llClassroom;
    @BindView(R.id.iv_shopcart)
    ImageView ivShopcart;
    @BindView(R.id.tv_shopcart_badge)
    TextView tvShopcartBadge;
    @BindView(R.id.tv_shopcart)
    TextView tvShopcart;
    @BindView(R.id.ll_shopcart)
    LinearLayout llShopcart;

    /**
     * The fragment now shown in R.id.frame; null until the first switch, and used by
     * switchFragment to know what to hide.
     */
    private Fragment currentFragment;
    /**
     * Each tab's fragment is created at most once per activity instance and then only hidden or
     * shown, so tab state survives switching.
     */
    private HomeFragment homeFragment;
    private DiscoverFragment discoverFragment;
    private ClassroomFragment classroomFragment;
    private ShopCartFragment shopCartFragment;
    /**
     * Handles the result of the storage request made in saveDiscoverImages. Request code 100
     * must match the code used there.
     */
    private PermissionListener permissionCallback = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (requestCode == 100) {
                // The images are saved only if the discover page exists and is the visible tab. A
                // grant that arrives after switching away does nothing.
                if (null != discoverFragment && currentFragment == discoverFragment) {
                    discoverFragment.saveImages();
                }
            }
        }

        // A denial only shows a toast asking for the SD card permission; the save is not retried.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            //权限申请回调拒绝 toast
            if (requestCode == 100) {
                ToastUtils.showShortToast(HomeActivity.this, "请手动打开sd卡权限，否则无法保存图片");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class onCreate runs, so the view hierarchy already
        // exists by then.
        setContentView(R.layout.activity_home);
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the old tab fragments, but every field
        // here starts null, so switchFragment would hide nothing and restored fragments would
        // overlap; hiding them all first leaves only the tab chosen next visible.
        if (savedInstanceState != null)
            hideRestoredFragments();
        // 默认显示首页
        selectTab(TAB_HOME);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing intent or extra falls back to the home tab; a value outside 1 to 4 matches no
        // case in selectTab and leaves the current tab as it is.
        int tabIndex = intent != null ? intent.getIntExtra("HOME_FRAGMENT_TYPE", TAB_HOME) : TAB_HOME;
        selectTab(tabIndex);
        // The home page is refreshed only when it ends up visible, whether newly selected or
        // already shown.
        if (currentFragment instanceof HomeFragment) {
            homeFragment.onRefresh();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen refreshes the home page only if it is the visible tab.
        if (currentFragment instanceof HomeFragment) {
            homeFragment.onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is reloaded on every resume, so changes made on other screens show up
        // when the user comes back.
        loadCartCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void hideRestoredFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each tag here must match the tag its show method passes to switchFragment, or that
        // restored fragment would stay visible.
        for (String tag : new String[]{HomeFragment.CLASS_NAME, DiscoverFragment.TAG, ClassroomFragment.TAG, ShopCartFragment.TAG}) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
            if (restored != null)
                transaction.hide(restored);
        }
        transaction.commit();
    }

    private void showHomeFragment() {
        // Looking up by tag first picks up a fragment restored by the fragment manager, instead of
        // adding a second copy under the same tag.
        if (homeFragment == null)
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.CLASS_NAME);
        if (homeFragment == null)
            //初始化Fengment
            homeFragment = HomeFragment.newInstance();
        switchFragment(homeFragment, HomeFragment.CLASS_NAME);
    }

    private void showDiscoverFragment() {
        // Same lookup order as the home tab: cached field, then restored fragment by tag, then a
        // new instance.
        if (discoverFragment == null)
            discoverFragment = (DiscoverFragment) getSupportFragmentManager().findFragmentByTag(DiscoverFragment.TAG);
        if (discoverFragment == null)
            discoverFragment = DiscoverFragment.newInstance();
        switchFragment(discoverFragment, DiscoverFragment.TAG);
    }

    private void showClassroomFragment() {
        // Same lookup order as the other tabs; a new classroom page is built from the fixed URL
        // and 0 passed here.
        if (classroomFragment ==null)
            classroomFragment = (ClassroomFragment) getSupportFragmentManager().findFragmentByTag(ClassroomFragment.TAG);
        if (classroomFragment ==null)
            classroomFragment = ClassroomFragment.newInstance("https://appweb.shop.example/home/ClassIndex",0);
        switchFragment(classroomFragment,ClassroomFragment.TAG);


    }

    private void showShopCartFragment() {

        // Same lookup order as the other tabs.
        if (shopCartFragment == null)
            shopCartFragment = (ShopCartFragment) getSupportFragmentManager().findFragmentByTag(ShopCartFragment.TAG);
        if (shopCartFragment == null)
            shopCartFragment = ShopCartFragment.newInstance();
        switchFragment(shopCartFragment, ShopCartFragment.TAG);
    }

    /**
     * Selecting the tab already shown does nothing, so repeated taps start no transactions.
     */
    private void switchFragment(Fragment fragment, String fragmentName) {
        if (currentFragment != fragment) {
            // 开启Fragment事务
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (currentFragment != null)
                //隐藏当前Fragment
                transaction.hide(currentFragment);

            // A fragment is added with its tag only the first time; after that it is only shown,
            // which keeps its view and state.
            if (!fragment.isAdded()) {
                // fragment未被添加至Activity
                transaction.add(R.id.frame, fragment, fragmentName).commit();
            } else {
                // fragment已被添加至Activity
                transaction.show(fragment).commit();
            }
            // Recorded right after the transaction is built, so the next switch hides this
            // fragment.
            currentFragment = fragment;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the system result to AndPermission, which calls onSucceed or onFailed on
        // permissionCallback with the same request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    // 已有存储权限时保存发现页图片，否则申请存储权限
    public void saveDiscoverImages() {
        // With the permission already held, the images are saved directly. Otherwise the save
        // happens later in permissionCallback.onSucceed.
        if(AndPermission.hasPermission(HomeActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if (null != discoverFragment && currentFragment == discoverFragment) {
                discoverFragment.saveImages();
            }
        }else{
            //请求写入权限
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .send();
        }

    }

    /**
     * Tab indexes accepted by selectTab and by the HOME_FRAGMENT_TYPE intent extra.
     */
    public static final int TAB_HOME = 1;
    public static final int TAB_DISCOVER = 2;
    public static final int TAB_CLASSROOM = 3;
    public static final int TAB_SHOPCART = 4;

    @OnClick({R.id.ll_home, R.id.ll_discover, R.id.ll_classroom, R.id.ll_shopcart})
    public void onClick(View view) {
        // Maps each tab container to its tab index; any other view id is ignored.
        switch (view.getId()) {
            case R.id.ll_home:
                selectTab(TAB_HOME);
                break;
            case R.id.ll_discover:
                selectTab(TAB_DISCOVER);
                break;
            case R.id.ll_classroom:
                selectTab(TAB_CLASSROOM);
                break;
            case R.id.ll_shopcart:
                selectTab(TAB_SHOPCART);
                break;
        }
    }

    /**
     * Every case sets the chosen label yellow and its icon to the selected drawable, resets the
     * other three to gray and normal icons, then shows that tab's fragment; an index outside 1 to
     * 4 changes nothing.
     */
    private void selectTab(int tabIndex) {
        switch (tabIndex) {
            case TAB_HOME:
                tvHome.setTextColor(ContextCompat.getColor(this, R.color.zenbeliaMainYellow));
                tvDiscover.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvClassroom.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvShopcart.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                ivHome.setImageResource(R.drawable.ic_home_selected);
                ivDiscover.setImageResource(R.drawable.ic_discover_normal);
                ivClassroom.setImageResource(R.drawable.ic_classroom_normal);
                ivShopcart.setImageResource(R.drawable.ic_shopcart_normal);
                showHomeFragment();
                break;
            case TAB_DISCOVER:
                tvHome.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvDiscover.setTextColor(ContextCompat.getColor(this, R.color.zenbeliaMainYellow));
                tvClassroom.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvShopcart.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                ivHome.setImageResource(R.drawable.ic_home_normal);
                ivDiscover.setImageResource(R.drawable.ic_discover_selected);
                ivClassroom.setImageResource(R.drawable.ic_classroom_normal);
                ivShopcart.setImageResource(R.drawable.ic_shopcart_normal);
                showDiscoverFragment();
                break;
            case TAB_CLASSROOM:
                tvHome.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvDiscover.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvClassroom.setTextColor(ContextCompat.getColor(this, R.color.zenbeliaMainYellow));
                tvShopcart.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                ivHome.setImageResource(R.drawable.ic_home_normal);
                ivDiscover.setImageResource(R.drawable.ic_discover_normal);
                ivClassroom.setImageResource(R.drawable.ic_classroom_selected);
                ivShopcart.setImageResource(R.drawable.ic_shopcart_normal);
                showClassroomFragment();
                break;
            case TAB_SHOPCART:
                tvHome.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvDiscover.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvClassroom.setTextColor(ContextCompat.getColor(this, R.color.textNormal666666));
                tvShopcart.setTextColor(ContextCompat.getColor(this, R.color.zenbeliaMainYellow));
                ivHome.setImageResource(R.drawable.ic_home_normal);
                ivDiscover.setImageResource(R.drawable.ic_discover_normal);
                ivClassroom.setImageResource(R.drawable.ic_classroom_normal);
                ivShopcart.setImageResource(R.drawable.ic_shopcart_selected);
                showShopCartFragment();
                // Opening the cart tab also reloads the badge count, on top of the reload in
                // onResume.
                loadCartCount();
                break;
        }
    }

    public void showHomeTab() {
        selectTab(TAB_HOME);
    }

    /**
     * Opens the share screen for the shop, with the same share type and fields as the shop
     * manage screen's "share to friends".
     */
    public void startStoreShare(UserInfo userInfo) {
        // userInfo must not be null, since all share fields are read from it.
        Intent intent = new Intent(this, ShareActivity.class);
        ShareParams params = new ShareParams();
        params.setShareType(1);
        params.setShareTitle(userInfo.getShopName());
        params.setShareContent(userInfo.getShareDescription2());
        params.setShareImgUrl(userInfo.getShopHeadPic());
        params.setShareLink(userInfo.getShareShopUrl());
        intent.putExtra("share_info", params);
        startActivity(intent);
    }

    //上次点击返回键的时间
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: presses at 0 ms and 1500 ms end the process; presses at 0 ms and 2500 ms
            // show the toast again and restart the two second window.
            if (currentTime - lastBackPressTime > 2 * 1000) {
                //两次点击返回键间隔大于两秒钟,提示再按一次
                ToastUtils.showShortToast(this, "再按一次退出");
                lastBackPressTime = currentTime;
                return true;
            } else {
                //两秒内再次点击返回键,退出
                System.exit(0);
            }
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获得购物车数量
     */
    public void loadCartCount() {
        // The request body carries the user id, auth value and user type from the Zenbelia fields,
        // so the count is for the logged-in user.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", Zenbelia.userId);
        jsonObject.addProperty("auth", Zenbelia.auth);
        jsonObject.addProperty("userType", Zenbelia.userType);

        HttpLoader.post("https://appserviceapi.shop.example/api/android/cart/GetCartGoodsCount", jsonObject, true, new JsonCallback<BaseResponse<ShopCartCount>>() {

            @Override
            public void onSuccess(BaseResponse<ShopCartCount> baseResponse, Call call, Response response) {
                // Responses with a code other than 200 leave the badge as it was.
                if (baseResponse.code == 200) {
                    ShopCartCount shopCartCount = baseResponse.data;
                    // A count of 0 hides the badge; any other count, such as 3, shows it as the
                    // text "3".
                    if (shopCartCount.getTotalCount() == 0) {
                        tvShopcartBadge.setVisibility(View.GONE);
                    } else {
                        tvShopcartBadge.setVisibility(View.VISIBLE);
                        tvShopcartBadge.setText(String.valueOf(shopCartCount.getTotalCount()));
                    }
                }
            }

        });


    }
}
