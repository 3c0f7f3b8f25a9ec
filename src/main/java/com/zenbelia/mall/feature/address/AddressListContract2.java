package com.zenbelia.mall.feature.address;

import android.content.Context;

import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.Task;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 * @see AddressListPresenterImpl
 */
public interface AddressListContract2 {

    /**
     * This is implemented by AddressListPresenterImpl
     */
    interface AddressListPresenter extends Task {
        /**
         * 从服务端获取收货人信息列表
         */
        void loadAddresses(Context context, SourceData sourceData);
    }

    /**
     * View side of the address list. hideLoading is called when every list request ends,
     * including on errors, and before any addresses are shown.
     */
    interface AddressListView {

        /**
         * 地址列表请求结束时调用
         */
        void hideLoading();

        /** 加载用户的地址 */
        void showAddresses(ArrayList<Address> addresses);
    }
}
