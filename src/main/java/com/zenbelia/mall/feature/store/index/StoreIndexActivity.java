/*
 * Store management hub. Each time the screen resumes, it posts a request for the shop's user info
 * and keeps the result in userInfo, which the info, identity and VIP entries pass on as
 * "STORE_USERINFO". The QR-code row fetches the shop QR code URL and shows the image in the
 * ll_erweima overlay. The overlay's save text downloads that image to external storage once
 * WRITE_EXTERNAL_STORAGE is granted, going through saveQRCodeWithPermission, then
 * permissionCallback, then saveQRCode. While the overlay is open, tapping it or pressing a key
 * hides it.
 */
package com.zenbelia.mall.feature.store.index;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.FileCallback;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.ShopShareQRCode;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.store.identity.StoreIdentityActivity;
import com.zenbelia.mall.feature.store.info.StoreInfoActivity;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreIndexActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_store_index_info)
    RelativeLayout rlStoreIndexInfo;
    @BindView(R.id.rl_store_index_erweima)
    RelativeLayout rlStoreIndexErweima;
    @BindView(R.id.rl_store_index_vip)
    RelativeLayout rlStoreIndexVip;
    @BindView(R.id.rl_store_index_id)
    RelativeLayout rlStoreIndexId;
    @BindView(R.id.prograssBar_store_index)
    ProgressLogoView prograssBar;

    @BindView(R.id.ll_erweima)
    LinearLayout ll_erweima;
    @BindView(R.id.img_erweima)
    ImageView img_erweima;
    @BindView(R.id.tv_erweima_save)
    TextView tv_erweima_save;

    /**
     * Created on the first VIP tap and reused after that. Its arguments therefore hold the
     * userInfo from that first tap, and later reloads in onResume don't reach it.
     */
    private StoreVIPDialogFragment vipDialog;
    /**
     * Set lazily to <external storage>/shopapp/QRCodeImg on the first save and reused afterwards.
     */
    private File qrCodeDir;
    /**
     * Null until a GetShopUserInfo reply arrives with data. Taps made before that pass null on to
     * the next screen or dialog.
     */
    private UserInfo userInfo;
    /**
     * Written by loadShopQRCode. saveQRCode does nothing while it is null or empty.
     */
    private String qrCodeUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout goes in before super.onCreate so the views exist before initTitle writes to
        // tvTitle.
        setContentView(R.layout.activity_store_index);
        super.onCreate(savedInstanceState);
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes userInfo whenever the screen comes back
        // to the foreground, including returns from the screens it starts.
        loadUserInfo();
    }

    private void initTitle() {
        tvTitle.setText(R.string.store_index_title);
    }

    @OnClick({R.id.rl_store_index_info, R.id.rl_store_index_erweima, R.id.rl_store_index_vip, R.id.rl_store_index_id, R.id.ll_erweima, R.id.tv_erweima_save, R.id.bt_back})public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_store_index_info:
                // Passes whatever userInfo holds at tap time, which can be null if the first
                // request hasn't finished.
                Intent intent = new Intent(this, StoreInfoActivity.class);
                intent.putExtra("STORE_USERINFO", userInfo);
                startActivity(intent);
                break;
            case R.id.rl_store_index_erweima:
                loadShopQRCode();
                break;
            case R.id.rl_store_index_vip:
                // The Bundle is built only when the dialog is first created. Later taps just show
                // the same instance again under a fixed tag.
                if (vipDialog == null) {
                    vipDialog = StoreVIPDialogFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("STORE_USERINFO", userInfo);
                    vipDialog.setArguments(bundle);
                }
                vipDialog.show(getSupportFragmentManager(), "StoreVIPDialogFragment");
                break;
            case R.id.rl_store_index_id:
                Intent idIntent = new Intent(this, StoreIdentityActivity.class);
                idIntent.putExtra("STORE_USERINFO", userInfo);
                startActivity(idIntent);
                break;

            // Hides the overlay without saving anything.
            case R.id.ll_erweima:                       // 二维码保存布局
                ll_erweima.setVisibility(View.GONE);
                break;
            case R.id.tv_erweima_save:                 // 二维码保存到本地
                saveQRCodeWithPermission();
                break;
            case R.id.bt_back:
                finish();
                break;

        }
    }

    private void loadUserInfo() {
        // The progress view is shown before the request and hidden in both the success and the
        // error path.
        prograssBar.show();
        // The JsonCallback parses the body into BaseResponse<UserInfoData>.
        HttpLoader.post("https://appservice.example/api/android/user/GetShopUserInfo", HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0")), true, new JsonCallback<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoData> s, Call call, Response response) {
                handleUserInfo(s, call, response);
            }

            public void handleUserInfo(BaseResponse<UserInfoData> baseResponse, Call call, Response response) {
                prograssBar.hide();
                // userInfo is replaced only when both the response and its data are non-null, so
                // an empty reply keeps the previous value.
                if (baseResponse != null && baseResponse.data != null) {
                    UserInfoData responseData = baseResponse.data;
                    userInfo = responseData.getUserInfo();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                prograssBar.hide();
                // Progress is hidden first, and then JsonCallback's own onError runs.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * No progress view is shown here. The overlay appears only when the reply has code 200 and a
     * non-empty URL; otherwise the tap has no visible effect.
     */
    public void loadShopQRCode() {
        HttpLoader.post("https://appservice.example/api/android/user/GetShopQRCodeImg", HttpLoader.getBaseHttpParams(new SourceData("0", 0, "0", "0")), true, new JsonCallback<BaseResponse<ShopShareQRCode>>() {
            @Override
            public void onSuccess(BaseResponse<ShopShareQRCode> s, Call call, Response response) {
                handleQRCode(s, call, response);
            }

            public void handleQRCode(BaseResponse<ShopShareQRCode> baseResponse, Call call, Response response) {
                if (baseResponse.code == 200) {
                    // qrCodeUrl is stored even when it is empty, and saveQRCode then skips the
                    // download.
                    qrCodeUrl = baseResponse.data.getShopQRCodeUrl();
                    if (!TextUtils.isEmpty(qrCodeUrl)) {
                        ll_erweima.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(StoreIndexActivity.this, qrCodeUrl, img_erweima);
                    }
                }
            }
        });
    }

    /**
     * If the permission is already held, the save runs at once. Otherwise a request goes out with
     * code 100, its result comes back through onRequestPermissionsResult to permissionCallback,
     * and that callback calls saveQRCode on a grant.
     */
    public void saveQRCodeWithPermission() {
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        { saveQRCode(); } else
        {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .send();
        }
    }

    public void saveQRCode() {
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            // Without mounted storage, a toast is shown and no directory or download is attempted.
            if (!SdCardUtil.isSdCardMounted()) {
                Toast.makeText(this, "请安装sd卡", Toast.LENGTH_SHORT).show();
                return;
            }
            if (qrCodeDir == null) {
                String qrCodeDirPath = Environment.getExternalStorageDirectory().getPath() + "/shopapp/QRCodeImg";
                qrCodeDir = new File(qrCodeDirPath);
            }
            // The directory is created only when missing, and the same one is reused on later
            // saves.
            if (!qrCodeDir.exists()) {
                qrCodeDir.mkdir();
            }
            // The name is the current millisecond count plus a fixed suffix. For example, a
            // reading of 1234 gives 1234storeManageQRCode.jpg, so saves made in different
            // milliseconds don't overwrite each other.
            final String fileName = System.currentTimeMillis() + "storeManageQRCode.jpg";
            // FileCallback writes the download into qrCodeDir under fileName, and onSuccess
            // receives the written file.
            HttpLoader.getFile(qrCodeUrl, new FileCallback(qrCodeDir.getPath(), fileName) {
                @Override
                public void onSuccess(File s, Call call, Response response) {
                    handleFileSuccess(s, call, response);
                }

                public void handleFileSuccess(File file, Call call, Response response) {
                    Toast.makeText(StoreIndexActivity.this, "图片已保存至/shopapp/QRCodeImg文件夹", Toast.LENGTH_SHORT).show();
                    ll_erweima.setVisibility(View.GONE);
                    // The media-scan broadcast points at the same directory and file name the
                    // callback wrote, so the saved image becomes visible to media apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(qrCodeDir, fileName)));
                    StoreIndexActivity.this.sendBroadcast(intent);
                }
            });
        }
    }

    /**
     * Only request code 100, the one used in saveQRCodeWithPermission, is acted on.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        // A grant resumes the save that saveQRCodeWithPermission could not start.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                saveQRCode();
            }
        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denial shows a toast, and nothing is downloaded.
            if (requestCode == 100) {
                Toast.makeText(StoreIndexActivity.this, "请手动打开sd卡权限，否则无法保存图片", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to AndPermission together with permissionCallback, because the request was
        // sent without a listener and this is how the callback is reached.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay is visible, any key, not only back, hides it and is consumed by
        // returning true. Otherwise the key gets default handling.
        if (ll_erweima.getVisibility() == View.VISIBLE) {
            ll_erweima.setVisibility(View.GONE);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
