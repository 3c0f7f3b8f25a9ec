/*
 * Declares the roles for the address edit screen. The presenter loads address data by province id
 * or from source data, checks consignee input, and saves or updates an Address; the view receives
 * the chosen province, city and area codes and ids.
 */
package com.zenbelia.mall.feature.address;

import android.content.Context;

import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.Task;

public interface EditAddressContract {

    interface Presenter extends Task {

        void loadAddress(Context context, int provinceId);

        void loadAddressFromSource(EditAddressActivity activity, SourceData sourceData, int paramType);

        void updateAddress(EditAddressActivity activity, String userId, SourceData sourceData, Address inSertAddress);

        boolean validateAddressInput(Context context, String consignee_name, String consignee_phone, String provinceCode, String cityCode);

        void saveAddress(EditAddressActivity activity, String userId, SourceData sourceData, Address inSertAddress);
    }

    interface View2 {

        void showAddressDetails(String provinceCode, int province_id, String cityCode, int city_id, String area_info, int area_id);

    }

}
