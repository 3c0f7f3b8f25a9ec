/*
 * Shows a shop's goods as a list framed by a header with shop info and a footer with a loading or
 * end-of-list state. Position 0 is the header, positions 1 to n are goods at list index position
 * minus one, and position n+1 is the footer, so getItemCount is n+2 and every goods lookup
 * subtracts one. The activity feeds data in through updateGoods and updateShopInfo. The off-sale
 * and recommend buttons call back into the StoreManageActivity that the context must be, and first
 * record clickedPosition so that removeClickedGoods can drop that row afterwards.
 */
package com.zenbelia.mall.feature.store.manage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.store.allgoods.AllGoodsListActivity;

import java.util.ArrayList;

public class StoreManageGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Used for inflating layouts and starting activities; the row actions cast it to
   * StoreManageActivity, so it has to be one.
   */
  private Context context;
  private ArrayList<Goods> goodsList = new ArrayList<>();
  private int offset = 0;
  /**
   * Adapter position (not list index) of the last goods row whose off-sale or recommend action was
   * tapped; removeClickedGoods relies on it.
   */
  private int clickedPosition;
  /**
   * Chooses the footer state; stays true until updateGoods passes false.
   */
  private boolean hasMore = true;
  private String shopHeadPic;
  private String shopName;
  private String shopBackground;
  /**
   * Number of level icons drawn in the header; zero or a negative value draws none.
   */
  private int shopGrade;


  /**
   * The ordinals serve as view-type ints: header 0, normal 1, footer 2.
   */
  private enum ItemType {
    ITEM_TYPE_HEADER,
    ITEM_TYPE_NORMAL,
    ITEM_TYPE_FOOTER
  }


  public StoreManageGoodsAdapter(Context context) {
    this.context = context;
  }

  /**
   * Replaces the whole list instead of appending, so a caller that pages must pass the full
   * accumulated list.
   */
  public void updateGoods(ArrayList<Goods> goods, boolean hasMore) {
    if (goodsList.size() == 0 && goods.size() == 0) {
    }

    // goods must not be null; an empty list leaves only the header and footer, and the footer then
    // hides itself.
    goodsList.clear();
    goodsList.addAll(goods);
    this.hasMore = hasMore;
    notifyDataSetChanged();
  }

  /**
   * Only the header row at position 0 is refreshed; it reads the stored values on its next bind.
   */
  public void updateShopInfo(UserInfo info) {
    shopHeadPic = info.getShopHeadPic();
    shopName = info.getShopName();
    shopGrade = info.getShopGrade();
    shopBackground = info.getShopBackgroundImage();
    notifyItemChanged(0);
  }

  public void removeClickedGoods() {
    // Example: tapping the third goods row sets clickedPosition to 3, removes list index 2, and
    // reports removal at adapter position 3.
    goodsList.remove(clickedPosition - 1);//去除header item 占用的位置
    notifyItemRemoved(clickedPosition);
    // Later rows must be rebound because their click listeners captured their old position. With 5
    // goods and clickedPosition 3, the count after removal is 6, so positions 3 to 5 (three rows,
    // footer included) are rebound.
    notifyItemRangeChanged(clickedPosition, getItemCount() - clickedPosition);
  }

  /**
   * Counts goods only, unlike getItemCount, which adds the header and footer.
   */
  public int getGoodsCount() {
    return goodsList.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    View view = null;
    if (viewType == ItemType.ITEM_TYPE_HEADER.ordinal()) {
      view = LayoutInflater.from(context).inflate(R.layout.activity_store_manage_header_layout, parent, false);
      holder = new HeaderViewHolder(view);
    } else if (viewType == ItemType.ITEM_TYPE_FOOTER.ordinal()) {
      view = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false);
      holder = new FooterViewHolder(view);
    } else {
      view = LayoutInflater.from(context).inflate(R.layout.item_store_manage_goods_list, parent, false);
      holder = new GoodsListViewHolder(view);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof GoodsListViewHolder) {
      // Shifted by one for the header: position 1 reads goodsList index 0.
      final Goods goods = goodsList.get(position - 1);//去除header item 占用的位置
      ImageLoader.loadImage(context, goods.getImgUrl(), ((GoodsListViewHolder) holder).goodsImg);
      ((GoodsListViewHolder) holder).goodsName.setText(goods.getGoodsName());
      ((GoodsListViewHolder) holder).goodsSalePrice.setText("¥" + goods.getPrice());
      ((GoodsListViewHolder) holder).goodsStock.setText("库存" + String.valueOf(goods.getStock()));
      ((GoodsListViewHolder) holder).userCount.setText(goods.getSaleUserCount() + "在销售");
      // Holders are reused, so the selected state is set in both branches; only profitStyle 1
      // selects the profit view.
      if (goods.getProfitStyle() == 1) {
        ((GoodsListViewHolder) holder).saleProfit.setSelected(true);
      } else {
        ((GoodsListViewHolder) holder).saleProfit.setSelected(false);
      }
      ((GoodsListViewHolder) holder).saleProfit.setText("利润：" + goods.getPriceProfitDesc());
      ((GoodsListViewHolder) holder).shangjia.setText("下架");
      // An isIndex of 0 shows the recommend-to-home label, and any other value shows the cancel
      // label; the click handler below uses the same test to choose the operation.
      if (goods.getIsIndex() == 0) {
        ((GoodsListViewHolder) holder).tuijian.setText("推荐至首页");
      } else {
        ((GoodsListViewHolder) holder).tuijian.setText("取消首页推荐");
      }

      ((GoodsListViewHolder) holder).shangjia.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // position is the value captured at bind time, which is why removeClickedGoods rebinds
          // the rows after a removal.
          clickedPosition = position;//保存当前点击下架的商品位置
          ArrayList<Goods> mGoods = new ArrayList<>();
          mGoods.add(goods);
          ((StoreManageActivity) context).updateGoodsOperate(mGoods, "offsale");
        }
      });
      ((GoodsListViewHolder) holder).tuiguang.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //店铺推广,跳转到商品详情页
          Intent intent = new Intent(context, GoodsDetailActivity.class);
          intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
          intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
          // The detail screen gets open type 1 from this promotion button and 0 from the row tap
          // below, so it can tell the two entries apart.
          intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 1);
          context.startActivity(intent);
        }
      });
      ((GoodsListViewHolder) holder).tuijian.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          clickedPosition = position;//保存当前商品位置
          ArrayList<Goods> mGoods = new ArrayList<>();
          mGoods.add(goods);
          // Sends "recommend" or "cancelrecommend" by the same isIndex test that chose the label.
          if (goods.getIsIndex() == 0) {
            ((StoreManageActivity) context).updateGoodsOperate(mGoods, "recommend");
          } else {
            ((StoreManageActivity) context).updateGoodsOperate(mGoods, "cancelrecommend");
          }
        }
      });
      ((GoodsListViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ((StoreManageActivity) context).showGoodsQrCode(goods);
        }
      });
      ((GoodsListViewHolder) holder).goGoodsDetils.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(context, GoodsDetailActivity.class);
          intent.putExtra("GOODS_DETAILS_ID", goods.getGoodsId());
          intent.putExtra("GOODS_DETAILS_SKU_ID", goods.getSkuId());
          intent.putExtra("GOODS_DETAILS_OPEN_TYPE", 0);
          context.startActivity(intent);
        }
      });
    } else if (holder instanceof FooterViewHolder) {
      // With no goods the footer is hidden entirely, so an empty shop shows only the header.
      if (goodsList.size() == 0) {
        ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.GONE);
      } else {
        ((FooterViewHolder) holder).mFooterLayout.setVisibility(View.VISIBLE);
        // hasMore true shows the spinner with the loading text; false hides the spinner and shows
        // the end-of-list text.
        if (hasMore) {
          ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.VISIBLE);
          ((FooterViewHolder) holder).mFooterText.setText("加载中...");
        } else {
          ((FooterViewHolder) holder).mFooterProgressBar.setVisibility(View.GONE);
          ((FooterViewHolder) holder).mFooterText.setText("到达底线了");
        }
      }
    } else if (holder instanceof HeaderViewHolder) {
      ((HeaderViewHolder) holder).mBtnAllGoods.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(context, AllGoodsListActivity.class);
          context.startActivity(intent);
        }
      });
      ((HeaderViewHolder) holder).mSortGoods.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(context, GoodsSortActivity.class);
          context.startActivity(intent);
        }
      });

      ((HeaderViewHolder) holder).shoperLevel.removeAllViews();
      for (int j = 0; j < shopGrade; j++) {
        ImageView imageView = (ImageView) View.inflate(context, R.layout.item_home_user_level, null);
        ((HeaderViewHolder) holder).shoperLevel.addView(imageView);
      }
      ((HeaderViewHolder) holder).shopName.setText(shopName);
      // The header shows whatever the last updateShopInfo call stored.
      ImageLoader.loadCircleImage(context, shopHeadPic, ((HeaderViewHolder) holder).shopImg);
      ImageLoader.loadImage(context, shopBackground, ((HeaderViewHolder) holder).shopBg);
    }

  }

  @Override
  public long getItemId(int position) {
    return super.getItemId(position);
  }

  @Override
  public int getItemCount() {
    // Always two more than the goods count, so even an empty list has two rows.
    return goodsList.size() + 2;//加上 headerView 和 footerView
  }

  @Override
  public int getItemViewType(int position) {
    // The footer is matched at goodsList.size() + 1; with 3 goods, position 0 is the header, 1 to
    // 3 are goods and 4 is the footer.
    return (position == 0 ? ItemType.ITEM_TYPE_HEADER.ordinal() :
        (position == goodsList.size() + 1 ? ItemType.ITEM_TYPE_FOOTER.ordinal() :
            ItemType.ITEM_TYPE_NORMAL.ordinal()));
  }

  class GoodsListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_goods_img)
    ImageView goodsImg;
    @BindView(R.id.tv_goods_name)
    TextView goodsName;
    @BindView(R.id.tv_goods_price)
    TextView goodsSalePrice;
    @BindView(R.id.tv_goods_stock)
    TextView goodsStock;
    @BindView(R.id.tv_sale_profit)
    TextView saleProfit;
    @BindView(R.id.tv_sale_user_count)
    TextView userCount;
    @BindView(R.id.ll_shangjia_layout)
    LinearLayout shangjia_layout;
    @BindView(R.id.ll_tuiguang_layout)
    LinearLayout tuiguang_layout;
    @BindView(R.id.ll_tuijian_layout)
    LinearLayout tuijian_layout;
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

    GoodsListViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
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
    }
  }

  class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_shoper_img)
    ImageView shopImg;
    @BindView(R.id.btn_home_goods)
    Button mBtnHomeGoods;
    @BindView(R.id.btn_all_goods)
    Button mBtnAllGoods;
    @BindView(R.id.sort_goods)
    Button mSortGoods;
    @BindView(R.id.shoper_level)
    LinearLayout shoperLevel;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_bg)
    ImageView shopBg;

    HeaderViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
