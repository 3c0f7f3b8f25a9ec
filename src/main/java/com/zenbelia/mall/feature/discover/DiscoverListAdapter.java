/*
 * Shows promotional materials as rows followed by a single footer row, and handles the actions on
 * each row. A row holds a nine-image grid, a title and HTML content, with buttons that copy the
 * text, share through a QR-code request, or save the images. The save button only records the URLs
 * and asks HomeActivity to start saving; the fragment's saveImages forwards to downloadImages,
 * which fetches them. appendItems receives each page from the fragment, and its hasMore flag
 * drives the footer's loading or end text. Tapping an image opens ImageDetailsActivity at that
 * index.
 */
package com.zenbelia.mall.feature.discover;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.PromotionalMaterial;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.share.ShareActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DiscoverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private HomeActivity activity;
    /**
     * The adapter's own copy of the rows, apart from the fragment's list; positions 0 to size-1
     * are rows and position size is the footer.
     */
    private ArrayList<PromotionalMaterial> items = new ArrayList<>();
    // 透明占位文字，拼接在推广文案之前
    private String placeholderHtml = "<font color=\"#00ffffff\">这是空站位</font>";

    public DiscoverListAdapter(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 1 is the footer and any other value a material row, matching getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.footer_layout, parent, false);
            holder = new DiscoverListAdapter.FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_class_discover, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final PromotionalMaterial material = items.get(position);
            // A new grid adapter on each bind ties image clicks to the material now shown in this
            // reused holder.
            viewHolder.nineImage.setAdapter(new NineImageAdapter(material));
            viewHolder.nineImage.setImagesData(material.getShowImgUrlArray());
            viewHolder.tv_icon.setText(material.getPromotionalMaterialTitle());

            // The invisible placeholder goes only into the displayed text; the copy button below
            // copies the content as received, without it.
            Spanned spanned = Html.fromHtml(placeholderHtml + material.getPromotionalMaterialContent());
            viewHolder.tv_promotion.setText(spanned);

            viewHolder.tv_save_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Overwrites any earlier choice, so downloadImages fetches only the URLs of
                    // the row tapped last.
                    pendingUrls = material.getDownLoadImgUrlArray();
                    activity.saveDiscoverImages();
                }
            });

            viewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //复制文案 存入系统剪贴板
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(material.getPromotionalMaterialContent());
                    ToastUtils.showShortToast(activity, "文案复制成功");
                }
            });

            viewHolder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击分享
                    shareMaterial(material);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // loading holds the last hasMore value: true shows the spinner and the loading text,
            // false shows the no-more-data text, which is hidden when there are no rows at all.
            if (loading) {
                footerHolder.mFooterProgressBar.setVisibility(View.VISIBLE);
                footerHolder.mFooterText.setText("加载中...");
                footerHolder.mFooterText.setVisibility(View.VISIBLE);
            } else {
                footerHolder.mFooterProgressBar.setVisibility(View.GONE);
                footerHolder.mFooterText.setText("没有更多数据了");
                if (items.size() == 0) {
                    footerHolder.mFooterText.setVisibility(View.GONE);
                } else {
                    footerHolder.mFooterText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so even an empty list has one item.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rows, positions 0 to 2 give type 2 and position 3 gives the footer type 1.
        return position == items.size() ? 1 : 2;
    }


    private boolean loading;

    /**
     * clearExist replaces the rows with the new page, otherwise the page is appended;
     * notifyDataSetChanged then rebinds every item, the footer included.
     */
    public void appendItems(ArrayList<PromotionalMaterial> list, boolean clearExist, boolean hasMore) {
        if (clearExist) {
            items.clear();
        }
        loading = hasMore;
        items.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nine_grid_imageview)
        NineGridImageView nineImage;
        @BindView(R.id.rl_imformation)
        RelativeLayout rl_imformation;
        @BindView(R.id.tv_promotion)
        TextView tv_promotion;
        @BindView(R.id.tv_icon)
        TextView tv_icon;
        @BindView(R.id.tv_save_all)
        TextView tv_save_all;
        @BindView(R.id.tv_copy)
        TextView tv_copy;
        @BindView(R.id.tv_share)
        TextView tv_share;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer_progressbar)
        ProgressBar mFooterProgressBar;
        @BindView(R.id.footer_text)
        TextView mFooterText;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Created on the first download and reused afterwards.
     */
    private File saveDir;


    private List<String> pendingUrls;

    public void downloadImages() {
        // Nothing happens until a save button has set pendingUrls, or when that list is empty.
        if (pendingUrls != null && pendingUrls.size() > 0) {
            if (!SdCardUtil.isSdCardAvailable()) {
                ToastUtils.showShortToast(activity, "请安装sd卡");
            } else {
                if (saveDir == null) {
                    // Images go into a mall folder at the top of external storage; mkdir creates
                    // only that one level.
                    String path = Environment.getExternalStorageDirectory().getPath() + "/mall";
                    saveDir = new File(path);
                }

                if (!saveDir.exists()) {
                    saveDir.mkdir();
                }

                // Each URL starts its own asynchronous download, so the toast and media scan below
                // run once per finished file.
                for (int i = 0; i < pendingUrls.size(); i++) {
                    final String url = pendingUrls.get(i);
                    // 序号保证同一毫秒内的文件名不重复
                    final String fileName = System.currentTimeMillis() + "_" + i + ".jpg";

                    HttpLoader.getFile(url, new com.lzy.okgo.callback.FileCallback(saveDir.getPath(), fileName) {
                        @Override
                        public void onSuccess(Object content, Call call, Response response) {
                            onFileDownloaded((File) content, call, response);
                        }

                        public void onFileDownloaded(File file, Call call, Response response) {
                            ToastUtils.showShortToast(activity, "下载完成");
                            // Asks the media scanner to index the saved file so gallery apps can
                            // list it; the path is rebuilt from saveDir and fileName, the same
                            // folder and name given to FileCallback.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(saveDir, fileName)));
                            activity.sendBroadcast(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Passes the whole URL list and the tapped index to the detail screen under two extra keys.
     */
    private void openImageDetails(int position, ArrayList<String> urls) {
        Intent intent = new Intent(activity, ImageDetailsActivity.class);
        intent.putStringArrayListExtra("LARGE_PHOTO_URLS", urls);
        intent.putExtra("LARGE_PHOTO_URLS_POSITION", position);
        activity.startActivity(intent);
    }


    public class NineImageAdapter extends NineGridImageViewAdapter<String> {

        private PromotionalMaterial material;

        public NineImageAdapter(PromotionalMaterial material) {
            this.material = material;
        }

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String url) {
            ImageLoader.loadImage(context, url, imageView);
        }

        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> urls) {
            super.onItemImageClick(context, imageView, index, urls);
            // Opens the detail screen at the tapped index after the library's own click handling
            // has run.
            openImageDetails(index, (ArrayList<String>) urls);
        }
    }

    /**
     * 分享推广素材
     *
     * @param material 推广素材
     */
    private void shareMaterial(PromotionalMaterial material) {
        // Sharing goes ahead only when isShopOnSave returns true; otherwise a toast asks the user
        // to list the goods first.
        if (material.isShopOnSave()) {
            requestShareQrCode(material, new SourceData("11", 0, "22", "33"));
        } else {
            ToastUtils.showShortToast(activity, "请先上架才能分享");
        }
    }


    /**
     * 请求推广素材分享信息
     */
    public void requestShareQrCode(final PromotionalMaterial material, SourceData sourceData) {
        // The request carries the common fields from sourceData, the material's goods id and a
        // fixed sku id of 0.
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("goodsId", material.getGoodsId());
        params.addProperty("skuId", 0);

        HttpLoader.post("https://appservice.example/api/android/goods/GetGoodsQRCodeImg", params, true,
                new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsShareQRCode> content, Call call, Response response) {
                handleResponse(content, call, response);
            }

            public void handleResponse(BaseResponse<GoodsShareQRCode> content, Call call, Response response) {
                // Only code 200 opens the share screen; other codes do nothing, while request
                // errors show the failure toast in onError.
                if (content.code == 200) {
                    GoodsShareQRCode data = content.data;
                    // 分享的二维码图片地址
                    String qrCodeUrl = data.getShareGoodsQRCodeUrl();
                    PromotionalMaterial.ShareInfo shareInfo = material.getShareInfo();
                    // 跳转到分享页面
                    Intent intent = new Intent(activity, ShareActivity.class);
                    // 创建分享参数
                    ShareParams shareParams = new ShareParams();
                    // Every share field comes from the material's own shareInfo except the QR-code
                    // URL, which comes from this response.
                    shareParams.setShareType(0);
                    shareParams.setPrice(shareInfo.getShareMakeProfit());
                    shareParams.setPriceContent(shareInfo.getShareMoneyDesc());
                    shareParams.setQrCodeUrl(data.getShareGoodsQRCodeUrl());
                    shareParams.setShareTitle(shareInfo.getShareTitle());
                    shareParams.setShareContent(shareInfo.getShareDescription());
                    shareParams.setShareImgUrl(shareInfo.getShareGoodsImgUrl());
                    shareParams.setShareLink(shareInfo.getShareGoodsUrl());
                    intent.putExtra("share_info", shareParams);

                    activity.startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(activity, "分享失败");
            }
        });
    }
}
