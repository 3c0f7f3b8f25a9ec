/*
 * Shows one product inside a GoodsDetailActivity. showDetails fills in the text, label row,
 * description lines, image banner, optional video and the state of the purchase buttons from a
 * GoodsDetails, and onClick handles taps on the bound views. Spec-drawer actions go back to the
 * host through OnOpenNormsListener, which onAttach requires the host Activity to implement.
 * Sharing first posts the goods and sku ids for a QR code and then opens ShareActivity. The
 * embedded WebView shows either the detail page or the buy-notes page, chosen by tab taps, and
 * loads the chosen one when the slide layout reports the next page.
 */
package com.zenbelia.mall.feature.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.GoodsDetails;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.widget.slidedetails.SlideDetailsLayout;
import com.zenbelia.mall.widget.videoView.UniversalMediaController;
import com.zenbelia.mall.widget.videoView.UniversalVideoView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品详情
 */

public class GoodsDetailsFragment extends BaseFragment implements SlideDetailsLayout.NextPageListener {


    /**
     * These fields are filled from the layout ids when the fragment's view is bound, and are
     * usable only while that view exists.
     */
    @BindView(R.id.tv_goods_details_stroll)
    TextView btnStroll;
    @BindView(R.id.tv_goods_details_add_cart)
    TextView btnAddcart;
    @BindView(R.id.tv_goods_details_buy)
    TextView btnBuy;
    @BindView(R.id.sl_goods_details)
    SlideDetailsLayout slGoodsDetails;
    @BindView(R.id.tv_goods_details_name)
    TextView tvName;
    @BindView(R.id.tv_goods_details_sale_user_count)
    TextView tvSaleUserCount;
    @BindView(R.id.tv_goods_details_profit)
    TextView tvProfit;
    @BindView(R.id.iv_goods_details_forward)
    ImageView ivForward;
    @BindView(R.id.tv_goods_details_cart_count)
    TextView tvCartCount;
    @BindView(R.id.banner_goods_detail)
    BGABanner banner;
    @BindView(R.id.rl_goods_details_cart)
    RelativeLayout rlCart;
    @BindView(R.id.tv_goods_details_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_details_costprice)
    TextView tvCostprice;
    @BindView(R.id.tv_goods_details_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_goods_details_onepiece)
    TextView tvOnePrice;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_next_left)
    TextView tvNextLeft;
    @BindView(R.id.v_next_left)
    View vNextLeft;
    @BindView(R.id.tv_next_right)
    TextView tvNextRight;
    @BindView(R.id.v_next_right)
    View vNextRight;
    @BindView(R.id.tv_goods_detail_norms)
    TextView tvNormsDesc;
    @BindView(R.id.tv_goods_detail_stock_desc)
    TextView tvStockDesc;
    @BindView(R.id.ll_goods_detail_labels)
    LinearLayout llLabels;
    @BindView(R.id.ll_rl_goods_detail_desc)
    LinearLayout llDesc;
    @BindView(R.id.play_video)
    ImageView mPlayBtn;
    @BindView(R.id.stop_video)
    ImageView mStopBtn;
    @BindView(R.id.fl_video)
    FrameLayout mVideoLayout;
    @BindView(R.id.video_view)
    UniversalVideoView mVideoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mController;
    /**
     * Set in onAttach from the host Activity. onClick calls it directly for the add-cart, norms
     * and buy taps.
     */
    private OnOpenNormsListener normsListener;
    /**
     * Set in initData by casting getActivity(). It is then used as the Context for inflation,
     * image loading, intents, toasts and the connectivity service, so showDetails depends on
     * initData having set it.
     */
    private GoodsDetailActivity activity;

    /**
     * goodsId and skuId come from the arguments bundle in initData and stay 0 if there is none.
     * shareGoods sends both to the QR-code request.
     */
    private int goodsId;

    private int skuId;

    /**
     * Holds the page the WebView should show, either detailUrl or buyNotesUrl. showDetails resets
     * it to detailUrl, the two tab taps switch it, and onNextPage loads it.
     */
    private String currentUrl;
    private String detailUrl;
    private String buyNotesUrl;
    /**
     * A null or empty value means the product has no video, and onStop and showDetails then hide
     * the play button.
     */
    private String videoUrl;

    /**
     * Stays null until showDetails runs, and the share tap does nothing while it is null.
     */
    private GoodsDetails.ShareInfo shareInfo;

    /**
     * Copied from the details. The share tap refuses with a toast when this value is 2.
     */
    private int shopSaleStatus;

    /**
     * 创建商品详情的fragment
     */
    public static GoodsDetailsFragment newInstance() {
        // No arguments are attached here. initData reads GOODS_DETAILS_ID and GOODS_DETAILS_SKU_ID
        // only if the caller sets a bundle.
        GoodsDetailsFragment detailsFragment = new GoodsDetailsFragment();
        return detailsFragment;
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_details;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Runs first, so the controller and the listeners are attached before showDetails gives
        // the video view a URI.
        initVideoView();
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (GoodsDetailActivity) getActivity();
        slGoodsDetails.setNextPageListener(this);
        // getInt returns 0 for a key that is missing from the bundle, which leaves the id at 0.
        if (getArguments() != null) {
            goodsId = getArguments().getInt("GOODS_DETAILS_ID");
            skuId = getArguments().getInt("GOODS_DETAILS_SKU_ID");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Puts the media area back to its idle layout: banner shown, video frame hidden, and the
        // play button shown only when a video URL exists. The player itself is not closed here.
        banner.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(videoUrl)) {
            mPlayBtn.setVisibility(View.GONE);
        } else {
            mPlayBtn.setVisibility(View.VISIBLE);
        }
        mVideoLayout.setVisibility(View.GONE);
    }

    /**
     * Turns off auto rotation and fullscreen and links the controller to the view. The start,
     * pause, prepared and error callbacks are left empty, and the error callback returns false.
     */
    private void initVideoView() {
        mVideoView.setAutoRotation(false);
        mController.setFullscreenEnabled(false);
        mVideoView.setMediaController(mController);
        mVideoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onStart(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onPause(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onClose() {
                // Closing from the controller restores the banner and the play button, releases
                // the player through closePlayer and hides the video frame.
                banner.setVisibility(View.VISIBLE);
                mPlayBtn.setVisibility(View.VISIBLE);
                mVideoView.closePlayer();
                mVideoLayout.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, the view goes back to the banner without calling
                // closePlayer. The next play tap reopens the video through openVideo.
                banner.setVisibility(View.VISIBLE);
                mPlayBtn.setVisibility(View.VISIBLE);
                mVideoLayout.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

    }

    /**
     * 显示商品详情数据
     */
    public void showDetails(GoodsDetails goodsDetails) {
        videoUrl = goodsDetails.getVideoUrl();
        // The URI is swapped only while nothing is playing, so a refresh during playback keeps the
        // current video even though videoUrl is updated. A non-empty URL does not make the play
        // button visible here.
        if (!mVideoView.isPlaying()) {
            if (TextUtils.isEmpty(videoUrl)) {
                mPlayBtn.setVisibility(View.GONE);
            } else {
                mVideoView.setVideoURI(Uri.parse(videoUrl));
            }
        }
        shopSaleStatus = goodsDetails.getShopSaleStatus();
        detailUrl = goodsDetails.getDetailUrl();
        buyNotesUrl = goodsDetails.getBuyNotesUrl();
        shareInfo = goodsDetails.getShareInfo();
        // Sets the current page back to the detail tab without loading it. The WebView loads it on
        // the next-page callback or on a tab tap.
        currentUrl = detailUrl;
        tvCostprice.setText(getString(R.string.goods_detail_costprice, goodsDetails.getCostPrice()));
        tvDelivery.setText(goodsDetails.getDelivery());
        tvName.setText(goodsDetails.getGoodsName());
        tvNormsDesc.setText(goodsDetails.getNormDesc());
        tvPrice.setText(getString(R.string.rmb, goodsDetails.getPrice()));
        // The profit text is a fixed label prefix followed by the description from the server.
        tvProfit.setText("利润：" + goodsDetails.getPriceProfitDesc());
        tvSaleUserCount.setText(goodsDetails.getSaleUserCount());
        tvStockDesc.setText(goodsDetails.getStockDesc());
        if (TextUtils.isEmpty(goodsDetails.getOnePieceDesc())) {
            tvOnePrice.setVisibility(View.GONE);
        } else {
            tvOnePrice.setVisibility(View.VISIBLE);
            tvOnePrice.setText(goodsDetails.getOnePieceDesc());
        }

        // Null labels hide the row. An empty list keeps the row visible but with no children. Each
        // label is added with weight 1.0, so every label gets the same share.
        if (goodsDetails.getLabels() != null) {
            llLabels.setVisibility(View.VISIBLE);
            llLabels.removeAllViews();
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            for (GoodsDetails.Labels labels : goodsDetails.getLabels()) {
                // Inflated with a null parent, so the label takes its layout from labelParams when
                // it is added.
                View labelView = View.inflate(activity, R.layout.item_goods_details_label, null);
                ImageView iv_label_img = (ImageView) labelView.findViewById(R.id.iv_goods_details_label_img);
                TextView tv_label_name = (TextView) labelView.findViewById(R.id.tv_goods_details_label_name);
                ImageLoader.loadImage(activity, labels.getImgUrl(), iv_label_img);
                tv_label_name.setText(labels.getTagName());
                llLabels.addView(labelView, labelParams);
            }
        } else {
            llLabels.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(goodsDetails.getDescription())) {
            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            // The bottom margin of 7dp is converted to pixels for the screen density, so at
            // density 2.0 each line gets 14 px below it.
            descParams.setMargins(0, 0, 0, ConvertUtils.dp2px(activity, 7.0f));
            // The regex splits on newline characters. For example, "a\nb\n" gives ["a","b"]
            // because String.split drops trailing empty strings, while "a\n\nb" keeps an empty
            // middle line.
            String[] descs = goodsDetails.getDescription().split("\\n");
            llDesc.removeAllViews();
            for (String desc : descs) {
                View descView = View.inflate(activity, R.layout.item_goods_details_desc, null);
                TextView tv_desc = (TextView) descView.findViewById(R.id.tv_goods_details_desc);
                tv_desc.setText(desc);
                llDesc.addView(descView, descParams);
            }
        }


        // The adapter is set again on every call. It loads each image URL into the banner's
        // ImageView, stretched with FIT_XY. setData is given null for the tips.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner bannerView, ImageView container, String model, int position) {
                container.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(activity, model, container);
            }
        });
        banner.setData(goodsDetails.getImages(), null);
        // A stock of zero or less switches to the sold-out layout: the stroll button appears, buy
        // is hidden, and add-cart is greyed out, relabelled and disabled. The else branch restores
        // all four of these.
        if (goodsDetails.getStock() <= 0) {
            btnStroll.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.GONE);
            btnAddcart.setBackgroundResource(R.color.c_d1d1d1);
            btnAddcart.setText(R.string.goods_detail_sold_out);
            btnAddcart.setTextColor(ContextCompat.getColor(getContext(), R.color.c_999999));
            btnAddcart.setEnabled(false);
        } else {
            btnStroll.setVisibility(View.GONE);
            btnBuy.setVisibility(View.VISIBLE);
            btnAddcart.setBackgroundResource(R.color.zenbeliaMainYellow);
            btnAddcart.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            btnAddcart.setText(R.string.goods_detail_add_cart);
            btnAddcart.setEnabled(true);
        }
    }


    @OnClick({R.id.tv_goods_details_stroll, R.id.tv_goods_details_add_cart, R.id.tv_goods_details_buy, R.id.iv_goods_details_forward, R.id.rl_goods_details_cart, R.id.rl_goods_detail_norms,
            R.id.play_video, R.id.stop_video, R.id.rl_goods_detail_next_left, R.id.rl_goods_detail_next_right
    })
    public void onClick(View view) {
        // Dispatches on view id. Ids without a case, such as those with no matching branch, do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_goods_detail_next_left:
                // Each tab tap swaps the highlight colour and the underline indicator, points
                // currentUrl at its page and loads that page immediately.
                tvNextLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.textHighLightfd7e00));
                tvNextRight.setTextColor(ContextCompat.getColor(getContext(), R.color.textTitle333333));
                vNextLeft.setVisibility(View.VISIBLE);
                vNextRight.setVisibility(View.GONE);
                currentUrl = detailUrl;
                webView.loadUrl(currentUrl);
                break;
            case R.id.rl_goods_detail_next_right:
                tvNextLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.textTitle333333));
                tvNextRight.setTextColor(ContextCompat.getColor(getContext(), R.color.textHighLightfd7e00));
                vNextLeft.setVisibility(View.GONE);
                vNextRight.setVisibility(View.VISIBLE);
                currentUrl = buyNotesUrl;
                webView.loadUrl(buyNotesUrl);
                break;
            case R.id.tv_goods_details_stroll:
                startActivity(new Intent(activity, QuickOrdersActivity.class));
                break;
            case R.id.rl_goods_details_cart:
                Intent cartIntent = new Intent(activity, HomeActivity.class);
                cartIntent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_SHOPCART);
                startActivity(cartIntent);
                break;
            // Add-cart and the norms row both open the spec drawer in non-buy mode (false). Buy
            // opens it with true.
            case R.id.tv_goods_details_add_cart:
            case R.id.rl_goods_detail_norms:
                normsListener.onOpenNorms(false);
                break;
            case R.id.tv_goods_details_buy:
                normsListener.onOpenNorms(true);
                break;
            case R.id.iv_goods_details_forward:
                // The sale-status check comes before the shareInfo check, so status 2 shows the
                // toast even when share data is missing.
                if (shopSaleStatus == 2) {
                    ToastUtils.showShortToast(activity,"先上架，再分享");
                    return;
                }
                if (shareInfo == null) {
                    return;
                }
                shareGoods(shareInfo);
                break;
            case R.id.stop_video:
                mStopBtn.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                mPlayBtn.setVisibility(View.VISIBLE);
                mVideoView.closePlayer();
                mVideoLayout.setVisibility(View.GONE);
                break;
            case R.id.play_video:
                // On Wi-Fi, playback starts at once. Otherwise a confirm dialog asks first, and
                // only its positive button calls playVideo, while the negative button does
                // nothing.
                if (isWifiConnected()) {
                    playVideo();
                } else {
                    DialogUtils.showConfirmDialog(activity, "网络提示",
                            "您当前的网络非WIFI环境,是否继续播放?", "继续", "停止", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    playVideo();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                }
                break;
        }
    }

    /**
     * Sets the banner to INVISIBLE rather than GONE, so it keeps its space while the video frame
     * covers it. openVideo comes before start and uses the URI set in showDetails.
     */
    public void playVideo() {
        mStopBtn.setVisibility(View.VISIBLE);
        banner.setVisibility(View.INVISIBLE);
        mVideoLayout.setVisibility(View.VISIBLE);
        mPlayBtn.setVisibility(View.GONE);
        mVideoView.openVideo();
        mVideoView.start();
    }

    /**
     * 当该Fragment被添加到Activity时回调该方法
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                normsListener = (OnOpenNormsListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnOpenNormsListener");
            }
        }
    }

    @Override
    public void onNextPage() {
        webView.loadUrl(currentUrl);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed after the base class finishes. The null check covers the case
        // where the view was never bound.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * The host opens the spec drawer. buy is true for the buy button and false for the add-cart
     * and norms taps.
     */
    public interface OnOpenNormsListener {
        void onOpenNorms(boolean buy);
    }

    /**
     * A count of 0 hides the badge. Any other value, including a negative one, is shown as text,
     * so 3 shows "3".
     */
    public void showCartCount(int cartCount) {
        if (cartCount == 0) {
            tvCartCount.setVisibility(View.GONE);
        } else {
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText(String.valueOf(cartCount));
        }
    }

    public void shareGoods(final GoodsDetails.ShareInfo info) {
        // The base request parameters are built from a SourceData with empty strings and 0, and
        // the goods and sku ids from the arguments are added to them.
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        params.addProperty("goodsId", goodsId);
        params.addProperty("skuId", skuId);

        String httpUrl = "https://api.mall.example/api/android/goods/GetGoodsQRCodeImg";
        HttpLoader.post(httpUrl, params, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsShareQRCode> shareQRCodeResponse, Call call, Response response) {
                // Only code 200 opens ShareActivity, and any other code does nothing. The intent
                // carries a ShareParams of share type 0 with the QR-code URL from the response and
                // the title, text, image, link and profit fields from info.
                if (shareQRCodeResponse.code == 200) {
                    String QRCodeUrl = shareQRCodeResponse.data.getShareGoodsQRCodeUrl();
                    Intent intent = new Intent(activity, ShareActivity.class);
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(0);
                    shareParams.setPrice(info.getShareMakeProfit());
                    shareParams.setPriceContent(info.getShareMoneyDesc());
                    shareParams.setQrCodeUrl(shareQRCodeResponse.data.getShareGoodsQRCodeUrl());
                    shareParams.setShareTitle(info.getShareTitle());
                    shareParams.setShareContent(info.getShareDescription());
                    shareParams.setShareImgUrl(info.getShareGoodsImgUrl());
                    shareParams.setShareLink(info.getShareGoodsUrl());
                    intent.putExtra("share_info", shareParams);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // After the base error handling runs, the user sees a short failure toast.
                super.onError(call, response, e);
                ToastUtils.showShortToast(activity, "分享失败");
            }
        });
    }

    private boolean isWifiConnected() {
        // Returns false when there is no active network and true only when the active network type
        // is TYPE_WIFI. Any other connection type, such as mobile data, leads the play tap to the
        // confirm dialog.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }
}
