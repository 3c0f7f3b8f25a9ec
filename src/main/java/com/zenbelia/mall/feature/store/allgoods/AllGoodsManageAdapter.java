/*
 * Shows the store's goods as rows followed by one footer row, and turns taps on a row into calls
 * on the hosting AllGoodsListActivity or a start of GoodsDetailActivity. updateGoods replaces the
 * whole list. Tapping the on/off-sale or recommend button records the row in selectedPosition
 * before submitting, and replaceItem or removeItem then act on that recorded row. The footer shows
 * a loading text while loadingMore is true, an end-of-list text otherwise, and hides itself when
 * the list is empty.
 */
package com.zenbelia.mall.feature.store.allgoods;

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

public class AllGoodsManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context                       context;
  private ArrayList<Goods>              goodsList     = new ArrayList<>();
  /**
   * Row index of the last tapped on/off-sale or recommend button. It stays -1 until such a tap, so
   * replaceItem and removeItem must be called only after one, since -1 is not a valid list index.
   */
  private int                           selectedPosition   = -1;
  /**
   * Set from the is_next_page flag passed to updateGoods; it decides the footer text.
   */
  private boolean                       loadingMore   = true;

  /**
   * The context must be an AllGoodsListActivity, because the row click handlers cast it to that
   * class to submit operations and share.
   */
  public AllGoodsManageAdapter(Context context) {
    this.context = context;
  }


  /**
   * Copies the given goods into the adapter's own list, so later adds or removes on the caller's
   * list do not reach the adapter. It then rebinds every row, including the footer.
   */
  public void updateGoods(ArrayList<Goods> goodsList, boolean is_next_page) {
    if (this.goodsList.size() == 0 && goodsList.size() == 0) {
    }
    this.goodsList.clear();
    this.goodsList.addAll(goodsList);
    this.loadingMore = is_next_page;
    this.notifyDataSetChanged();
  }

  /**
   * Swaps in the updated goods at selectedPosition and rebinds only that row. The payload is not
   * read by the two-argument onBindViewHolder, so the row is bound in full.
   */
  public void replaceItem(Goods goods){
    goodsList.remove(selectedPosition);
    goodsList.add(selectedPosition,goods);
    this.notifyItemChanged(selectedPosition,goods);
  }

  /**
   * Rows after the removed one are rebound because their click listeners hold the position from
   * bind time. For example, with 10 goods and a removal at 3, the list drops to 9 and the range
   * count is 9-3 = 6.
   */
  public void removeItem() {
    goodsList.remove(selectedPosition);
    this.notifyItemRemoved(selectedPosition);
    this.notifyItemRangeChanged(selectedPosition, goodsList.size() - selectedPosition);
  }

  /**
   * Ordinals serve as view types: ITEM_TYPE_NORMAL is 0 and ITEM_TYPE_FOOTER is 1.
   */
  private enum ItemType {
    ITEM_TYPE_NORMAL,
    ITEM_TYPE_FOOTER
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    if (viewType == ItemType.ITEM_TYPE_FOOTER.ordinal()) {
      View view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
      viewHolder = new FooterViewHolder(view);
    } else {
      View view = LayoutInflater.from(context).inflate(R.layout.item_all_goods_list, parent, false);
      viewHolder = new AllGoodsListViewHolder(view);
    }
    return viewHolder;
  }

  /**
   * Each bind installs new listeners that close over this position and goods, replacing those left
   * by the holder's previous row.
   */
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof AllGoodsListViewHolder) {
      final Goods goods = this.goodsList.get(position);
      ImageLoader.loadImage(context, goods.getImgUrl(), ((AllGoodsListViewHolder) holder).goodsImg);
      ((AllGoodsListViewHolder) holder).goodsName.setText(goods.getGoodsName());
      ((AllGoodsListViewHolder) holder).goodsSalePrice.setText("¥" + goods.getPrice());
      ((AllGoodsListViewHolder) holder).goodsStock.setText("库存" + String.valueOf(goods.getStock()));
      ((AllGoodsListViewHolder) holder).userCount.setText(goods.getSaleUserCount() + "在销售");
      // Profit style 1 puts the profit text into its selected state and any other value clears it;
      // both branches are needed because holders are reused.
      if (goods.getProfitStyle() == 1) {
        ((AllGoodsListViewHolder) holder).saleProfit.setSelected(true);
      } else {
        ((AllGoodsListViewHolder) holder).saleProfit.setSelected(false);
      }
      ((AllGoodsListViewHolder) holder).saleProfit.setText("利润：" + goods.getPriceProfitDesc());
      // Out-of-stock goods get the cover image and lose the tool row. Otherwise the cover is made
      // INVISIBLE, so it keeps its space, and the tools return.
      if (goods.getStock() == 0) {
        ((AllGoodsListViewHolder) holder).goodsImgCover.setVisibility(View.VISIBLE);
        ((AllGoodsListViewHolder) holder).mToolLayout.setVisibility(View.GONE);
      } else {
        ((AllGoodsListViewHolder) holder).goodsImgCover.setVisibility(View.INVISIBLE);
        ((AllGoodsListViewHolder) holder).mToolLayout.setVisibility(View.VISIBLE);
      }

      // Status 1 is on sale, so the button offers taking the goods off and the recommend label
      // follows isIndex. Status 2 is off sale, so the button offers putting them on and recommend
      // shows its default label.
      if (goods.getSaleStatus() == 1) {
        ((AllGoodsListViewHolder) holder).shangjia.setText("下架");
        //是否推荐首页    0  不推荐，1  推荐
        if (goods.getIsIndex() == 0) {
          ((AllGoodsListViewHolder) holder).tuijian.setText("推荐至首页");
        } else {
          ((AllGoodsListViewHolder) holder).tuijian.setText("取消首页推荐");
        }
      } else if (goods.getSaleStatus() == 2) {
        ((AllGoodsListViewHolder) holder).shangjia.setText("点我上架");
        ((AllGoodsListViewHolder) holder).tuijian.setText("推荐至首页");
      }

      ((AllGoodsListViewHolder) holder).shangjia.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Recorded before submitting, so replaceItem and removeItem act on this row.
          selectedPosition = position;
          ArrayList<Goods> goods_list = new ArrayList<Goods>();
          goods_list.add(goods);
          // Status 1 takes the goods off sale ("offsale"), status 2 puts it on sale ("onsale").
          if (goods.getSaleStatus() == 1) {
            ((AllGoodsListActivity) context).submitGoodsOperation(goods_list, "offsale");
          } else if (goods.getSaleStatus() == 2) {
            ((AllGoodsListActivity) context).submitGoodsOperation(goods_list, "onsale");
          }
        }
      });

      ((AllGoodsListViewHolder) holder).tuiguang.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Promotion is refused for status 2. Otherwise the detail screen opens with open type 1,
          // unlike the plain detail tap below, which passes 0.
          if (goods.getSaleStatus() == 2) {
            DialogUtils.showTipDialog(context, "请先上架才能推广");
          } else {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
            intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
            intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 1);
            context.startActivity(intent);
          }
        }
      });

      ((AllGoodsListViewHolder) holder).tuijian.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The position is recorded even when the tip dialog is shown and nothing is submitted.
          selectedPosition = position;
          if (goods.getSaleStatus() == 2) {
            DialogUtils.showTipDialog(context, "请先上架才能推荐");
          } else {
            ArrayList<Goods> goods_list = new ArrayList<Goods>();
            goods_list.add(goods);
            // isIndex 0 means the goods are not on the home page, so the tap recommends them; any
            // other value cancels the recommendation.
            if (goods.getIsIndex() == 0) {
              ((AllGoodsListActivity) context).submitGoodsOperation(goods_list, "recommend");
            } else {
              ((AllGoodsListActivity) context).submitGoodsOperation(goods_list, "cancelrecommend");
            }
          }
        }
      });

      ((AllGoodsListViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Sharing is also refused for status 2 and is otherwise handed to the activity.
          if (goods.getSaleStatus() == 2) {
            DialogUtils.showTipDialog(context, "请先上架才能分享");
          } else {
            ((AllGoodsListActivity) context).shareGoods(goods);
          }
        }
      });

      ((AllGoodsListViewHolder) holder).goGoodsDetils.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(context, GoodsDetailActivity.class);
          intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
          intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
          intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 0);
          context.startActivity(intent);
        }
      });


    } else if (holder instanceof FooterViewHolder) {
      // With no goods the footer row still exists, since getItemCount adds one, but it is hidden.
      if (this.goodsList.size() == 0) {
        ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.GONE);
      } else {
        ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);
        if (loadingMore) {
          ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.VISIBLE);
          ((FooterViewHolder) holder).mFooterText.setText("加载中...");
        } else {
          ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.GONE);
          ((FooterViewHolder) holder).mFooterText.setText("到达底线了");
        }
      }
    }
  }

  /**
   * Delegates to the base class, which returns RecyclerView.NO_ID.
   */
  @Override
  public long getItemId(int position) {
    return super.getItemId(position);
  }

  /**
   * Adds one row for the footer: 5 goods give 6 items, and an empty list gives 1.
   */
  @Override
  public int getItemCount() {
    return goodsList.size() + 1;
  }

  /**
   * Only the position just past the last goods is the footer: with 5 goods, positions 0 to 4 are
   * rows and 5 is the footer.
   */
  @Override
  public int getItemViewType(int position) {
    return position == goodsList.size() ? ItemType.ITEM_TYPE_FOOTER.ordinal() : ItemType.ITEM_TYPE_NORMAL.ordinal();
  }

  class AllGoodsListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_goods_img)
    ImageView    goodsImg;
    @BindView(R.id.iv_goods_img_cover)
    ImageView    goodsImgCover;
    @BindView(R.id.tv_goods_name)
    TextView     goodsName;
    @BindView(R.id.sale_price)
    TextView     goodsSalePrice;
    @BindView(R.id.tv_goods_stock)
    TextView     goodsStock;
    @BindView(R.id.tv_sale_profit)
    TextView     saleProfit;
    @BindView(R.id.ll_shangjia_layout)
    LinearLayout shangjia_layout;
    @BindView(R.id.ll_tuiguang_layout)
    LinearLayout tuiguang_layout;
    @BindView(R.id.ll_tuijian_layout)
    LinearLayout tuijian_layout;
    @BindView(R.id.tv_shangjia)
    TextView     shangjia;
    @BindView(R.id.tv_tuiguang)
    TextView     tuiguang;
    @BindView(R.id.tv_tuijian)
    TextView     tuijian;
    @BindView(R.id.tv_share)
    TextView     share;
    @BindView(R.id.go_goods_detils)
    View         goGoodsDetils;
    @BindView(R.id.ll_tool_layout)
    LinearLayout mToolLayout;
    @BindView(R.id.tv_sale_user_count)
    TextView     userCount;

    AllGoodsListViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  class FooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.footer_progressbar)
    ProgressBar mFooterProgressBar;
    @BindView(R.id.footer_text)
    TextView    mFooterText;
    @BindView(R.id.footer_layout)
    LinearLayout mFooterLayout;

    /**
     * Fills the footer's three fields the same way.
     */
    FooterViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
