/*
 * Shows the store's goods in a RecyclerView as either list rows or grid cells, followed by one
 * footer row that reports whether more goods are loading. Callers push data through setGoods and
 * pick the layout with setListMode. getItemViewType and onCreateViewHolder choose the holder from
 * isListMode, and each holder's bind wires click handlers that record selectedPosition before
 * passing the goods to the OnGoodsActionListener. The caller then completes the action with
 * removeSelectedGoods or replaceSelectedGoods, which act on that recorded position, so one of them
 * must follow a click that set it.
 */
package com.zenbelia.mall.feature.store.newmanage.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zenbelia.mall.Zenbelia;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;

import java.util.ArrayList;

/**
 * 商品管理适配器
 * <p>
 * 该适配器用来显示商品管理页面中的商品，支持列表和宫格两种形式。
 */

public class StoreManageGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data for the goods rows. The footer sits at index goodsList.size(), one past the
     * last goods item.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();

    /**
     * Position of the row whose shangjia or tuijian button was clicked last. It is -1 until such a
     * click, and removeSelectedGoods or replaceSelectedGoods at -1 would throw an index error.
     */
    private int selectedPosition = -1;

    private Context context;

    /**
     * Called by the click handlers without a null check, so it must be set before any action
     * button is pressed.
     */
    private OnGoodsActionListener listener;

    /**
     * Read both when reporting the view type and when inflating, so list and grid holders get
     * different view types and are not reused for each other.
     */
    private boolean isListMode = true;

    /**
     * Drives the footer text. True shows the progress bar and the loading text; false hides the
     * bar and shows the end-of-list text.
     */
    private boolean hasMore = true;

    /**
     * Only each constant's ordinal is used, as the RecyclerView view type. Every check compares
     * ordinals, so reordering the constants changes the numbers but not the behaviour.
     */
    private enum ItemType {
        ITEM_TYPE_NORMAL_LIST, //列表形式
        ITEM_TYPE_NORMAL_GRID, //宫格形式
        ITEM_TYPE_FOOTER       //底部栏
    }

    public StoreManageGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置商品
     *
     * @param goods     商品列表
     * @param hasMore   是否还有更多
     * @param isRefresh 是否先清空原有商品
     */
    public void setGoods(ArrayList<Goods> goods, boolean hasMore, boolean isRefresh) {
        // With isRefresh false the new page is appended: 20 held plus 10 given makes 30 rows, with
        // the footer at position 30. With true the list is replaced. The full redraw that follows
        // also rebinds the footer, so its text tracks the new hasMore.
        if (isRefresh) {
            goodsList.clear();
        }
        goodsList.addAll(goods);
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * 删除选中的商品
     */
    public void removeSelectedGoods() {
        // notifyItemRemoved removes just this one row, with its animation, instead of redrawing
        // the whole list.
        goodsList.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);

        // Rows after the removed one have moved up. Each row's click listeners hold the position
        // captured at bind time, so the shifted rows are rebound from selectedPosition on.
        // Otherwise a later click would set a stale selectedPosition. The count runs to the last
        // goods row: position 3 with 10 left rebinds 7 rows (3 to 9), position 0 with 2 left
        // rebinds 2, and position 0 with 1 left rebinds 1.
        if (goodsList.size() == 2) {
            notifyItemRangeChanged(selectedPosition, goodsList.size() - selectedPosition);
        } else if (goodsList.size() == 1) {
            notifyItemRangeChanged(selectedPosition, goodsList.size() - selectedPosition);
        } else {
            notifyItemRangeChanged(selectedPosition, goodsList.size() - selectedPosition);
        }
    }

    /**
     * 替换选中的商品
     *
     * @param goods 新的商品
     */
    public void replaceSelectedGoods(Goods goods) {
        // The goods is passed as a change payload, but onBindViewHolder here doesn't read
        // payloads, so the row is simply rebound with the new goods at the same position.
        goodsList.set(selectedPosition, goods);
        notifyItemChanged(selectedPosition, goods);
    }

    /**
     * 设置是否列表模式
     *
     * @param listMode true列表模式，false宫格模式
     */
    public void setListMode(boolean listMode) {
        // This doesn't notify the RecyclerView. Existing rows keep their holders until the caller
        // triggers a redraw, after which getItemViewType reports the other type and holders of the
        // new kind are created.
        isListMode = listMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The footer is checked first, so it keeps the footer layout in both modes. For goods rows
        // isListMode rather than viewType picks the layout, which matches getItemViewType as long
        // as the mode hasn't changed in between.
        if (viewType == ItemType.ITEM_TYPE_FOOTER.ordinal()) {
            View footerView = LayoutInflater.from(context)
                    .inflate(R.layout.footer_layout, parent, false);
            holder = new StoreManageGoodsAdapter.FooterViewHolder(footerView);
        } else if (isListMode) {
            View normalView = LayoutInflater.from(context)
                    .inflate(R.layout.item_store_manage_goods_list_new, parent, false);
            holder = new StoreManageGoodsAdapter.GoodsListViewHolder(normalView);
        } else {
            View normalView = LayoutInflater.from(context)
                    .inflate(R.layout.item_store_manage_goods_grid, parent, false);
            holder = new StoreManageGoodsAdapter.GoodsGridViewHolder(normalView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position, so goodsList.get is reached only
        // for goods holders and never at the footer index, which would be out of range.
        if (holder instanceof StoreManageGoodsAdapter.GoodsListViewHolder) {
            Goods goods = goodsList.get(position);
            StoreManageGoodsAdapter.GoodsListViewHolder normalHolder =
                    (StoreManageGoodsAdapter.GoodsListViewHolder) holder;
            normalHolder.bind(goods, position);
        } else if (holder instanceof StoreManageGoodsAdapter.GoodsGridViewHolder) {
            Goods goods = goodsList.get(position);
            StoreManageGoodsAdapter.GoodsGridViewHolder normalHolder =
                    (StoreManageGoodsAdapter.GoodsGridViewHolder) holder;
            normalHolder.bind(goods, position);
        } else if (holder instanceof StoreManageGoodsAdapter.FooterViewHolder) {
            // An empty list hides the footer entirely, so neither the loading text nor the end
            // text shows under zero goods. For example, after a refresh that returns nothing,
            // getItemCount is 1 and that single row is an invisible footer.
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
    public long getItemId(int position) {
        // Returns the default id, so rows carry no stable ids and are matched by position only.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still yields a count of 1.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 goods, positions 0 to 4 get the list or grid ordinal, chosen by isListMode at
        // call time, and position 5 gets the footer ordinal.
        return position == goodsList.size() ? ItemType.ITEM_TYPE_FOOTER.ordinal() :
                isListMode ? ItemType.ITEM_TYPE_NORMAL_LIST.ordinal() : ItemType.ITEM_TYPE_NORMAL_GRID.ordinal();
    }

    /**
     * 设置商品动作监听器
     *
     * @param listener 监听器
     */
    public void setOnGoodsActionListener(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    /**
     * 商品动作监听器
     */
    public interface OnGoodsActionListener {

        /**
         * 商品操作
         * <p>
         * 包括推荐、取消推荐、下架操作，通过该方法的第二个参数确定
         *
         * @param goodsList 操作的商品
         * @param action 操作码， offsale-下架，recommend-推荐，cancelrecommend-取消推荐
         */
        void onGoodsAction(ArrayList<Goods> goodsList, String action);

        /**
         * 分享商品
         *
         * @param goods 分享的商品
         */
        void onShareGoods(Goods goods);


    }

    /**
     * 是否为底部栏的位置
     */
    public boolean isFooterPosition(int position) {
        // True only for index goodsList.size(), the same position getItemViewType maps to the
        // footer.
        return position == goodsList.size();
    }

    /**
     * A list row. Beyond the fields the grid cell also has, it shows the dealer price and the
     * stock. Its fields are filled by ButterKnife.bind in the constructor and must match ids in
     * item_store_manage_goods_list_new.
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
        @BindView(R.id.sale_profit)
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
        ImageView shangjia;
        @BindView(R.id.tv_tuiguang)
        ImageView tuiguang;
        @BindView(R.id.tv_tuijian)
        ImageView tuijian;
        @BindView(R.id.tv_share)
        ImageView share;

        @BindView(R.id.go_goods_detils)
        View goGoodsDetils;

        @BindView(R.id.ll_tool_layout)
        LinearLayout mToolLayout;

        GoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Every view state is set on each call because holders are recycled, and states left by a
         * previous goods item would otherwise carry over. The goods and the position are captured
         * as finals by the click handlers below, so they stay as they were at bind time.
         */
        public void bind(final Goods goods, final int position) {
            ImageLoader.loadImage(context, goods.getImgUrl(), goodsImg);
            goodsName.setText(goods.getGoodsName());
            goodsSalePrice.setText("¥" + goods.getPrice());
            goodsDealerPrice.setText("¥" + goods.getDealerprice());
            goodsStock.setText("库存" + String.valueOf(goods.getStock()));
            // Stock 0, and stock of 30 or more, show the 库存 text in one color. Stock of 1 to 29
            // switches to 仅剩 in another color, so stock 12 shows 仅剩12. Every branch overwrites the
            // text set just above.
            if (goods.getStock() == 0) {
                goodsStock.setText("库存" + String.valueOf(goods.getStock()));
                goodsStock.setTextColor(Color.parseColor("#999999"));
            } else if (goods.getStock() < 30) {
                goodsStock.setText("仅剩" + String.valueOf(goods.getStock()));
                goodsStock.setTextColor(Color.parseColor("#ff2525"));
            } else {
                goodsStock.setText("库存" + String.valueOf(goods.getStock()));
                goodsStock.setTextColor(Color.parseColor("#999999"));
            }

            saleProfit.setText(goods.getPriceProfitDesc());

            shangjia.setSelected(false);
            mToolLayout.setVisibility(View.VISIBLE);
            goodsImgCover.setVisibility(View.GONE);
            tuijian_layout.setVisibility(View.VISIBLE);

            // isIndex 0 shows the icon as selected and makes a click send recommend. Any other
            // value leaves it unselected and makes a click send cancelrecommend.
            if (goods.getIsIndex() == 0) {
                tuijian.setSelected(true);
            } else {
                tuijian.setSelected(false);
            }
            // isMaterial 0 hides the tuiguang container, and with it the only way to reach the
            // detail screen with open type 1.
            if (goods.getIsMaterial() == 0) {
                tuiguang_layout.setVisibility(View.GONE);
            } else {
                tuiguang_layout.setVisibility(View.VISIBLE);
            }

            share_layout.setVisibility(View.VISIBLE);
            // The position is recorded first, so the caller's later removeSelectedGoods or
            // replaceSelectedGoods acts on this row. The goods goes to the listener in a one-item
            // list with the action offsale.
            shangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    selectedPosition = position;
                    ArrayList<Goods> goodss = new ArrayList<>();
                    goodss.add(goods);
                    listener.onGoodsAction(goodss, "offsale");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Records the source data, then opens the detail screen with open type 1. Unlike
            // shangjia and tuijian, it leaves selectedPosition unchanged.
            tuiguang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Zenbelia.sourceData.setSourceData("shangPinGuanLi",1,"shangPinGuanLi_TuiGuangSuCai");
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                    intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 1);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Records the position the same way as shangjia. The action is chosen from getIsIndex
            // on the captured goods as it stands at click time.
            tuijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    selectedPosition = position;
                    ArrayList<Goods> goodss = new ArrayList<>();
                    goodss.add(goods);
                    if (goods.getIsIndex() == 0) {
                        listener.onGoodsAction(goodss, "recommend");
                    }else {
                        listener.onGoodsAction(goodss, "cancelrecommend");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Share doesn't set selectedPosition, so a later remove or replace still targets
            // whichever row was picked before.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    listener.onShareGoods(goods);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // Differs from the tuiguang handler only in the source-data label and in open type 0.
            goGoodsDetils.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Zenbelia.sourceData.setSourceData("shangPinGuanLi",1,"shangPinGuanLiShangPinXiangQing_" + goods.getGoodsId());
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                    intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 0);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * A grid cell. It has the same action buttons as the list row but no check area, dealer price
     * or stock text, and it loads the big image URL rather than the normal one.
     */
    class GoodsGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_img)
        ImageView goodsImg;
        @BindView(R.id.iv_goods_img_cover)
        ImageView goodsImgCover;
        @BindView(R.id.tv_goods_name)
        TextView goodsName;
        @BindView(R.id.sale_price)
        TextView goodsSalePrice;
        @BindView(R.id.sale_profit)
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
        ImageView shangjia;
        @BindView(R.id.tv_tuiguang)
        ImageView tuiguang;
        @BindView(R.id.tv_tuijian)
        ImageView tuijian;
        @BindView(R.id.tv_share)
        ImageView share;

        @BindView(R.id.go_goods_detils)
        View goGoodsDetils;

        @BindView(R.id.ll_tool_layout)
        LinearLayout mToolLayout;

        GoodsGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Resets the cover, toolbar and icon states on every bind, like the list row, because
         * cells are recycled.
         */
        public void bind(final Goods goods, final int position) {
            ImageLoader.loadImage(context, goods.getBigImgUrl(), goodsImg);
            goodsName.setText(goods.getGoodsName());
            goodsSalePrice.setText("¥" + goods.getPrice());
            saleProfit.setText(goods.getPriceProfitDesc());
            shangjia.setSelected(false);
            mToolLayout.setVisibility(View.VISIBLE);
            goodsImgCover.setVisibility(View.GONE);
            tuijian_layout.setVisibility(View.VISIBLE);

            if (goods.getIsIndex() == 0) {
                tuijian.setSelected(true);
            } else {
                tuijian.setSelected(false);
            }
            if (goods.getIsMaterial() == 0) {
                tuiguang_layout.setVisibility(View.GONE);
            } else {
                tuiguang_layout.setVisibility(View.VISIBLE);
            }
            share_layout.setVisibility(View.VISIBLE);
            shangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    selectedPosition = position;
                    ArrayList<Goods> goodss = new ArrayList<>();
                    goodss.add(goods);
                    listener.onGoodsAction(goodss, "offsale");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            tuiguang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Zenbelia.sourceData.setSourceData("shangPinGuanLi",1,"shangPinGuanLi_TuiGuangSuCai");
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                    intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 1);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            tuijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The position is recorded even when the toast path below is taken, so
                    // selectedPosition can point at goods the listener was never told about.
                    selectedPosition = position;
                    // 已下架的商品不能推荐
                    if (goods.getSaleStatus() == 2) {
                        // The toast replaces the listener call entirely. The list row's tuijian
                        // has no saleStatus check and always calls the listener.
                        ToastUtils.showShortToast(context, "请先上架才能推荐");
                    }else {
                        ArrayList<Goods> goodss = new ArrayList<>();
                        goodss.add(goods);
                        if (goods.getIsIndex() == 0) {
                            listener.onGoodsAction(goodss, "recommend");
                        }else {
                            listener.onGoodsAction(goodss, "cancelrecommend");
                        }
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    listener.onShareGoods(goods);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            goGoodsDetils.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Zenbelia.sourceData.setSourceData("shangPinGuanLi",1,"shangPinGuanLiShangPinXiangQing_" + goods.getGoodsId());
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
                    intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
                    intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 0);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * The footer row holder. onBindViewHolder shows or hides its three views based on the
     * goodsList size and hasMore.
     */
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
        }
    }
}
