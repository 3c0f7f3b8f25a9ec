/*
 * Shows a screen with a back button, a title and a pull-to-refresh list whose rows come from
 * OffShelveAdapter. onCreate sets the layout, calls the base onCreate and then wires up the list.
 * The activity itself is the refresh listener, and the back button closes the screen.
 */
package com.zenbelia.mall.feature.offshelve;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.core.base.BaseActivity;

public class OffShelve7DaysActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.bt_back)
    Button mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.listView)
    RecyclerView mListView;
    private OffShelveAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews runs after it, because initViews
        // reads the @BindView fields and they must already point at views.
        setContentView(R.layout.activity_off_shelve7_days);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        mTitle.setText("");
        mSwipeLayout.setOnRefreshListener(this);
        // The linear manager stacks the adapter's rows in a single vertical column.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);
        adapter=new OffShelveAdapter(this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @OnClick({R.id.bt_back})
    public void onClick(View v) {
        // @OnClick routes only bt_back here, and that button ends the activity.
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
