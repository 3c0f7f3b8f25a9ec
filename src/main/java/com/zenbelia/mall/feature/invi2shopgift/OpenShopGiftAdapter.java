/*
 * Lists an invitation gift as a RecyclerView, with one header row describing the gift and one row
 * per share message. The constructor takes a single OpenGiftBean: it copies the bean's message
 * list for the rows and keeps the bean itself for the header. The header at position 0 shows the
 * gift image, name and price. Its three click targets open the gift goods screen, open the share
 * screen, or pass the QR code URL to the listener set through setQrCodeListener. Message rows at
 * positions 1 to n each copy their text to the clipboard.
 */
package com.zenbelia.mall.feature.invi2shopgift;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.OpenGiftBean;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.register.ShopGiftActivity;
import com.zenbelia.mall.feature.share.ShareActivity;

import java.util.ArrayList;

/**
 * 邀请开店礼物详情adapter
 */

public class OpenShopGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Filled once in the constructor and not changed anywhere else in this class.
     */
    private ArrayList<OpenGiftBean.GiftMssageListBean> messages = new ArrayList<>();
    private QrCodeListener qrCodeListener;
    private OpenGiftBean giftBean;

    public OpenShopGiftAdapter(Context context, OpenGiftBean giftBean) {
        this.context = context;
        messages.clear();
        // giftBean and its message list must be non-null, because both are read here without
        // checks.
        messages.addAll(giftBean.getGiftMssageList());
        this.giftBean = giftBean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == ItemType.ITEM_TYPE_HEADER.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_activity_open_shop_gift_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            // Every position after 0 is a message row, so any view type other than the header gets
            // the normal layout.
            view = LayoutInflater.from(context).inflate(R.layout.item_activity_open_shop_gift_normal, parent, false);
            holder = new NormalViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on each bind, replacing any left by an earlier bind of a
        // recycled holder.
        if (holder instanceof HeaderViewHolder) {
            ImageLoader.loadImage(context, giftBean.getGiftImgUrl(), ((HeaderViewHolder) holder).mGiftImg);
            ((HeaderViewHolder) holder).mGiftName.setText(giftBean.getGiftName());
            ((HeaderViewHolder) holder).mGiftPrice.setText("￥" + giftBean.getGiftPrice());

            // 跳转商品详情
            ((HeaderViewHolder) holder).mGiftDeitls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler is wrapped in onClickEventEnter and onClickEventExit calls to
                    // the NBS trace engine, so the monitoring library sees the click start and
                    // end.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, ShopGiftActivity.class);
                    // The goods id and SKU id are passed as extras, together with a source marker
                    // naming OpenShopGiftActivity.
                    intent.putExtra("SHOP_GIFT_GOODS_ID", giftBean.getGiftGoodsId());
                    intent.putExtra("SHOP_GIFT_GOODS_SKU", giftBean.getGiftSkuId());
                    intent.putExtra("SHOP_GIFT_GOODS_FROM", "OpenShopGiftActivity");
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // 分享礼物
            ((HeaderViewHolder) holder).mShareGiftLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, ShareActivity.class);
                    // The share screen receives every detail in one ShareParams extra under
                    // share_info. That includes type 1, the price, the gift name, the QR code URL,
                    // and the title, description, image and link used for sharing.
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(1);
                    shareParams.setPrice(giftBean.getGiftPrice());
                    shareParams.setPriceContent(giftBean.getGiftName());
                    shareParams.setQrCodeUrl(giftBean.getGiftEwmUrl());

                    shareParams.setShareTitle(giftBean.getShareTitle());
                    shareParams.setShareContent(giftBean.getShareDesc());
                    shareParams.setShareImgUrl(giftBean.getShareImg());
                    shareParams.setShareLink(giftBean.getGiftLink());

                    intent.putExtra("share_info", shareParams);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // 二维码
            ((HeaderViewHolder) holder).mShareGiftQRCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // A null or empty QR URL is ignored. Otherwise qrCodeListener is called
                    // without a null check, so setQrCodeListener must have run before this click.
                    if (!TextUtils.isEmpty(giftBean.getGiftEwmUrl())) {
                        qrCodeListener.onQrCodeClick(giftBean.getGiftEwmUrl());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (holder instanceof NormalViewHolder) {
            // The bean is final so the listener below copies the message of the row bound here.
            // Position p reads messages index p - 1, so position 1 shows the first message.
            final OpenGiftBean.GiftMssageListBean bean = messages.get(position - 1);
            ((NormalViewHolder) holder).mCopyText.setText(bean.getMessage());
            ((NormalViewHolder) holder).mCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip carries the message as plain text, and the toast then tells the
                    // user it was copied.
                    ClipData mClipData = ClipData.newPlainText("simple text", bean.getMessage());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(context, "已复制到粘贴板");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ItemType.ITEM_TYPE_HEADER.ordinal();
        }
        return ItemType.ITEM_TYPE_NORMAL.ordinal();
    }

    @Override
    public int getItemCount() {
        // One header plus one row per message. With no messages, only the header is shown.
        return messages.size() + 1;
    }

    public void setQrCodeListener(QrCodeListener qrCodeListener) {
        this.qrCodeListener = qrCodeListener;
    }

    /**
     * Receives the gift's QR code image URL when the header's QR control is tapped and the URL is
     * non-empty.
     */
    interface QrCodeListener {
        void onQrCodeClick(String imgurl);
    }

    /**
     * The ordinals serve as the view type ids returned by getItemViewType and matched in
     * onCreateViewHolder.
     */
    public enum ItemType {
        ITEM_TYPE_HEADER, ITEM_TYPE_NORMAL
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gift_price)
        TextView mGiftPrice;
        @BindView(R.id.gift_img)
        ImageView mGiftImg;
        @BindView(R.id.gift_name)
        TextView mGiftName;
        @BindView(R.id.gift_detils)
        RelativeLayout mGiftDeitls;
        @BindView(R.id.share_gift_link)
        TextView mShareGiftLink;
        @BindView(R.id.share_gift_qrcode)
        TextView mShareGiftQRCode;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the six @BindView fields from itemView through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.copy_text)
        TextView mCopyText;
        @BindView(R.id.copy)
        TextView mCopy;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
