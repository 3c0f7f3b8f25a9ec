/*
 * Shows a list of promoted goods rows for store management and turns taps on a row into navigation
 * or server calls. onBindViewHolder fills each row's image, name and price, shows the material
 * layout only for goods with material, and wires the taps: image and material open goods detail,
 * the off-sale and cancel-recommend layouts call operateGoods, and share calls shareGoods.
 * operateGoods posts the chosen goods ids and, on code 200, removes them from the adapter's own
 * list, tells the OnEmptyListener when that empties it, and redraws. shareGoods asks the server
 * for a QR code URL and opens the share screen with it and the goods' share info.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.GoodsOperate;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.StoreManageMainHotPushGoods;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.share.ShareActivity;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class StoreManageMustBuyShoperRecommAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list; the constructor copies the caller's items into it, so removals made
     * by operateGoods change only this list and not the caller's.
     */
    private ArrayList<StoreManageMainHotPushGoods> goodsList = new ArrayList<>();
    /**
     * Holds the index of the row whose off-sale or cancel-recommend button was tapped last. The
     * success callback removes items by the goods ids of its own request, not by this index.
     */
    private int clickPosition;
    /**
     * Called when a successful operation removes the last remaining goods.
     */
    private OnEmptyListener emptyListener;

    /**
     * The passed list must not be null, since addAll throws NullPointerException on a null
     * collection.
     */
    public StoreManageMustBuyShoperRecommAdapter(Context context, ArrayList<StoreManageMainHotPushGoods> goodsList) {
        this.context = context;
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout and viewType is ignored; attachToRoot is false so
        // RecyclerView can attach the view itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_store_manage_must_buy_header_shoper_hot, parent, false);
        return new GoodsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates GoodsViewHolder, so this check passes for every row
        // it made.
        if (holder instanceof GoodsViewHolder) {
            // goods is final so the click listeners below can capture it; because the listeners
            // are set again on each bind, a recycled row always acts on the goods it currently
            // shows.
            final StoreManageMainHotPushGoods goods = goodsList.get(position);
            ImageLoader.loadImage(context, goods.getImgUrl(), ((GoodsViewHolder) holder).mGoodsImg);

            /**
             * 商品名字
             * */
            if (goods.getIsGroup() == 1) {
                // For group goods, the group name is shown in orange before the plain name; for
                // example a group name "Set" and goods name "Tea" render as an orange "Set"
                // followed by "Tea". The goods name is passed through Html.fromHtml too, so any
                // markup in it is also rendered.
                String groupHtml = "<font color=\"#fd7e00\">" + goods.getGroupNormName() + "</font>";
                ((GoodsViewHolder) holder).mGoodsName.setText(Html.fromHtml(groupHtml + goods.getGoodsName()));
            } else {
                ((GoodsViewHolder) holder).mGoodsName.setText(goods.getGoodsName());
            }

            ((GoodsViewHolder) holder).mGoodsPrice.setText(goods.getPrice());

            // Only 0 hides the material layout; any other value, such as 1 or 2, shows it.
            if (goods.getIsMaterial() == 0) {
                // 0无素材
                ((GoodsViewHolder) holder).mTuiguangLayout.setVisibility(View.GONE);
            } else {
                // 有素材
                ((GoodsViewHolder) holder).mTuiguangLayout.setVisibility(View.VISIBLE);
            }

            /***
             * 图片点击事件
             */
            ((GoodsViewHolder) holder).mGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The image tap passes only the goods id, while the material tap also passes
                    // the sku id and open type 1.
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            ((GoodsViewHolder) holder).mTuiguangLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Records the tap source in the shared source data before the detail screen
                    // opens.
                    Zenbelia.sourceData.setSourceData("shangPinGuanLi", 1, "shangPinGuanLi_TuiGuangSuCai");
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                    intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 1);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            ((GoodsViewHolder) holder).mShangjiaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // position is the value captured when this row was bound.
                    clickPosition = position;
                    int goodsId = goods.getGoodsId();
                    ArrayList<Integer> goodsIds = new ArrayList<>();
                    goodsIds.add(goodsId);
                    // Wraps the single id in a list because operateGoods accepts several ids at
                    // once.
                    operateGoods(goodsIds, "offsale");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            ((GoodsViewHolder) holder).mTuijianLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    clickPosition = position;
                    int goodsId = goods.getGoodsId();
                    ArrayList<Integer> goodsIds = new ArrayList<>();
                    goodsIds.add(goodsId);
                    operateGoods(goodsIds, "cancelrecommend");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            ((GoodsViewHolder) holder).mTuiguangLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // 点击商品推广素材查看商品详情
                    Zenbelia.sourceData.setSourceData("shangPinGuanLi", 1, "shangPinGuanLi_TuiGuangSuCai");
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                    intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 1);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();

                }
            });

            ((GoodsViewHolder) holder).mShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The share screen opens only after the QR code request succeeds.
                    shareGoods(goods);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own list, so rows removed by operateGoods vanish from the count.
        return goodsList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields; each id must exist in the
     * row layout with a matching view type, or binding throws.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_img)
        ImageView mGoodsImg;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;

        @BindView(R.id.ll_shangjia_layout)
        LinearLayout mShangjiaLayout;
        @BindView(R.id.ll_tuiguang_layout)
        LinearLayout mTuiguangLayout;
        @BindView(R.id.ll_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.ll_tuijian_layout)
        LinearLayout mTuijianLayout;

        @BindView(R.id.iv_shangjia)
        ImageView mShangJia;
        @BindView(R.id.iv_tuijian)
        ImageView mTuiJian;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * operateType picks the tracking source data: "offsale" gets the off-sale data, and any other
     * value gets the cancel-recommend data. Either way the raw operateType string is what gets
     * sent to the server.
     */
    public void operateGoods(ArrayList<Integer> goodsIds, String operateType) {
        SourceData data;
        if ("offsale".equals(operateType)) {
            data = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_WoYaoXiaJia", "shangPinGuanLi");
        } else {
            data = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_QuXiaoShouYeTuiJian", "shangPinGuanLi");
        }
        // The request body is the base parameters for the source data plus operateType and a
        // goodsIds JSON array.
        JsonObject param = HttpLoader.getBaseHttpParams(data);
        param.addProperty("operateType", operateType);

        JsonArray jsonArray = new JsonArray();
        for (int id : goodsIds) {
            jsonArray.add(id);
        }
        param.add("goodsIds", jsonArray);
        // The callback works on this copy, so it removes the ids of this request even if the
        // caller changes goodsIds afterwards.
        final ArrayList<Integer> operatedIds = new ArrayList<>(goodsIds);
        HttpLoader.post("https://api.shop.example/api/android/goods/GoodsOperate", param, true, new JsonCallback<BaseResponse<GoodsOperate>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsOperate> res, Call call, Response response) {
                if (res.code == 200) {
                    // The items of this request are removed by goods id, and the listener is told
                    // when this removal empties the list. A listener must be set through
                    // setListener before any operation succeeds.
                    int sizeBefore = goodsList.size();
                    // Walking backwards keeps the indexes still to visit valid after a removal,
                    // and every entry with a matching id goes. For example ids [5, 7, 5] with
                    // operated [5]: i=2 removes, i=1 keeps, i=0 removes, leaving [7].
                    for (int i = goodsList.size() - 1; i >= 0; i--) {
                        if (operatedIds.contains(goodsList.get(i).getGoodsId())) {
                            goodsList.remove(i);
                        }
                    }
                    // sizeBefore > 0 makes the listener fire only when this removal emptied the
                    // list, not when it was already empty before.
                    if (sizeBefore > 0 && goodsList.isEmpty()) {
                        emptyListener.onEmpty();
                    }
                    notifyDataSetChanged();
                }
                // The server message is shown as a toast for both code 200 and other codes.
                ToastUtils.showShortToast(context, res.msg);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures only go to the base callback; the adapter shows no toast here and
                // leaves the list unchanged.
                super.onError(call, response, e);

            }
        });
    }


    /**
     * Requests the share QR code for one goods and sku, then builds the share parameters on
     * success.
     */
    public void shareGoods(final StoreManageMainHotPushGoods goods) {
        SourceData data = new SourceData("shangPinGuanLi", 1, "shangPinGuanLi_FenXiang", "shangPinGuanLi");
        JsonObject param = HttpLoader.getBaseHttpParams(data);
        param.addProperty("goodsId", goods.getGoodsId());
        param.addProperty("skuId", goods.getSkuId());
        HttpLoader.post("https://api.shop.example/api/android/goods/GetGoodsQRCodeImg", param, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsShareQRCode> res, Call call, Response response) {
                // For codes other than 200 nothing is shown and the share screen does not open.
                if (res.code == 200) {
                    GoodsShareQRCode model = res.data;
                    String qrCodeUrl = model.getShareGoodsQRCodeUrl();
                    Intent intent = new Intent(context, ShareActivity.class);

                    // Title, text, image, link and profit come from the goods captured at tap
                    // time; only the QR code URL comes from the response.
                    StoreManageMainHotPushGoods.ShareInfoBean shareInfo = goods.getShareInfo();
                    ShareParams params = new ShareParams();
                    params.setShareType(0);
                    params.setPrice(shareInfo.getShareMakeProfit());
                    params.setPriceContent(shareInfo.getShareMoneyDesc());
                    params.setQrCodeUrl(model.getShareGoodsQRCodeUrl());
                    params.setShareTitle(shareInfo.getShareTitle());
                    params.setShareContent(shareInfo.getShareDescription());
                    params.setShareImgUrl(shareInfo.getShareGoodsImgUrl());
                    params.setShareLink(shareInfo.getShareGoodsUrl());

                    intent.putExtra("share_info", params);
                    context.startActivity(intent);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Unlike a non-200 code, a transport error shows a share-failed toast.
                ToastUtils.showShortToast(context, "分享失败");
            }
        });
    }


    /**
     * Implemented by whoever holds the adapter, to react when the list becomes empty.
     */
    interface OnEmptyListener {
        void onEmpty();
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setListener(OnEmptyListener listener) {
        this.emptyListener = listener;
    }
}
