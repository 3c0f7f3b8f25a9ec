/*
 * Shows the saved order-search history and opens the order list for a chosen or typed key.
 * onCreate reads the comma-joined history from the "order_search" preferences into searchHistory,
 * which OrderSearchAdapter uses as its data, and adds a footer that clears it. Tapping a history
 * row or submitting the text field both start OrderListActivity with ORDER_KEY and the ORDER_TYPE
 * received in the launching intent. searchOrders writes the new key to the front of the stored
 * history, capped at ten entries; the on-screen list is filled from preferences only in onCreate.
 */
package com.zenbelia.mall.feature.ordersearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;

import java.util.ArrayList;

public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_order_search)
    ImageView ivOrderSearch;
    @BindView(R.id.et_order_search)
    EditText etOrderSearch;
    @BindView(R.id.tv_order_search_cancel)
    TextView tvOrderSearchCancel;
    @BindView(R.id.rv_order_search)
    RecyclerView rvOrderSearch;

    /**
     * Backing list handed to the adapter as its data, so clearing it here and calling
     * notifyDataSetChanged empties the shown rows.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    private OrderSearchAdapter adapter;
    /**
     * Taken from the launching intent's ORDER_TYPE extra and passed on unchanged to
     * OrderListActivity; stays null when the extra is missing.
     */
    private String orderType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_order_search);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            orderType = getIntent().getStringExtra("ORDER_TYPE");
        }
        final SPUtils spUtils = new SPUtils(this, "order_search");
        String histories = spUtils.getString("order_search_field");
        // An empty or missing value means no history; otherwise the stored form is
        // "newest,older,...", and split drops trailing empty strings.
        if (!TextUtils.isEmpty(histories)) {
            searchHistory.clear();
            String[] historyArray = histories.split(",");
            for (String history : historyArray) {
                searchHistory.add(history);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new OrderSearchAdapter(searchHistory);
        View footerView = View.inflate(this, R.layout.item_order_search_footer, null);
        final TextView tvOrderSearchFooter = (TextView) footerView.findViewById(R.id.tv_order_search_footer);
        adapter.addFooterView(footerView);
        // The footer text reflects whether any entries were loaded; it is switched back to the
        // empty text when the footer clears the list.
        if (searchHistory.size() > 0) {
            tvOrderSearchFooter.setText(R.string.clear_order_search_records);
        } else {
            tvOrderSearchFooter.setText(R.string.empty_order_search_records);
        }
        rvOrderSearch.setLayoutManager(linearLayoutManager);
        rvOrderSearch.setAdapter(adapter);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the empty string is what onCreate and searchOrders treat as no history,
                // so the saved value and the in-memory list are reset together.
                spUtils.putString("order_search_field", "");
                searchHistory.clear();
                tvOrderSearchFooter.setText(R.string.empty_order_search_records);
                adapter.notifyDataSetChanged();
            }
        });

        rvOrderSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrderSearchActivity.this, OrderListActivity.class);
                // The position indexes searchHistory directly, which lines up because the only
                // extra row is the footer, placed after the items.
                intent.putExtra("ORDER_KEY", searchHistory.get(position));
                intent.putExtra("ORDER_TYPE", orderType);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_order_search, R.id.et_order_search, R.id.tv_order_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.tv_order_search_cancel:
                // Only the cancel text view runs a search; clicks on the image and the edit text
                // fall through to default and do nothing.
                String orderKey = etOrderSearch.getText().toString();
                if (!TextUtils.isEmpty(orderKey)) {
                    //搜索
                    searchOrders(orderKey);
                } else {
                    Toast.makeText(this, R.string.order_search_tip,Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    //搜索
    private void searchOrders(String orderKey) {
        // Re-reads the stored history rather than using searchHistory, so it builds on the latest
        // saved value.
        SPUtils spUtils = new SPUtils(this, "order_search");
        String histories = spUtils.getString("order_search_field");
        if (!TextUtils.isEmpty(histories)) {
            String[] historyArray = histories.split(",");
            String result = "";
            // Keeps at most the first nine old entries, each prefixed by a comma, then puts the
            // new key in front: stored "a,b" plus key "c" gives "c,a,b", and twelve old entries
            // become the key plus nine, ten in all. A key already in the list is added again, not
            // moved.
            for (int i = 0; i < historyArray.length; i++) {
                if (i < 9) {
                    result = result + "," + historyArray[i];
                }
            }
            result = orderKey + result;
            spUtils.putString("order_search_field", result);
        } else {
            spUtils.putString("order_search_field", orderKey);
        }

        // A typed search goes to the list page the same way as a history tap, with the raw typed
        // key.
        Intent intent = new Intent(OrderSearchActivity.this, OrderListActivity.class);
        intent.putExtra("ORDER_KEY", orderKey);
        intent.putExtra("ORDER_TYPE", orderType);
        startActivity(intent);

    }
}
