/*
 * Lets the user type a keyword, pick a hot word or tap a past search, then opens a result list
 * chosen by the "openType" extra. The work is split with SearchPresenter. The activity forwards
 * loads, saves and the clear-history request, and the presenter answers through showHotWords,
 * showHistory and onHistoryCleared. History lives in the "SP_SEARCH_NAME" preferences, which
 * onResume opens before the presenter reads them. Each search saves its keyword before the result
 * screen is started.
 */
package com.zenbelia.mall.feature.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.HotSearchLable;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.store.allgoods.AllGoodsListActivity;
import com.zenbelia.mall.widget.FlowLayout;
import com.zenbelia.mall.widget.ListViewForScrollView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchContract.SearchView {
    @BindView(R.id.back)
    TextView mBack;
    @BindView(R.id.clearHistory)
    TextView mClearHistory;
    @BindView(R.id.et_content_aas)
    EditText mEtSearchKey;
    @BindView(R.id.history_search_listView)
    ListViewForScrollView mListView;
    @BindView(R.id.hot_search_lable)
    FlowLayout mHotLableFlowLayout;
    @BindView(R.id.search)
    TextView mSearch;

    private SPUtils spUtils;
    /**
     * The entry point passed in the launching intent; doSearch uses it to pick the result
     * activity.
     */
    private String openType;

    /**
     * Built with this activity as its view, so presenter callbacks land in the show and
     * onHistoryCleared methods below.
     */
    private SearchContract.Presenter presenter = new SearchPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, and spUtils is created here rather than in onCreate, so this must
        // run before both presenter calls that use it.
        openType = getIntent().getExtras().getString("openType");
        spUtils = new SPUtils(this, "SP_SEARCH_NAME");

        initData();

        // Reloading on every resume makes a keyword saved by doSearch appear in the list when the
        // user comes back from the result page.
        presenter.loadSearchHistory(this, spUtils);

        loadHotWords();
    }

    private void loadHotWords() {
        JsonObject baseHttpParams = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        presenter.loadHotWords(this, baseHttpParams);
    }

    private void initData() {
    }

    @OnClick({ R.id.back, R.id.clearHistory, R.id.search })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                String keyWord = mEtSearchKey.getText().toString();
                // An empty field only shows a toast; nothing is saved or opened.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showShortToast(this, "您还没有输入搜索关键词");
                    return;
                }
                doSearch(keyWord);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.clearHistory:
                // The label doubles as state: showHistory and onHistoryCleared set it to the
                // no-history text when nothing is stored, and then a tap does nothing.
                if ("清空历史搜索".equals(mClearHistory.getText().toString())) {
                    presenter.confirmClearHistory(this, spUtils);
                }
                break;
            default:
                break;
        }
    }

    public void doSearch(String keyWord) {
        //将输入的关键词保存在sp中
        presenter.saveSearchKey(spUtils, keyWord);

        //根据不同入口跳转到不同页面列表
        Intent intent;
        // Any openType other than the two named ones, including a missing extra, falls through to
        // QuickOrdersActivity.
        if ("goodsManage".equals(openType)) {
            intent = new Intent(this, GoodsManageActivity.class);
        } else if ("allGoods".equals(openType)) {
            intent = new Intent(this, AllGoodsListActivity.class);
        } else {
            intent = new Intent(this, QuickOrdersActivity.class);
        }
        intent.putExtra("searchKey", keyWord);
        startActivity(intent);
    }

    @Override
    public void showHotWords(ArrayList<HotSearchLable.WordsListBean> words) {
        // Cleared first so each response replaces the labels instead of adding a second set.
        mHotLableFlowLayout.removeAllViews();
        for (int i=0; i<words.size(); i++){
            HotSearchLable.WordsListBean wordsListBean = words.get(i);
            LinearLayout keyword = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.item_hot_search_text, null);
            TextView textView = (TextView) keyword.findViewById(R.id.hot_search_lable);
            textView.setText(wordsListBean.getName());
            mHotLableFlowLayout.addView(keyword);
            textView.setTag(wordsListBean);//为每个按钮设置带有存放数据实体的Tag
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is emptied before searching so typed text does not stay behind the
                    // chosen hot word.
                    mEtSearchKey.setText("");
                    doSearch(((HotSearchLable.WordsListBean) v.getTag()).getName());
                }
            });
        }
    }

    @Override
    public void showHistory(final ArrayList<String> history) {
        historyAdapter = new SearchHistoryAdapter(this);
        mListView.setAdapter(historyAdapter);
        historyAdapter.setItems(history);
        // An empty stored string splits into one blank entry, so a single blank item means no
        // history; it is still passed to the adapter as a row.
        if (history.size() == 1 && "".equals(history.get(0))) {
            mClearHistory.setText("无搜索历史");
        } else {
            mClearHistory.setText("清空历史搜索");
        }
        //搜索历史
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the list passed in, which is already newest first, so the row position
                // matches the keyword shown.
                doSearch(history.get(position));
            }
        });
    }

    private SearchHistoryAdapter historyAdapter;

    @Override
    public void onHistoryCleared() {
        // An empty list clears the adapter's copy; the presenter has already emptied the stored
        // string before calling this.
        ArrayList<String> newHis = new ArrayList<>();
        newHis.clear();
        historyAdapter.setItems(newHis);
        mClearHistory.setText("无搜索历史");
    }
}
