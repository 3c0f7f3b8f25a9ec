/*
 * Shows goods with a recent sales count in a list whose last row is always a footer that tells
 * whether more items are expected. Batches arrive through addData, which appends them and sets
 * hasMore from the batch size. getItemCount and getItemViewType reserve the final position for the
 * footer, and onBindViewHolder picks its branch from the holder class. Tapping a goods row opens
 * VisitorListActivity with that row's goods id.
 */
package com.zenbelia.mall.feature.visitor.goodssalescount;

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
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.VisitorGoodsList;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.visitor.visiterdetils.VisitorListActivity;

import java.util.ArrayList;

public class GoodsSalesCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * True when the last batch held at least 20 items; only the footer bind reads it.
     */
    private boolean hasMore;

    /**
     * Only ever grows by appending, and there is no header, so positions 0 to size-1 map straight
     * onto this list.
     */
    private ArrayList<VisitorGoodsList.GoodsListBean> goodsList = new ArrayList<>();

    /**
     * The ordinals serve as RecyclerView view-type ints: NORMAL is 0 and FOOTER is 1.
     */
    private enum GoodsSalesItemType {
        ITEM_TYPE_NORMAL, ITEM_TYPE_FOOTER
    }

    public GoodsSalesCountAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so the caller passes only the next batch. For example, a batch
     * of 20 sets hasMore to true and the footer shows its loading state, while a batch of 7, or an
     * empty one, sets it to false and the footer shows the end text.
     */
    public void addData(ArrayList<VisitorGoodsList.GoodsListBean> data) {
        //更新可获加载更多数据的标志位
        hasMore = data.size() >= 20;

        goodsList.addAll(data);
        // The full refresh also rebinds the footer, so it picks up the new hasMore value.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == GoodsSalesItemType.ITEM_TYPE_NORMAL.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_goods_list, parent, false);
            viewHolder = new GoodsListViewHolder(view);
        } else {
            // Any view type other than NORMAL gets the footer layout.
            View view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
            viewHolder = new FooterViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListViewHolder) {
            VisitorGoodsList.GoodsListBean goodsListBean = goodsList.get(position);
            ImageLoader.loadImage(context, goodsListBean.getImgUrl(),
                    ((GoodsListViewHolder) holder).mGoodsImg);
            ((GoodsListViewHolder) holder).mGoodsName.setText(goodsListBean.getGoodsName());
            ((GoodsListViewHolder) holder).mGoodsSales.setText("近七日销售" + goodsListBean.getSaleCount() + "件");
        } else {
            ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);
            if (hasMore) {
                //显示下一页进度
                ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).mFooterText.setText("加载中...");
            } else {
                //隐藏下一页进度
                ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.GONE);
                ((FooterViewHolder) holder).mFooterText.setText("到达底线了");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods, positions 0 to 2 are goods rows and position 3 is the footer.
        return position == goodsList.size() ?
                GoodsSalesItemType.ITEM_TYPE_FOOTER.ordinal() :
                GoodsSalesItemType.ITEM_TYPE_NORMAL.ordinal();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, which is present even when the list is empty (count 1).
        return goodsList.size() + 1;
    }

    class GoodsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;
        @BindView(R.id.goods_sales)
        TextView mGoodsSales;

        GoodsListViewHolder(View itemView) {
            super(itemView);

            // Only goods rows get a click listener; footer holders set none.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // NO_POSITION is returned when the holder is no longer tied to an adapter
                    // position, such as after a notifyDataSetChanged whose layout is still
                    // pending, so there is no row to open.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        // The trace exit must pair with the enter call above on every return path,
                        // including this early one.
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    VisitorGoodsList.GoodsListBean listBean = goodsList.get(position);
                    Intent intent = new Intent(context, VisitorListActivity.class);
                    // The goods id travels as a String under the goodsId key, so the receiving
                    // screen must read it as a string.
                    intent.putExtra("goodsId", String.valueOf(listBean.getGoodsId()));
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.footer_progressbar)
        ProgressBar mFooterProgressBar;
        @BindView(R.id.footer_text)
        TextView mFooterText;
        @BindView(R.id.footer_layout)
        LinearLayout mFooterLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
