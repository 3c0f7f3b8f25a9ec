/*
 * Shows a share sheet over a fading gray backdrop for the ShareParams carried by the launching
 * intent, starts ShareManager for the chosen target, logs the outcome to the server and closes.
 * onCreate schedules the fade-in, binds views, sets the share config and callback, then reads the
 * intent. That order matters because initShareData may click a target button at once, which needs
 * the views and shareListener. A price layout offers link copying and a QR code dialog whose image
 * can be saved to external storage after a permission check. Once set, shareType records the
 * chosen target and makes onResume close the page.
 */
package com.zenbelia.mall.feature.share;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.core.thirdparty.ShareConfig;
import com.zenbelia.mall.core.thirdparty.ShareConfigHolder;
import com.zenbelia.mall.core.thirdparty.ShareManager;
import com.zenbelia.mall.core.thirdparty.share.ShareCallback;
import com.zenbelia.mall.util.SdCardUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 分享页面
 */

public class ShareActivity extends Activity implements View.OnClickListener {

    private ImageView bgGrayView;// 灰色背景view
    private LinearLayout normalLayout;// 一般分享布局
    private ImageView wxFriendsButton;
    private ImageView timeLineButton;
    private ImageView weiboButton;
    private ImageView qqButton;
    private ImageView qzoneButton;
    private Button cancelShareButton;

    private LinearLayout checkLayout;// 已审核布局
    private TextView priceContentView;
    private TextView priceView;
    private ImageView goodsShareView;
    private ImageView copyLinkView;
    private ImageView qrCodeView;
    private Button cancelCheckButton;

    private ImageView qrCodeImage;// 二维码统一展示图片
    private Button saveImgButton;// 保存图片 到本地
    /**
     * Built anew by each showQrCodeDialog call; dismissing it closes the whole page.
     */
    private Dialog qrDialog;
    /**
     * Created on the first save and reused for later saves.
     */
    private File qrSaveDir;

    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareImgUrl;
    private String price;// 价格
    private String priceContent;// 价格说明
    /**
     * An empty value makes the QR code tap and the save do nothing.
     */
    private String qrCodeUrl;// 二维码链接

    /**
     * Assigned in initShareSdk; every ShareManager.launch call passes it, so it must be set before
     * any target click.
     */
    private ShareCallback shareListener;

