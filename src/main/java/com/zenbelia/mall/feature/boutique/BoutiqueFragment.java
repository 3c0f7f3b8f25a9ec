/*
 * Shows a paged, pull-to-refresh feed of boutique goods and brand items, fetched 20 at a time from
 * the boutique list endpoint and drawn by BoutiqueAdapter. onRefresh and onLoadMoreRequested set
 * isRefresh and the start offset, then call loadBoutiqueList. Its callback uses that flag to
 * replace or append rows, to show an empty view, or to end paging. Child clicks from the adapter
 * drive copy to clipboard, image saving behind a storage permission check, image preview and
 * sharing; goods sharing first fetches a QR code URL. Row taps record source data on
 * Zenbelia.sourceData and open the goods or brand detail screen.
 */
package com.zenbelia.mall.feature.boutique;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.Boutique;
import com.zenbelia.mall.bean.JingPin;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.brand.BrandDetilsActivity;
import com.zenbelia.mall.feature.discover.ImageDetailsActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.widget.ErrorView;
import com.zenbelia.mall.widget.loadmore.CustomLoadMoreView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 精品推荐
 */
public class BoutiqueFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final String TAG = BoutiqueFragment.class.getName();
    /**
     * The bound view fields are filled by ButterKnife in onCreateView and set to null in
     * onDestroyView, so they are usable only while the view exists.
     */
    @BindView(R.id.rv_boutique)
    RecyclerView rvBoutique;
    @BindView(R.id.srfl_boutique)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_boutique_back_to_top)
    ImageButton btnBackTop;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    private BoutiqueAdapter adapter;
    /**
     * The fragment's own list of rows. The click listeners look rows up in it by adapter position,
     * so it must stay in step with what the adapter shows.
     */
    private ArrayList<Boutique> boutiqueList = new ArrayList<>();
    /**
     * Read by the response handler: true replaces the rows and scrolls to the top, false appends
     * them.
     */
    private boolean isRefresh = true;
    /**
     * Offset sent as start. It grows by 20 per load-more and resets to 0 on refresh; e.g. the
     * third page requests start 40.
     */
    private int start = 0;
    /**
     * The Zenbelia.userKey seen at the last reload from onResume. A different key on resume forces
     * a refresh.
     */
    private String lastRequestKey = "";
    /**
     * Created on the first download and reused afterwards.
     */
    private File downloadDir;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_boutique;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new BoutiqueAdapter(boutiqueList, getContext());
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of rvBoutique.
        adapter.setOnLoadMoreListener(this, rvBoutique);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        rvBoutique.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBoutique.setHasFixedSize(true);
        rvBoutique.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All four parts are read up front, and each branch uses only the one its button
                // belongs to. The adapter registers brand buttons only on brand rows and goods
                // buttons only on goods rows.
                final Boutique.BrandInfo brandInfo = boutiqueList.get(position).getBrandInfo();
                final Boutique.BrandShareInfo brandShareInfo = boutiqueList.get(position).getBrandShareInfo();
                final Boutique.GoodsInfo goodsInfo = boutiqueList.get(position).getGoodsInfo();
                final Boutique.GoodsShareInfo goodsShareInfo = boutiqueList.get(position).getGoodsShareInfo();
                switch (view.getId()) {
                    case R.id.ll_boutique_brand_save:
                        checkPermissionAndSave(brandInfo.getDownLoadImgUrlArray());
                        break;
                    case R.id.ll_boutique_brand_copy:
                        // Copies the brand's marketing text as plain text and confirms with a
                        // short toast.
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("simple text", brandInfo.getMarketingDocuments());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.ll_boutique_brand_share:
                        // Both the share image URL and the share link must be present, while the
                        // adapter showed the button based on the link alone; if either is missing,
                        // a failure toast is shown.
                        if (brandShareInfo == null || TextUtils.isEmpty(brandShareInfo.getShareBrandImgUrl()) || TextUtils.isEmpty(brandShareInfo.getSharebrandUrl())) {
                            ToastUtils.showShortToast(getContext(), R.string.share_fail);
                        } else {
                            Intent shareIntent = new Intent(getContext(), ShareActivity.class);
                            ShareParams shareParams = new ShareParams();
                            shareParams.setShareType(2);
                            // Brand shares carry no price, so the price is an empty string and the
                            // share description fills the price content.
                            shareParams.setPrice("");
                            shareParams.setPriceContent(brandShareInfo.getShareDesc());
                            shareParams.setShareTitle(brandShareInfo.getShareTitle());
                            shareParams.setShareContent(brandShareInfo.getShareDescription());
                            shareParams.setShareImgUrl(brandShareInfo.getShareBrandImgUrl());
                            shareParams.setShareLink(brandShareInfo.getSharebrandUrl());
                            shareIntent.putExtra("share_info", shareParams);
                            startActivity(shareIntent);
                        }
                        break;
                    case R.id.iv_boutique_sku_img:
                        if (goodsInfo == null || goodsInfo.getShowImgUrlArray() == null) {
                            return;
                        }
                        // Opens the preview with the URL list only, so no start index is passed,
                        // unlike taps inside the adapter's image strip.
                        openImagePreview(goodsInfo.getShowImgUrlArray());
                        break;
                    case R.id.ll_boutique_sku_save:
                        checkPermissionAndSave(goodsInfo.getDownLoadImgUrlArray());
                        break;
                    case R.id.ll_boutique_sku_copy:
                        ClipboardManager copyDoc = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData copyDocClip = ClipData.newPlainText("simple text", goodsInfo.getMarketingDocuments());
                        copyDoc.setPrimaryClip(copyDocClip);
                        Toast.makeText(getContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.ll_boutique_sku_share:
                        // Applies the same two-URL check as brand sharing before starting the QR
                        // code request.
                        if (goodsShareInfo == null || TextUtils.isEmpty(goodsShareInfo.getShareGoodsImgUrl()) || TextUtils.isEmpty(goodsShareInfo.getShareGoodsUrl())) {
                            ToastUtils.showShortToast(getContext(), R.string.share_fail);
                        } else {
                            shareGoods(goodsShareInfo);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Boutique boutique = boutiqueList.get(position);
                Intent intent;
                // The template type picks the detail screen, and any other value does nothing.
                // Source data is set before each activity starts.
                switch (boutique.getTemplateType()) {
                    case 0://精品 sku
                        Zenbelia.sourceData.setSourceData("jingPin", 1, "jingPin_ShangPinXiangQing");
                        intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("GOODS_DETAILS_ID", boutique.getGoodsInfo().getGoodsId());
                        startActivity(intent);
                        break;
                    case 1://精品 品牌
                        final Boutique.BrandInfo brandInfo = boutique.getBrandInfo();
                        Zenbelia.sourceData.setSourceData("jingPin", 1, "jingPin_PinPaiXiangQing");
                        intent = new Intent(getContext(), BrandDetilsActivity.class);
                        intent.putExtra("BRAND_ID", brandInfo.getBrandId());
                        startActivity(intent);
                        break;
                }
            }
        });
        rvBoutique.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when the scroll state changes. The button shows once the last
                // visible index passes 5: index 6 shows it and index 5 hides it. Any other layout
                // manager leaves the index at 0 and the button hidden.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastVisibleItemPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                if (lastVisibleItemPosition > 5) {
                    btnBackTop.setVisibility(View.VISIBLE);
                } else {
                    btnBackTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The first load runs with the initial values isRefresh true and start 0.
        loadBoutiqueList();
    }

    /**
     * 打开图片预览
     */
    private void openImagePreview(ArrayList<String> urls) {
        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
        intent.putStringArrayListExtra("LARGE_PHOTO_URLS", urls);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        //列表为空或请求标识变化时重新加载
        if (boutiqueList.size() == 0 || !lastRequestKey.equals(Zenbelia.userKey)) {
            lastRequestKey = Zenbelia.userKey;
            onRefresh();
        }
    }

    public static BoutiqueFragment newInstance() {
        Logger.log(TAG + "   create");
        return new BoutiqueFragment();
    }

    private void loadBoutiqueList() {
        // The spinner is shown for refresh and load-more alike; both callbacks turn it off.
        swipeRefreshLayout.setRefreshing(true);
        // The current page is set before the base parameters are built from sourceData.
        Zenbelia.sourceData.setCurrentPage("jingPin");
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(Zenbelia.sourceData);
        jsonObject.addProperty("start", start);
        // The page size of 20 must match the step in onLoadMoreRequested, the rollback in onError
        // and the short-page check below.
        jsonObject.addProperty("rows", 20);
        jsonObject.addProperty("isShowOnC", 0);
        HttpLoader.post("https://api.mall.example/api/android/goods/BoutiqueList", jsonObject, true, new JsonCallback<BaseResponse<JingPin>>() {
            @Override
            public void onSuccess(BaseResponse<JingPin> body, Call call, Response response) {
                swipeRefreshLayout.setRefreshing(false);
                // A non-empty page is applied: on refresh the list scrolls to the top and the rows
                // are replaced, and on load-more they are appended and loading is marked complete.
                if (body.data != null && body.data.getBoutiqueList() != null && body.data.getBoutiqueList().size() > 0) {
                    final List<Boutique> items = body.data.getBoutiqueList();
                    if (isRefresh) {
                        rvBoutique.scrollToPosition(0);
                        boutiqueList.clear();
                        boutiqueList.addAll(items);
                        adapter.setNewData(items);
                    } else {
                        boutiqueList.addAll(items);
                        adapter.addData(items);
                        adapter.loadMoreComplete();
                    }
                    // A short page, e.g. 13 items, means there is no more data, so the adapter
                    // stops asking for more.
                    if (items.size() < 20) {
                        adapter.loadMoreEnd();
                    }
                } else if (isRefresh) {
                    boutiqueList.clear();
                    ErrorView errorView = new ErrorView(getContext());
                    errorView.setType(9);
                    adapter.setEmptyView(errorView);
                    adapter.setNewData(boutiqueList);
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed load-more steps start back by 20 so the retry asks for the same page: a
                // failed request at 40 drops start to 20, and the next onLoadMoreRequested asks
                // for 40 again.
                if (!isRefresh) {
                    start -= 20;
                    adapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
                super.onError(call, response, e);
            }

        });
    }

    /**
     * 检查权限并保存
     */
    public void checkPermissionAndSave(List<String> downLoadImgUrlArray) {
        // When the storage permission is missing, the tap only requests it and nothing is
        // downloaded. With permission, a null list is ignored.
        if (AndPermission.hasPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (downLoadImgUrlArray != null) {
                downloadImages(downLoadImgUrlArray);
            }
        } else {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                    .send();
        }
    }

    /**
     * 下载图片
     */
    public void downloadImages(List<String> downLoadImgUrlArray) {
        // Null or empty lists do nothing, and a missing SD card shows a toast. Otherwise each URL
        // downloads on its own into a mall folder under external storage.
        if (downLoadImgUrlArray != null && downLoadImgUrlArray.size() > 0) {
            if (!SdCardUtil.isSdCardAvailable()) {
                ToastUtils.showShortToast(getContext(), "请安装sd卡");
            } else {
                if (downloadDir == null) {
                    String path = Environment.getExternalStorageDirectory().getPath() + "/mall";
                    downloadDir = new File(path);
                }
                if (!downloadDir.exists()) {
                    // mkdir creates only the final folder, whose parent is the external storage
                    // root.
                    downloadDir.mkdir();
                }
                for (int i = 0; i < downLoadImgUrlArray.size(); i++) {
                    /** 保存图片的文件名 */
                    final String fileName = System.currentTimeMillis() + String.valueOf(i) + ".jpg";
                    Logger.logDebug(fileName);
                    HttpLoader.getFile(downLoadImgUrlArray.get(i), new com.lzy.okgo.callback.FileCallback(downloadDir.getPath(), fileName) {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            ToastUtils.showShortToast(getContext(), "下载完成");
                            // Asks the media scanner to index the saved file so it shows up in
                            // gallery apps. A toast appears for each finished file.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(downloadDir, fileName)));
                            getActivity().sendBroadcast(intent);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag and offset must be set before loading, because the response callback reads
        // both.
        isRefresh = false;
        start += 20;
        loadBoutiqueList();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from offset 0 and replaces the list.
        isRefresh = true;
        start = 0;
        loadBoutiqueList();
    }

    /**
     * Requests a QR code image for the goods, then builds ShareParams from the share info plus the
     * returned QR URL and starts ShareActivity. Only code 200 continues, so other codes do nothing
     * visible; request errors show a failure toast.
     */
    public void shareGoods(final Boutique.GoodsShareInfo goodsShareInfo) {
        // This request carries its own source data rather than Zenbelia.sourceData, with skuId 0.
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("jingPin", 1, "jingPin_ShangPinFenXiangErWeiMa", "jingPin"));
        jsonObject.addProperty("goodsId", goodsShareInfo.getGoodsId());
        jsonObject.addProperty("skuId", 0);
        HttpLoader.post("https://api.mall.example/api/android/goods/GetGoodsQRCodeImg", jsonObject, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsShareQRCode> body, Call call, Response response) {
                if (body.code == 200) {
                    body.data.getShareGoodsQRCodeUrl();
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(0);
                    shareParams.setPrice(goodsShareInfo.getShareMakeProfit());
                    shareParams.setPriceContent(goodsShareInfo.getShareMoneyDesc());
                    shareParams.setShareTitle(goodsShareInfo.getShareTitle());
                    shareParams.setShareContent(goodsShareInfo.getShareDescription());
                    shareParams.setShareImgUrl(goodsShareInfo.getShareGoodsImgUrl());
                    shareParams.setShareLink(goodsShareInfo.getShareGoodsUrl());
                    shareParams.setQrCodeUrl(body.data.getShareGoodsQRCodeUrl());
                    intent.putExtra("share_info", shareParams);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(getActivity(), "分享失败");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment supplies the view, and bind fills the @BindView fields and installs the
        // back-to-top click handler.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes the click listener.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_boutique_back_to_top)
    public void onViewClicked() {
        // Hides the button immediately; the scroll listener shows it again once the user scrolls
        // past the sixth row.
        btnBackTop.setVisibility(View.GONE);
        rvBoutique.scrollToPosition(0);
    }
}
