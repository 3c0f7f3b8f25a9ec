/*
 * Shows the shopping cart: every refresh (on resume, on pull-down, after a line's check changes or
 * after check-all) reads the locally stored cart, sends its selected lines and a check-all flag to
 * the cart model, and onCartUpdated redraws the screen from the reply. The reply replaces the
 * local store: the store is cleared, normal goods are re-added as valid and invalid goods are
 * stored separately, and the stored selection then sets the checkout count and button. Deleting
 * and changing a quantity also rebuild the selected-goods array from the local store before
 * calling the model. Each request therefore depends on the store holding the latest selection.
 */
package com.zenbelia.mall.feature.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.SelectedGoods;
import com.zenbelia.mall.bean.ShoppingCart;
import com.zenbelia.mall.bean.ShoppingNormalGoods;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.db.ShoppingCartDao;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.settlement.SettlementActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ShoppingCartContract.OnCartLoadedListener {

    /**
     * Logged when newInstance creates the fragment.
     */
    public static final String TAG = ShopCartFragment.class.getSimpleName();
    @BindView(R.id.shopcart_list)
    RecyclerView mListView;
    @BindView(R.id.jiesuan)
    TextView mJiesuan;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.check_all)
    ImageView mCheckAll;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.total_profit)
    TextView mTotalProfit;
    @BindView(R.id.null_layout)
    LinearLayout mNullLayout;
    @BindView(R.id.shop_totton_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.to_shopping)
    Button mGoShopping;
    /**
     * Built with this fragment as its OnCartLoadedListener, so cart results come back through
     * onCartUpdated.
     */
    private ShoppingCartContract.Model presenter = new ShoppingCartModel(this);
    /**
     * Sent as isCheckedAll on every cart request; a single-line check sets it to 0, and the
     * check-all button sets it to 1 or 0.
     */
    private int checkAllState = -1;//-1，初始状态，0，未全选，1，全选
    /**
     * Rebuilt on every non-empty reply, normal goods first and then invalid goods; the adapter is
     * given this list in that order.
     */
    private ArrayList<ShoppingNormalGoods> allGoodsList = new ArrayList<>();//总的购物车商品，包括有效+无效
    private ShoppingCartAdapter adapter;
    private List<ShoppingNormalGoods> normalGoodsList;//有效商品集合
    private List<ShoppingNormalGoods> invalidGoodsList;//无效商品集合
    /**
     * Set to 1 when a reply reports every line selected.
     */
    private int allSelectedFlag = -1;//当前是否是全选状态，0,未全选，1，全选
    /**
     * Holds the most recent read of the local cart store; each request builder and onCartUpdated
     * reassign it.
     */
    private ArrayList<ShoppingNormalGoods> goodsList;//购物车列表内商品
    private HomeActivity activity;

    /**
     * Passes an empty arguments bundle, so the fragment needs no launch parameters.
     */
    public static ShopCartFragment newInstance() {
        Logger.logInfo(TAG + "   create");
        Bundle args = new Bundle();
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected void initData() {
        // The host must be a HomeActivity; it starts the other screens and reloads the cart count
        // badge.
        activity = (HomeActivity) getActivity();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the cart each time the fragment resumes, so the list and totals follow the
        // server state.
        onRefresh();
    }

    /**
     * Builds the cart request from the stored selected lines. For example, with two stored lines
     * of which only one is selected, with a count of 3, the array holds one object with goodsCount
     * 3, and isCheckedAll is 1 while checkAllState is still -1.
     */
    private void requestCartData() {
        SourceData sourceData = new SourceData("", 0, "");
        JsonObject baseParam = HttpLoader.getBaseHttpParams(sourceData);
        JsonArray goods = new JsonArray();

        try {
            // If the read throws, goodsList keeps its previous contents and those are sent.
            goodsList = ShoppingCartDao.getCartGoods(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (ShoppingNormalGoods g : goodsList) {
            if (g.isIsSelected()) {
                JsonObject object = new JsonObject();
                object.addProperty("goodsId", g.getGoodsId());
                object.addProperty("skuId", g.getSkuId());
                object.addProperty("orderDetailId", g.getOrderDetailId());
                object.addProperty("goodsCount", g.getGoodsCount());
                goods.add(object);
            }
        }
        baseParam.addProperty("isCheckedAll", checkAllState == -1 ? 1 : checkAllState);//是否全选，0，未全选，1，全选；初始状态-1时按全选请求1
        baseParam.add("SelectedGoodsListParam", goods);
        presenter.loadCartGoods(activity, baseParam);
    }

    /**
     * Wires the pull-down refresh and the adapter's delete, check and quantity callbacks to this
     * fragment's request methods.
     */
    private void initViews() {
        mRefresh.setOnRefreshListener(this);//下拉刷新方法
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        mListView.setLayoutManager(llm);
        adapter = new ShoppingCartAdapter(activity);
        mListView.setAdapter(adapter);

        adapter.setOnDeleteListener(new ShoppingCartAdapter.OnDeleteListener() {//删除接口
            @Override
            public void onGoodsDeleted(ShoppingNormalGoods goods) {
                favoriteGoods(goods);
            }
        });

        adapter.setOnCheckGoodsListener(new ShoppingCartAdapter.OnCheckGoodsListener() {
            @Override
            public void onGoodsChecked(ShoppingNormalGoods goods) {//选中某商品
                // Leaves check-all mode; the reply's all-selected flag then decides the check-all
                // box again.
                checkAllState = 0;
                requestCartData();
            }
        });

        adapter.setOnAddOrSubListener(new ShoppingCartAdapter.OnAddOrSubListener() {
            @Override
            public void onAddOrSubChanged(ShoppingNormalGoods shoppingNormalGoods) {
                updateGoodsCount(shoppingNormalGoods);
            }
        });

    }

    /**
     * Sends the line's new count under "number", plus the selected lines by id only, without their
     * counts as requestCartData includes.
     */
    private void updateGoodsCount(ShoppingNormalGoods shoppingNormalGoods) {
        SourceData sourceData = new SourceData("", 0, "");
        JsonObject baseParam = HttpLoader.getBaseHttpParams(sourceData);
        baseParam.addProperty("goodsId", shoppingNormalGoods.getGoodsId());
        baseParam.addProperty("skuId", shoppingNormalGoods.getSkuId());
        baseParam.addProperty("orderDetailId", shoppingNormalGoods.getOrderDetailId());
        baseParam.addProperty("number", shoppingNormalGoods.getGoodsCount());

        JsonArray goods = new JsonArray();
        try {
            goodsList = ShoppingCartDao.getCartGoods(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (ShoppingNormalGoods g : goodsList) {
            if (g.isIsSelected()) {
                JsonObject object = new JsonObject();
                object.addProperty("goodsId", g.getGoodsId());
                object.addProperty("skuId", g.getSkuId());
                object.addProperty("orderDetailId", g.getOrderDetailId());
                goods.add(object);
            }
        }
        baseParam.add("SelectedGoodsListParam", goods);
        presenter.changeGoodsCount(activity, baseParam);
    }

    /**
     * Asks the model to remove delGoods from the cart. The auth and user fields come straight from
     * Zenbelia instead of getBaseHttpParams, and the currently selected lines go along so the
     * reply can carry new totals.
     */
    private void favoriteGoods(ShoppingNormalGoods delGoods) {
        JsonObject baseParam = new JsonObject();
        baseParam.addProperty("auth", Zenbelia.auth);
        baseParam.addProperty("userId", Zenbelia.userId);
        baseParam.addProperty("userType", Zenbelia.userType);
        baseParam.addProperty("goodsId", delGoods.getGoodsId());
        baseParam.addProperty("skuId", delGoods.getSkuId());
        baseParam.addProperty("orderDetailId", delGoods.getOrderDetailId());

        JsonArray goods = new JsonArray();
        try {

            goodsList = ShoppingCartDao.getCartGoods(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (ShoppingNormalGoods g : goodsList) {
            if (g.isIsSelected()) {
                JsonObject object = new JsonObject();
                object.addProperty("goodsId", g.getGoodsId());
                object.addProperty("skuId", g.getSkuId());
                object.addProperty("orderDetailId", g.getOrderDetailId());
                goods.add(object);
            }
        }

        JsonObject sourceData = new JsonObject();
        sourceData.addProperty("sourcePage", "");
        sourceData.addProperty("sourceType", 3);
        sourceData.addProperty("sourceEventCode", "Browser");
        baseParam.add("SelectedGoodsListParam", goods);
        presenter.removeCartGoods(activity, baseParam);
    }

    @OnClick({R.id.check_all, R.id.to_shopping, R.id.jiesuan})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.check_all:
                // The image's selected state decides the toggle. The store, the adapter's check
                // mode and the image all flip together, and a failed store update skips the other
                // two.
                if (!mCheckAll.isSelected()) {
                    checkAllState = 1;
                    try {
                        ShoppingCartDao.updateAllSelected(activity, true);
                        adapter.setCheckMode(1);
                        mCheckAll.setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    checkAllState = 0;
                    try {
                        ShoppingCartDao.updateAllSelected(activity, false);
                        adapter.setCheckMode(0);
                        mCheckAll.setSelected(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs even if the store update failed, so the screen is always re-synced with the
                // server.
                requestCartData();
                break;
            case R.id.to_shopping:
                Intent intent1 = new Intent(activity, QuickOrdersActivity.class);
                activity.startActivity(intent1);
                break;
            case R.id.jiesuan:
                ArrayList<SelectedGoods> selectedGoodsList = new ArrayList<>();
                // A local list shadows the field, so checkout leaves the field untouched; if the
                // store read fails, the list stays empty and settlement opens with no goods.
                ArrayList<ShoppingNormalGoods> goodsList = new ArrayList<>();//购物车列表内商品

                try {
                    goodsList.addAll(ShoppingCartDao.getCartGoods(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (ShoppingNormalGoods g : goodsList) {
                    if (g.isIsSelected()) {//已选中
                        selectedGoodsList.add(new SelectedGoods(g.getGoodsId(), g.getSkuId(), g.getOrderDetailId(), g.getGoodsCount()));
                    }
                }
                Intent intent2 = new Intent(activity, SettlementActivity.class);
                intent2.putExtra("SETTLEMENT_TYPE", 0);
                intent2.putParcelableArrayListExtra("SETTLEMENT_SELECTED_GOODS_LIST", selectedGoodsList);
                activity.startActivity(intent2);
                break;
        }
    }

    @Override
    public void onCartUpdated(ShoppingCart cart) {
        mRefresh.setRefreshing(false);//关闭下啦框
        if (cart.getCartGoodsList().getInvalidGoodsList().size() + cart.getCartGoodsList().getNormalGoodsList().size() == 0) {
            mListView.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
            mNullLayout.setVisibility(View.VISIBLE);//购物车列表显示空空如也
            try {
                ShoppingCartDao.clearCart(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.loadCartCount();
        } else {
            mListView.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mNullLayout.setVisibility(View.GONE);

            // The check-all box follows the server's flag, not checkAllState.
            if (cart.isIsAllSelected()) {
                mCheckAll.setSelected(true);
                allSelectedFlag = 1;
            } else {
                mCheckAll.setSelected(false);
            }
            mTotalPrice.setText("￥" + cart.getTotalPrice());
            mTotalProfit.setText("￥" + cart.getTotalProfit());
            allGoodsList.clear();
            try {
                // Clearing first makes the store mirror this reply exactly, with no lines left
                // over from earlier responses.
                ShoppingCartDao.clearCart(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            normalGoodsList = cart.getCartGoodsList().getNormalGoodsList();
            invalidGoodsList = cart.getCartGoodsList().getInvalidGoodsList();
            for (ShoppingNormalGoods goods : normalGoodsList) {
                goods.setInvalid(false);
                allGoodsList.add(goods);
                try {
                    ShoppingCartDao.addToCart(activity, goods);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (ShoppingNormalGoods goods : invalidGoodsList) {
                goods.setInvalid(true);
                allGoodsList.add(goods);
                try {
                    ShoppingCartDao.addInvalidGoods(activity, goods);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }//无效商品也存到本地数据库内

            adapter.setCheckMode(-1);//重置选中标记位
            adapter.setGoods(allGoodsList);//adapter这时候，会根据总的商品集合来改变，

            // The checkout count sums goodsCount over the selected stored lines. For example,
            // selected lines with counts 2 and 3 show "结算（5）" with the button enabled and yellow;
            // with none selected it shows 0, disabled and grey.
            try {
                goodsList = ShoppingCartDao.getCartGoods(activity);
                int totalNum = 0;
                for (ShoppingNormalGoods goods : goodsList) {
                    if (goods.isIsSelected()) {
                        totalNum = totalNum + goods.getGoodsCount();
                    }
                }
                mJiesuan.setText("结算（" + totalNum + "）");
                mJiesuan.setEnabled(totalNum == 0 ? false : true);
                mJiesuan.setBackgroundResource(totalNum == 0 ? R.color.textTip999999 : R.color.zenbeliaMainYellow);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Updates the host's cart count badge after the store has been rebuilt.
            activity.loadCartCount();
        }


    }

    @Override
    public void onRefresh() {//下拉刷新
        requestCartData();
    }
}
