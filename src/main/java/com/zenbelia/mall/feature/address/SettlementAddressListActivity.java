/*
 * Shows the address list opened from the settlement screen and sends the chosen address id back to
 * it. onCreate reads the source data and the currently selected id from the intent, builds the
 * adapter with that id, then asks the presenter to load; the presenter answers through
 * showAddresses and hideLoading. Tapping a row returns its id at once, while adding or editing
 * goes through EditAddressActivity with request code 100, and onActivityResult forwards the id
 * that screen sends back. Both paths end with result code 200 and finish.
 */
package com.zenbelia.mall.feature.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.feature.settlement.SettlementActivity;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.util.ArrayList;

/**
 * Settlement 页 跳来的地址列表
 **/

public class SettlementAddressListActivity extends BaseActivity implements AddressListContract2.AddressListView {
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.load_Progress)
    ProgressLogoView load_Progress;

    private SettlementAddressListAdapter adapter;
    private AddressListContract2.AddressListPresenter presenter;

    /**
     * Sent to EditAddressActivity as EDITADDRESS_FROM, and back to the caller as "from" when a row
     * is picked directly.
     */
    public String fromPage = "settlementListAddress";  // 打开 edit address 页面的 from
    private SourceData sourceData;
    /**
     * Id of the address already chosen on the settlement screen; 0 when the intent lacks the
     * extra, in which case only an address with id 0 would show as checked.
     */
    private int addressId;


    public SettlementAddressListActivity() {
        // The presenter is built in the constructor, before onCreate runs, with this activity as
        // its view.
        this.presenter = new AddressListPresenterImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate. initViews below uses the bound views, so
        // they must be bound by the time super.onCreate returns.
        setContentView(R.layout.activity_settlement_address_list);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // Stays null when the extra is missing and is then passed to loadAddresses as is.
            sourceData = getIntent().getParcelableExtra("sourceData");
            addressId = getIntent().getIntExtra("SETTLEMENT_ADDRESS_LIST_ADDRESSID", 0);
        }

        // The adapter has to exist before the load starts, because showAddresses writes straight
        // into it.
        initViews();

        presenter.loadAddresses(this, sourceData);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.bt_back })
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.bt_back:
             /* 返回 */

                finish();

                break;

            default:

                break;

        }

    }


    /**
     * 初始化标题和地址列表
     *
     */
    private void initViews() {

        mTvTitle.setText("收货地址");

        layoutManager =  new LinearLayoutManager(this);

        mRecycleview.setLayoutManager(layoutManager);

        adapter = new SettlementAddressListAdapter(this, addressId);

        mRecycleview.setAdapter(adapter);

    }


    /**
     * 显示编辑地址
     * @param address
     */
    public void openEditAddress(Address address) {

        Intent intent = new Intent(this, EditAddressActivity.class);

        intent.putExtra("EDITADDRESS_ADDRESS", address);

        intent.putExtra("EDITADDRESS_FROM", fromPage);

        // The adapter's add row uses the same request code 100, so onActivityResult handles add
        // and edit results alike.
        startActivityForResult(intent, 100);

    }

    /**
     * 选中地址，返回
     * @param addressId
     */
    public void returnSelectedAddress(int addressId) {
        Intent intent = new Intent(this, SettlementActivity.class);
        intent.putExtra("from", fromPage);
        intent.putExtra("addressId", addressId);
        // Result code 200 is what the caller gets both here and when an address id comes back from
        // the edit screen.
        setResult(200, intent);
        finish();
    }


    @Override
    public void showAddresses(ArrayList<Address> addresses) {
        adapter.setAddresses(addresses);
    }

    @Override
    public void hideLoading() {
        load_Progress.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves this list open and unchanged.
        if (data != null) {

            switch (requestCode) {
                case 100:

                    // Falls back to 0 when the edit screen sent no id; this path passes only
                    // addressId and no "from" extra.
                    int addressId = data.getIntExtra("addressId", 0);
                    Intent intent = new Intent(this, SettlementActivity.class);
                    intent.putExtra("addressId", addressId);
                    setResult(200, intent);
                    finish();

                    break;
            }
        }

    }
}
