/*
 * Shows the about screen with the app version and sends taps on the logo, version row, rating row,
 * help row and back button through one click handler. Tapping the version row posts a startup
 * request; when the reply marks a newer version, a dialog offers the update, and accepting it
 * stores the download URL in apkUrl. The download needs the external storage write permission: if
 * it is held the download starts at once, otherwise a request is sent and its result comes back
 * through onRequestPermissionsResult to permissionListener, which resumes from the stored apkUrl.
 * FileDownloadUtils then either reports a ready file, opened with the package installer, or asks
 * for a download, which starts UpdateApkService.
 */
package com.zenbelia.mall.feature.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.DeviceUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.FileDownloadUtils;
import com.zenbelia.mall.bean.StartUp;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.updateapk.UpdateApkService;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.img_logo)
    ImageView img_logo;

    @BindView(R.id.rl_appraise)
    RelativeLayout rl_appraise;

    @BindView(R.id.rl_about_zenbelia)
    RelativeLayout rl_about_zenbelia;
    @BindView(R.id.rl_version)
    RelativeLayout rl_version;

    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Shared between the update dialog, the permission check and permissionListener, because the
     * permission result carries no URL; set only when the user accepts an update.
     */
    private String apkUrl;
    /**
     * Counts logo taps since the screen last resumed.
     */
    private int logoClickCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset so the channel toast counts from zero each time the screen returns to the
        // foreground.
        logoClickCount = 0;
    }

    @OnClick({R.id.img_logo, R.id.rl_version, R.id.rl_appraise, R.id.rl_about_zenbelia, R.id.bt_back})
    public void onClick(View view) {
        // A tap reported as a fast repeat is dropped before any case runs, so it does not count
        // toward logo taps either.
        if (DoubleClickGuard.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_logo:
                logoClickCount++;
                // The count is never reset here, so the channel shows on taps 6, 12, 18 and so on.
                if (logoClickCount%6 == 0) {
                    Toast.makeText(AboutActivity.this, Zenbelia.channel, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rl_version:
                checkUpdate();
                break;
            case R.id.rl_appraise:
                // market: URI built from this app's own package id, opened with a generic view
                // intent.
                String str = "market://details?id=" + getPackageName();
                Intent localIntent = new Intent("android.intent.action.VIEW");
                localIntent.setData(Uri.parse(str));
                startActivity(localIntent);
                break;
            case R.id.rl_about_zenbelia:
                // The help page is opened in HtmlActivity, which receives its address through the
                // HTML5_URL extra.
                Intent intenthtml = new Intent(AboutActivity.this, HtmlActivity.class);
                intenthtml.putExtra("HTML5_URL", "https://appweb.shopmall.example/help/index");
                startActivity(intenthtml);
                break;
            case R.id.bt_back:
                finish();
                break;
            default:
                break;

        }
    }

    private void initViews() {
        mTvTitle.setText("关于");
        /**
         * 获取软件版本名
         */
        tv_version.setText("V" + AppUtils.getAppVersionName(this));
    }

    /**
     * 检查版本升级
     */
    private void checkUpdate() {
        // Request body carries isFirstStartUp = 1 and the device MAC address.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isFirstStartUp", 1);
        jsonObject.addProperty("macId", DeviceUtils.getMacAddress(this));
        HttpLoader.post("https://appserviceapi.shopmall.example/api/android/system/startup", jsonObject, true, new JsonCallback<BaseResponse<StartUp>>() {

            @Override
            public void onSuccess(BaseResponse<StartUp> o, Call call, Response response) {
                handleStartUp(o, call, response);
            }

            public void handleStartUp(final BaseResponse<StartUp> result, final Call call, final Response httpResponse) {
                // A reply with no data ends here with no message to the user.
                final StartUp startUp = result.data;

                if (startUp == null) {
                    return;
                }
                // State 0 shows an up-to-date toast and 1 opens the update dialog; any other value
                // does nothing.
                if (startUp.getVersionState() == 0) {
                    //最新版本
                    ToastUtils.showShortToast(AboutActivity.this, "当前为最新版本");
                } else if (startUp.getVersionState() == 1) {
                    //不是最新版本
                    showUpdateDialog(startUp);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base class handles the error first; the toast is added after it.
                super.onError(call, response, e);
                ToastUtils.showShortToast(AboutActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    private void showUpdateDialog(final StartUp startUp) {
        final StartUp.VersionUpdateInfoBean info = startUp.getVersionUpdateInfo();
        // The server text may hold literal backslash-n pairs; each becomes a real line break, so
        // "a\nb" as sent shows as two lines.
        String content = info.getUpdateContent().replace("\\n", "\n");
        // The later button has an empty handler; only the update button leads to a download.
        DialogUtils.showConfirmDialog(this, info.getUpdateTitle(), content, "下次更新", "更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The URL is read again at the moment of acceptance; an empty one skips the
                // download.
                apkUrl = startUp.getVersionUpdateInfo().getUpdateFileUrl();

                if (!TextUtils.isEmpty(apkUrl)) {
                    downloadWithPermission();
                }
            }
        });
    }

    /**
     * Entry point for both the direct path and the permission-granted path; both have already
     * checked the URL.
     */
    private void downloadApk(String apkUrl) {
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        FileDownloadUtils.openOrDownload(AboutActivity.this, apkUrl, new FileDownloadUtils.Callback() {
            @Override
            public void onFileReady(Uri uri) {
                Intent install = new Intent();
                // NEW_TASK plus the APK MIME type hands the file to the system installer.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setAction(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(install);
            }

            @Override
            public void onDownloadRequired(String updateUrl, String fileName) {
                // The service receives the remote URL and the local file name as extras.
                Intent downloadApk = new Intent(AboutActivity.this, UpdateApkService.class);
                downloadApk.putExtra("UPDATE_APK_URL", updateUrl);
                downloadApk.putExtra("LOCATION_APK_URL", fileName);
                AboutActivity.this.startService(downloadApk);
            }
        });
    }

    private void downloadWithPermission() {
        // 先判断是否有权限。
        if (AndPermission.hasPermission(AboutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Permission already held, so the download starts without a request.
            if (!TextUtils.isEmpty(apkUrl)) {
                downloadApk(apkUrl);
            }
        } else {// 申请权限。
            // Request code 101 is what onFailed checks; the result arrives in
            // onRequestPermissionsResult.
            AndPermission.with(AboutActivity.this)
                    .requestCode(101)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .send();
        }
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Does not check the request code; any granted request resumes the download if apkUrl
            // is set.
            if (!TextUtils.isEmpty(apkUrl)) {
                downloadApk(apkUrl);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Only a denial of the storage request made above shows the hint toast.
            if (requestCode == 101) {
                ToastUtils.showShortToast(AboutActivity.this, "请手动打开sd卡全选");
            }
        }
    };

    /**
     * 将权限申请结果分发给 permissionListener。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode,permissions, grantResults, permissionListener);
    }
}
