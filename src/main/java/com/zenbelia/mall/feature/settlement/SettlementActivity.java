/*
 * Runs the checkout screen for the goods passed in the launching intent. onResume asks the
 * presenter to price the order (submitOrder), and the presenter answers through
 * onSettlementLoaded, which fills the address, identity, amounts, pay ways and income-balance
 * toggle. The pay button checks the address and id card, then either submits straight away or goes
 * through a password dialog whose input reaches presenter.showPrompt. The presenter reports
 * results back through verifyPassword, setAddress, clearSelectedGoods, refresh and handleError.
 * The fields settlement, addressId, incomeUsed, idCardNumber and remark carry state between these
 * steps.
 */
package com.zenbelia.mall.feature.settlement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.SelectedGoods;
import com.zenbelia.mall.bean.Settlement;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.feature.address.EditAddressActivity;
import com.zenbelia.mall.feature.address.SettlementAddressListActivity;
import com.zenbelia.mall.feature.identityfo.EditIdentityActivity;
import com.zenbelia.mall.feature.orderdetail.OrderDetailActivity;
import com.zenbelia.mall.feature.paypassword.FindPayPwdFirstStepActivity;
import com.zenbelia.mall.feature.paysuccess.PaySuccessActivity;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.util.ArrayList;

/**
 * Implements the callbacks the presenter drives, while the presenter itself is held as a
 * SettlementContract.SettlementView; the names are used as the contract declares them.
 */
