package com.zenbelia.mall.feature.address;

import android.content.Context;

import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.Task;

import java.util.ArrayList;

/**
 * Presenter and view contract for the address list used by AddressListPresenter.
 */
public interface AddressListContract {

    interface Presenter extends Task {
        void loadAddresses(Context context, SourceData sourceData);
    }

    /**
     * hideLoading marks the end of a load, whether it succeeded or failed.
     */
    interface View2 {
        void hideLoading();
        void showAddresses(ArrayList<Address> addresses);
    }

}
