/*
 * Lists the users who visited one goods item, beneath a header row for that item and above a
 * footer row that tells whether more users are expected. The constructor takes the first page
 * together with the goods info, and addData appends later pages along with a hasMore flag supplied
 * by the caller. The type and count methods place the header at position 0, the users at 1 to n
 * and the footer at n+1. Tapping the header image opens GoodsDetailActivity for that goods item.
 */
package com.zenbelia.mall.feature.visitor.visiterdetils;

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
import com.zenbelia.mall.bean.VisitorList;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import java.util.ArrayList;

/**
 * 访客列表的Adapter
 */

public class VisitorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Set only in the constructor; every header bind reads it.
     */
    private VisitorList.GoodsInfoBean goodsInfo;

    /**
     * Users start at adapter position 1, so an adapter position is the list index plus one.
     */
    private ArrayList<VisitorList.CompleteUserListBean> userList = new ArrayList<>();

    //加载更多部分相关，设置是否处于加载更多的状态
    private boolean hasMore;

    /**
     * The ordinals are the view-type ints: HEADER is 0, NORMAL is 1 and FOOTER is 2.
     */
    private enum VisitorListItemType {
        ITEM_TYPE_HEADER, ITEM_TYPE_NORMAL, ITEM_TYPE_FOOTER
    }

    /**
     * Here hasMore comes from the caller rather than being inferred from the batch size.
     */
    public VisitorListAdapter(Context context, VisitorList data, boolean hasMore) {
        this.context = context;

        this.hasMore = hasMore;

        userList.clear();
        //添加列表中的数据
        userList.addAll(data.getCompleteUserList());
        //设置商品的数据
        goodsInfo = data.getGoodsInfo();
        notifyDataSetChanged();
    }

    /**
     * Appends a later page, and hasMore replaces the previous flag whatever the batch size; the
     * full refresh then rebinds the footer to match.
     */
    public void addData(ArrayList<VisitorList.CompleteUserListBean> data, boolean hasMore) {
        //更新可获加载更多数据的标志位
        this.hasMore = hasMore;

        userList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VisitorListItemType.ITEM_TYPE_HEADER.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_list_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == VisitorListItemType.ITEM_TYPE_NORMAL.ordinal()){
            View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_list_user, parent, false);
            viewHolder = new NormalViewHolder(view);
        } else {
            // Any view type that is neither HEADER nor NORMAL gets the footer layout.
            View view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ImageLoader.loadImage(context, goodsInfo.getImgUrl(),
                    ((HeaderViewHolder) holder).mGoodsImg);
            ((HeaderViewHolder) holder).mGoodsName.setText(goodsInfo.getGoodsName());
            ((HeaderViewHolder) holder).mNealySales.setText(
                    "近7日销量" + String.valueOf(goodsInfo.getSaleCount()) + "件");
            ((HeaderViewHolder) holder).mGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on each header bind, and it reads goodsInfo when
                    // clicked rather than when bound.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The goods id is passed as getGoodsId returns it, under GOODS_DETAILS_ID,
                    // with no conversion to a String.
                    intent.putExtra("GOODS_DETAILS_ID", goodsInfo.getGoodsId());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (holder instanceof NormalViewHolder) {
            // Subtracts one for the header, so position 1 reads userList index 0.
            VisitorList.CompleteUserListBean userListBean = userList.get(position - 1);
            ImageLoader.loadCircleImage(context, userListBean.getCompleteUserPhoto(),
                    ((NormalViewHolder) holder).mUserImg);
            ((NormalViewHolder) holder).mUserName.setText(userListBean.getCompleteUserNick());
            ((NormalViewHolder) holder).mVisitorTime.setText(userListBean.getCompleteTimeStr());
        } else {
            ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);
            // This footer branch is reached only at position userList.size() + 1, and hasMore is
            // whatever the last constructor or addData call passed.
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
        // With 3 users, position 0 is the header, positions 1 to 3 are users and position 4 (3 +
        // 1) is the footer.
        return position == 0 ?
                VisitorListItemType.ITEM_TYPE_HEADER.ordinal() :
                position == userList.size() + 1 ? VisitorListItemType.ITEM_TYPE_FOOTER.ordinal()
                        : VisitorListItemType.ITEM_TYPE_NORMAL.ordinal();
    }

    @Override
    public int getItemCount() {
        // Two fixed rows, header and footer, so an empty user list still gives a count of 2.
        return userList.size() + 2;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.nealy_day_sales)
        TextView mNealySales;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImg)
        ImageView mUserImg;
        @BindView(R.id.visitor_name)
        TextView mUserName;
        @BindView(R.id.visitor_time)
        TextView mVisitorTime;

        public NormalViewHolder(View itemView) {
            super(itemView);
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
