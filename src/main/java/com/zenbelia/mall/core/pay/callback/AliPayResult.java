package com.zenbelia.mall.core.pay.callback;

import java.util.Map;

/**
 * 支付宝支付结果: the map the Alipay SDK's payV2 returns. parse() reads its "resultStatus"
 * ("9000" = paid).
 */
public class AliPayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
