/*
 * Shows the store owner's real name, login account and ID card, all taken from a UserInfo passed
 * in the launching Intent under "STORE_USERINFO". Its back button closes the screen, and its two
 * rows open the Alipay-binding and bank-binding screens. StoreIdentityActivity_ViewBinding fills
 * the view fields and routes the taps on these three views to onClick.
 */
package com.zenbelia.mall.feature.store.identity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.feature.store.alipay.BindAliPayActivity;
import com.zenbelia.mall.feature.store.bank.BindBankActivity;

public class StoreIdentityActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_store_identity_name)
    TextView tvStoreIdentityName;
    @BindView(R.id.tv_store_identity_account)
    TextView tvStoreIdentityAccount;
    @BindView(R.id.tv_store_identity_card)
    TextView tvStoreIdentityCard;
    @BindView(R.id.rl_store_identity_alipay)
    RelativeLayout rlStoreIdentityAlipay;
    @BindView(R.id.rl_store_identity_bank)
    RelativeLayout rlStoreIdentityBank;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews runs last because it writes into
        // the bound TextViews, which stay null until they are bound against this layout.
        setContentView(R.layout.activity_store_identity);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.store_identity_title);
        // When the extra is missing or null, nothing is written, and the three TextViews keep
        // whatever text the layout gives them.
        if (getIntent() != null) {
            UserInfo userInfo = getIntent().getParcelableExtra("STORE_USERINFO");
            if (userInfo != null) {
                tvStoreIdentityName.setText(userInfo.getTrueName());
                tvStoreIdentityAccount.setText(userInfo.getLogonName());
                tvStoreIdentityCard.setText(userInfo.getIdCard());
            }
        }
    }

    /**
     * The binding class sends clicks from all three ids here. Only back closes the screen; the two
     * rows start their activities without passing any extras.
     */
    @OnClick({R.id.bt_back, R.id.rl_store_identity_alipay, R.id.rl_store_identity_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.rl_store_identity_alipay:
                startActivity(new Intent(this, BindAliPayActivity.class));
                break;
            case R.id.rl_store_identity_bank:
                startActivity(new Intent(StoreIdentityActivity.this, BindBankActivity.class));
                break;
        }
    }
}
