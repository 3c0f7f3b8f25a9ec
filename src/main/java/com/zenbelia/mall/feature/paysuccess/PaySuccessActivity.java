/*
 * Shows the screen that follows a successful payment and offers three ways out. onCreate reads a
 * source type and an order id from the launching intent and sets a fixed title. A single click
 * handler first passes through DoubleClickGuard, then closes the screen, goes home, or opens the
 * order's details.
 */
package com.zenbelia.mall.feature.paysuccess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.orderdetail.OrderDetailActivity;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_orderdetails)
    TextView tv_orderdetails;
    private String orderId;
    private int sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup the base class makes in its
        // onCreate already finds these views.
        setContentView(R.layout.activity_paysuccess);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Falls back to 1 when the extra is absent.
            sourceType=getIntent().getIntExtra("sourceType",1);
            // May be null if the extra is absent; the order-details click checks for this.
            orderId = getIntent().getStringExtra("PAY_SUCCESS_ORDER_ID");
        }
        initTitle();
    }

    private void initTitle() {
        mTvTitle.setText("支付成功");
    }

    /**
     * One handler serves all three views and tells them apart by view id.
     */
    @OnClick({R.id.bt_back, R.id.tv_home, R.id.tv_orderdetails})
    public void onClick(View view) {
        // ignore rapid repeated clicks
        if (DoubleClickGuard.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_home:
                // Starting home and then finishing removes this screen from the back stack.
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case R.id.tv_orderdetails:
                // With a null or empty order id the tap does nothing and the screen stays open.
                if (!TextUtils.isEmpty(orderId)) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("ORDER_ID", orderId);
                    startActivity(intent);
                    finish();
                }
                break;
        }

    }
}