public class SettlementActivity extends BaseActivity implements SettlementContract.SettlementPresenter {

    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.img_income)
    ImageView img_income;
    @BindView(R.id.ll_income)
    LinearLayout ll_income;
    /**
     * Pay-way section; it is hidden whenever the balance is in use and covers the full total.
     */
    @BindView(R.id.ll_payway)
    LinearLayout ll_payway;
    @BindView(R.id.recycleview_good)
    RecyclerView recycleview_good;
    /**
     * Editable id card field, used when only an id number is required (isNeedIdCard without
     * isNeedCardInfo).
     */
    @BindView(R.id.et_normal_idcard)
    EditText et_normal_idcard;
    /**
     * Read-only id card text, used when full card info is required; submitPayment reads the number
     * from here.
     */
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.rl_settlement_address)
    RelativeLayout rl_settlement_address;
    @BindView(R.id.ll_identity)
    LinearLayout ll_identity;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.img_address_default)
    ImageView img_address_default;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @BindView(R.id.tv_address_details)
    TextView tv_address_details;
    @BindView(R.id.tv_totalAmount)
    TextView tv_totalAmount;
    @BindView(R.id.tv_freightCharge)
    TextView tv_freightCharge;
    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;
    @BindView(R.id.tv_income_number)
    TextView tv_income_number;
    @BindView(R.id.tv_pay_number)
    TextView tv_pay_number;
    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Loading indicator; the presenter hides it through hideLoading.
     */
    @BindView(R.id.load_Progress)
    ProgressLogoView load_Progress;
    @BindView(R.id.recycleview_payway)
    RecyclerView recycleview_payway;

    private LinearLayoutManager goodsLayoutManager;
    private SettlementGoodsAdapter goodsAdapter;
    private LinearLayoutManager payWayLayoutManager;
    private SettlementPayWayAdapter payWayAdapter;
    /**
     * Goods from the intent. While the list is non-empty, every onResume re-prices the order;
     * clearSelectedGoods empties it to stop that.
     */
    private ArrayList<SelectedGoods> selectedGoods;
    private SettlementContract.SettlementView presenter;
    /**
     * Null until the first onSettlementLoaded, so each handler that reads it checks for null
     * first.
     */
    private Settlement settlement;
    private SourceData sourceData;
    /**
     * Falls back to 0 when the intent has no SETTLEMENT_TYPE extra.
     */
    private int settlementType;
    /**
     * Starts at 0 and is set from the loaded address or from the address screen's result; each
     * submitOrder sends it, so the next reload uses the chosen address.
     */
    private int addressId;
    /**
     * Set only in submitPayment, so selectPayWay reuses whatever value the last submit left, which
     * is null if none ran.
     */
    private String idCardNumber;
    private String remark;
    //收益余额使用标记，默认为0：没有使用，1：使用
    private int incomeUsed;

    public SettlementActivity() {
        // The presenter is built at construction time, before onCreate, and gets this activity as
        // its callback target.
        presenter = new SettlementPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settlement);
        super.onCreate(savedInstanceState);
        // Missing extras leave sourceData and selectedGoods null and settlementType 0; a null
        // goods list means onResume never loads anything.
        if (getIntent() != null) {
            sourceData = getIntent().getParcelableExtra("sourceData");
            selectedGoods = getIntent().getParcelableArrayListExtra("SETTLEMENT_SELECTED_GOODS_LIST");
            settlementType = getIntent().getIntExtra("SETTLEMENT_TYPE", 0);
        }
        initViews();

    }

    private void initViews() {
        mTvTitle.setText("结算中心");
        goodsLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets each vertical list size itself to its content, so both lists lay out
        // fully inside the page.
        goodsLayoutManager.setAutoMeasureEnabled(true);
        recycleview_good.setLayoutManager(goodsLayoutManager);
        goodsAdapter = new SettlementGoodsAdapter(this);
        recycleview_good.setAdapter(goodsAdapter);
        payWayLayoutManager = new LinearLayoutManager(this);
        payWayLayoutManager.setAutoMeasureEnabled(true);
        recycleview_payway.setLayoutManager(payWayLayoutManager);
        payWayAdapter = new SettlementPayWayAdapter(this);
        recycleview_payway.setAdapter(payWayAdapter);
        et_normal_idcard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false below lets the delete key still reach the field, so an unmasked
                // number just loses one character as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // A masked id card number is cleared as a whole on delete
                    if (et_normal_idcard.getText().toString().contains("*")) {
                        et_normal_idcard.getText().clear();
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.rl_settlement_address, R.id.tv_add_address, R.id.ll_identity, R.id.ll_income, R.id.tv_to_pay, R.id.bt_back})
    public void onClick(View view) {
        // Repeated taps in quick succession are dropped here, on top of the binder's own
        // debouncing.
        if (DoubleClickGuard.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_settlement_address:
                Intent intent = new Intent(this, SettlementAddressListActivity.class);
                SourceData sourceData = new SourceData("jieSuanZhongXin", 1, "jieSuanZhongXin_GengDuoDiZHI", "jieSuanZhongXin");
                intent.putExtra("sourceData", sourceData);
                // Passes the current address id, when one is loaded, to the address list screen.
                if (settlement != null && settlement.getAddressInfo() != null) {
                    intent.putExtra("SETTLEMENT_ADDRESS_LIST_ADDRESSID", settlement.getAddressInfo().getAddressId());
                }
                // Uses request code 100, the same as the add-address branch, so onActivityResult
                // reads the chosen addressId the same way for both.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_add_address:
                Intent addIntent = new Intent(this, EditAddressActivity.class);
                addIntent.putExtra("EDITADDRESS_FROM", "settlementPage");
                startActivityForResult(addIntent, 100);
                break;
            case R.id.ll_identity:
                openIdentityEdit();
                break;
            case R.id.ll_income:
                toggleIncomeUse();
                break;
            case R.id.tv_to_pay:
                submitPayment();
                break;
            case R.id.bt_back:
                confirmExit();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after choosing an address, so the order
        // is re-priced with the current addressId.
        if (selectedGoods != null && selectedGoods.size() > 0) {
            // Skipped once clearSelectedGoods has emptied the list.
            presenter.submitOrder(SettlementActivity.this, settlementType, selectedGoods, addressId, new SourceData("11", 0, "222", "222"));
        }
    }

    @Override
    public void hideLoading() {
        load_Progress.setVisibility(View.GONE);
    }

    @Override
    public void onSettlementLoaded(Settlement settlement) {
        this.settlement = settlement;
        // Sets the income icon to checked before the branches below; the branches override it,
        // except when no balance is usable and the row is hidden.
        img_income.setBackgroundResource(R.drawable.activity_address_defult_true);
        if (this.settlement != null) {
            showAddressAndIdentity();
            if (this.settlement.getGoodsList() != null) {
                goodsAdapter.setGoods(this.settlement.getGoodsList());
            }
            tv_totalAmount.setText(String.valueOf("¥" + this.settlement.getTotalGoodsPrice()));
            tv_freightCharge.setText(String.valueOf("¥" + this.settlement.getFreightCharge()));
            tv_payAmount.setText(String.valueOf("¥" + this.settlement.getTotalAmount()));
            if (this.settlement.getPayTypeList() != null && this.settlement.getPayTypeList().size() > 0) {
                payWayAdapter.setPayTypes(this.settlement.getPayTypeList());
            }

            //剩余金额能够够完全支付时，需要隐藏支付方式，因此这里需要判断可使用的金额
            if (this.settlement.isCanUsedAmount()) {
                ll_income.setVisibility(View.VISIBLE);
                tv_income_number.setText(String.valueOf("¥" + this.settlement.getCanUsedAmount()));
                if (this.settlement.isUsedAmount()) {
                    incomeUsed = 1;
                    img_income.setBackgroundResource(R.drawable.activity_address_defult_true);
                    tv_pay_number.setText(String.valueOf("¥" + this.settlement.getPayAmount()));
                    // For example, a usable balance of "120.00" against a total of "100.00" gives
                    // 120 ≥ 100, so the pay ways are hidden; a balance of "50" keeps them visible.
                    if (Double.parseDouble(this.settlement.getCanUsedAmount()) >= Double.parseDouble(this.settlement.getTotalAmount())) {
                        ll_payway.setVisibility(View.GONE);
                    } else {
                        ll_payway.setVisibility(View.VISIBLE);
                    }
                } else {
                    incomeUsed = 0;
                    img_income.setBackgroundResource(R.drawable.activity_address_defult_false);
                    // With the balance unused, the amount due is the full total, not getPayAmount.
                    tv_pay_number.setText(String.valueOf("¥" + this.settlement.getTotalAmount()));
                    ll_payway.setVisibility(View.VISIBLE);
                }
            } else {
                incomeUsed = 0;
                ll_income.setVisibility(View.GONE);
                tv_pay_number.setText(String.valueOf("¥" + this.settlement.getTotalAmount()));
                ll_payway.setVisibility(View.VISIBLE);
            }
        }
    }

    /*显示地址和身份认证信息*/
    private void showAddressAndIdentity() {
        if (settlement != null) {
            // With no address on file, the address card is replaced by the add-address prompt.
            if (settlement.getAddressInfo() == null) {
                rl_settlement_address.setVisibility(View.GONE);
                tv_add_address.setVisibility(View.VISIBLE);
            } else {

                rl_settlement_address.setVisibility(View.VISIBLE);
                tv_add_address.setVisibility(View.GONE);

                Address addressInfo = settlement.getAddressInfo();
                // Keeps addressId in step with the address the server returned, so later reloads
                // and submits use it.
                addressId = addressInfo.getAddressId();
                tv_address_name.setText(addressInfo.getTrueName());
                tv_address_phone.setText(addressInfo.getHandPhone());
                tv_address_details.setText(addressInfo.getDetailAddress());
                if (addressInfo.getIsDefault()) {
                    img_address_default.setVisibility(View.VISIBLE);
                } else {
                    img_address_default.setVisibility(View.GONE);
                }
            }
            // Three id modes: full card info shows a read-only number and a tappable row that
            // opens EditIdentityActivity; an id number alone shows the editable field prefilled;
            // otherwise both are hidden. Full card info takes precedence.
            if (settlement.isNeedCardInfo()) {
                et_normal_idcard.setVisibility(View.GONE);
                ll_identity.setVisibility(View.VISIBLE);
                tv_idcard.setText(settlement.getIdCardX().trim());
            } else {
                ll_identity.setVisibility(View.GONE);
                if (settlement.isNeedIdCard()) {
                    et_normal_idcard.setVisibility(View.VISIBLE);
                    et_normal_idcard.setText(settlement.getIdCardX().trim());
                } else {
                    et_normal_idcard.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Checks run in order: address first, then identity, then whether the balance is used; the
     * first failing check shows a toast and stops.
     */
    private void submitPayment() {

        if (settlement != null) {
            remark = et_message.getText().toString();
            if (settlement.getAddressInfo() == null) {
                ToastUtils.showShortToast(SettlementActivity.this, "请填写收货地址");
            } else {
                if (settlement.isNeedCardInfo()) {
                    // Without uploaded card photos, the user is sent to the identity editor and
                    // nothing is submitted.
                    if (settlement.isHasCardPhotos()) {
                        idCardNumber = tv_idcard.getText().toString().trim();
                    } else {
                        ToastUtils.showShortToast(SettlementActivity.this, "根据 【海关总署令147号第二十二条】 规定，海外购包裹需提供身份证号码和身份证正反面照片进行入关申报");
                        openIdentityEdit();
                        return;
                    }
                } else {
                    if (settlement.isNeedIdCard()) {
                        idCardNumber = et_normal_idcard.getText().toString().trim();
                        // Blocks submission when SdCardUtil.isEmptyIdCard accepts the typed number
                        // as empty.
                        if (SdCardUtil.isEmptyIdCard(idCardNumber)) {
                            ToastUtils.showShortToast(SettlementActivity.this, "请填写收货人对应的身份证号码，以便于快速通关");
                            return;
                        }
                    }
                }
                // Paying with the balance needs a pay password, so the user must set one first if
                // none exists; the dialogs then continue through presenter.showPrompt.
                if (incomeUsed == 1) {
                    if (!settlement.isHasSetPwd()) {
                        showSetPayPasswordDialog();
                    } else {
                        showPayPasswordDialog();
                    }
                } else {
                    // Without the balance, the order is submitted at once, with an empty string in
                    // the argument slot where selectPayWay passes payWays.
                    presenter.submitOrderWithPayment(SettlementActivity.this, settlementType, selectedGoods, addressId, idCardNumber, incomeUsed, "", remark, payWayAdapter.getSelectedId(), new SourceData("11", 0, "222", "222"));
                }
            }
        }
    }

    @Override
    public void selectPayWay(String payWays) {
        presenter.submitOrderWithPayment(SettlementActivity.this, settlementType, selectedGoods, addressId, idCardNumber, incomeUsed, payWays, remark, payWayAdapter.getSelectedId(), new SourceData("11", 0, "22", "222"));
    }

    private void showSetPayPasswordDialog() {
        // On confirm, the input is checked in order: it must be non-empty, then both entries must
        // match. On a failed check the dialog stays open; on success it is dismissed and the
        // password goes to showPrompt with flag 1.
        PasswordDialog.show(this, null,
                "您第一次使用收益余额支付，请设置您的支付密码用于使用收益余额支付", true,
                true, "保存支付密码", null, new PasswordDialog.PasswordDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String password, String confirmPassword) {
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.showShortToast(SettlementActivity.this, "请输入支付密码");
                        } else {
                            boolean passwordEqual = SdCardUtil.isPasswordEqual(password, confirmPassword);
                            if (!passwordEqual) {
                                ToastUtils.showShortToast(SettlementActivity.this, "两次输入的密码不一致");
                            } else {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                presenter.showPrompt(SettlementActivity.this, password, 1, new SourceData("11", 0, "222", "222"));
                            }
                        }
                    }

                    @Override
                    public void onForgotPassword() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
    }

    private void showPayPasswordDialog() {
        // On confirm with a non-empty password, the dialog is dismissed and the password goes to
        // showPrompt with flag 0. "Forgot password" opens the recovery flow, prefilled with the
        // shopkeeper mobile when a settlement is loaded.
        PasswordDialog.show(this, "请输入你的支付密码", null,
                true, false, "使用收益余额支付", "忘记密码", new PasswordDialog.PasswordDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String password, String confirmPassword) {
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.showShortToast(SettlementActivity.this, "请输入支付密码");
                        } else {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            SourceData sourceData = new SourceData("jieSuanZhongXin", 1, "jieSuanZhongXin_TiJiaoBingZhiFu", "jieSuanZhongXin");
                            presenter.showPrompt(SettlementActivity.this, password, 0, sourceData);
                        }
                    }

                    @Override
                    public void onForgotPassword() {
                        Intent intent = new Intent(SettlementActivity.this, FindPayPwdFirstStepActivity.class);
                        if (settlement != null) {
                            intent.putExtra("FIND_PAY_PWD_MOBILE", settlement.getShopKeeperMobie());
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onClose() {

                    }
                });
    }


    /**
     * Flips the balance flag and mirrors the display rules in onSettlementLoaded. It is reached
     * only by tapping ll_income, which is visible only when isCanUsedAmount holds.
     */
    private void toggleIncomeUse() {
        if (incomeUsed == 1) {
            incomeUsed = 0;
            img_income.setBackgroundResource(R.drawable.activity_address_defult_false);
            if (settlement != null) {
                tv_pay_number.setText(String.valueOf("¥" + settlement.getTotalAmount()));
            }
            ll_payway.setVisibility(View.VISIBLE);
        } else {
            incomeUsed = 1;
            img_income.setBackgroundResource(R.drawable.activity_address_defult_true);
            if (settlement != null) {
                tv_pay_number.setText(String.valueOf("¥" + settlement.getPayAmount()));
                // Same comparison as on load: the pay ways hide only when the usable balance is at
                // least the total.
                if (Double.parseDouble(settlement.getCanUsedAmount()) >= Double.parseDouble(settlement.getTotalAmount())) {
                    ll_payway.setVisibility(View.GONE);
                } else {
                    ll_payway.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void refresh() {
        presenter.submitOrder(SettlementActivity.this, settlementType, selectedGoods, addressId, new SourceData("11", 0, "222", "222"));
    }

    @Override
    public void handleError(int errorCode, String errorMessage) {
        // Hands the error to the presenter, which decides how to show it.
        presenter.showMessage(this, errorCode, errorMessage, new SourceData("11", 0, "222", "222"));
    }

    @Override
    public void verifyPassword(String message, String orderId) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(this, message);
        }
        /*创建订单成功之后，需要跳转到对应的订单详情*/
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void setAddress(String orderId) {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("PAY_SUCCESS_ORDER_ID", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void clearSelectedGoods() {
        if (selectedGoods != null) {
            selectedGoods.clear();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with data changes addressId, and a missing addressId extra sets it to 0.
        // The new value takes effect at the reload in onResume, which runs after this.
        if (data != null) {
            switch (requestCode) {
                case 100:
                    addressId = data.getIntExtra("addressId", 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void confirmExit() {
        // The first button's listener does nothing, so the user stays on checkout; only the second
        // one calls finish().
        DialogUtils.showConfirmDialog(this, "真的狠心离开我吗?", "库存实时在变动，尽快下单，好货早到哦~", "继续结算", "狠心离开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }


    /**
     * Does nothing unless a settlement with an address is loaded, because the editor needs that
     * address id.
     */
    public void openIdentityEdit() {
        if (settlement != null && settlement.getAddressInfo() != null) {
            Intent intent = new Intent(this, EditIdentityActivity.class);
            SourceData sourceData = new SourceData("jieSuanZhongXin", 1, "jieSuanZhongXin_ShenFenXinxi", "jieSuanZhongXin");
            intent.putExtra("sourceData", sourceData);
            intent.putExtra("IDENTITY_ADDRESSID", settlement.getAddressInfo().getAddressId());
            startActivity(intent);
        }
    }

}
