/*
 * Shows the goods of a shopping cart as rows and lets the user select, delete, open and re-count
 * each one. The owner hands in the goods with setGoods and a check mode with setCheckMode. Each
 * row is set up in onBindViewHolder, where every action first writes the change through
 * ShoppingCartDao; only when that write returns true does it update the goods object and call one
 * of three listeners. The listeners come from package-level setters and are called without null
 * checks, so they must be set before the user touches a row.
 */
package com.zenbelia.mall.feature.shopcart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.bean.ShoppingNormalGoods;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.db.ShoppingCartDao;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.widget.AddAndSubView;
import com.zenbelia.mall.widget.GoodsNumDialog;

import java.util.ArrayList;

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setGoods copies the given elements into it, so later changes to
     * the caller's list show only after another setGoods.
     */
    private ArrayList<ShoppingNormalGoods> goods = new ArrayList<>();
    private Context context;
    private OnDeleteListener onDeleteListener;
    private OnCheckGoodsListener onCheckGoodsListener;
    // 0: all unselected, 1: all selected, otherwise each item's own selection
    private int checkMode = -1;
    private OnAddOrSubListener onAddOrSubListener;

    public ShoppingCartAdapter(Context context) {
        this.context = context;
    }

    public void setGoods(ArrayList<ShoppingNormalGoods> goods) {
        this.goods.clear();
        this.goods.addAll(goods);
        // Every row is refreshed because the new list may differ in both size and content.
        this.notifyDataSetChanged();
    }

    /**
     * Rebinding all rows is what applies the new mode, since the mode is read only in
     * onBindViewHolder.
     */
    public void setCheckMode(int mode) {
        this.checkMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_goods_normal, parent, false);
        RecyclerView.ViewHolder viewHolder = new ShoppingCartViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShoppingCartViewHolder) {
            // This is final so the click listeners created below can still reach this position's
            // goods after binding.
            final ShoppingNormalGoods item = goods.get(position);
            ImageLoader.loadImage(context, item.getGoodsMainImage(), ((ShoppingCartViewHolder) holder).mGoodsImg);
            ((ShoppingCartViewHolder) holder).mGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page for this goods and SKU. For invalid goods the image is
                    // disabled, so this does not fire.
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_DETAILS_ID", item.getGoodsId());
                    intent.putExtra("GOODS_DETAILS_SKU_ID", item.getSkuId());
                    intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 0);
                    context.startActivity(intent);
                }
            });

            // Invalid goods hide the count control and show the reason and the cover. Their check
            // mark is disabled, and its selected state is not set here.
            if (item.isInvalid()) {
                ((ShoppingCartViewHolder) holder).mAddAndSub.setVisibility(View.INVISIBLE);
                ((ShoppingCartViewHolder) holder).mInvilidReason.setVisibility(View.VISIBLE);
                ((ShoppingCartViewHolder) holder).mGoodsImg.setEnabled(false);
                ((ShoppingCartViewHolder) holder).mCheckGood.setEnabled(false);
                ((ShoppingCartViewHolder) holder).mInvalidCover.setVisibility(View.VISIBLE);
            } else {
                ((ShoppingCartViewHolder) holder).mAddAndSub.setVisibility(View.VISIBLE);
                ((ShoppingCartViewHolder) holder).mInvilidReason.setVisibility(View.GONE);
                ((ShoppingCartViewHolder) holder).mGoodsImg.setEnabled(true);
                ((ShoppingCartViewHolder) holder).mCheckGood.setEnabled(true);
                ((ShoppingCartViewHolder) holder).mInvalidCover.setVisibility(View.GONE);
                // Modes 0 and 1 override each goods' own flag on screen only, and isIsSelected
                // keeps its value. For example, with mode 1 a goods whose flag is false still
                // shows as checked.
                if (checkMode == 0) {
                    ((ShoppingCartViewHolder) holder).mCheckGood.setSelected(false);
                } else if (checkMode == 1) {
                    ((ShoppingCartViewHolder) holder).mCheckGood.setSelected(true);
                } else {
                    if (item.isIsSelected()) {
                        ((ShoppingCartViewHolder) holder).mCheckGood.setSelected(true);
                    } else {
                        ((ShoppingCartViewHolder) holder).mCheckGood.setSelected(false);
                    }
                }
            }
            ((ShoppingCartViewHolder) holder).mSellPrice.getPaint().setFlags(((ShoppingCartViewHolder) holder).mSellPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ShoppingCartViewHolder) holder).mCheckGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle reads the view's shown state rather than the goods flag. So in
                    // mode 1, an unflagged goods shown as checked is written as 0 on its first
                    // click.
                    if (view.isSelected()) {
                        try {
                            // Only a true result from the DAO changes the goods, the view and the
                            // listener. On false, or on an exception, the row stays as it was and
                            // the exception is only printed.
                            if (ShoppingCartDao.updateSelected(context, item.getOrderDetailId(), 0)) {
                                item.setIsSelected(false);
                                view.setSelected(false);
                                onCheckGoodsListener.onGoodsChecked(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (ShoppingCartDao.updateSelected(context, item.getOrderDetailId(), 1)) {
                                item.setIsSelected(true);
                                view.setSelected(true);
                                onCheckGoodsListener.onGoodsChecked(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            ((ShoppingCartViewHolder) holder).mGoodsName.setText(item.getGoodsName());
            ((ShoppingCartViewHolder) holder).mMarketPrice.setText("￥" + item.getPrice());
            ((ShoppingCartViewHolder) holder).mSellPrice.setText("￥" + item.getSellPrice());
            ((ShoppingCartViewHolder) holder).mGoodsNorms.setText(item.getNormsName());
            // Group goods show an extra tip line.
            if (item.isGroup()) {
                ((ShoppingCartViewHolder) holder).mGroupTips.setVisibility(View.VISIBLE);
            } else {
                ((ShoppingCartViewHolder) holder).mGroupTips.setVisibility(View.GONE);
            }
            // The order of tests matters, because a count at or above the maximum is caught first
            // and shown as the maximum. Count 5 with maximum 3 shows "3" with setColorGary(11),
            // and count 1 with maximum 1 also takes this branch, not the count-1 one. Count 0 gets
            // 22, count 1 below the maximum gets -11, and any other count, negatives included,
            // gets 0.
            if (item.getGoodsCount() >= item.getGoodsMaxCount()) {
                ((ShoppingCartViewHolder) holder).mGoodsCount.setText(String.valueOf(item.getGoodsMaxCount()));
                ((ShoppingCartViewHolder) holder).mAddAndSub.setColorGary(11);
            } else if (item.getGoodsCount() == 1) {
                ((ShoppingCartViewHolder) holder).mGoodsCount.setText(String.valueOf(item.getGoodsCount()));
                ((ShoppingCartViewHolder) holder).mAddAndSub.setColorGary(-11);
            } else if (item.getGoodsCount() == 0) {
                ((ShoppingCartViewHolder) holder).mGoodsCount.setText("0");
                ((ShoppingCartViewHolder) holder).mAddAndSub.setColorGary(22);
            } else {
                ((ShoppingCartViewHolder) holder).mGoodsCount.setText(String.valueOf(item.getGoodsCount()));
                ((ShoppingCartViewHolder) holder).mAddAndSub.setColorGary(0);
            }
            ((ShoppingCartViewHolder) holder).mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks "are you sure you want to delete the current goods". Only the confirm
                    // button deletes; cancel just closes the dialog.
                    DialogUtils.showConfirmDialog(context, "", "确定要删除当前商品么", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Invalid goods are removed by their order detail id, and valid ones
                            // by goods id and SKU id.
                            if (item.isInvalid()) {
                                try {
                                    if (ShoppingCartDao.removeInvalidGoods(context, item.getOrderDetailId())) {
                                        // The goods stays in this adapter's list until setGoods
                                        // replaces it, since nothing here removes it.
                                        onDeleteListener.onGoodsDeleted(item);
                                    } else {
                                        // A false result shows a short "deletion failed" toast,
                                        // while an exception is only printed.
                                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    if (ShoppingCartDao.removeFromCart(context, item.getGoodsId() , item.getSkuId())) {
                                        onDeleteListener.onGoodsDeleted(item);
                                    } else {
                                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            ((ShoppingCartViewHolder) holder).mAddAndSub.setOptions(false, new AddAndSubView.OnCountChangeListener() {
                @Override
                public void onCountChanged(int count) {
                    try {
                        // Each step of the plus/minus control is persisted before the goods count
                        // changes. The listener hears about it only when the write returns true.
                        if (ShoppingCartDao.updateGoodsCount(context, item.getGoodsId(), item.getSkuId(), count)) {
                            item.setGoodsCount(count);
                            onAddOrSubListener.onAddOrSubChanged(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCountClick(int count) {
                    // The dialog starts from the current count and is given the maximum count.
                    final GoodsNumDialog dialog = new GoodsNumDialog(context, item.getGoodsCount(), item.getGoodsMaxCount());
                    dialog.setYesOnclickListener(new GoodsNumDialog.OnConfirmClickListener() {


                        @Override
                        public void onConfirm(int cout) {
                            try {
                                // Uses the same write path as a step change, but with the count
                                // typed into the dialog.
                                if (ShoppingCartDao.updateGoodsCount(context, item.getGoodsId(), item.getSkuId(), cout)) {
                                    item.setGoodsCount(cout);
                                    onAddOrSubListener.onAddOrSubChanged(item);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The dialog closes whether or not the write succeeded.
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener(new GoodsNumDialog.OnCancelClickListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            // Only codes 2 and 4 set a reason, "goods removed from sale" and "goods out of stock".
            // Any other code leaves whatever text the reason view held before.
            switch (item.getIsFail()) {
                case 2:
                    ((ShoppingCartViewHolder) holder).mInvilidReason.setText("商品已下架");
                    break;
                case 4:
                    ((ShoppingCartViewHolder) holder).mInvilidReason.setText("商品无货");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type. onCreateViewHolder
        // therefore builds a holder for each distinct position, and a holder is reused only for
        // that same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The base implementation is kept, which returns RecyclerView.NO_ID for every position.
        return super.getItemId(position);
    }

    void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    void setOnCheckGoodsListener(OnCheckGoodsListener onCheckGoodsListener) {
        this.onCheckGoodsListener = onCheckGoodsListener;
    }

    void setOnAddOrSubListener(OnAddOrSubListener listener) {
        this.onAddOrSubListener = listener;
    }

    /**
     * Called after a goods has been removed from the stored cart.
     */
    interface OnDeleteListener {
        void onGoodsDeleted(ShoppingNormalGoods goods);
    }

    /**
     * Called after a goods' selected flag has been written and applied.
     */
    interface OnCheckGoodsListener {
        void onGoodsChecked(ShoppingNormalGoods goods);
    }

    /**
     * Called after a new count has been written and stored in the goods.
     */
    interface OnAddOrSubListener {
        void onAddOrSubChanged(ShoppingNormalGoods goods);
    }

    /**
     * Holds one row's views. Its fields are filled by the generated binding class when the
     * constructor calls ButterKnife.bind.
     */
    class ShoppingCartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_good)
        ImageView mCheckGood;

        @BindView(R.id.goods_img)
        ImageView mGoodsImg;

        @BindView(R.id.goods_name)
        TextView mGoodsName;

        @BindView(R.id.tv_goods_norms)
        TextView mGoodsNorms;

        @BindView(R.id.market_price)
        TextView mMarketPrice;

        @BindView(R.id.sell_price)
        TextView mSellPrice;

        @BindView(R.id.delete)
        ImageView mDelete;

        @BindView(R.id.goods_count)
        TextView mGoodsCount;

        @BindView(R.id.invalid_cover)
        View mInvalidCover;

        @BindView(R.id.add_sub)
        AddAndSubView mAddAndSub;

        @BindView(R.id.invilid_reason)
        TextView mInvilidReason;

        @BindView(R.id.group_tips)
        TextView mGroupTips;

        private ShoppingCartViewHolder(View itemView) {
            super(itemView);
            // Binding here makes every field non-null before the first onBindViewHolder, and a
            // missing id in the layout fails at this point.
            ButterKnife.bind(this, itemView);
        }
    }

}
