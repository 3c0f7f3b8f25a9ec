/*
 * Lets the user reorder goods by dragging rows and then saves the new order. onCreate sets up the
 * toolbar and asks the model for up to 50 goods, sorted by their stored sort value. The model
 * answers in onGoodsLoaded, which feeds the draggable adapter and also builds sortList, a parallel
 * list of GoodsSort entries that hold the ids. The adapter moves rows during a drag, and the
 * drag-end listener moves the matching sortList entry so both lists keep the same order. Tapping
 * the right-hand text button sends sortList's order to the server and closes the screen on
 * success.
 */
package com.zenbelia.mall.feature.store.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsSort;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.log.Logger;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsSortActivity extends BaseActivity implements StoreManageGoodsContract.Callback {

    @BindView(R.id.bt_back)
    Button mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_right_text)
    TextView mConfrom;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private GoodsSortAdpater adapter;
    private ItemTouchHelper itemTouchHelper;
    private ItemDragAndSwipeCallback dragCallback;
    /**
     * The model is built with this activity as its callback and reports fetched goods back through
     * onGoodsLoaded.
     */
    private StoreManageGoodsContract.Requester presenter = new StoreManageGoodsModel(this);
    /**
     * Copy of the loaded goods; the adapter is given the list passed to onGoodsLoaded, not this
     * field.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();
    /**
     * Goods ids in the order the user has arranged them; saveGoodsSort numbers entries by their
     * place here, so it has to follow every drag.
     */
    private ArrayList<GoodsSort> sortList = new ArrayList<>();

    /**
     * Index where the current drag began, set by onItemDragStart and read when the drag ends.
     */
    private int dragFromPosition = -1;
    private int dragToPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_sort);
        super.onCreate(savedInstanceState);
        initViews();
        // The list arrives later in onGoodsLoaded; until then the RecyclerView has no adapter and
        // shows nothing.
        loadGoods();
    }

    private void initViews() {
        mTitle.setText("商品排序");
        mConfrom.setText("完成");
        mConfrom.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Requests the first page only (start 0, rows 50), ordered ascending by the sort field, so the
     * screen opens in the order last saved.
     */
    private void loadGoods() {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        jsonObject.addProperty("start", 0);
        jsonObject.addProperty("rows", 50);
        jsonObject.addProperty("type", 6);
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("sortField", "sort");
        object.addProperty("sortType", "asc");
        array.add(object);
        jsonObject.add("orderBy", array);
        presenter.requestGoodsList(this, jsonObject);
    }

    /**
     * Shared by the back button and the right-hand done text; back just finishes, so an unsaved
     * order is dropped.
     */
    @OnClick({R.id.bt_back, R.id.tv_right_text})
    public void
    OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_right_text:
                saveGoodsSort();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one entry per sortList item with goodsId, skuId and a 1-based position; the
     * pre-increment makes the first value 1. Example: sortList [B, A, C] sends B=1, A=2, C=3.
     */
    private void saveGoodsSort() {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        JsonArray array = new JsonArray();
        int sort = 0;
        for (GoodsSort goodsSort : sortList) {
            JsonObject object = new JsonObject();
            object.addProperty("goodsId", goodsSort.getGoodsId());
            object.addProperty("skuId", goodsSort.getSkuId());
            object.addProperty("sort", ++sort);
            array.add(object);
        }
        jsonObject.add("goodsList", array);
        // The screen closes only on response code 200; on any other code it stays open with a
        // failure toast, so the user can tap done again.
        HttpLoader.post("https://api.shop.example/api/android/goods/SaveGoodsSort", jsonObject, true, new JsonCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response httpResponse) {
                // The callback has no type argument, so the result is cast to
                // BaseResponse<Object>; only its code is read.
                handleResponse((BaseResponse<Object>) o, call, httpResponse);
            }

            public void handleResponse(BaseResponse<Object> response, Call call, Response httpResponse) {
                if (response.code == 200) {
                    Toast.makeText(GoodsSortActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else Toast.makeText(GoodsSortActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the fetched goods into goodsList and appends one GoodsSort per item to sortList in
     * the same order. It then creates the adapter and wires dragging.
     */
    @Override
    public void onGoodsLoaded(ArrayList<Goods> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        for (Goods goods : goodsList) {
            GoodsSort goodsSort = new GoodsSort();
            goodsSort.setGoodsId(goods.getGoodsId());
            goodsSort.setSkuId(goods.getSkuId());
            goodsSort.setGoodsName(goods.getGoodsName());
            goodsSort.setGoodsImgUrl(goods.getImgUrl());
            sortList.add(goodsSort);
        }
        adapter = new GoodsSortAdpater(this, goodsList);
        // The callback passes touch moves to the adapter, ItemTouchHelper connects them to the
        // RecyclerView, and enableDragItem lets the adapter start a drag from a row.
        dragCallback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        adapter.enableDragItem(itemTouchHelper);

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemDragListener(new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // pos是拖动开始时的position
                dragFromPosition = pos;
                Logger.logDebug("start======>" + dragFromPosition);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.logDebug("End====>" + pos);
                // pos是拖动结束时的position
                if (dragFromPosition != dragToPosition) {
                    // Moves the dragged entry from its start index to the end index pos. Example:
                    // sortList [A, B, C, D] with a drag from 0 to 2; removing index 0 gives [B, C,
                    // D], and inserting at 2 gives [B, C, A, D], which matches the rows on screen.
                    GoodsSort sort = sortList.get(dragFromPosition);
                    sortList.remove(dragFromPosition);
                    sortList.add(pos, sort);
                }
            }
        });

    }
}
