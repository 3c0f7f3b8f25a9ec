/*
 * Drives a brand page goods list as a RecyclerView adapter. It draws one row per Goods plus a
 * single footer row that is always last. updateGoods appends or replaces goodsList, records
 * whether more pages exist, and refreshes the whole list. The footer then shows either a loading
 * message or an end-of-list message. Tapping a goods row records a source tag in
 * Zenbelia.sourceData and opens GoodsDetailActivity with that item's goods and SKU ids.
 */
package com.zenbelia.mall.feature.brand;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import java.util.ArrayList;

/**
 * 品牌详情页 Adapter
 */

public class BrandDetilsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read only when the footer is bound: true shows the progress bar and loading text, false
     * shows the end text.
     */
    private boolean hasMore = true;
    /**
     * Fixed at construction; when true every row hides its profit layout.
     */
    private boolean hideProfit = false;
    /**
     * The adapter's only data; every position below the footer indexes straight into it.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();

    public BrandDetilsAdapter(Context context, boolean hideProfit) {
        this.context = context;
        this.hideProfit = hideProfit;
    }

    //外部数据接口，更新数据用
    public void updateGoods(ArrayList<Goods> goods, boolean more, boolean reset) {
        // hasMore is updated before the rows change, so the footer drawn after
        // notifyDataSetChanged reflects this page. With reset true the list is replaced; otherwise
        // goods are appended. Example: 10 items, then updateGoods with 10 more and reset false
        // gives 20 items and 21 rows. A null goods list throws in addAll.
        hasMore = more;
        if (reset) {
            goodsList.clear();
        }
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public ArrayList<Goods> getGoodsList() {
        // Returns the adapter's own list, not a copy; changes made through it are drawn only after
        // the next notify call.
        return goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // View types are the ItemType ordinals: 1 for the footer, 0 for any goods row.
        if (viewType == ItemType.ITEM_TYPE_FOOTER.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_brand_detils_goods, parent, false);
            holder = new GoodsItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsItemViewHolder) {
            // Only goods holders reach here, and getItemViewType gives them positions below
            // goodsList.size(), so this get is in range.
            Goods goods = goodsList.get(position);
            ImageLoader.loadImage(context, goods.getImgUrl(), ((GoodsItemViewHolder) holder).mGoodsImg);
            ((GoodsItemViewHolder) holder).mGoodsName.setText(goods.getGoodsName());
            ((GoodsItemViewHolder) holder).mGoodsPrice.setText(goods.getPrice());
            // Both branches set visibility, so a recycled holder never keeps the previous item's
            // state. INVISIBLE keeps the profit area's space in the layout, unlike GONE.
            if (hideProfit) {
                ((GoodsItemViewHolder) holder).mProfitLayout.setVisibility(View.INVISIBLE);
            } else {
                ((GoodsItemViewHolder) holder).mProfitLayout.setVisibility(View.VISIBLE);
                ((GoodsItemViewHolder) holder).mGoodsProfit.setText(goods.getPriceProfitDesc());
            }
            // The cover shows only when stock is exactly 0; any other value, including a negative
            // one, hides it.
            if (goods.getStock() == 0) {
                ((GoodsItemViewHolder) holder).mSaleOut.setVisibility(View.VISIBLE);
            } else {
                ((GoodsItemViewHolder) holder).mSaleOut.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            // With no goods the one remaining row is the footer, and it is hidden so an empty list
            // shows neither loading nor end text.
            if (goodsList.size() == 0) {
                ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.GONE);
            } else {
                ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);
                if (hasMore) {
                    ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).mFooterText.setText("加载中...");
                } else {
                    ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).mFooterText.setText("你看到我底线了");
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the row whose index equals the goods count. With 3 goods, positions 0 to 2
        // are goods rows and position 3 is the footer.
        return position == goodsList.size() ? ItemType.ITEM_TYPE_FOOTER.ordinal() : ItemType.ITEM_TYPE_NORMAL.ordinal();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer; it is counted even when goodsList is empty.
        return goodsList.size() + 1;
    }

    public boolean isFooterPosition(int position) {
        // Uses the same test as getItemViewType, so the two must change together.
        return position == goodsList.size();
    }

    /**
     * ******************RecyclerView的Item样式 ************************************
     */
    @NBSInstrumented
    class GoodsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.im_goods_img)
        ImageView mGoodsImg;
        @BindView(R.id.sale_out_cover)
        ImageView mSaleOut;
        @BindView(R.id.tv_goods_name)
        TextView mGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.tv_goods_profit)
        TextView mGoodsProfit;
        @BindView(R.id.profit_layout)
        LinearLayout mProfitLayout;

        GoodsItemViewHolder(View view) {
            super(view);
            // Fills all six annotated fields by id and throws if the row layout lacks any of them.
            ButterKnife.bind(this, view);
            // The whole row is the click target, handled by onClick below.
            view.setOnClickListener(this);
            mGoodsImg = (ImageView) view.findViewById(R.id.im_goods_img);
            mGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            mGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            mGoodsProfit = (TextView) view.findViewById(R.id.tv_goods_profit);
        }

        @Override
        public void onClick(View view) {
            // Each way out of onClick calls onClickEventExit, so every enter is matched by an
            // exit.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder is being removed or the data
            // is pending an update; the tap is then ignored.
            if (position == RecyclerView.NO_POSITION) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            Goods goods = goodsList.get(position);
            // The source tag is recorded before the detail screen starts, so it is set when that
            // screen opens.
            Zenbelia.sourceData.setSourceData("PinPaiXiangQing", 1, "PinPaiXiangQing_ShangPinXiangQing");
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            // The detail screen is chosen by both ids: the goods id under GOODS_DETAILS_ID and the
            // SKU id under GOODS_DETAILS_SKU_ID.
            intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
            intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
            context.startActivity(intent);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer_progressbar)
        ProgressBar mFooterProgressBar;
        @BindView(R.id.footer_text)
        TextView mFooterText;
        @BindView(R.id.footer_layout)
        LinearLayout mFooterLayout;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // After ButterKnife.bind has filled these fields, findViewById assigns them again from
            // the same ids, so they end up holding the same views.
            mFooterProgressBar = (ProgressBar) view.findViewById(R.id.footer_progressbar);
            mFooterText = (TextView) view.findViewById(R.id.footer_text);
            mFooterLayout = (LinearLayout) view.findViewById(R.id.footer_layout);
        }
    }

    /**
     * Only the ordinals are used, as view type ints; reordering the constants swaps the numbers
     * but keeps both uses consistent.
     */
    private enum ItemType {
        ITEM_TYPE_NORMAL,
        ITEM_TYPE_FOOTER
    }
}
