/*
 * Shows one product: a details page and a promotional-materials page that share a container, plus
 * a right-side drawer where the user picks norm values or a SKU group and a quantity, then adds to
 * the cart or buys at once. On resume the cart badge is refreshed, and the detail and norms
 * requests are posted for as long as no detail data has arrived. A norms response overwrites
 * goodsId, skuId, isGroup and stock, then rebuilds the drawer. Each norm or group tap chooses new
 * ids and posts both requests again, and selectedNormKeys built by renderNorms is sent with the
 * norms request and checked before a cart add.
 */
package com.zenbelia.mall.feature.goodsdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.AddCart;
import com.zenbelia.mall.bean.GoodsDetails;
import com.zenbelia.mall.bean.GoodsNorm;
import com.zenbelia.mall.bean.SelectNormsKey;
import com.zenbelia.mall.bean.SelectedGoods;
import com.zenbelia.mall.bean.ShopCartCount;
import com.zenbelia.mall.bean.ShoppingNormalGoods;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.db.ShoppingCartDao;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.settlement.SettlementActivity;
import com.zenbelia.mall.widget.FlowLayout;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements OnOpenNormsListener so the details fragment can open the drawer through onOpenNorms,
 * either in buy mode or in cart mode.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailsFragment.OnOpenNormsListener {

    /**
     * Created on first use by showDetailsFragment, which initViews calls in both branches, so it
     * exists before any response callback can feed it details or the cart count.
     */
    private GoodsDetailsFragment detailsFragment;

    private MaterialsFragment materialsFragment;

    /**
     * The fragment now visible in the container; switchFragment compares against it to skip a
     * transaction when the target is already shown.
     */
    private Fragment currentFragment;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.tv_goods_detail_drawer_addcart)
    TextView btnDrawerAddcart;
    @BindView(R.id.iv_goods_detail_drawer_goodsimg)
    ImageView ivDrawerGoodsImg;
    @BindView(R.id.tv_goods_detail_drawer_price)
    TextView tvDrawerGoodsPrice;
    @BindView(R.id.tv_goods_detail_drawer_count)
    TextView tvDrawerCount;
    @BindView(R.id.tv_goods_detail_drawer_subtract)
    TextView tvDrawerSubtract;
    @BindView(R.id.tv_goods_detail_drawer_add)
    TextView tvlDrawerAdd;
    @BindView(R.id.tv_goods_detail_drawer_stock)
    TextView tvDrawerStock;
    @BindView(R.id.fl_goods_detail_drawer_group)
    FlowLayout flDrawerGroup;
    @BindView(R.id.ll_goods_detail_drawer_norm)
    LinearLayout llDrawerNorm;
    @BindView(R.id.tv_goods_detail_drawer_goodsname)
    TextView tvDrawerGoodsName;
    /**
     * pId of the norm row last tapped, sent as "pId" with every norms request; it stays 1 until a
     * tap on a pId 2 or 3 value changes it.
     */
    private int selectedPid = 1;
    private GoodsNorm goodsNorm;
    //是否立即购买标记，默认为非立即购买
    private boolean buyMode = false;
    //购买数量标记，默认为1个
    private int count = 1;
    /**
     * Selected keys for norm pIds 1, 2 and 3, set from selected values in renderNorms and from
     * taps; normClickListener compares all three with each SKU entry to find the matching skuId,
     * and renderNorms never resets them.
     */
    private String firstNormValue = "";
    private String secondNormValue = "";
    private String thirdNormValue = "";
    /**
     * Upper bound for the quantity plus button, copied from the norms response; while it is 0,
     * before the first response or when sold out, the count cannot rise above 1.
     */
    private int stock;
    /**
     * Read from the intent; 1 makes initViews open on the materials tab instead of the details
     * tab.
     */
    private int openType;
    /**
     * From the norms response; when 1, the cart request and the local cart record both use skuId 0
     * instead of the current skuId.
     */
    private int isGroup;
    @BindView(R.id.ll_goods_detail_drawer_group)
    LinearLayout llDrawerGroup;
    /**
     * Despite its name, this view is the cart badge that setCartCount hides or fills.
     */
    @BindView(R.id.btn_goods_detail_addcart)
    TextView tvDrawerCartcount;
    @BindView(R.id.rl_goods_details_cart)
    RelativeLayout llGoodsDetailDrawerNums;
    @BindView(R.id.prog)
    ProgressLogoView progressBar;
    @BindView(R.id.ll_goods_detail_drawer_info)
    LinearLayout llDrawerInfo;

    @BindView(R.id.progress_bar)
    ProgressLogoView drawerProgressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before initViews, which writes
        // to the bound title views.
        setContentView(R.layout.activity_goods_detail);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * The cart badge is refreshed on every resume. The two loads run only while goodsDetails is
     * null, so they repeat on each resume until a detail response carries data. Both start
     * together, so the first norms request uses the skuId from the intent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshCartCount();
        if(goodsDetails==null){
            loadGoodsDetail();
            loadGoodsNorms();
        }
    }

    private int goodsId;
    private int skuId;

    /**
     * The three extras default to 0 when absent. Both branches add both fragments to the
     * container, so handleDetailResponse can feed either one; only the call order decides which
     * fragment ends up visible. The materials tab stays hidden until detail data reports
     * promotional material.
     */
    private void initViews() {
        if (getIntent() != null) {
            goodsId = getIntent().getIntExtra("GOODS_DETAILS_ID", 0);
            skuId = getIntent().getIntExtra("GOODS_DETAILS_SKU_ID", 0);
            openType = getIntent().getIntExtra("GOODS_DETAILS_OPEN_TYPE", 0);
        }

        tvLeft.setText(R.string.goods_detail_left_title);
        tvRight.setText(R.string.goods_detail_right_title);
        rlRight.setVisibility(View.GONE);
        btnSearch.setVisibility(View.INVISIBLE);
        // Details is added first so it is created with the intent's ids, then materials is shown
        // over it, and the tab colours and underlines are set to mark the right tab as selected.
        if (openType == 1) {//打开的时候展开促销品
            showDetailsFragment();
            showMaterialsFragment();
            tvLeft.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.textHighLightfd7e00));
            vLeft.setVisibility(View.GONE);
            vRight.setVisibility(View.VISIBLE);
        } else {
            // Materials is added first and then hidden when details is shown, so both exist while
            // the details tab is visible.
            showMaterialsFragment();
            showDetailsFragment();
        }
    }

    private GoodsDetails goodsDetails;

    /**
     * 显示促销品Fragment
     */
    private void showMaterialsFragment() {
        if (materialsFragment == null) {
            materialsFragment = MaterialsFragment.newInstance();
        }
        switchFragment(materialsFragment, "MaterialsFragment");
    }

    /**
     * The id bundle is attached only when the fragment is first created; later goodsId or skuId
     * changes reach it through showDetails, not through its arguments.
     */
    private void showDetailsFragment() {
        if (detailsFragment == null) {
            detailsFragment = GoodsDetailsFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("GOODS_DETAILS_ID", goodsId);
            bundle.putInt("GOODS_DETAILS_SKU_ID", skuId);
            detailsFragment.setArguments(bundle);
        }
        switchFragment(detailsFragment, "GoodsDetailsFragment");
    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment and
     * adds the target under its tag on first use, or shows it if already added. Each call commits
     * its own transaction.
     */
    private void switchFragment(Fragment targetFragment, String tag) {
        if (currentFragment != targetFragment) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.fl_goods_detail_front, targetFragment, tag).commit();
            } else {
                transaction.show(targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_search, R.id.rl_left, R.id.rl_right, R.id.tv_goods_detail_drawer_subtract, R.id.tv_goods_detail_drawer_add, R.id.rl_goods_details_cart, R.id.tv_goods_detail_drawer_addcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                GoodsDetailActivity.this.finish();
                break;
            case R.id.tv_goods_detail_drawer_subtract:
                // The quantity never drops below 1.
                if (count > 1) {
                    count--;
                    tvDrawerCount.setText(String.valueOf(count));
                }
                break;
            case R.id.tv_goods_detail_drawer_add:
                // The quantity is capped at stock; with stock 3 and count 3 a tap does nothing,
                // and with stock 0 the count stays at 1.
                if (count < stock) {
                    count++;
                    tvDrawerCount.setText(String.valueOf(count));
                }
                break;
            case R.id.rl_goods_details_cart://下单跳转购物车
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_SHOPCART);
                startActivity(intent);
                break;
            case R.id.tv_goods_detail_drawer_addcart:
                // Buy mode skips the norm check. onOpenNorms(false) resets the mode and label and
                // toggles the drawer. Settlement receives a one-item list built from the current
                // goodsId, skuId and count, marked with SETTLEMENT_TYPE 1.
                if (buyMode) {//立即购买跳转结算页面
                    onOpenNorms(false);
                    ArrayList<SelectedGoods> sgList = new ArrayList<>();
                    sgList.add(new SelectedGoods(goodsId, skuId, 0, count));

                    Intent buyIntent = new Intent(this, SettlementActivity.class);
                    buyIntent.putParcelableArrayListExtra("SETTLEMENT_SELECTED_GOODS_LIST", sgList);
                    buyIntent.putExtra("SETTLEMENT_TYPE", 1);
                    startActivity(buyIntent);
                } else {//加入购物车
                    // renderNorms puts an empty placeholder in selectedNormKeys for each norm row
                    // with no selected value, so any unselected row blocks the add. With an empty
                    // list, before any norms response or when the product has no norms, the loop
                    // passes and the add goes ahead.
                    boolean isCanToNext = true;
                    for (SelectNormsKey keys : selectedNormKeys) {
                        if (TextUtils.isEmpty(keys.getKeyValue())) {
                            isCanToNext = false;
                            break;
                        }
                    }
                    if (isCanToNext) {
                        // The mode is switched back to cart and the drawer is toggled before the
                        // request starts.
                        onOpenNorms(false);
                        addToCart();
                    } else {
                        ToastUtils.showShortToast(this, "请选择规格");
                    }
                }
                break;
            // Marks the left tab as selected (highlight colour and underline) and shows the
            // details fragment.
            case R.id.rl_left:
                tvLeft.setTextColor(ContextCompat.getColor(this, R.color.textHighLightfd7e00));
                tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
                vLeft.setVisibility(View.VISIBLE);
                vRight.setVisibility(View.GONE);
                showDetailsFragment();
                break;
            // Marks the right tab as selected and shows the materials fragment; this tab is
            // visible only after detail data reports promotional material.
            case R.id.rl_right:
                tvLeft.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvRight.setTextColor(ContextCompat.getColor(this, R.color.textHighLightfd7e00));
                vLeft.setVisibility(View.GONE);
                vRight.setVisibility(View.VISIBLE);
                showMaterialsFragment();
                break;
            default:
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        progressBar.show();
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        params.addProperty("goodsId", goodsId);
        if (isGroup == 1) {
            params.addProperty("skuId", 0);
        } else {
            params.addProperty("skuId", skuId);
        }
        params.addProperty("count", count);
        HttpLoader.post("https://appservice.mall.example/api/android/cart/AddGoodsToCart", params, true, new JsonCallback<BaseResponse<AddCart>>() {
            @Override
            public void onSuccess(BaseResponse<AddCart> t, Call call, Response response) {
                handleAddCartResponse(t, call, response);
            }

            // Hides the progress indicator and shows the server message, then mirrors the posted
            // values into a local cart record that is marked as selected and carries the
            // orderDetailId from the response. The badge is refreshed before the local write, and
            // a failed local write is only printed.
            private void handleAddCartResponse(BaseResponse<AddCart> response, Call call, Response response1) {
                progressBar.hide();
                ToastUtils.showShortToast(GoodsDetailActivity.this, response.msg);
                ShoppingNormalGoods goodsBean = new ShoppingNormalGoods();
                goodsBean.setGoodsCount(count);
                goodsBean.setGoodsId(goodsId);
                if (isGroup == 1) {
                    goodsBean.setSkuId(0);
                } else {
                    goodsBean.setSkuId(skuId);
                }
                goodsBean.setIsSelected(true);//加入购物车默认勾选
                goodsBean.setOrderDetailId(response.data.getOrderDetailId());
                refreshCartCount();
                try {
                    ShoppingCartDao.addToCart(GoodsDetailActivity.this, goodsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Hides the indicator and shows the add-to-cart failure text before handing the error
            // to the base callback.
            @Override
            public void onError(Call call, Response response, Exception e) {
                progressBar.hide();
                Toast.makeText(GoodsDetailActivity.this, R.string.add_cart_fail, Toast.LENGTH_SHORT).show();
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 设置购物车数量
     */
    public void setCartCount(int cartCount) {
        if (cartCount == 0) {
            tvDrawerCartcount.setVisibility(View.GONE);
        } else {
            tvDrawerCartcount.setVisibility(View.VISIBLE);
            tvDrawerCartcount.setText(String.valueOf(cartCount));
        }
    }

    /**
     * 请求商品详情数据
     */
    private void loadGoodsDetail() {
        progressBar.show();
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        params.addProperty("goodsId", goodsId);
        params.addProperty("skuId", skuId);
        HttpLoader.post("https://appservice.mall.example/api/android/goods/GoodsDetail", params, true, new JsonCallback<BaseResponse<GoodsDetails>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsDetails> t, Call call, Response response) {
                handleDetailResponse(t, call, response);
            }

            // Storing non-null data in goodsDetails is what stops onResume from loading again. If
            // data is null, nothing else changes. The response's default skuId overwrites skuId
            // last; the norms response also sets skuId, so when both are in flight, whichever
            // arrives later decides the value.
            private void handleDetailResponse(BaseResponse<GoodsDetails> response, Call call, Response response1) {
                progressBar.hide();
                goodsDetails = response.data;
                if (goodsDetails != null) {
                    if (detailsFragment != null) {
                        detailsFragment.showDetails(goodsDetails);
                    }
                    // The materials tab is shown, and the materials fragment bound with goodsId,
                    // the material list and the shop sale status, only when the list is non-empty;
                    // otherwise the tab is hidden.
                    if (goodsDetails.getPromotionalMaterial() != null &&
                            goodsDetails.getPromotionalMaterial().size() > 0) {
                        rlRight.setVisibility(View.VISIBLE);
                        if (materialsFragment != null) {
                            materialsFragment.bindData(goodsId, goodsDetails.getPromotionalMaterial(),
                                    goodsDetails.getShopSaleStatus());
                        }
                    } else {
                        rlRight.setVisibility(View.GONE);
                    }
                    skuId = goodsDetails.getDefaultSkuId();
                }
            }

            // Hides the indicator and leaves error handling to the base callback.
            @Override
            public void onError(Call call, Response response, Exception e) {
                progressBar.hide();
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 请求商品规格数据
     */
    private void loadGoodsNorms() {
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        params.addProperty("goodsId", goodsId);
        params.addProperty("skuId", skuId);
        params.addProperty("pId", selectedPid);
        JsonArray dicArray = new JsonArray();
        for (SelectNormsKey keys : selectedNormKeys) {
            JsonObject selectNormsKeyObj = new JsonObject();
            selectNormsKeyObj.addProperty("pId", keys.getpId());
            selectNormsKeyObj.addProperty("keyValue", keys.getKeyValue());
            dicArray.add(selectNormsKeyObj);
        }
        params.add("selectNormsKey", dicArray);
        HttpLoader.post("https://appservice.mall.example/api/android/goods/GoodsNormsTwo", params, true, new JsonCallback<BaseResponse<GoodsNorm>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsNorm> t, Call call, Response response) {
                handleNormsResponse(t, call, response);
            }

            // A null data field leaves every id and the drawer unchanged. Otherwise goodsId, skuId
            // and isGroup are taken from the response before updateDrawer reads goodsNorm.
            private void handleNormsResponse(BaseResponse<GoodsNorm> response, Call call, Response response1) {
                goodsNorm = response.data;
                if (goodsNorm != null) {
                    goodsId = goodsNorm.getGoodsId();
                    skuId = goodsNorm.getSkuId();
                    isGroup = goodsNorm.getIsGroup();
                    updateDrawer();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Stock at or below 0 shows a disabled grey sold-out button; any positive stock shows the
     * enabled confirm button. Name, image, price and stock text are then refreshed from goodsNorm.
     */
    private void updateDrawer() {
        if (goodsNorm.getStock() <= 0) {
            btnDrawerAddcart.setBackgroundResource(R.color.c_d1d1d1);
            btnDrawerAddcart.setText(R.string.goods_detail_sold_out);
            btnDrawerAddcart.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
            btnDrawerAddcart.setEnabled(false);
        } else {
            btnDrawerAddcart.setBackgroundResource(R.color.zenbeliaMainYellow);
            btnDrawerAddcart.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnDrawerAddcart.setText(R.string.goods_detail_cart_confirm);
            btnDrawerAddcart.setEnabled(true);
        }

        tvDrawerGoodsName.setText(goodsNorm.getGoodsName());
        ImageLoader.loadImage(this, goodsNorm.getImgUrl(), ivDrawerGoodsImg);
        tvDrawerGoodsPrice.setText(getString(R.string.rmb, goodsNorm.getCostPrice()));
        tvDrawerStock.setText(goodsNorm.getStockDesc());
        // Stock is copied here so the quantity plus button checks against the latest response.
        stock = goodsNorm.getStock();
        // The SKU group row is shown only for a non-empty group list.
        if (goodsNorm.getSkuGroupModule() != null && goodsNorm.getSkuGroupModule().size() > 0) {
            llDrawerGroup.setVisibility(View.VISIBLE);
            renderSkuGroup(goodsNorm.getSkuGroupModule());
        } else {
            //隐藏
            llDrawerGroup.setVisibility(View.GONE);
        }

        // Norm rows are rebuilt only for a non-empty list; otherwise the previous norm views and
        // selectedNormKeys are left as they were.
        if (goodsNorm.getNorms() != null && goodsNorm.getNorms().size() > 0) {
            renderNorms();
        }
    }

    /**
     * 渲染SkuGroup
     */
    private void renderSkuGroup(List<GoodsNorm.SkuGroupModule> gsgm) {
        flDrawerGroup.removeAllViews();
        for (GoodsNorm.SkuGroupModule skuGroupModule : gsgm) {
            @SuppressLint("InflateParams") TextView tv = (TextView) View.inflate(this, R.layout.item_goods_details_sku_btn, null);
            tv.setText(skuGroupModule.getKey());
            tv.setTag(skuGroupModule);
            flDrawerGroup.addView(tv);
            //设置sku按钮状态
            if (skuGroupModule.getState() == 2) {//已售罄，不可选择
                tv.setEnabled(false);
                tv.setBackgroundResource(R.drawable.shape_solid_d1d1d1);
                tv.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
            } else if (skuGroupModule.getState() == 1) {//已选择
                tv.setEnabled(true);
                tv.setBackgroundResource(R.drawable.shape_stroke_yellow);
                tv.setTextColor(ContextCompat.getColor(this, R.color.zenbeliaMainYellow));
            } else {//正常状态，可以选择
                tv.setEnabled(true);
                tv.setBackgroundResource(R.drawable.shape_stroke_999999);
                tv.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
            }

            // A tap takes the group's skuId and goodsId and posts both requests again; the norms
            // response then replaces the ids and redraws the drawer.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsNorm.SkuGroupModule skuGroupModule = (GoodsNorm.SkuGroupModule) view.getTag();
                    skuId = skuGroupModule.getSkuId();
                    goodsId = skuGroupModule.getGoodsId();
                    loadGoodsNorms();
                    loadGoodsDetail();
                }
            });
        }
    }

    /**
     * After renderNorms, holds one entry per norm row with values: the selected key, or an empty
     * placeholder. Taps update it in place, loadGoodsNorms sends it, and the cart add requires
     * every value to be non-empty.
     */
    private ArrayList<SelectNormsKey> selectedNormKeys = new ArrayList<>();

    /**
     * 渲染规格
     */
    private void renderNorms() {
        selectedNormKeys.clear();
        llDrawerNorm.removeAllViews();
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) params).setMargins(0, ConvertUtils.dp2px(this, 20), 0, 0);
        List<GoodsNorm.Norms> listNorms = goodsNorm.getNorms();
        if (listNorms != null) {
            for (GoodsNorm.Norms norms : listNorms) {//动态加载规格分类
                @SuppressLint("InflateParams") LinearLayout llItemNorm = (LinearLayout) View.inflate(this, R.layout.item_goods_detail_norm, null);
                TextView tvTag = (TextView) llItemNorm.findViewById(R.id.tv_goods_detail_drawer_norm_name);
                tvTag.setText(norms.getHeadName());
                FlowLayout flowLayout = (FlowLayout) llItemNorm.findViewById(R.id.fl_goods_detail_drawer_norm);
                if (norms.getValueList() != null && norms.getValueList().size() > 0) {
                    for (GoodsNorm.Norms.ValueList valueList : norms.getValueList()) {//动态加载规格子项
                        TextView tv = (TextView) View.inflate(this, R.layout.item_goods_details_sku_btn, null);
                        tv.setText(valueList.getKey());
                        tv.setTag(valueList);
                        flowLayout.addView(tv);
                        //设置规格按钮状态
                        if (valueList.getState() == 2) {//已售罄，不可选择
                            tv.setEnabled(false);
                            tv.setBackgroundResource(R.drawable.shape_solid_d1d1d1);
                            tv.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
                        } else if (valueList.getState() == 1) {//已选择
                            tv.setBackgroundResource(R.drawable.shape_stroke_yellow);
                            tv.setTextColor(ContextCompat.getColor(this, R.color.zenbeliaMainYellow));
                            if (valueList.getpId() == 1) {
                                firstNormValue = valueList.getKey();
                                SelectNormsKey normsKey = new SelectNormsKey();
                                normsKey.setKeyValue(firstNormValue);
                                normsKey.setpId(1);
                                selectedNormKeys.add(normsKey);
                            } else if (valueList.getpId() == 2) {
                                secondNormValue = valueList.getKey();
                                SelectNormsKey normsKey = new SelectNormsKey();
                                normsKey.setKeyValue(secondNormValue);
                                normsKey.setpId(2);
                                selectedNormKeys.add(normsKey);
                            } else if (valueList.getpId() == 3) {
                                thirdNormValue = valueList.getKey();
                                SelectNormsKey normsKey = new SelectNormsKey();
                                normsKey.setKeyValue(thirdNormValue);
                                normsKey.setpId(3);
                                selectedNormKeys.add(normsKey);
                            }
                        } else {//正常状态,可以点击
                            tv.setBackgroundResource(R.drawable.shape_stroke_999999);
                            tv.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
                        }
                        // Only enabled buttons get the listener, so sold-out values (state 2)
                        // cannot be tapped.
                        if (tv.isEnabled())
                            tv.setOnClickListener(normClickListener);
                    }
                    // Adds an empty placeholder when no recorded key's pId equals this row's id.
                    // Rows with ids 1 and 2, where only a pId 1 value is selected, give keys [1:
                    // selected key, 2: empty].
                    boolean isContained = false;
                    for (SelectNormsKey key : selectedNormKeys) {
                        if (key.getpId() == norms.getId()) {
                            isContained = true;
                            break;
                        }
                    }
                    if (!isContained) {
                        SelectNormsKey selectNormsKey = new SelectNormsKey();
                        selectNormsKey.setpId(norms.getId());
                        selectNormsKey.setKeyValue("");
                        selectedNormKeys.add(selectNormsKey);
                    }
                }
                llDrawerNorm.addView(llItemNorm, params);
            }
        }

    }

    /**
     * Records the tapped key in the field for its pId and in selectedNormKeys, and remembers that
     * pId. A value whose pId is outside 1 to 3 changes none of these but still runs the search and
     * reloads.
     */
    View.OnClickListener normClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoodsNorm.Norms.ValueList valueList = (GoodsNorm.Norms.ValueList) v.getTag();
            if (valueList.getpId() == 1) {
                firstNormValue = valueList.getKey();
                updateSelectedNorm(valueList);
                selectedPid = 1;
            } else if (valueList.getpId() == 2) {
                secondNormValue = valueList.getKey();
                updateSelectedNorm(valueList);
                selectedPid = 2;
            } else if (valueList.getpId() == 3) {
                thirdNormValue = valueList.getKey();
                updateSelectedNorm(valueList);
                selectedPid = 3;
            }
            //寻找goodsId
            for (GoodsNorm.SkuList skuList : goodsNorm.getSkuList()) {
                if (firstNormValue.equals(skuList.getFirstValue())
                        && secondNormValue.equals(skuList.getSecondValue())
                        && thirdNormValue.equals(skuList.getThirdValue())) {
                    skuId = skuList.getSkuId();
                    goodsId = skuList.getGoodsId();
                    break;
                } else {
                    skuId = 0;
                }
            }
            // Both requests go out with the ids just chosen; their responses then overwrite the
            // ids and redraw the drawer and the detail page.
            loadGoodsNorms();
            loadGoodsDetail();
        }
    };

    /**
     * Replaces the key of the first entry with the same pId; if no entry has that pId, the list is
     * left unchanged, not extended.
     */
    private void updateSelectedNorm(GoodsNorm.Norms.ValueList valueList) {
        for (SelectNormsKey key : selectedNormKeys) {
            if (key.getpId() == valueList.getpId()) {
                key.setKeyValue(valueList.getKey());
                break;
            }
        }
    }

    /**
     * Called by the details fragment and internally with false after a purchase or cart action. It
     * sets the mode and the button label, then toggles the right drawer: closed if open, open
     * otherwise.
     */
    @Override
    public void onOpenNorms(boolean buy) {
        buyMode = buy;
        if (buyMode) {
            btnDrawerAddcart.setText(R.string.goods_detail_buy);
        } else {
            btnDrawerAddcart.setText(R.string.goods_detail_cart_confirm);
        }


        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 刷新购物车数量
     */
    private void refreshCartCount() {
        JsonObject params = new JsonObject();
        params.addProperty("userId", Zenbelia.userId);
        params.addProperty("auth", Zenbelia.auth);
        params.addProperty("userType", Zenbelia.userType);
        HttpLoader.post("https://appservice.mall.example/api/android/cart/GetCartGoodsCount", params, true, new JsonCallback<BaseResponse<ShopCartCount>>() {
            @Override
            public void onSuccess(BaseResponse<ShopCartCount> t, Call call, Response response) {
                handleCartCountResponse(t, call, response);
            }

            private void handleCartCountResponse(BaseResponse<ShopCartCount> response, Call call, Response response1) {
                if (response.code == 200) {
                    ShopCartCount shopCartCount = response.data;
                    setCartCount(shopCartCount.getTotalCount());
                    detailsFragment.showCartCount(shopCartCount.getTotalCount());
                }
            }
        });

    }
}
