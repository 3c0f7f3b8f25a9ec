/*
 * Fills a RecyclerView with one row per goods item plus a single trailing footer that shows a
 * loading or end-of-list state. The screen pushes data in with setGoods and toggles select mode or
 * select-all; rows render their buttons and cover image from sale status, stock, index and
 * material flags. Row buttons report single-item or share actions through an OnItemActionListener,
 * which by default casts the context to GoodsManageActivity. A single-item status or recommend
 * click stores its row index in clickedPosition, so the screen can later call removeClickedGoods
 * or refreshItem to update that one row. Check state lives on each Goods object as its selected
 * flag.
 */
package com.zenbelia.mall.feature.goodsmanage;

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

import com.zenbelia.mall.R;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import java.util.ArrayList;

public class GoodsManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * setGoods copies items into this list, so later changes to the caller's list do not reach the
     * adapter until the next setGoods call.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();
    /**
     * This list is changed only by the row check handler. getSelectedGoods and the count sent to
     * onCheckCountChanged read each Goods' isSelected flag instead.
     */
    private ArrayList<Goods> selectedGoods = new ArrayList<>();
    private boolean selectMode;
    private int filterType = 0;//存储选择的过滤类型
    /**
     * Stays -1 until a status or recommend button click stores the tapped row's index.
     * removeClickedGoods and refreshItem act on that index, so they depend on such a click having
     * happened first.
     */
    private int clickedPosition = -1;
    /**
     * Read only when the footer binds. True shows the spinner with the loading text; false hides
     * the spinner and shows the end-of-list text.
     */
    private boolean loading = true;

    /**
     * The ordinals serve as view type ids: 0 for a goods row, 1 for the footer.
     */
    private enum ItemType {
        ITEM_TYPE_NORMAL, ITEM_TYPE_FOOTER
    }

    /**
     * context must be a GoodsManageActivity unless a listener is set, because the row click
     * handlers then call back into the screen through it.
     */
    public GoodsManageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Row actions for the screen that shows the list. Until one is set, they go to the hosting
     * GoodsManageActivity.
     */
    public interface OnItemActionListener {
        void onCheckCountChanged(int count);

        void onShareClick(Goods goods);

        void onBatchAction(ArrayList<Goods> goods, String action);
    }

    /**
     * The default routes each action to the hosting activity by casting context. Every callback
     * throws ClassCastException if context is not a GoodsManageActivity and no other listener was
     * set.
     */
    private OnItemActionListener listener = new OnItemActionListener() {
        @Override
        public void onCheckCountChanged(int count) {
            ((GoodsManageActivity) context).updateCheckCount(count);
        }

        @Override
        public void onShareClick(Goods goods) {
            ((GoodsManageActivity) context).shareGoods(goods);
        }

        @Override
        public void onBatchAction(ArrayList<Goods> goods, String action) {
            ((GoodsManageActivity) context).operateGoods(goods, action);
        }
    };

    public void setOnItemActionListener(OnItemActionListener listener) {
        // Replacing the listener removes the dependency on the context type for all three
        // callbacks.
        this.listener = listener;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setGoods(ArrayList<Goods> goods, boolean loading) {
        if (this.goodsList.size() == 0 && goods.size() == 0) {//当前无数据
        }
        // Clearing and then adding copies the elements. Storing loading before
        // notifyDataSetChanged means the footer rebinds with the new state in the same pass.
        this.goodsList.clear();
        this.goodsList.addAll(goods);
        this.loading = loading;
        this.notifyDataSetChanged();
    }

    public void removeClickedGoods() {
        // Callers need a clickedPosition inside the list: with the initial -1, remove throws.
        goodsList.remove(clickedPosition);
        notifyItemRemoved(clickedPosition);
        if (goodsList.size() == 2) {
            // Rows after the removed one are rebound because their click handlers captured their
            // old position at bind time. For example, with 5 goods and clickedPosition 1, the list
            // shrinks to 4 and the range (1, 3) rebinds rows 1 to 3. The footer, now at index 4,
            // is outside that range.
            notifyItemRangeChanged(clickedPosition, goodsList.size() - clickedPosition);
        } else if (goodsList.size() == 1) {
            notifyItemRangeChanged(clickedPosition, goodsList.size() - clickedPosition);
        } else {
            notifyItemRangeChanged(clickedPosition, goodsList.size() - clickedPosition);
        }
    }

    public void refreshItem(Goods goods) {
        // The goods argument only travels as a change payload and is not stored in the list. The
        // row is rebound from the entry already in goodsList, so a change shows only if it was
        // made on that same Goods object.
        notifyItemChanged(clickedPosition, goods);
    }

    public void applySaleStatus(String operate) {
        // The operation is matched by suffix, so any name ending in "onsaleAll" marks every item
        // with status 1. "offsaleAll" sets status 2 and clears isIndex, which makes recommend rows
        // read "recommend to home" again. Any other string changes nothing but still rebinds all
        // rows.
        if (operate.endsWith("onsaleAll")) {
            for (Goods g : goodsList) {
                g.setSaleStatus(1);
            }
        } else if (operate.endsWith("offsaleAll")) {
            for (Goods g : goodsList) {
                g.setSaleStatus(2);
                g.setIsIndex(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取底层储存商品中，所有选中的商品
     */
    public ArrayList<Goods> getSelectedGoods() {
        // A new list is built on every call, in list order, from the isSelected flag of each item.
        // It is empty when nothing is checked.
        ArrayList<Goods> goodsesList = new ArrayList<>();
        for (Goods g : goodsList) {
            if (g.isSelected()) {
                goodsesList.add(g);
            }
        }
        return goodsesList;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;

        // Entering or leaving select mode clears every check, so no stale selection carries across
        // modes. Rebinding all rows then shows or hides the check column.
        for (Goods g : goodsList) {
            g.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean selected) {
        // Only the per-item flags change here. The selectedGoods list is not updated and
        // onCheckCountChanged is not called.
        for (Goods goods : goodsList) {
            goods.setSelected(selected);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType, so only the position equal to the list size gets
        // the footer layout.
        if (viewType == ItemType.ITEM_TYPE_FOOTER.ordinal()) {
            View footerView = LayoutInflater.from(this.context).inflate(R.layout.footer_layout, parent, false);
            holder = new FooterViewHolder(footerView);
        } else {
            View normalView = LayoutInflater.from(this.context).inflate(R.layout.item_goods_manage_list, parent, false);
            holder = new GoodsListViewHolder(normalView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListViewHolder) {
            // Here position is always below goodsList.size(), because getItemViewType gives the
            // last position to the footer.
            final Goods goods = goodsList.get(position);

            ImageLoader.loadImage(context, goods.getImgUrl(), ((GoodsListViewHolder) holder).goodsImg);

            ((GoodsListViewHolder) holder).goodsName.setText(goods.getGoodsName());
            ((GoodsListViewHolder) holder).goodsSalePrice.setText("¥" + goods.getPrice());
            ((GoodsListViewHolder) holder).goodsDealerPrice.setText("¥" + goods.getDealerprice());
            ((GoodsListViewHolder) holder).goodsStock.setText("库存" + String.valueOf((goods.getStock())));

            // A profit style of 1 marks the profit text as selected; any other value clears that
            // state.
            if (goods.getProfitStyle() == 1) {
                ((GoodsListViewHolder) holder).saleProfit.setSelected(true);
            } else {
                ((GoodsListViewHolder) holder).saleProfit.setSelected(false);
            }
            ((GoodsListViewHolder) holder).saleProfit.setText("利润：" + goods.getPriceProfitDesc());

            if (selectMode) {//选择模式
                ((GoodsListViewHolder) holder).checkLayout.setVisibility(View.VISIBLE);

                // Holders are reused across rows, so the check state is restored from the Goods
                // object on every bind.
                if (goods.isSelected()) {
                    ((GoodsListViewHolder) holder).checkGoods.setSelected(true);
                } else {
                    ((GoodsListViewHolder) holder).checkGoods.setSelected(false);
                }
            } else {
                ((GoodsListViewHolder) holder).checkLayout.setVisibility(View.GONE);
            }

            // A status of 1 labels the button to take the item off sale and keeps the toolbar
            // visible. A status other than 1 or 2 changes none of the views below, so the row
            // keeps whatever a previous bind left in them.
            if (goods.getSaleStatus() == 1) {
                ((GoodsListViewHolder) holder).shangjia.setText("下架");

                ((GoodsListViewHolder) holder).mToolLayout.setVisibility(View.VISIBLE);
                // At zero stock the cover image is shown. Promote, recommend and share become
                // INVISIBLE rather than GONE, so they still take up their space in the toolbar.
                if (goods.getStock() == 0) {//库存为零
                    ((GoodsListViewHolder) holder).goodsImgCover.setVisibility(View.VISIBLE);
                    ((GoodsListViewHolder) holder).tuiguang_layout.setVisibility(View.INVISIBLE);
                    ((GoodsListViewHolder) holder).tuijian_layout.setVisibility(View.INVISIBLE);
                    ((GoodsListViewHolder) holder).share_layout.setVisibility(View.INVISIBLE);
                } else {
                    ((GoodsListViewHolder) holder).goodsImgCover.setVisibility(View.GONE);
                    ((GoodsListViewHolder) holder).tuijian_layout.setVisibility(View.VISIBLE);
                    // An isIndex of 0 offers "recommend to home"; any other value offers to cancel
                    // that recommendation.
                    if (goods.getIsIndex() == 0) {
                        ((GoodsListViewHolder) holder).tuijian.setText("推荐至首页");
                    } else {
                        ((GoodsListViewHolder) holder).tuijian.setText("取消首页推荐");
                    }
                    // The promote button is shown only when isMaterial is non-zero.
                    if (goods.getIsMaterial() == 0) {
                        ((GoodsListViewHolder) holder).tuiguang_layout.setVisibility(View.GONE);
                    } else {
                        ((GoodsListViewHolder) holder).tuiguang_layout.setVisibility(View.VISIBLE);
                    }
                    ((GoodsListViewHolder) holder).share_layout.setVisibility(View.VISIBLE);
                }
            } else if (goods.getSaleStatus() == 2) {//商品下架
                // An off-sale item with no stock shows the cover and hides the whole toolbar, so
                // this row offers no way to put it back on sale. With stock, only the put-on-sale
                // and share buttons remain.
                if (goods.getStock() == 0) { //商品卖完
                    ((GoodsListViewHolder) holder).goodsImgCover.setVisibility(View.VISIBLE);
                    ((GoodsListViewHolder) holder).mToolLayout.setVisibility(View.GONE);
                } else {
                    ((GoodsListViewHolder) holder).shangjia.setText("点我上架");
                    ((GoodsListViewHolder) holder).goodsImgCover.setVisibility(View.GONE);
                    ((GoodsListViewHolder) holder).mToolLayout.setVisibility(View.VISIBLE);
                    ((GoodsListViewHolder) holder).tuijian_layout.setVisibility(View.GONE);
                    ((GoodsListViewHolder) holder).tuiguang_layout.setVisibility(View.GONE);
                    ((GoodsListViewHolder) holder).share_layout.setVisibility(View.VISIBLE);
                }
            }

            ((GoodsListViewHolder) holder).checkGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the view's selected state, which bind set from
                    // goods.isSelected, and updates the view and the Goods flag together. For
                    // example, checking two rows and then unchecking one sends a count of 1.
                    if (((GoodsListViewHolder) holder).checkGoods.isSelected()) {//取消勾选
                        ((GoodsListViewHolder) holder).checkGoods.setSelected(false);
                        goods.setSelected(false);
                        if (selectedGoods.contains(goods)) {
                            selectedGoods.remove(goods);
                        }
                    } else {//勾选商品
                        ((GoodsListViewHolder) holder).checkGoods.setSelected(true);
                        goods.setSelected(true);
                        selectedGoods.add(goods);
                    }
                    listener.onCheckCountChanged(getSelectedGoods().size());
                }
            });

            ((GoodsListViewHolder) holder).shangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectMode) {//编辑模式下，无上下架操作
                        // The index is stored before the callback so that, once the operation
                        // succeeds, the screen can call removeClickedGoods or refreshItem for this
                        // row. Each action carries a one-item list.
                        clickedPosition = position;
                        ArrayList<Goods> itemGood = new ArrayList<>();

                        itemGood.add(goods);
                        if (goods.getSaleStatus() == 1) {
                            listener.onBatchAction(itemGood, "offsale");
                        } else if (goods.getSaleStatus() == 2) {
                            listener.onBatchAction(itemGood, "onsale");
                        }
                    }
                }
            });

            ((GoodsListViewHolder) holder).tuiguang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectMode) {
                        // Off-sale items get a tip dialog instead. Otherwise the detail screen
                        // opens with open type 1, while the row tap further down opens it with 0.
                        if (goods.getSaleStatus() == 2) {
                            DialogUtils.showTipDialog(context, "请先上架才能推广");
                            return;
                        }
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                        intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                        intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 1);
                        context.startActivity(intent);
                    }
                }
            });

            ((GoodsListViewHolder) holder).tuijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectMode) {
                        // clickedPosition is stored even when the off-sale check below returns
                        // early without an action.
                        clickedPosition = position;
                        if (goods.getSaleStatus() == 2) {
                            DialogUtils.showTipDialog(context, "请先上架才能推荐");
                            return;
                        }
                        ArrayList<Goods> itemGood = new ArrayList<>();
                        itemGood.add(goods);
                        if (goods.getIsIndex() == 0) {//如果推荐至首页
                            listener.onBatchAction(itemGood, "recommend");
                        } else {
                            listener.onBatchAction(itemGood, "cancelrecommend");
                        }
                    }
                }
            });

            ((GoodsListViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectMode) {
                        // Sharing is also blocked for off-sale items. The share itself is left to
                        // the listener.
                        if (goods.getSaleStatus() == 2) {
                            DialogUtils.showTipDialog(context, "请先上架才能分享");
                            return;
                        }
                        listener.onShareClick(goods);
                    }
                }
            });

            ((GoodsListViewHolder) holder).goGoodsDetils.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In select mode a row tap does nothing here; only the check image responds.
                    if (!selectMode) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                        intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                        intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 0);
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            // An empty list hides the whole footer, so no loading or end-of-list text appears.
            if (goodsList.size() == 0) {//当前无数据,不显示上拉加载
                ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.GONE);
            } else {
                ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);
                if (loading) {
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
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so even an empty list reports one item.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to the list size. For example, with 3 goods,
        // positions 0 to 2 are goods rows and 3 is the footer.
        return position == goodsList.size() ? ItemType.ITEM_TYPE_FOOTER.ordinal() : ItemType.ITEM_TYPE_NORMAL.ordinal();
    }

    /**
     * The fields are package-visible so that the generated binding class can assign them.
     */
    class GoodsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_layout)
        LinearLayout checkLayout;
        @BindView(R.id.check_good)
        ImageView checkGoods;
        @BindView(R.id.iv_goods_img)
        ImageView goodsImg;
        @BindView(R.id.iv_goods_img_cover)
        ImageView goodsImgCover;
        @BindView(R.id.tv_goods_name)
        TextView goodsName;
        @BindView(R.id.sale_price)
        TextView goodsSalePrice;
        @BindView(R.id.dealer_price)
        TextView goodsDealerPrice;
        @BindView(R.id.tv_goods_stock)
        TextView goodsStock;
        @BindView(R.id.tv_sale_profit)
        TextView saleProfit;
        @BindView(R.id.ll_shangjia_layout)
        LinearLayout shangjia_layout;
        @BindView(R.id.ll_tuiguang_layout)
        LinearLayout tuiguang_layout;
        @BindView(R.id.ll_tuijian_layout)
        LinearLayout tuijian_layout;
        @BindView(R.id.ll_share_layout)
        LinearLayout share_layout;
        @BindView(R.id.tv_shangjia)
        TextView shangjia;
        @BindView(R.id.tv_tuiguang)
        TextView tuiguang;
        @BindView(R.id.tv_tuijian)
        TextView tuijian;
        @BindView(R.id.tv_share)
        TextView share;
        @BindView(R.id.go_goods_detils)
        View goGoodsDetils;
        @BindView(R.id.ll_tool_layout)
        LinearLayout mToolLayout;
        @BindView(R.id.vertical_line1)
        View line1;
        @BindView(R.id.vertical_line2)
        View line2;
        @BindView(R.id.vertical_line3)
        View line3;

        GoodsListViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per created holder. Reused holders keep these views, and the
            // Unbinder returned here is not kept.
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

        FooterViewHolder(View itemView) {
            super(itemView);
            // The footer's three views are bound once here and only have their visibility and text
            // changed on each bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
