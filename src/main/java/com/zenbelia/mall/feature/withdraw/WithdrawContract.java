/*
 * Defines the two sides of the withdrawal screen. The presenter loads the withdrawal summary and
 * pages of withdrawal records, and the view receives them through showCash and showCashList and
 * hides its loading indicator.
 */
package com.zenbelia.mall.feature.withdraw;

import android.content.Context;

import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.WithdrawCash;
import com.zenbelia.mall.bean.WithdrawCashList;
import com.zenbelia.mall.core.base.BasePresenter;

import java.util.ArrayList;

public interface WithdrawContract {

    /**
     * Implemented by WithdrawHomeActivity; each callback is driven by a network response in
     * WithdrawPresenter.
     */
    interface View2 {

        void hideLoading();

        void showCash(WithdrawCash cash);

        /**
         * Receives a single page; the implementer decides whether it replaces or extends what is
         * already shown.
         */
        void showCashList(ArrayList<WithdrawCashList.WithdrawCashBean> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * 加载提现页数据
         * @param context
         */
        void loadCashInfo(Context context, SourceData sourceData);

        /**
         * 加载提现记录列表
         * @param context
         */
        void loadCashList(Context context, int size,SourceData sourceData);
    }
}
