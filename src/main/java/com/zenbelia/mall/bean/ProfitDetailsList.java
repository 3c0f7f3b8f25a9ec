package com.zenbelia.mall.bean;

import java.util.List;

/**
 * One page of profit details.
 */
public class ProfitDetailsList {

    private List<ProfitDetails> detailList;

    public List<ProfitDetails> getDetailList() {
        return detailList;
    }
}
