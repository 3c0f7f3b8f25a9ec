/*
 * Shows the invite-to-open-shop screen: a shop header, invite totals, and a paged list of invited
 * shops with their income, plus sharing by QR code or link. onCreate builds the list with its
 * header and footer, wires the listeners, then sends three presenter requests whose results come
 * back through the View2 callbacks and fill the views. Paging state is held in offset, hasMore and
 * loading. A scroll to the bottom moves offset forward by pageSize and sets loading, the list
 * callback clears loading, and the failure callback rolls offset back. Saving the QR image checks
 * the storage permission first, then downloads the image to external storage.
 */
package com.zenbelia.mall.feature.invitation2shop;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.FileCallback;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.InvitationInCome;
import com.zenbelia.mall.bean.InvitationMain;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.feature.invicodelist.InviCodeListActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.util.SdCardUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 邀请开店
 */
public class InviOpenShopActivity extends BaseActivity implements View.OnClickListener
        , InviOpenShopContract.View2 {

    /**
     * Tag passed to Logger so the scroll logs of this screen can be filtered.
     */
    private String tag = InviOpenShopActivity.class.getSimpleName();
    @BindView(R.id.bt_back) Button mBack;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.shop_bg) ImageView mShopBg;
    @BindView(R.id.iv_shoper_img) ImageView mShoperImg;
    @BindView(R.id.shop_name) TextView mShopName;
    @BindView(R.id.shoper_name) TextView mShoperName;
    @BindView(R.id.total_num) TextView mTotalNum;
    @BindView(R.id.code_open) TextView mCodeOpenNum;
    @BindView(R.id.gift_open) TextView mGiftOpenNum;
    @BindView(R.id.code_count) TextView mCodeCount;
    @BindView(R.id.invi_code_arrow) ImageView mInviCodeArrow;
    @BindView(R.id.ll_invi_code_layout) LinearLayout mToCodeList;

    private Button btnBack;  //返回btn
    private TextView tvTitle;  //标题
    private View titleBarLine;  //标题所在布局下划线

    private LinearLayout llShareQrCode;  //分享二维码
    private LinearLayout llShareLink;   //分享连接
    private LinearLayout llInviCodeLayout;

    private TextView totalIncome;    //总收益
    private TextView tvInviCodeCount;  //邀请码个数
    private TextView tuiguangNum;   //推广数量
    private ListView listView;

    //header
    private ImageView shoperImg;
    private ImageView shopBg;
    private TextView shopName;
    private LinearLayout shopLevel;
    private TextView shoperName;
    //footer
    private ProgressBar footerProgressBar;
    private TextView footerText;

    private InviteShopAdapter adapter;  //收益adapter

    /**
     * Sent as "start" in each list request and advanced by pageSize per page, giving 0, 20, 40 and
     * so on.
     */
    private int offset = 0;  //分页起始值
    private int pageSize = 20;  //一页的数量

    /**
     * Created in the constructor, so it already exists when onCreate sends the first requests.
     */
    private InviOpenShopContract.Presenter presenter;
    /**
     * Stays null until showInvitation runs; the share-link, QR dialog and save actions all read
     * it.
     */
    private InvitationMain invitationMain;

    private ImageView imgQrCode;
    private Button btnSaveImg;
    /**
     * Built on the first save and reused for later saves.
     */
    private File qrCodeDir;
    /**
     * True when the last page returned at least 20 rows; only then does a bottom scroll ask for
     * another page.
     */
    private boolean hasMore;
    /**
     * Set only by the scroll listener just before a next-page request. It blocks a second request
     * while one is pending and tells onInviteOpenShopListFailed whether offset was advanced.
     */
    private boolean loading;

    public InviOpenShopActivity() {
        presenter = new InviOpenShopPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_invitation_open_shop);

        super.onCreate(savedInstanceState);

        // Views and listeners are set up before the requests, because the callbacks for those
        // requests write into these views.
        initViews();
        initListeners();
        requestShopUserInfo();
        requestInviteInfo();
        requestInviteOpenShopList();
    }

    private void requestShopUserInfo() {
        SourceData data = new SourceData("0", 0, "0", "0");
        JsonObject params = HttpLoader.getBaseHttpParams(data);
        presenter.fetchShopUserInfo(this, params);
    }

    /**
     * 初始化views
     */
    private void initViews() {
        btnBack = (Button) findViewById(R.id.bt_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        titleBarLine = findViewById(R.id.title_bar_line);

        listView = (ListView) findViewById(R.id.listView);
        // Header and footer are inflated with no parent, so their child views are looked up on
        // them rather than on the activity.
        View header = View.inflate(this, R.layout.activity_invitation_listview_header, null);
        View footer = View.inflate(this, R.layout.footer_layout, null);
        shoperImg = mShoperImg;
        shopBg = mShopBg;
        shopName = mShopName;
        shopLevel = (LinearLayout) header.findViewById(R.id.shop_level);
        shoperName = mShoperName;
        tvInviCodeCount = mCodeCount;
        llInviCodeLayout = mToCodeList;
        llShareQrCode = (LinearLayout) header.findViewById(R.id.ll_share_qr_code);
        llShareLink = (LinearLayout) header.findViewById(R.id.ll_share_link);
        tuiguangNum = mTotalNum;
        totalIncome = (TextView) header.findViewById(R.id.total_income);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_progressbar);
        footerText = (TextView) footer.findViewById(R.id.footer_text);

        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(header);
        listView.addFooterView(footer);
        adapter = new InviteShopAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * 初始化listeners
     */
    private void initListeners() {
        tvTitle.setText("邀请开店");
        titleBarLine.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        llShareQrCode.setOnClickListener(this);
        llShareLink.setOnClickListener(this);
        llInviCodeLayout.setOnClickListener(this);

        //上拉加载
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Logger.logInfoWithTag(tag, listView.getLastVisiblePosition()+":"+listView.getCount());
                        // getCount includes the header and footer. With 20 rows the count is 22,
                        // so the bottom is reached when position 21, the footer, is visible.
                        if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
                            Logger.logDebugWithTag(tag, "滚动到底部");
                            // When a request is already in flight, nothing happens. When no more
                            // pages exist, the footer switches to its end text.
                            if (hasMore && !loading) {
                                loading = true;
                                offset += pageSize;
                                requestInviteOpenShopList();
                                footerProgressBar.setVisibility(View.VISIBLE);
                            } else if (!hasMore) {
                                footerProgressBar.setVisibility(View.GONE);
                                footerText.setText("你看到了我底线了");
                            }
                        }

                        if(listView.getFirstVisiblePosition() == 0)
                            Logger.logDebugWithTag(tag, "滚动到顶部");
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Logger.logDebugWithTag(tag, "开始滚动SCROLL_STATE_FLING");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }


    /**
     * 获取邀请信息
     */
    private void requestInviteInfo() {
        SourceData sourceData = new SourceData("", 0, "");
        JsonObject body = HttpLoader.getBaseHttpParams(sourceData);
        presenter.fetchInviteInfo(this, body);
    }

    /**
     * 获取收益列表
     */
    private void requestInviteOpenShopList() {
        SourceData sourceData = new SourceData("", 0, "");
        JsonObject body = HttpLoader.getBaseHttpParams(sourceData);
        // "start" is the row offset and "rows" the page size, so the second page asks for start
        // 20, rows 20.
        body.addProperty("start", offset);
        body.addProperty("rows", pageSize);
        presenter.fetchInviteOpenShopList(this, body);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_invi_code_layout:  //邀请码
                Intent codeIntent = new Intent(this, InviCodeListActivity.class);
                startActivity(codeIntent);
                break;
            case R.id.ll_share_qr_code:  //分享二维码
                // The dialog opens only once the invitation data has supplied a QR image URL.
                if (invitationMain != null && !TextUtils.isEmpty(invitationMain.getInviteOpenShopImg()))
                    showQrCodeDialog();
                break;
            case R.id.ll_share_link:  //分享连接
                // The share screen needs the title, text, image and link from the invitation data,
                // so the tap does nothing until that data has arrived.
                if(invitationMain==null)
                    return;
                Intent intent = new Intent(this, ShareActivity.class);
                ShareParams params = new ShareParams();
                params.setShareType(1);
                params.setPrice("");
                params.setQrCodeUrl("");
                params.setShareTitle(invitationMain.getShareTitle());
                params.setShareContent(invitationMain.getShareDesc());
                params.setShareImgUrl(invitationMain.getShareImg());
                params.setShareLink(invitationMain.getInviteOpenShopLink());
                intent.putExtra("share_info", params);
                startActivity(intent);
                break;
            case R.id.bt_back:  //返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 得到邀请信息,并显示
     */
    @Override
    public void showInvitation(InvitationMain invitation) {
        // Kept for the share and QR actions, which run later on user taps.
        invitationMain = invitation;
        tvInviCodeCount.setText(invitation.getInviteCodeCount() + "个");
        tuiguangNum.setText(invitation.getDownFirstShopManCount() + "人");
        totalIncome.setText("￥" + invitation.getProfitMarketingAmount());
    }

    /**
     * 得到列表数据
     */
    @Override
    public void showInviteOpenShopList(InvitationInCome inviteList) {
        // The page-full test uses 20. A page of 20 rows keeps paging on, while a page of 7 rows
        // ends it.
        hasMore = inviteList.getInviteOpenShopList().size() >= 20;
        loading = false;
        // false appends the page to the rows already shown, so pages build up as the user scrolls.
        adapter.updateData(inviteList.getInviteOpenShopList(), false);
        //到底了
        if (inviteList.getInviteOpenShopList().size() < 20) {
            footerText.setText("你看到了我底线了");
            footerProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A failed page is asked for again on the next scroll to the bottom.
     */
    @Override
    public void onInviteOpenShopListFailed() {
        // The rollback happens only when loading is set. A failed first request, sent with loading
        // false, leaves offset at 0. A failed second page moves offset back from 20 to 0.
        if (loading) {
            loading = false;
            offset -= pageSize;
        }
    }

    /**
     * 得到user信息, 显示
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        ImageLoader.loadCircleImage(this, userInfo.getShopHeadPic(), shoperImg);
        ImageLoader.loadImage(this, userInfo.getShopBackgroundImage(), shopBg);
        shopName.setText(userInfo.getShopName());
        shoperName.setText("店主：" + userInfo.getTrueName());
        //add level star
        for (int i = 0; i < userInfo.getShopGrade(); i++) {
            ImageView imageView = (ImageView) View.inflate(this, R.layout.item_home_user_level, null);
            shopLevel.addView(imageView);
        }
    }

    /**
     * 显示二维码
     */
    public void showQrCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invitation_share_qr_code, null);

        imgQrCode = (ImageView) view.findViewById(R.id.img_qr_code);
        // Saving does not read this cache; saveQrCodeImage downloads the image again from its URL.
        imgQrCode.setDrawingCacheEnabled(true);
        btnSaveImg = (Button) view.findViewById(R.id.btn_save_img);
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //load img to dialog view
        ImageLoader.loadImage(this, invitationMain.getInviteOpenShopImg(), imgQrCode);

        btnSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving always goes through the permission check, which saves either at once or
                // after the grant.
                checkStoragePermission();
            }
        });
    }

    public void saveQrCodeImage() {
        String imgUrl = invitationMain.getInviteOpenShopImg();
        // With an empty URL nothing is saved and no message is shown.
        if (!TextUtils.isEmpty(imgUrl)) {
            if(!SdCardUtil.hasSdCard()){
                ToastUtils.showShortToast(this, "请安装sd卡");
                return;
            }
            if (qrCodeDir == null) {
                String SdCardPath = Environment.getExternalStorageDirectory().getPath();
                String dirPath = SdCardPath + "/shopapp/QRCodeImg";
                qrCodeDir = new File(dirPath);
            }
            if (!qrCodeDir.exists()) {
                // mkdir creates only the last folder of the path.
                qrCodeDir.mkdir();
            }

            // The name is prefixed with the current time in milliseconds, so each save writes a
            // new file instead of overwriting an earlier one.
            final String fileName = System.currentTimeMillis() + "inviOpenShoreQRCode.jpg";
            HttpLoader.getFile(imgUrl, new FileCallback(qrCodeDir.getPath(), fileName) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    ToastUtils.showShortToast(InviOpenShopActivity.this, "图片已保存至/shopapp/QRCodeImg文件夹");
                    // The media scan broadcast makes the new file visible to gallery apps without
                    // a rescan of the storage.
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(new File(qrCodeDir, fileName)));
                    sendBroadcast(scanIntent);
                }
            });
        }
    }

    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 100 matches the request code used in checkStoragePermission, so only that request
            // triggers the save.
            if (requestCode == 100) {
                saveQrCodeImage();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                ToastUtils.showShortToast(InviOpenShopActivity.this, "请手动打开sd卡权限，否则无法保存图片");
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The system result is handed to AndPermission, which calls permissionCallback's onSucceed
        // or onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    public void checkStoragePermission() {
        // When the permission is already held, the file is saved at once. Otherwise the save waits
        // for the grant to arrive through onRequestPermissionsResult.
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveQrCodeImage();
        } else {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .send();
        }
    }
}
