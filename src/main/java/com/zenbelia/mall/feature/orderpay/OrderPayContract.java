/*
 * Pairs the order-pay screen's callbacks with the presenter calls that load pay data and report a
 * finished payment.
 */
package com.zenbelia.mall.feature.orderpay;

import com.zenbelia.mall.bean.GoPay;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.Task;

public interface OrderPayContract {
  interface View2 {

    void onGoPayLoaded(GoPay goPay);

    void onPaySuccess(String orderId);

  }

  interface Presenter extends Task {

    void loadGoPay(OrderPayActivity activity, String orderId, SourceData sourceData);

    /**
     * The int argument is sent as the payWay request field.
     */
    void pay(OrderPayActivity activity, int wxpay, String orderId, SourceData sourceData);
  }
}
