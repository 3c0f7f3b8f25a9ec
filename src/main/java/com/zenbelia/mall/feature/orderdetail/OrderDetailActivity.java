/*
 * Shows one order's details and lets the user act on it. onCreate reads the order id and tracking
 * data from the launching intent, sets up the goods list and posts a detail request. A 200
 * response stores the order info, and bindOrderInfo fills the views and decides which optional
 * rows and action buttons appear, based on the order's state and flags. Confirming a dialog stamps
 * an event code on the shared trackingSource and posts an operation; success reloads the details,
 * or closes the screen after a delete. While the confirm-receipt button is shown, a countdown
 * timer rewrites its label each second and reloads the order when it ends.
 */
package com.zenbelia.mall.feature.orderdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.bean.OrderDetails;
import com.zenbelia.mall.bean.OrderId;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.orderpay.OrderPayActivity;
import com.zenbelia.mall.widget.ProgressLogoView;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailActivity extends BaseActivity{

    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_create_order_time)
    TextView tv_create_order_time;
    @BindView(R.id.tv_pay_order_time)
    TextView tv_pay_order_time;
    @BindView(R.id.tv_send_order_time)
    TextView tv_send_order_time;
    @BindView(R.id.tv_end_order_time)
    TextView tv_end_order_time;
    @BindView(R.id.ll_pay_order_way)
    LinearLayout ll_pay_order_way;
    @BindView(R.id.tv_pay_order_way)
    TextView tv_pay_order_way;
    @BindView(R.id.ll_logistics_info)
    LinearLayout ll_logistics_info;
    @BindView(R.id.tv_logistics_way)
    TextView tv_logistics_way;
    @BindView(R.id.tv_logistics_id)
    TextView tv_logistics_id;
    @BindView(R.id.tv_logistics_look_location)
    TextView tv_logistics_look_location;
    @BindView(R.id.tv_delivery_person)
    TextView tv_delivery_person;
    @BindView(R.id.tv_delivery_phone)
    TextView tv_delivery_phone;
    @BindView(R.id.tv_delivery_location)
    TextView tv_delivery_location;
    @BindView(R.id.mRecycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.ll_leave_msg)
    LinearLayout ll_leave_msg;
    @BindView(R.id.tv_leave_msg)
    TextView tv_leave_msg;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay_money_desc)
    TextView tv_pay_money_desc;
    @BindView(R.id.tv_all_good_value)
    TextView tv_all_good_value;
    @BindView(R.id.tv_logistics_money)
    TextView tv_logistics_money;
    @BindView(R.id.rl_use_income)
    RelativeLayout rl_use_income;
    @BindView(R.id.tv_use_income)
    TextView tv_use_income;
    @BindView(R.id.tv_order_cancel)
    TextView tv_order_cancel;
    @BindView(R.id.tv_to_pay_order)
    TextView tv_to_pay_order;
    @BindView(R.id.tv_later_accept)
    TextView tv_later_accept;
    @BindView(R.id.tv_auto_accept)
    TextView tv_auto_accept;
    @BindView(R.id.tv_delete_order)
    TextView tv_delete_order;
    @BindView(R.id.ll_send_order_time)
    LinearLayout ll_send_order_time;
    @BindView(R.id.ll_pay_order_time)
    LinearLayout ll_pay_order_time;
    @BindView(R.id.ll_end_order_time)
    LinearLayout ll_end_order_time;
    @BindView(R.id.load_Progress)
    ProgressLogoView load_Progress;
    @BindView(R.id.img_order_id_copy)
    ImageView img_order_id_copy;
    @BindView(R.id.tv_logistics_id_copy)
    ImageView tv_logistics_id_copy;

    /**
     * Tracking data from the launching intent, with its current page overwritten in onCreate. It
     * is sent with detail requests, including the reload when the countdown ends. It stays null
     * when the intent carries none.
     */
    private SourceData intentSource;
    /**
     * Tracking data for order operations, created here and filled in initViews. Each confirmed
     * dialog replaces its event code just before posting, so the code sent is the one from that
     * confirmation.
     */
    private SourceData trackingSource = new SourceData();
    /**
     * Order id from the intent extra. The detail request, each operation and the pay screen all
     * use it. It stays null when the intent has no such extra.
     */
    private String orderId;
    /**
     * bindOrderInfo cancels any old timer before assigning a new one, so repeated reloads don't
     * leave two countdowns writing the same button.
     */
    private OrderAutoReceiveTimer autoReceiveTimer;
    /**
     * Fetched lazily on the first copy tap and reused by both copy actions.
     */
    private ClipboardManager clipboardManager;

    public LinearLayoutManager layoutManager;

    /**
     * Replaced on each 200 detail response that carries data; bindOrderInfo reads only this field.
     */
    private OrderDetails.InfoBean orderInfo;
    /**
     * Created once in initViews and given new items on every bind.
     */
    private OrderDetailsGoodsListAdapter goodsListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate. The bound view fields are used right after
        // super.onCreate returns, in initViews.
        setContentView(R.layout.activity_order_details);
        super.onCreate(savedInstanceState);
        // When the intent lacks the extras, orderId and intentSource stay null, and the request
        // below is still sent.
        if(this.getIntent() != null){
            intentSource = this.getIntent().getParcelableExtra("sourceData");
            if(intentSource != null){
                // Marks the incoming tracking data with this screen's page before any request uses
                // it.
                intentSource.setCurrentPage("dingDanXiangQing");
            }
            orderId = this.getIntent().getStringExtra("ORDER_ID");
        }

        initViews();
        loadOrderDetail();
    }

    private void initViews() {
        mTvTitle.setText("订单详情");

        trackingSource.setSourcePage("dingDanXiangQing");
        trackingSource.setSourceType(1);
        trackingSource.setCurrentPage("dingDanXiangQing");

        layoutManager = new LinearLayoutManager(this);
        // Lets the list measure itself by its content.
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleview.setLayoutManager(layoutManager);

        goodsListAdapter = new OrderDetailsGoodsListAdapter(this);
        mRecycleview.setAdapter(goodsListAdapter);
    }

    @OnClick({R.id.tv_order_cancel, R.id.tv_to_pay_order, R.id.tv_later_accept,R.id.tv_auto_accept,R.id.tv_delete_order,R.id.img_order_id_copy,R.id.tv_logistics_id_copy,R.id.bt_back})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_order_cancel:
                showCancelDialog();
                break;
            case R.id.tv_to_pay_order:
                goToPay();
                break;
            case R.id.tv_later_accept:
                showExtendReceiveDialog();
                break;
            case R.id.tv_auto_accept:
                showConfirmReceiveDialog();
                break;
            case R.id.tv_delete_order:
                showDeleteDialog();
                break;
            case R.id.img_order_id_copy:
                if(clipboardManager ==null){
                    clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                // Copies whatever the view currently shows, trimmed, so the text is empty until a
                // detail response has filled it.
                clipboardManager.setText(tv_order_id.getText().toString().trim());
                ToastUtils.showShortToast(this,"复制订单号成功");
                break;
            case R.id.tv_logistics_id_copy:
                if(clipboardManager ==null){
                    clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                }
                clipboardManager.setText(tv_logistics_id.getText().toString().trim());
                ToastUtils.showShortToast(this,"复制物流单号成功");
                break;
            case R.id.bt_back:
                finish();
                break;
        }
    }


    private void loadOrderDetail() {
        requestOrderDetail(orderId, intentSource);
    }


    /**
     * Posts the order id plus the base parameters built from sourceData. The loading indicator is
     * hidden on both success and error. A failed request only shows a toast, keeping any views
     * bound earlier.
     */
    public void requestOrderDetail(String orderId, SourceData sourceData ){
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("orderId", orderId);

        HttpLoader.post("https://api.shop.example/api/android/order/orderdetail", jsonObject, true, new JsonCallback<BaseResponse<OrderDetails>>() {
            @Override
            public void onSuccess(BaseResponse<OrderDetails> t, Call call, Response response) {
                handleOrderDetailResponse(t,call,response);

            }

            private void handleOrderDetailResponse(BaseResponse<OrderDetails> orderDetailsBaseResponse, Call call, Response response) {
                load_Progress.setVisibility(View.GONE);
                // A non-200 code or missing data leaves the screen as it was, with no message.
                if(orderDetailsBaseResponse.code == 200){
                    OrderDetails orderDetails = orderDetailsBaseResponse.data;
                    if(orderDetails != null){
                        orderInfo = orderDetails.getInfo();
                        bindOrderInfo();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                load_Progress.setVisibility(View.GONE);
                ToastUtils.showShortToast(OrderDetailActivity.this,"网络异常,请稍后重试");
            }
        });
    }

    /**
     * Fills the views from orderInfo and sets which rows and buttons show. It runs again after
     * each reload, so each optional row is set both ways, visible or gone, rather than only shown.
     */
    private void bindOrderInfo() {
        if(orderInfo != null){
            tv_order_state.setText(orderInfo.getStateName());
            tv_order_id.setText(orderInfo.getOrderId());
            tv_create_order_time.setText(orderInfo.getCreateTime());
            // Each time row shows only when its text is non-empty. For example, an order with a
            // pay time but no delivery time shows the pay row and hides the send row.
            if(!TextUtils.isEmpty(orderInfo.getPayTime())){
                ll_pay_order_time.setVisibility(View.VISIBLE);
                tv_pay_order_time.setText(orderInfo.getPayTime());
            }else{
                ll_pay_order_time.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(orderInfo.getDeliveryTime())){
                ll_send_order_time.setVisibility(View.VISIBLE);
                tv_send_order_time.setText(orderInfo.getDeliveryTime());
            }else{
                ll_send_order_time.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(orderInfo.getCompleteTime())){
                ll_end_order_time.setVisibility(View.VISIBLE);
                tv_end_order_time.setText(orderInfo.getCompleteTime());
            }else{
                ll_end_order_time.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(orderInfo.getPayWayName())){
                ll_pay_order_way.setVisibility(View.VISIBLE);
                tv_pay_order_way.setText(orderInfo.getPayWayName());
            }else{
                ll_pay_order_way.setVisibility(View.GONE);
            }

            final OrderDetails.LogisticsBean logistics = orderInfo.getLogistics();
            // The logistics block needs both a logistics object and a non-empty delivery number.
            // Otherwise it is hidden, and the freight reads ¥0.00 instead of the logistics price.
            if(logistics != null && !TextUtils.isEmpty(logistics.getDeliveryNo())){
                ll_logistics_info.setVisibility(View.VISIBLE);
                tv_logistics_way.setText(logistics.getCompany());
                tv_logistics_id.setText(logistics.getDeliveryNo());
                tv_logistics_look_location.setText(logistics.getUrl());
                // The listener captures this response's logistics object; after a reload, a new
                // listener with the new URL replaces it.
                tv_logistics_look_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebPage(logistics.getUrl());
                    }
                });
                tv_logistics_money.setText(String.valueOf("¥"+logistics.getPrice()));
            }else{
                ll_logistics_info.setVisibility(View.GONE);
                tv_logistics_money.setText("¥0.00");
            }

            tv_delivery_person.setText(orderInfo.getReceiverName());
            tv_delivery_phone.setText(orderInfo.getReceiverPhone());
            tv_delivery_location.setText(orderInfo.getReceiverAddress());
            goodsListAdapter.setItems(orderInfo.getDetail(), orderInfo.isGiftOrder());

            if(!TextUtils.isEmpty(orderInfo.getOrderRemark())){
                ll_leave_msg.setVisibility(View.VISIBLE);
                tv_leave_msg.setText(orderInfo.getOrderRemark());
            }else{
                ll_leave_msg.setVisibility(View.GONE);
            }

            tv_pay_money.setText(String.valueOf("¥"+orderInfo.getPaidAmount()));
            tv_all_good_value.setText(String.valueOf("¥"+orderInfo.getSubTotal()));
            // State 0 or -10 selects the first label; any other state selects the second.
            if( orderInfo.getState() == 0 || orderInfo.getState() == -10){
                tv_pay_money_desc.setText("需支付金额");
            }else{
                tv_pay_money_desc.setText("实际支付金额");
            }
            // The profit row hides only for an empty string or exactly "0". A value such as "0.00"
            // would still show the row with that text.
            if(TextUtils.isEmpty(orderInfo.getPaidByProfit()) || "0".equals(orderInfo.getPaidByProfit())){
                rl_use_income.setVisibility(View.GONE);
            }else{
                rl_use_income.setVisibility(View.VISIBLE);
                tv_use_income.setText(orderInfo.getPaidByProfit());
            }

            // Cancel and pay appear together, only for state 0 on an order where isMySaled is
            // false.
            if(orderInfo.getState() == 0 && ! orderInfo.isMySaled()){
                tv_order_cancel.setVisibility(View.VISIBLE);
                tv_to_pay_order.setVisibility(View.VISIBLE);
            }else{
                tv_order_cancel.setVisibility(View.GONE);
                tv_to_pay_order.setVisibility(View.GONE);
            }

            // The confirm button needs state 20, a non-gift order and isMySaled false.
            if(orderInfo.getState() == 20 && !orderInfo.isGiftOrder() && !orderInfo.isMySaled()){
                tv_auto_accept.setVisibility(View.VISIBLE);
                tv_auto_accept.setText("确认收货");
                // Cancel any earlier timer first, so two countdowns never write this button at
                // once.
                if(autoReceiveTimer != null){
                    autoReceiveTimer.cancel();
                }
                // The value is multiplied by 1000 to give the timer milliseconds; for example,
                // 3600 becomes 3,600,000 ms, ticking once a second. With 0 or less, no timer
                // starts and the button keeps the static label set above.
                if(orderInfo.getCompleteReceiveTime()  > 0){
                    autoReceiveTimer = new OrderAutoReceiveTimer(orderInfo.getCompleteReceiveTime() *1000, 1000);
                    autoReceiveTimer.start();
                }
            }else{
                tv_auto_accept.setVisibility(View.GONE);
                // Stops a timer from an earlier bind from rewriting a button that is now hidden.
                if(autoReceiveTimer != null){
                    autoReceiveTimer.cancel();
                }
            }

            if(orderInfo.isShowProlongButton()){
                tv_later_accept.setVisibility(View.VISIBLE);
            }else{
                tv_later_accept.setVisibility(View.GONE);
            }
            // Delete appears for state -10 or -20 when isMySaled is false.
            if((orderInfo.getState() == -10 || orderInfo.getState() == -20) && !orderInfo.isMySaled()){
                tv_delete_order.setVisibility(View.VISIBLE);
            }else{
                tv_delete_order.setVisibility(View.GONE);
            }

            // This runs last, so it overrides every button choice above: a gift order shows none
            // of the five actions. No countdown was started for a gift order, since the confirm
            // branch excludes them.
            if(orderInfo.isGiftOrder()){
                tv_order_cancel.setVisibility(View.GONE);
                tv_to_pay_order.setVisibility(View.GONE);
                tv_later_accept.setVisibility(View.GONE);
                tv_auto_accept.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.GONE);
            }


        }
    }

    /**
     * The three confirm dialogs share one pattern. The positive button sets the event code on
     * trackingSource and posts the matching operateType, while the negative listener has no action
     * of its own.
     */
    private void showExtendReceiveDialog(){
        DialogUtils.showConfirmDialog(this,
                "确认延长收货时间？",
                "每笔订单只能延迟一次，一次延长七天哦",
                "确认",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        trackingSource.setSourceEventCode("dingDanXiangQing_YanChangShouHuo");
                        operateOrder("prolong", orderId, trackingSource);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    private void showConfirmReceiveDialog(){
        DialogUtils.showConfirmDialog(this,
                "", "确定要确认收货吗？",
                "确认收货",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        trackingSource.setSourceEventCode("dingDanXiangQing_QueRenShouHuo");
                        operateOrder("receiving", orderId, trackingSource);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    private void showCancelDialog(){
        DialogUtils.showConfirmDialog(this,
                "", "确定要取消订单吗？",
                "取消订单",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        trackingSource.setSourceEventCode("dingDanXiangQing_QuXiaoDingDan");
                        operateOrder("cancel", orderId, trackingSource);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * Passes the order id under the pay screen's own extra key, along with a new tracking object
     * rather than trackingSource, so dialog event codes don't reach it.
     */
    private void goToPay() {
        Intent intent = new Intent(this,OrderPayActivity.class);
        intent.putExtra("ORDER_PAY_ORDER_ID",orderId);
        intent.putExtra("sourceData", new SourceData( "dingDanXiangQing", 1, "dingDanXiangQing_LiJiZhiFu"));
        startActivity(intent);
    }

    /**
     * Opens the logistics URL of the bound order in the HTML screen, with its own tracking event.
     */
    private void openWebPage(String webPageAddress) {
        Intent intent = new Intent(this,HtmlActivity.class);
        intent.putExtra("HTML5_URL",webPageAddress);
        intent.putExtra("sourceData", new SourceData( "dingDanXiangQing", 1, "dingDanXiangQing_ChaKanWuLiu"));
        startActivity(intent);
    }

    private void showDeleteDialog(){
        DialogUtils.showConfirmDialog(this,
                "", "确定要删除订单吗？",
                "删除订单",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        trackingSource.setSourceEventCode("dingDanXiangQing_ShanChuDingDan");
                        operateOrder("delete", orderId, trackingSource);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * Posts operateType and the order id with the base parameters. Any non-empty server message is
     * shown as a toast, whatever the code. On 200, a delete closes the screen; other operations
     * reload the details so the state, rows and buttons reflect the change. A non-200 code changes
     * nothing beyond that toast.
     */
    public void operateOrder(final String operateType, String orderId, SourceData sourceData){
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("operateType", operateType);
        jsonObject.addProperty("orderId", orderId);

        HttpLoader.post("https://api.shop.example/api/android/order/orderOperate", jsonObject, true, new JsonCallback<BaseResponse<OrderId>>() {
            @Override
            public void onSuccess(BaseResponse<OrderId> t, Call call, Response response) {
                handleOperateResponse(t,call,response);
            }

            private void handleOperateResponse(BaseResponse<OrderId> orderIdBaseResponse, Call call, Response response) {
                if(!TextUtils.isEmpty(orderIdBaseResponse.msg)){
                    ToastUtils.showShortToast(OrderDetailActivity.this,orderIdBaseResponse.msg);
                }
                if(orderIdBaseResponse.code == 200){
                    if("delete".equals(operateType)){
                        OrderDetailActivity.this.finish();
                    }else{
                        loadOrderDetail();
                    }

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors get only the base callback's handling; there is no toast or reload here.
                super.onError(call, response, e);
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks and its final reload from touching views or sending
        // a request after the screen is destroyed.
        super.onDestroy();
        if(autoReceiveTimer != null){
            autoReceiveTimer.cancel();
        }
    }

    // Shows the time left until automatic receipt on the confirm button, then reloads the order.
    private class OrderAutoReceiveTimer extends CountDownTimer {
        /**
         * Unit sizes for splitting the remaining time. A day is 86,400,000 ms, which fits in an
         * int.
         */
        int millisPerSecond = 1000;
        int millisPerMinute = millisPerSecond*60;
        int millisPerHour = millisPerMinute*60;
        int millisPerDay = millisPerHour*24;
        public OrderAutoReceiveTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remainder into fields by subtracting the larger units first. For example,
            // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as 1天01:01:01 before
            // the label. Hours, minutes and seconds are padded to two digits, and the day part is
            // dropped when it is zero, so 3,725,000 ms shows 01:02:05.
            long day = millisUntilFinished / millisPerDay;
            long hour = (millisUntilFinished - day*millisPerDay) / millisPerHour;
            long minute = (millisUntilFinished - day*millisPerDay - hour*millisPerHour) / millisPerMinute;
            long second = (millisUntilFinished -day*millisPerDay - hour*millisPerHour - minute*millisPerMinute)/millisPerSecond;
            String hourText  = hour < 10 ? "0"+hour : ""+hour;
            String minuteText  = minute < 10 ? "0"+minute : ""+minute;
            String secondText  = second < 10 ? "0"+second : ""+second;
            String dayText = day > 0 ? day + "天" : "";
            tv_auto_accept.setText(dayText + hourText + ":" + minuteText + ":" + secondText+"确认收货");
        }

        @Override
        public void onFinish() {
            // Reloads with intentSource, as the first load does. The new state then decides
            // whether the button and a new timer remain.
            requestOrderDetail(orderId, intentSource);
        }
    }


}
