/*
 * Shows a paged list of orders of one type ("sale" or "buy"), filtered by a state tab and an
 * optional search key, fetched 20 rows at a time. Every reload path (onResume, pull-to-refresh,
 * tab clicks, side switches, a successful order action) sets isRefresh and resets start to 0
 * before calling loadOrders. Load-more instead advances start by 20. The response callback either
 * replaces or appends the adapter data and copies each page into orders, which the click handlers
 * index by adapter position. Order actions go through a confirm dialog to operateOrder. requestSeq
 * lets a stale load-more response be dropped.
 */
package com.zenbelia.mall.feature.orderlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.bean.Order;
import com.zenbelia.mall.bean.OrderId;
import com.zenbelia.mall.bean.OrderList;
import com.zenbelia.mall.bean.RootOrder;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.orderdetail.OrderDetailActivity;
import com.zenbelia.mall.feature.orderpay.OrderPayActivity;
import com.zenbelia.mall.feature.ordersearch.OrderSearchActivity;
import com.zenbelia.mall.widget.ErrorView;
import com.zenbelia.mall.widget.loadmore.LoadMoreFooterView;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as its own pull-to-refresh and load-more listener, so onRefresh and onLoadMoreRequested are
 * the entry points the list widgets call.
 */
public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_order_list_quanbudingdan)
    TextView tvQuanbudingdan;
    @BindView(R.id.tv_order_list_daifukuan)
    TextView tvDaifukuan;
    @BindView(R.id.tv_order_list_daifahuo)
    TextView tvDaifahuo;
    @BindView(R.id.tv_order_list_daishouhuo)
    TextView tvDaishouhuo;
    @BindView(R.id.tv_order_list_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_order_list)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.btn_back)
    Button btnBack;

    @BindView(R.id.tv_left)
    TextView tvLeft;//left title for sale
    @BindView(R.id.v_left)
    View vLeft;//left line
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;

    @BindView(R.id.tv_right)
    TextView tvRight;//right title for buy
    @BindView(R.id.v_right)
    View vRight;//right line
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.btn_search)
    Button btnSearch;

    /**
     * Rows received so far, in display order; the item click handlers call orders.get(position),
     * so its order has to agree with the adapter's positions.
     */
    private ArrayList<Order> orders = new ArrayList<>();

    private OrderListAdapter adapter;

    /**
     * Row offset sent as "start": 0 on every reload, plus 20 per load-more, and minus 20 when a
     * load-more that is still the latest fails. For example, after two load-mores start is 40; if
     * that request fails it drops back to 20, so the next load-more asks for 40 again.
     */
    private int start = 0;
    /**
     * Decides whether the next response replaces the list (true) or appends to it (false).
     * loadOrders copies it per request, because a later call can change it before the response
     * arrives.
     */
    private boolean isRefresh = true;
    /**
     * Number of the latest list request. A page append response is used only if no later request
     * was started.
     */
    private int requestSeq = 0;
    /**
     * Search key from the ORDER_KEY extra; a null or empty extra becomes "", so "key" is always
     * sent as a string. Every tab or side click clears it.
     */
    private String orderKey = "";
    /**
     * -1 means all states; the other values are listed at the request body in loadOrders. It is
     * changed only by selectOrderState and is kept when the side switches.
     */
    private int orderState = -1;

    /**
     * Only "sale" or "buy"; a missing or other ORDER_TYPE extra falls back to "sale".
     */
    private String orderType = "sale";

    /**
     * Shared by all confirm dialogs. Each positive button sets its own event code on it right
     * before calling operateOrder, so it keeps the code of the last confirmed action.
     */
    SourceData sourceData = new SourceData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_list);
        super.onCreate(savedInstanceState);

        // For "sale" or "buy" the switch method also starts a load. Any other type only sets the
        // field, which leaves the first load to onResume.
        if (getIntent() != null) {
            orderKey = getIntent().getStringExtra("ORDER_KEY");
            if (TextUtils.isEmpty(orderKey)) {
                orderKey = "";
            }
            orderType = getIntent().getStringExtra("ORDER_TYPE");
            if ("sale".equals(orderType)) {
                switchToSale();
            } else if ("buy".equals(orderType)) {
                switchToBuy();
            } else {
                orderType = "sale";
            }
        }
        initViews();
    }

    /**
     * Builds the adapter over orders, wires refresh and load-more, selects the all-states tab to
     * match the initial orderState of -1, fills the shared sourceData and registers the row and
     * child-view click handlers.
     */
    private void initViews() {
        tvLeft.setText(R.string.order_list_left_title);
        tvRight.setText(R.string.order_list_right_title);

        btnSearch.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new OrderListAdapter(this, orders);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to the footer.
        adapter.setOnLoadMoreListener(this, rvOrderList);

        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);

        tvQuanbudingdan.setSelected(true);

        sourceData.setSourcePage("dingDanGuanLi");
        sourceData.setSourceType(1);
        sourceData.setCurrentPage("dingDanGuanLi");

        // A tap on a whole row opens the detail of orders.get(position).
        rvOrderList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                intent.putExtra("ORDER_ID", orders.get(position).getOrderId());
                intent.putExtra("sourceData", new SourceData("dingDanGuanLi", 1,"dingDanGuanLi_ChaKanXiangQing"));
                startActivity(intent);
            }
        });
        // orderId is read once, before any dialog opens, and captured by the dialog listeners. A
        // refresh that reorders rows while a dialog is showing therefore does not change which
        // order the confirmed action targets.
        rvOrderList.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final String orderId = orders.get(position).getOrderId();
                switch (view.getId()) {
                    // the logistics and detail actions fall through, so each of them opens the order detail
                    case R.id.tv_buy_action_chakanwuliu:
                        Intent intentLogistics = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                        intentLogistics.putExtra("sourceData", new SourceData("dingDanGuanLi", 1,"dingDanGuanLi_ChaKanWuLiu"));
                    case R.id.tv_sale_action_chakanwuliu:
                        Intent intentLogisticsSale = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                        intentLogisticsSale.putExtra("sourceData", new SourceData("dingDanGuanLi", 1,"dingDanGuanLi_ChaKanWuLiu"));
                    case R.id.tv_sale_action_chankanxiangqing:
                        Intent intentDetailSale = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                        intentDetailSale.putExtra("sourceData", new SourceData("dingDanGuanLi", 1,"dingDanGuanLi_ChaKanXiangQing"));
                    case R.id.tv_buy_action_chankanxiangqing:
                        Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                        intent.putExtra("sourceData", new SourceData("dingDanGuanLi", 1,"dingDanGuanLi_ChaKanXiangQing"));
                        intent.putExtra("ORDER_ID", orders.get(position).getOrderId());
                        startActivity(intent);
                        break;
                    // The pay screen takes the id under ORDER_PAY_ORDER_ID, a different extra key
                    // from the detail screen's ORDER_ID.
                    case R.id.tv_buy_action_lijizhifu:
                        Intent intentPay = new Intent(OrderListActivity.this, OrderPayActivity.class);
                        intentPay.putExtra("sourceData", new SourceData("dingDanGuanLi", 1,"dingDanGuanLi_LiJiZhiFu"));
                        intentPay.putExtra("ORDER_PAY_ORDER_ID", orderId);
                        startActivity(intentPay);
                        break;
                    // Cancel, delete and receiving follow one pattern: the positive button tags
                    // sourceData and calls operateOrder; the negative listener does nothing, so
                    // dismissing leaves the order unchanged.
                    case R.id.tv_buy_action_quxiaodingdan:
                        DialogUtils.showConfirmDialog(OrderListActivity.this, "", "确定要取消订单吗？", "取消订单", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sourceData.setSourceEventCode("dingDanGuanLi_QuXiaoDingDan");
                                operateOrder("cancel", orderId,sourceData);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    case R.id.tv_buy_action_shanchudingdan:
                        DialogUtils.showConfirmDialog(OrderListActivity.this, "", "确定要删除订单吗？", "删除订单", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sourceData.setSourceEventCode("dingDanGuanLi_ShanChuDingDan");
                                operateOrder("delete", orderId,sourceData);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    case R.id.tv_buy_action_querenshouhuo:
                        DialogUtils.showConfirmDialog(OrderListActivity.this, "", "确定要确认收货？", "确认收货", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sourceData.setSourceEventCode("dingDanGuanLi_QueRenShouHuo");
                                operateOrder("receiving", orderId,sourceData);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    // The buy-side and sale-side buttons share one dialog and both send "prolong".
                    case R.id.tv_buy_action_yanchangshouhuo:
                    case R.id.tv_sale_action_yanchangshouhuo:
                        DialogUtils.showConfirmDialog(OrderListActivity.this, "确认延长收货时间？", "每笔订单只能延迟一次，一次延长七天哦", "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sourceData.setSourceEventCode("dingDanGuanLi_YanChangShouHuo");
                                operateOrder("prolong", orderId,sourceData);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                }
            }
        });
    }


    /**
     * Refetches from offset 0 each time the activity returns to the foreground, for instance after
     * the detail, pay or search screen it opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Copies isRefresh and a new sequence number before posting, so the callback judges its
     * response by the request it belongs to and not by the current fields. Example: load-more #3
     * is sent with start 40, then a pull-to-refresh sends #4. When #3 answers, 3 != 4 so it is
     * ignored, while #4 replaces the list.
     */
    private void loadOrders() {
        swipeRefreshLayout.setRefreshing(true);
        final boolean requestRefresh = isRefresh;
        final int seq = ++requestSeq;
        SourceData sourceData = new SourceData("0",0,"0","0");
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("type", orderType);//类型：buy 我买的,sale 我卖的
        jsonObject.addProperty("state", orderState);//状态：-1 全部,0 待付款,10 待发货,20 待收货,30 已完成
        jsonObject.addProperty("key", orderKey);//搜索关键字
        jsonObject.addProperty("start", start);
        // The page size of 20 also appears in onLoadMoreRequested, in the rollback in onError and
        // in the end-of-list check; they must change together.
        jsonObject.addProperty("rows", 20);
        HttpLoader.post("https://appserviceapi.shop.example/api/android/order/orderlist", jsonObject, true, new JsonCallback<BaseResponse<OrderList>>() {
            @Override
            public void onSuccess(BaseResponse<OrderList> o, Call call, Response response) {
                handleOrderListResponse(o, call, response);
            }

            // Only a load-more that is still the latest undoes its start advance and marks the
            // footer as failed. A failed refresh just stops the spinner.
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (!requestRefresh && seq == requestSeq) {
                    start -= 20;
                    adapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
                super.onError(call, response, e);
            }

            private void handleOrderListResponse(BaseResponse<OrderList> data, Call call, Response response) {
                // Returns before touching the spinner, because the newer request owns it. Refresh
                // responses are never dropped here.
                if (!requestRefresh && seq != requestSeq) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                ArrayList<Order> datas = new ArrayList<>();
                // With no rows, a refresh empties the list and shows ErrorView type 7 as the empty
                // view, while a load-more means there are no more pages.
                if (data.data == null || data.data.getList() == null || data.data.getList().size() <= 0) {
                    if (requestRefresh) {
                        orders.clear();
                        final ErrorView errorView = new ErrorView(OrderListActivity.this);
                        errorView.setType(7);
                        adapter.setEmptyView(errorView);
                        adapter.setNewData(orders);
                        return;
                    }
                    adapter.loadMoreEnd();
                    return;
                }
                // Each RootOrder is a group; its orders are flattened into one list, and the
                // end-of-list check below counts these flattened orders.
                for (final RootOrder order : data.data.getList()) {//order groups
                    datas.addAll(order.getOrderList());
                }

                // A refresh hands the adapter the new page; an append adds it and clears the
                // footer's loading state.
                if (requestRefresh) {
                    orders.clear();
                    adapter.setNewData(datas);
                } else {
                    adapter.addData(datas);
                    adapter.loadMoreComplete();
                }

                orders.addAll(datas);
                // A short page ends paging. With 20 rows, another load-more may follow; with 13,
                // loadMoreEnd stops it. A page of exactly 20 followed by an empty one ends through
                // the empty-data branch.
                if (datas.size() < 20) {
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * Each tab and side click clears orderKey first, so a key passed in by the intent stops
     * filtering once the user changes the filter. Search opens OrderSearchActivity with the
     * current type.
     */
    @OnClick({R.id.tv_order_list_quanbudingdan, R.id.tv_order_list_daifukuan, R.id.tv_order_list_daifahuo, R.id.tv_order_list_daishouhuo, R.id.tv_order_list_yiwancheng, R.id.rl_left, R.id.rl_right, R.id.btn_back,R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_order_list_quanbudingdan:
                orderKey = "";
                selectOrderState(-1);
                break;
            case R.id.tv_order_list_daifukuan:
                orderKey = "";
                selectOrderState(0);
                break;
            case R.id.tv_order_list_daifahuo:
                orderKey = "";
                selectOrderState(10);
                break;
            case R.id.tv_order_list_daishouhuo:
                orderKey = "";
                selectOrderState(20);
                break;
            case R.id.tv_order_list_yiwancheng:
                orderKey = "";
                selectOrderState(30);
                break;
            case R.id.rl_left:
                orderKey = "";
                switchToSale();
                break;
            case R.id.rl_right:
                orderKey = "";
                switchToBuy();
                break;
            case R.id.btn_search:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                intent.putExtra("ORDER_TYPE",orderType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Highlights the left title and shows its underline. It keeps orderState, resets paging and
     * reloads; switchToBuy mirrors this for the right side.
     */
    private void switchToSale() {
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.textHighLightfd7e00));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        vLeft.setVisibility(View.VISIBLE);
        vRight.setVisibility(View.GONE);
        this.orderType = "sale";
        this.start = 0;
        this.isRefresh = true;
        loadOrders();
    }

    private void switchToBuy() {
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.textHighLightfd7e00));
        vLeft.setVisibility(View.GONE);
        vRight.setVisibility(View.VISIBLE);
        this.orderType = "buy";
        this.isRefresh = true;
        this.start = 0;
        loadOrders();
    }

    /**
     * For the five known states exactly one tab ends up selected. Any other value leaves the tabs
     * as they are but still sets orderState and reloads.
     */
    private void selectOrderState(int state) {
        switch (state) {
            case -1:
                tvQuanbudingdan.setSelected(true);
                tvDaifahuo.setSelected(false);
                tvDaifukuan.setSelected(false);
                tvDaishouhuo.setSelected(false);
                tvYiwancheng.setSelected(false);
                break;
            case 0:
                tvQuanbudingdan.setSelected(false);
                tvDaifahuo.setSelected(false);
                tvDaishouhuo.setSelected(false);
                tvDaifukuan.setSelected(true);
                tvYiwancheng.setSelected(false);
                break;
            case 10:
                tvQuanbudingdan.setSelected(false);
                tvDaifahuo.setSelected(true);
                tvDaifukuan.setSelected(false);
                tvDaishouhuo.setSelected(false);
                tvYiwancheng.setSelected(false);
                break;
            case 20:
                tvQuanbudingdan.setSelected(false);
                tvDaifahuo.setSelected(false);
                tvDaishouhuo.setSelected(true);
                tvDaifukuan.setSelected(false);
                tvYiwancheng.setSelected(false);
                break;
            case 30:
                tvQuanbudingdan.setSelected(false);
                tvDaifahuo.setSelected(false);
                tvDaishouhuo.setSelected(false);
                tvDaifukuan.setSelected(false);
                tvYiwancheng.setSelected(true);
                break;
        }
        this.orderState = state;
        this.start = 0;
        this.isRefresh = true;
        loadOrders();
    }

    /**
     * Also called from onResume and after a successful order action, so each of them restarts from
     * the first page.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        start = 0;
        loadOrders();
    }

    /**
     * Example: the first page used start 0, so this asks for rows starting at 20.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        start += 20;
        loadOrders();
    }

    /**
     * Sends the action with base params built from the given sourceData. Any server message is
     * shown as a toast, and code 200 refetches the list from offset 0.
     */
    public void operateOrder(String operateType, String orderId , SourceData sourceData) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("operateType", operateType);//操作类型：cancel取消订单 ,delete删除订单,receiving 确认收货,prolong 延长收货
        jsonObject.addProperty("orderId", orderId);//订单
        HttpLoader.post("https://appserviceapi.shop.example/api/android/order/orderOperate", jsonObject, true, new JsonCallback<BaseResponse<OrderId>>() {
            @Override
            public void onSuccess(BaseResponse<OrderId> o, Call call, Response response) {
                handleOperateResponse(o, call, response);
            }

            // Defers to JsonCallback's default handling and leaves the list as it is.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            private void handleOperateResponse(BaseResponse<OrderId> data, Call call, Response response) {
                if (!TextUtils.isEmpty(data.msg)) {
                    ToastUtils.showShortToast(OrderListActivity.this, data.msg);
                }
                if (data.code == 200) {
                    onRefresh();
                }
            }
        });
    }
}
