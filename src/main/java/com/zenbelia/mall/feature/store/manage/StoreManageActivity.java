/*
 * Shows the shop's goods in a paged, pull-to-refresh list and offers sharing for the shop and for
 * single goods. On each onResume it reloads the shop info and refreshes the list from the start.
 * The presenter answers through showShopInfo, showGoodsList, showMessage and showShopQRCode.
 * loadGoods and showGoodsList share isRefresh, pageStart and hasMore to decide which page to ask
 * for and whether to replace or append rows. Saving the shop QR code passes through a
 * storage-permission check before the image is downloaded to external storage.
 */
package com.zenbelia.mall.feature.store.manage;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.FileCallback;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Goods;
import com.zenbelia.mall.bean.GoodsShareInfo;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.search.SearchActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.widget.CustomeRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, StoreManageContract.View2 {
    @BindView(R.id.btn_back)
    Button mBack;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.ll_store_share)
    LinearLayout llStoreShare;
    @BindView(R.id.tv_shop_share_description)
    TextView mShareDescription;
    @BindView(R.id.bg_gary)
    View bgGary;
    @BindView(R.id.recyclerView)
    CustomeRecyclerView mRecyclerView;
    @BindView(R.id.tv_store_goods_null)
    TextView mNullTips;
    /**
     * Offset of the last requested page; set to 0 on refresh and moved forward by pageSize before
     * each load-more request.
     */
    private int pageStart = 0;
    /**
     * Rows per page; a reply with exactly this many rows is taken to mean another page may exist.
     */
    private int pageSize = 20;

    private StoreManageGoodsAdapter goodsAdapter;
    private ArrayList<Goods> goodsList = new ArrayList<>();
    /**
     * True from the moment a refresh is requested until its reply reaches showGoodsList, which
     * then clears the old rows before adding the new ones.
     */
    private boolean isRefresh = false;
    private boolean hasMore = true;

    private StoreManageContract.Presenter presenter = new StoreManagePresenter(this);
    private Animation showAnim;
    private Animation hideAnim;
    private int goodsType = 1;
    /**
     * Null until showShopInfo runs; the shop share panel will not open while it is null.
     */
    private UserInfo userInfo;
    /**
     * URL from the last shop QR code reply; saveQrCodeToStorage downloads from it and returns at
     * once while it is empty.
     */
    private String qrCodeUrl = "";
    private Dialog qrDialog;
    private File qrCodeDir;
    private ImageView qrCodeView;
    private Button saveImgButton;
    /**
     * Receives the result of the storage request sent with code 100 by requestStoragePermission,
     * routed here through onRequestPermissionsResult; other request codes are ignored.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) saveQrCodeToStorage();

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                ToastUtils.showShortToast(StoreManageActivity.this, "请手动打开sd卡权限，否则无法保存图片");
            }
        }
    };
    /**
     * Operation last sent by updateGoodsOperate; showMessage reads it to choose how to update the
     * list.
     */
    private String operateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_manage);
        super.onCreate(savedInstanceState);
        initRecyclerView();
        showAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Runs on the first show and again on every return to this screen, so both shop info and the
     * first page are fetched again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadShareInfo();
        onRefresh();
    }

    private void initRecyclerView() {
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingData(new CustomeRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only when the last page was full and no refresh is pending, so an
                // appended page never mixes with a refresh reply.
                if (hasMore && !isRefresh) {
                    loadGoods();
                    isRefresh = false;
                }
            }
        });
        goodsAdapter = new StoreManageGoodsAdapter(this);
        mRecyclerView.setAdapter(goodsAdapter);
    }

    private void loadShareInfo() {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0"));
        presenter.requestShopInfo(this, jsonObject);
    }

    /**
     * Turns the spinner on, which showGoodsList turns off. A refresh sends start 0. Each load-more
     * first advances pageStart by 20, so later requests ask for 20, 40 and so on, with 20 rows
     * each.
     */
    private void loadGoods() {
        mSwipeLayout.setRefreshing(true);
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        if (!isRefresh) pageStart += pageSize;
        else pageStart = 0;
        jsonObject.addProperty("start", isRefresh ? 0 : pageStart);
        jsonObject.addProperty("rows", pageSize);
        jsonObject.addProperty("type", goodsType);
        JsonObject filter = new JsonObject();
        filter.addProperty("isIndex", 1);
        jsonObject.add("filter", filter);
        presenter.requestGoods(this, jsonObject);
    }

    @OnClick({R.id.btn_back, R.id.tv_go_search_activity, R.id.share_shop,
            R.id.bg_gary, R.id.share_shop_qr_code, R.id.share_shop_to_friends, R.id.cancel_share_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_go_search_activity:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("openType", "allGoods");
                startActivity(intent);
                break;
            // Tapping the dimmed background or cancel slides the share panel out and hides the
            // background.
            case R.id.bg_gary:
            case R.id.cancel_share_shop:
                llStoreShare.setAnimation(hideAnim);
                llStoreShare.setVisibility(View.GONE);
                bgGary.setVisibility(View.GONE);
                hideAnim.start();
                break;
            case R.id.share_shop:
                // The panel opens only once shop info has loaded, because the share-to-friends
                // option reads userInfo.
                if (userInfo != null) {
                    llStoreShare.setAnimation(showAnim);
                    llStoreShare.setVisibility(View.VISIBLE);
                    showAnim.start();
                    bgGary.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.share_shop_qr_code:
                // The reply arrives in showShopQRCode, which opens the QR dialog.
                JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
                presenter.requestShopQRCode(this, jsonObject);
                break;
            case R.id.share_shop_to_friends:
                // Builds share parameters from the loaded shop info and hands them to
                // ShareActivity, then hides the panel and background without animation.
                Intent intent1 = new Intent(this, ShareActivity.class);
                ShareParams params = new ShareParams();
                params.setShareType(1);
                params.setShareTitle(userInfo.getShopName());
                params.setShareContent(userInfo.getShareDescription2());
                params.setShareImgUrl(userInfo.getShopHeadPic());
                params.setShareLink(userInfo.getShareShopUrl());
                intent1.putExtra("share_info", params);
                startActivity(intent1);
                bgGary.setVisibility(View.GONE);
                llStoreShare.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showGoodsList(ArrayList<Goods> goodsList) {
        if (isRefresh) {
            isRefresh = false;
            this.goodsList.clear();
        }
        hasMore = goodsList.size() == this.pageSize;
        this.goodsList.addAll(goodsList);
        if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
        if (this.goodsList.size() == 0) mNullTips.setVisibility(View.VISIBLE);
        else mNullTips.setVisibility(View.GONE);
        goodsAdapter.updateGoods(this.goodsList, hasMore);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        loadGoods();
    }

    /**
     * Sends operateType with the given goods ids as a JSON array and stores operateType; the reply
     * arrives in showMessage, which reads it back.
     */
    public void updateGoodsOperate(ArrayList<Goods> goodsList, String operateType) {
        this.operateType = operateType;
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        jsonObject.addProperty("operateType", operateType);
        JsonArray array = new JsonArray();
        for (Goods goods : goodsList) {
            array.add(goods.getGoodsId());
        }
        jsonObject.add("goodsIds", array);
        presenter.requestGoodsOperate(this, jsonObject);
    }

    @Override
    public void showMessage(String message) {
        if ("recommend".equals(operateType)) onRefresh();
        else {
            if (goodsAdapter.getGoodsCount() == 1) onRefresh();
            else goodsAdapter.removeClickedGoods();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShopInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        mShareDescription.setText(userInfo.getShareDescription1());
        goodsAdapter.updateShopInfo(userInfo);
    }

    @Override
    public void showShopQRCode(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            showQrCodeDialog();
            bgGary.setVisibility(View.GONE);
            llStoreShare.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates the dialog, shows it, then loads the QR image into it. The save button leads to the
     * permission check and then to saveQrCodeToStorage.
     */
    public void showQrCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invitation_share_qr_code, null);
        qrCodeView = (ImageView) view.findViewById(R.id.img_qr_code);
        qrCodeView.setDrawingCacheEnabled(true);
        saveImgButton = (Button) view.findViewById(R.id.btn_save_img);


        builder.setView(view);
        qrDialog = builder.create();
        qrDialog.setCanceledOnTouchOutside(true);
        qrDialog.show();
        ImageLoader.loadImage(this, qrCodeUrl, qrCodeView);
        saveImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });
    }


    /**
     * Downloads the image again from qrCodeUrl instead of reading it from the dialog view. The
     * folder under external storage is created on first use. The file name begins with the current
     * time in milliseconds, so each save writes a new file.
     */
    public void saveQrCodeToStorage() {
        if (TextUtils.isEmpty(qrCodeUrl)) return;
        // No download is tried when no SD card is mounted; a toast asks the user to insert one.
        if (!SdCardUtil.isSdCardMounted()) ToastUtils.showShortToast(this, "请安装sd卡");
        else {
            if (qrCodeDir == null) {
                String qrDirPath = Environment.getExternalStorageDirectory().getPath() + "/shopapp/QRCodeImg";
                qrCodeDir = new File(qrDirPath);
            }
            if (!qrCodeDir.exists()) qrCodeDir.mkdir();
            final String fileName = System.currentTimeMillis() + "storeManageQRCode" + ".jpg";
            HttpLoader.getFile(qrCodeUrl, new FileCallback(qrCodeDir.getPath(), fileName) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    qrDialog.dismiss();
                    ToastUtils.showShortToast(StoreManageActivity.this, "图片已保存至/shopapp/QRCodeImg文件夹");
                    //保存图片后发送广播通知更新数据库
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The media scanner broadcast for the new file lets gallery apps list it.
                    Uri uri = Uri.fromFile(new File(qrCodeDir, fileName));
                    intent.setData(uri);
                    sendBroadcast(intent);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissionCallback);
    }

    /**
     * With write permission already held, the image is saved at once. Otherwise a request with
     * code 100 is sent, and the save happens in permissionCallback once the permission is granted.
     */
    public void requestStoragePermission() {
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            saveQrCodeToStorage();
        else
            AndPermission.with(this).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
    }

    /**
     * Fetches a QR code for one goods item by goodsId and skuId. It then opens ShareActivity with
     * share parameters built from the item's own share info plus the returned QR URL.
     */
    public void showGoodsQrCode(final Goods goods) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        jsonObject.addProperty("goodsId", goods.getGoodsId());
        jsonObject.addProperty("skuId", goods.getSkuId());
        HttpLoader.post("https://api.shop.example/api/android/goods/GetGoodsQRCodeImg",
                jsonObject, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
                    @Override
                    public void onSuccess(BaseResponse<GoodsShareQRCode> o, Call call, Response httpResponse) {
                        handleResponse(o, call, httpResponse);
                    }

                    public void handleResponse(BaseResponse<GoodsShareQRCode> response, Call call, Response httpResponse) {
                        // Only code 200 is handled; any other code does nothing and shows no
                        // message.
                        switch (response.code) {
                            case 200:
                                String qrCode = response.data.getShareGoodsQRCodeUrl();
                                Intent intent = new Intent(StoreManageActivity.this, ShareActivity.class);
                                GoodsShareInfo goodsShare = goods.getShareInfo();
                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(0);
                                shareParams.setPrice(goodsShare.getShareMakeProfit());
                                shareParams.setPriceContent(goodsShare.getShareMoneyDesc());
                                shareParams.setQrCodeUrl(response.data.getShareGoodsQRCodeUrl());
                                shareParams.setShareTitle(goodsShare.getShareTitle());
                                shareParams.setShareContent(goodsShare.getShareDescription());
                                shareParams.setShareImgUrl(goodsShare.getShareGoodsImgUrl());
                                shareParams.setShareLink(goodsShare.getShareGoodsUrl());
                                intent.putExtra("share_info", shareParams);
                                startActivity(intent);
                                break;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast(StoreManageActivity.this, "分享失败");
                    }
                });
    }
}
