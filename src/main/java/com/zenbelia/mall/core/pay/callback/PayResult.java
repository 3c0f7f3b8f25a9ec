package com.zenbelia.mall.core.pay.callback;

/**
 * 支付信息包装
 */

public class PayResult {
}
