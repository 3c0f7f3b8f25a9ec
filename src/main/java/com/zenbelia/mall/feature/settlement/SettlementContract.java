/*
 * Declares the two roles of the settlement screen. The presenter takes reloads, the loaded
 * settlement, pay-way and address choices, errors, password checks and cleanup. The view extends
 * Task and carries out order submission, prompts and messages.
 */
package com.zenbelia.mall.feature.settlement;

import com.zenbelia.mall.bean.SelectedGoods;
import com.zenbelia.mall.bean.Settlement;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.Task;

import java.util.ArrayList;

public interface SettlementContract {

    interface SettlementPresenter {

        void refresh();

        void onSettlementLoaded(Settlement settlement);

        void selectPayWay(String name);

        void setAddress(String address);

        void handleError(int what, String message);

        void verifyPassword(String payPassword, String verifiedPassword);

        void clearSelectedGoods();

        void hideLoading();

    }

    /**
     * Each of the four methods takes the activity, an int what code and a SourceData, so results
     * can be matched to the request that caused them.
     */
    interface SettlementView
            extends Task {

        void submitOrder(SettlementActivity activity, int what,
                         ArrayList<SelectedGoods> goods, int consumeScores, SourceData sourceData);

        void showPrompt(SettlementActivity activity, String title, int what, SourceData sourceData);

        void submitOrderWithPayment(SettlementActivity activity, int what, ArrayList<SelectedGoods> goods, int payWay,
                                    String password, int consumeScores, String orderNumber, String orderTiming,
                                    int typeFrom, SourceData sourceData);

        void showMessage(SettlementActivity activity, int what, String message, SourceData sourceData);
    }
}
