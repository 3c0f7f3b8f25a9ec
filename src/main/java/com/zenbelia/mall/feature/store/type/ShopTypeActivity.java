package com.zenbelia.mall.feature.store.type;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.ShopTrades;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen for choosing the shop's trade (the "me" tab opens it with SHOP_TYPE 1). The trades come
 * from the server with the current one marked; onItemClick moves the mark on a tap, and
 * save sends the chosen trade id.
 */
public class ShopTypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_shop_type)
    RecyclerView rvShopType;
    @BindView(R.id.btn_shop_type_save)
    Button btnSave;
    @BindView(R.id.tv_right_text)
    TextView btnRight;
    @BindView(R.id.progress_shop_type)
    ProgressLogoView progress;

    ShopTypeAdapter adapter;
    List<ShopTrades.ShopTrade> shopTrades = new ArrayList<>();
    /**
     * Row of the marked trade; the listener unmarks this row before marking the tapped one.
     */
    int selectedPosition = 0;
    int selectedTradeId;
    String selectedTradeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_type);
        super.onCreate(savedInstanceState);
        tvTitle.setText("店铺类型");
        rvShopType.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ShopTypeAdapter(this, shopTrades);
        adapter.setOnItemClickListener(this);
        rvShopType.setAdapter(adapter);
        loadShopTrades();
    }

    /**
     * Single-choice click handler. The trade id is saved on every click, but the highlight and the
     * name change only when a different row is tapped.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectedTradeId = this.shopTrades.get(position).getId();
        if (this.selectedPosition != position) {
            this.shopTrades.get(this.selectedPosition).setIsSelected(0);
            this.adapter.notifyItemChanged(this.selectedPosition);
            this.selectedPosition = position;
            this.shopTrades.get(this.selectedPosition).setIsSelected(1);
            this.adapter.notifyItemChanged(this.selectedPosition);
            this.selectedTradeName = this.shopTrades.get(this.selectedPosition).getName();
        }
    }

    private void loadShopTrades() {
        progress.show();
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        HttpLoader.post("https://api.shop.example/api/android/user/v1/GetShopTrades", jsonObject, true, new TradesCallback());
    }

    /**
     * Fills the grid and takes the trade the server marked (isSelected 1) as the current choice.
     */
    private void showShopTrades(List<ShopTrades.ShopTrade> trades) {
        shopTrades.clear();
        shopTrades.addAll(trades);
        for (int i = 0; i < shopTrades.size(); i++) {
            if (shopTrades.get(i).getIsSelected() == 1) {
                selectedPosition = i;
                selectedTradeId = shopTrades.get(i).getId();
                selectedTradeName = shopTrades.get(i).getName();
            }
        }
        adapter.notifyDataSetChanged();
    }

    void onBtBackClicked() {
        finish();
    }

    /**
     * Sends the chosen trade id. The server message is shown whatever the code; only 200 closes the
     * screen.
     */
    void onSaveClicked() {
        progress.show();
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        jsonObject.addProperty("tradeId", selectedTradeId);
        HttpLoader.post("https://api.shop.example/api/android/user/v1/SaveShopTrade", jsonObject, true, new SaveCallback());
    }

    /**
     * The right text is hidden on this screen; a tap on it would only close the screen.
     */
    void onViewClicked() {
        finish();
    }

    class TradesCallback extends JsonCallback<BaseResponse<ShopTrades>> {
        @Override
        public void onSuccess(BaseResponse<ShopTrades> response, Call call, Response httpResponse) {
            progress.hide();
            if (response.code == 200 && response.data != null && response.data.getList() != null) {
                showShopTrades(response.data.getList());
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            progress.hide();
            super.onError(call, response, e);
        }
    }

    class SaveCallback extends JsonCallback<BaseResponse<Object>> {
        @Override
        public void onSuccess(BaseResponse<Object> response, Call call, Response httpResponse) {
            progress.hide();
            if (!TextUtils.isEmpty(response.msg)) {
                ToastUtils.showShortToast(ShopTypeActivity.this, response.msg);
            }
            if (response.code == 200) {
                finish();
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            progress.hide();
            super.onError(call, response, e);
        }
    }
}
