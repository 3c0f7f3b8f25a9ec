/*
 * Turns a numeric route code and optional parameters into navigation. Most codes open an activity
 * through an explicit intent, four codes open the home activity on a given tab, one shows a dialog
 * fragment, and one does nothing. The intent is started only when one of the cases has given it a
 * target component.
 */
package com.zenbelia.mall.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.address.AddressListActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.invitation2shop.InviOpenShopActivity;
import com.zenbelia.mall.feature.message.AllMessageActivtiy;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.feature.store.index.StoreVIPDialogFragment;
import com.zenbelia.mall.feature.store.manage.StoreManageActivity;

public class Navigator {

    /**
     * Maps a numeric route type to a screen. contentId is a goods id for type 1 and a page URL for
     * type 3; sourceName, sourceId and uId are used by types 30 and 51.
     */
    public static void navigate(@NonNull Context context, int type, String contentId, String sourceName, int sourceId, String uId) {
        // The component stays null until a case calls setClass or replaces the intent with one
        // that names a class.
        Intent intent = new Intent();
        // Types 0, 54 and any unlisted value leave the intent without a target; it is not started
        // below.
        switch (type) {
            case 0:
                // 空路由
                break;
            case 1:
                intent.setClass(context, GoodsDetailActivity.class);
                // Integer.parseInt throws NumberFormatException if contentId is null or not a
                // whole number; the SKU id is always 0.
                intent.putExtra("GOODS_DETAILS_ID", Integer.parseInt(contentId));
                intent.putExtra("GOODS_DETAILS_SKU_ID", 0);
                break;
            case 3:
                intent.setClass(context, HtmlActivity.class);
                intent.putExtra("HTML5_URL", contentId);
                break;
            case 30:  //个人中心->设置
                intent.setClass(context, SettingActivity.class);
                // Only types 30 and 51 pack the three source arguments into a SourceData extra.
                intent.putExtra("sourceData", new SourceData(sourceName, sourceId, uId));
                break;
            case 32:  //个人中心->地址管理
                intent.setClass(context, AddressListActivity.class);
                break;
            // Types 34 and 50 open the same order list screen with no extras.
            case 34:  //个人中心->我的订单
                intent.setClass(context, OrderListActivity.class);
                break;
            case 44: //跳转到首页对应标签页
                // Replacing the intent has the same effect as setClass here: the target is set and
                // the tab extra is added.
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_HOME);
                break;
            case 45: //跳转到首页对应标签页
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_DISCOVER);
                break;
            case 46: //跳转到首页对应标签页
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_CLASSROOM);
                break;
            case 47: //跳转到首页对应标签页
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_SHOPCART);
                break;
            case 48: //跳转到商品管理界面
                intent.setClass(context, GoodsManageActivity.class);
                intent.putExtra("openType", "HomeFragment");
                break;
            case 49: //跳转到快速下单界面
                intent.setClass(context, QuickOrdersActivity.class);
                break;
            case 50: //跳转到订单界面
                intent.setClass(context, OrderListActivity.class);
                break;
            case 51: //赚钱界面
                intent.setClass(context, ProfitIndexActivity.class);
                intent.putExtra("sourceData", new SourceData(sourceName, sourceId, uId));
                break;
            case 52: //进入我的店铺
                intent.setClass(context, StoreManageActivity.class);
                break;
            case 53: //邀请开店界面
                intent.setClass(context, InviOpenShopActivity.class);
                break;
            case 54: //了解更多
                FragmentActivity activity;
                try {
                    // Works only when context is a FragmentActivity. Otherwise the cast fails, the
                    // failure is logged and nothing is shown, and the intent still has no
                    // component, so no activity starts either.
                    activity = (FragmentActivity) context;
                    StoreVIPDialogFragment storeVIPDialogFragment = StoreVIPDialogFragment.newInstance();
                    storeVIPDialogFragment.show(activity.getSupportFragmentManager(), "StoreVIPDialogFragment");
                }catch (ClassCastException e) {
                    Logger.logDebug("Can't get the fragment manager with this");
                }
                break;
            case 55: // 向我的消息界面
                intent = new Intent(context, AllMessageActivtiy.class);
                break;
        }
        if (intent.getComponent() != null) context.startActivity(intent);
    }
}