    private ShareParams shareParams;
    /**
     * These page numbers differ from the channel numbers passed to ShareManager.launch; onClick
     * maps one to the other.
     */
    private int shareType = -1;// 默认为-1，没有传参；分享类型： 1: 微信好友 2: 朋友圈 3: 微博 4: QQ 5:qq空间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // On API levels above 9 the main thread gets a policy permitting all operations, so
        // StrictMode reports nothing from it.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Message 1 reaches the handler field after 300 ms and fades the backdrop in.
        handler.sendEmptyMessageDelayed(1, 300);
        // Looks up every view; must run before initShareData, which sets text and visibility on
        // these views.
        bindViews();
        // Must run before initShareData, which can click a target button that launches with
        // shareListener.
        initShareSdk();
        initShareData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // shareType stays -1 until a target is clicked or preset by the intent; once set, any
        // later resume, such as coming back from the share app, closes the page.
        if (shareType != -1) {// 微信好友登其他分享返回分享页面
            closeShare();
        }
    }

    public void performShareClick() {
        // Clicking the button runs onClick, which sets shareType again to the same value and
        // launches the share; values outside 1 to 5 do nothing.
        switch (shareType) {
            case 1://微信好友
                wxFriendsButton.performClick();
                break;
            case 2://朋友圈
                timeLineButton.performClick();
                break;
            case 3://微博
                weiboButton.performClick();
                break;
            case 4://qq
                qqButton.performClick();
                break;
            case 5://qq空间
                qzoneButton.performClick();
                break;
        }
    }

    /**
     * 处理分享页面的数据
    */
    private void initShareData() {

        // The optional shareType2 extra presets a target in the page numbering, e.g. 2 clicks
        // timeLineButton.
        if (getIntent().hasExtra("shareType2")) {
            shareType = getIntent().getExtras().getInt("shareType2");
        }
        // The intent must carry a share_info parcel; every later line reads from shareParams.
        shareParams = getIntent().getExtras().getParcelable("share_info");
        price = shareParams.getPrice();
        priceContent = shareParams.getPriceContent();
        qrCodeUrl = shareParams.getQrCodeUrl();
        shareTitle = shareParams.getShareTitle();
        shareContent = shareParams.getShareContent();
        shareImgUrl = shareParams.getShareImgUrl();
        shareLink = shareParams.getShareLink();

        // With a preset target the layouts keep their inflated visibility and the share starts
        // right away.
        if (shareType != -1) {
            performShareClick();
        } else {
            // ShareParams type 0 opens the price layout, showing e.g. price 12.5 as 12.5元; any
            // other type shows the general target row.
            if (shareParams.getShareType() == 0) {
                normalLayout.setVisibility(View.GONE);
                checkLayout.setVisibility(View.VISIBLE);
                priceContentView.setText(priceContent);
                priceView.setText(price + "元");
            } else {
                normalLayout.setVisibility(View.VISIBLE);
                checkLayout.setVisibility(View.GONE);
            }
        }
    }

    private void bindViews() {
        bgGrayView = (ImageView) findViewById(R.id.bg_gary);
        normalLayout = (LinearLayout) findViewById(R.id.share_Layout_normal);
        qqButton = (ImageView) findViewById(R.id.share_qq);
        qzoneButton = (ImageView) findViewById(R.id.share_qzone);
        weiboButton = (ImageView) findViewById(R.id.share_weibo);
        wxFriendsButton = (ImageView) findViewById(R.id.share_wx_friends);
        timeLineButton = (ImageView) findViewById(R.id.share_time_line);
        cancelShareButton = (Button) findViewById(R.id.cancel_share);
        checkLayout = (LinearLayout) findViewById(R.id.share_layout_check);
        priceContentView = (TextView) findViewById(R.id.price_content);
        priceView = (TextView) findViewById(R.id.price);
        goodsShareView = (ImageView) findViewById(R.id.share_goods);
        copyLinkView = (ImageView) findViewById(R.id.copy_goods_link);
        qrCodeView = (ImageView) findViewById(R.id.goods_qr_code);
        cancelCheckButton = (Button) findViewById(R.id.cancel_check);

        qqButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        wxFriendsButton.setOnClickListener(this);
        timeLineButton.setOnClickListener(this);
        cancelShareButton.setOnClickListener(this);
        cancelCheckButton.setOnClickListener(this);
        goodsShareView.setOnClickListener(this);
        copyLinkView.setOnClickListener(this);
        qrCodeView.setOnClickListener(this);
        cancelCheckButton.setOnClickListener(this);
        // A tap on the backdrop closes the page like the cancel buttons.
        bgGrayView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // shareType is set before launching so saveShareLog and onResume see it; page types 1,
            // 2, 3, 4, 5 map to channels 3, 4, 5, 1, 2, so tapping timeLineButton logs 2 but
            // launches channel 4.
            case R.id.share_time_line:// 朋友圈
                shareType = 2;
                ShareManager.launch(this, 4, shareTitle, shareContent, shareImgUrl, shareLink, shareListener);
                break;
            case R.id.share_wx_friends:// 好友
                shareType = 1;
                ShareManager.launch(this, 3, shareTitle, shareContent, shareImgUrl, shareLink, shareListener);
                break;
            case R.id.share_weibo:// 微博
                shareType = 3;
                ShareManager.launch(this, 5, shareTitle, shareContent, shareImgUrl, shareLink, shareListener);
                break;
            case R.id.share_qq:// QQ
                shareType = 4;
                ShareManager.launch(this, 1, shareTitle, shareContent, shareImgUrl, shareLink, shareListener);
                break;
            case R.id.share_qzone:// QQ空间
                shareType = 5;
                ShareManager.launch(this, 2, shareTitle, shareContent, shareImgUrl, shareLink, shareListener);
                break;
            case R.id.cancel_share:// 取消分享
            case R.id.bg_gary:
            case R.id.cancel_check:
                closeShare();
                break;
            // Switches from the price layout to the general target row without leaving the page.
            case R.id.share_goods:// 切换收益分享ui
                normalLayout.setVisibility(View.VISIBLE);
                checkLayout.setVisibility(View.GONE);
                break;
            case R.id.copy_goods_link:// 复制商品连接
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies shareLink as plain text under a fixed label.
                cmb.setPrimaryClip(ClipData.newPlainText("goodslink text", shareLink));
                Toast.makeText(ShareActivity.this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.goods_qr_code:// 查看二维码大图
                if (!TextUtils.isEmpty(qrCodeUrl)) {
                    showQrCodeDialog();
                }
                break;
        }
    }

    private void closeShare() {
        // finish comes first; hiding the backdrop and overriding the transition afterwards still
        // apply, giving no enter animation and slide_bottom_out for the exit.
        finish();
        bgGrayView.setVisibility(View.GONE);
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }


    /**
     * 分享回调/init share
     */
    private void initShareSdk() {
        // Installs the share config in ShareConfigHolder each time the page is created, before any
        // share can launch.
        ShareConfigHolder.setConfig(
                ShareConfig.create()
                        .setTitle("YOUR_QQ_APP_ID")
                        .setContent("YOUR_WEIBO_APP_KEY")
                        .setAppId("YOUR_WECHAT_APP_ID")
        );

        // Every outcome logs its state (1 success, 0 failure, -1 cancel), shows a toast and closes
        // the page.
        shareListener = new ShareCallback() {
            @Override
            public void onSuccess() {
                saveShareLog(1);
                Toast.makeText(ShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                closeShare();
            }

            @Override
            public void onFailure(Exception e) {
                saveShareLog(0);
                Toast.makeText(ShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                closeShare();
            }

            @Override
            public void onCancel() {
                saveShareLog(-1);
                Toast.makeText(ShareActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                closeShare();
            }
        };

    }

    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled: a 300 ms alpha fade from 0 to 1, with the backdrop made
            // visible as the fade starts.
            if (msg.what == 1) {
                AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
                alphaAnim.setDuration(300);
                bgGrayView.startAnimation(alphaAnim);
                bgGrayView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 显示二维码图片
    */
    public void showQrCodeDialog() {
        // The backdrop and price layout are hidden so only the dialog shows.
        bgGrayView.setVisibility(View.GONE);
        checkLayout.setVisibility(View.GONE);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_invitation_share_qr_code, null);

        qrCodeImage = (ImageView) view.findViewById(R.id.img_qr_code);
        qrCodeImage.setDrawingCacheEnabled(true);
        saveImgButton = (Button) view.findViewById(R.id.btn_save_img);
        dialog.setView(view);

        // A new dialog and view are inflated on every call, and qrCodeImage and saveImgButton are
        // rebound to them.
        qrDialog = dialog.create();
        qrDialog.setCanceledOnTouchOutside(true);
        qrDialog.show();

        // The image loads after the dialog is shown, into the view just inflated.
        ImageLoader.loadImage(this, qrCodeUrl, qrCodeImage);
        // 保存到文件
        saveImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermissionAndSave();
            }
        });

        // Any dismissal, including a touch outside, finishes the page.
        qrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                closeShare();
            }});
    }


    /**
     * 保存二维码图片到本地sd卡
    */
    public void saveQrCodeToStorage() {
        // Does nothing when there is no QR code URL.
        if (!TextUtils.isEmpty(qrCodeUrl)) {

            // Stops with a toast when SdCardUtil reports no card.
            if (!SdCardUtil.hasSdCard()) {
                ToastUtils.showShortToast(this, "请安装sd卡");
                return;
            }
            if (qrSaveDir == null) {
                String sdPath = Environment.getExternalStorageDirectory().getPath();
                // The folder is mallapp/QRCodeImg under the external storage root, matching the
                // path in the success toast.
                String path = sdPath + "/mallapp/QRCodeImg";
                qrSaveDir = new File(path);
            }
            if (!qrSaveDir.exists()) {
                qrSaveDir.mkdir();
            }

            // The current time in milliseconds prefixes the name so saves made at different
            // moments do not overwrite each other.
            final String fileName = System.currentTimeMillis() + "goodsQRCode.jpg";
            HttpLoader.getFile(qrCodeUrl, new com.lzy.okgo.callback.FileCallback(qrSaveDir.getPath(), fileName) {

                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    onFileSaved((File) o, call, response);
                }

                public void onFileSaved(File file, Call call, Response response) {
                    ToastUtils.showShortToast(ShareActivity.this, "图片已保存至/mallapp/QRCodeImg文件夹");

                    // A media scan broadcast for the saved file makes it visible to gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(qrSaveDir, fileName)));
                    sendBroadcast(intent);
                    // Dismissing the dialog already triggers its dismiss listener, which calls
                    // closeShare, so closeShare runs again on the next line.
                    qrDialog.dismiss();
                    closeShare();
                }
            });
        }
    }

    /**
     * 权限申请结果回调函数
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to AndPermission, which reports through permissionCallback.
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * 权限处理
    */
    private PermissionListener permissionCallback = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, List<String> grantList) {
            // Request code 100 is the one requestStoragePermissionAndSave uses; other codes are
            // ignored.
            if (requestCode == 100) {
                saveQrCodeToStorage();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedList) {
            if (requestCode == 100) {
                ToastUtils.showShortToast(ShareActivity.this, "请手动打开sd卡权限，否则无法保存图片");
            }
        }
    };

    /**
     * 申请sd卡权限并保存图片
    */
    public void requestStoragePermissionAndSave() {
        // With the permission already granted the save starts at once; otherwise code 100 is
        // requested and the save resumes in permissionCallback on grant.
        if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveQrCodeToStorage();
        } else {
            com.yanzhenjie.permission.AndPermission.with(this)
                    .requestCode(100)
                    .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .send();
        }
    }

    @Override
    public void onBackPressed() {
        // closeShare already finishes the page before the default back handling runs.
        closeShare();
        super.onBackPressed();
    }

    /**
     * 记录分享日志
     * @param shareState 分享状态（1分享成功，0分享失败，-1分享取消）
    */
    private void saveShareLog(int shareState) {
        // The log is built from a SourceData created here, not from the intent.
        JsonObject httpParams = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        JsonObject shareInfo = new JsonObject();
        shareInfo.addProperty("shareState", shareState);
        // shareType is logged in the page numbering, not the ShareManager channel number.
        shareInfo.addProperty("shareType", shareType);
        shareInfo.addProperty("shareTitle", shareTitle);
        shareInfo.addProperty("shareContent", shareContent);
        shareInfo.addProperty("shareLink", shareLink);
        shareInfo.addProperty("shareImg", shareImgUrl);
        httpParams.add("shareInfo", shareInfo);

        // Only onSuccess is overridden and it ignores the reply, so the log's outcome has no
        // effect on the page.
        HttpLoader.post("https://appserviceapi.mall.example/api/android/system/saveShareLog"
                , httpParams, true, new JsonCallback() {
                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                    }
                });
    }


}
