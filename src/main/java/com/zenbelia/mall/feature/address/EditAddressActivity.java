/*
 * Creates a new address or edits the one passed in, with the mode set by two intent extras read in
 * onCreate. initViews fills the form from the passed address and sets the button labels. The
 * region row asks the presenter for region data, and showAddressDetails is the view method that
 * receives province, city and zone. The operation button has the presenter validate the form, then
 * sends either an update or a save. The region code fields are shared by the prefill,
 * showAddressDetails and submitAddress.
 */
package com.zenbelia.mall.feature.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.util.DoubleClickGuard;

public class EditAddressActivity extends BaseActivity implements EditAddressContract.View2 {
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.address_detils)
    EditText mAddressDetils;
    @BindView(R.id.bt_operation)
    TextView mBtOperation;

    /**
     * Null means new-address mode. It is set only from the EDITADDRESS_ADDRESS extra and decides
     * save versus update, whether delete is offered and how back behaves.
     */
    private Address address;
    /**
     * The region codes stay 0 until they are filled from the passed address or from
     * showAddressDetails; submitAddress sends whatever they hold.
     */
    private int provinceCode;
    private int cityCode;
    private int zoneCode;
    private EditAddressContract.Presenter presenter;

    private String consigneeName;
    private String consigneePhone;
    private String detailAddress;
    private String provinceText;
    /**
     * Any non-empty value hides the delete text and gives the operation button the same label in
     * both modes; the value is also forwarded to the presenter on save and on update.
     */
    private String fromSource;

    public EditAddressActivity() {
        presenter = new AddressEditPresenterImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_address);
        super.onCreate(savedInstanceState);

        if(getIntent() !=null){
            address = (Address)getIntent().getParcelableExtra("EDITADDRESS_ADDRESS");
            fromSource = getIntent().getStringExtra("EDITADDRESS_FROM");
        }

        initViews();
    }

    private void initViews() {
        mTvTitle.setText("收货地址");
        // Address present or absent, crossed with fromSource empty or not, gives four states; only
        // editing with no source shows the delete text.
        if (address != null) {
            if(TextUtils.isEmpty(fromSource)) {
                mTvRightText.setVisibility(View.VISIBLE);
                mTvRightText.setText("删除");
                mBtOperation.setText("保存");
            }else{
                mTvRightText.setVisibility(View.GONE);
                mBtOperation.setText("保存并使用");
            }

            mEtName.setText(address.getTrueName());
            mEtPhone.setText(address.getHandPhone());
            mTvProvince.setText(address.getProvinceName() + address.getCityName() + address.getZoneName());
            mAddressDetils.setText(address.getDetailAddress());
            // The codes are copied so that saving an edit without reopening the region picker
            // keeps the existing region.
            provinceCode = address.getProvince();
            cityCode = address.getCity();
            zoneCode = address.getZone();
        } else {
            if(TextUtils.isEmpty(fromSource)) {
                mTvRightText.setVisibility(View.GONE);
                mBtOperation.setText("新增地址");
            }else{
                mTvRightText.setVisibility(View.GONE);
                mBtOperation.setText("保存并使用");
            }
        }

        mEtPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果用户按了删除键，并且手机号文本中含有*号
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // A phone number containing '*' is wiped entirely on the first delete key, so
                    // the user retypes the whole number instead of editing it digit by digit.
                    if (mEtPhone.getText().toString().contains("*")) {
                        mEtPhone.getText().clear();
                    }
                }
                // Returning false lets the delete key still reach the EditText after the clear.
                return false;
            }
        });
    }

    @OnClick({R.id.bt_back, R.id.tv_right_text, R.id.tv_province, R.id.bt_operation})
    public void onClick(View view) {
        // Taps that come too close together are dropped before any dialog or request starts.
        if (DoubleClickGuard.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_back:
                confirmAbandon("您要放弃新建收货地址吗？");
                break;
            case R.id.tv_right_text:
                confirmDelete("确定要删除这个收货地址吗？");
                break;
            case R.id.tv_province:
                // Layer 1 is passed to the presenter unchanged.
                chooseProvince(1);
                break;
            case R.id.bt_operation:
                submitAddress();
                break;
        }
    }

    private void chooseProvince(int layerType) {
        presenter.loadAddress(this, layerType);
    }

    /**
     * 请求服务端，保存或更新地址：
     */
    private void submitAddress() {
        consigneeName = mEtName.getText().toString().trim();
        consigneePhone = mEtPhone.getText().toString().trim();
        provinceText = mTvProvince.getText().toString().trim();
        detailAddress = mAddressDetils.getText().toString().trim();

        // Nothing is sent unless the presenter accepts all four trimmed values; a rejected form
        // leaves the screen as it is.
        if (presenter.validateAddressInput(this, consigneeName, consigneePhone, detailAddress, provinceText)) {
            final Address addressNew = new Address();
            addressNew.setTrueName(consigneeName);
            addressNew.setHandPhone(consigneePhone);
            addressNew.setProvince(provinceCode);
            addressNew.setCity(cityCode);
            addressNew.setZone(zoneCode);
            addressNew.setDetailAddress(detailAddress);
            if (address != null) {
                SourceData sourceData = new SourceData("BIANJISHOUHUODIZHI",1,"bianJiShouHuoDiZhi_BaoCun","BIANJISHOUHUODIZHI");
                addressNew.setAddressId(address.getAddressId());
                presenter.updateAddress(this, fromSource, sourceData, addressNew);
            } else {
                SourceData sourceData = new SourceData("xinZhengShouHuoDiZhi",1,"xinZhengShouHuoDiZhi_BaoCun","xinZhengShouHuoDiZhi");
                presenter.saveAddress(this, fromSource, sourceData, addressNew);
            }
        }


    }

    /**
     * 删除地址：
     * @param message 消息内容
     */
    private void confirmDelete(String message) {
        final SourceData sourceData = new SourceData("22",0,"111","222");
        // The delete text is hidden in new-address mode, and this guard also returns without a
        // dialog whenever address is null.
        if (address != null) {
            DialogUtils.showConfirmDialog(this, "系统提示", message, "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.loadAddressFromSource(EditAddressActivity.this, sourceData, address.getAddressId());
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
    }

    /**
     * 放弃新建，放弃编辑：
     */
    private void confirmAbandon(String message) {
        // Editing leaves at once without asking; only an unsaved new address gets a confirmation
        // dialog, and its cancel button does nothing.
        if (address != null) {
            finish();
        } else {
            //用户请求放弃新建地址，弹出确认对话框：
            DialogUtils.showConfirmDialog(
                    this,
                    "系统提示",
                    message,
                    "确定",
                    "取消",
                    (dialog, which) -> finish(),
                    (dialog, which) -> {

                    });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default finish does not run; confirmAbandon
        // decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            confirmAbandon("您要放弃新建地址么？");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showAddressDetails(String provinceText, int provinceCode, String cityText, int cityCode, String zoneText, int zoneCode) {
        // These codes replace any prefilled ones and are what submitAddress sends. The three names
        // are joined without separators into the region text, which submitAddress later reads back
        // as provinceText.
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.zoneCode = zoneCode;
        mTvProvince.setText(provinceText+cityText+zoneText);

    }
}
