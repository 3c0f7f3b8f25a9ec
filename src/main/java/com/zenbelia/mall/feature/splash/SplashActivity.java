/*
 * Runs the launch screen: it reads an optional deep link from the launching intent, registers the
 * push id, asks for phone-state permission and requests startup data, while the presenter's
 * execute sets up an animator used as a three-second timer. The reply in onStartUp either starts
 * that timer or shows an update dialog that can lead to an APK download. When the timer ends,
 * navigateNext opens the deep-link target, GuideActivity after a version change,
 * AdvertisingActivity or HomeActivity. Permission answers come back through
 * onRequestPermissionsResult to permissionCallback, told apart by request codes 100 and 101.
 */
package com.zenbelia.mall.feature.splash;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.util.FileDownloadUtils;
import com.zenbelia.mall.bean.StartUp;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.ads.AdvertisingActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;
import com.zenbelia.mall.feature.store.manage.StoreManageActivity;
import com.zenbelia.mall.feature.updateapk.UpdateApkService;
import com.zenbelia.mall.widget.AllStateView;

import java.net.URLDecoder;
import java.util.List;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.allStateView)
    AllStateView mAllStateView;
    /**
     * Created in initSplashImage; startAnimation dereferences it, so it has to exist before any
     * path starts the timer.
     */
    ObjectAnimator splashAnimator;

    String registrationId;
    private SplashContract.SplashPresenter presenter = new SplashPresenterImpl(this);
    private SPUtils spUtils;
    /**
     * URL-decoded data string of the launching intent, or null; when set it takes priority over
     * every other choice in navigateNext.
     */
    private String scheme;
    /**
     * Last startup reply, read by navigateNext for the advertising info and by onRestart for the
     * version state; stays null when the request failed or carried no data.
     */
    private StartUp startUp;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);

        // Same preference file name as GuideActivity and the presenter use, so the stored version
        // code and push id are shared with them.
        spUtils = new SPUtils(this, "SP_XML_NAME");

        parseScheme();

        initRegistrationId();

        requestPhoneStatePermission();

        // execute calls initSplashImage, which creates splashAnimator; any reply that starts the
        // timer needs execute to have run by then.
        presenter.requestStartUp(this);

        presenter.execute();
    }

    /**
     * 解析Schem
     */
    private void parseScheme() {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getDataString())) {
            Uri uri = getIntent().getData();
            try {
                // The whole data string is decoded, so the JSON after the '?' reaches handleScheme
                // with its braces and quotes readable; a decoding failure leaves scheme null and
                // the normal flow applies.
                scheme = URLDecoder.decode(uri.toString(), "UTF-8");
                Logger.logDebug("splashScheme---->" + scheme);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override protected void onRestart() {
        super.onRestart();
        // Only an optional-update reply restarts the timer when the activity comes back after
        // being stopped, for example by the installer screen, so the splash still moves on.
        if (startUp != null && startUp.getVersionState() == 1) {
            startAnimation();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    private void initRegistrationId() {
        registrationId = JPushInterface.getRegistrationID(this);
        Logger.logDebug("JpushId==============>" + registrationId);
        spUtils.putString("REGISTRATION_ID", registrationId);//储存极光推送的ID到本地
        // The id is stored even when empty, but it is sent to the server only when non-empty.
        if (!TextUtils.isEmpty(registrationId)) {
            presenter.uploadRegistrationId(this, registrationId);
        }
    }

    @Override public void initSplashImage() {
        ivSplash.setImageResource(R.mipmap.splash);

        // Alpha goes from 1 to 1, so nothing changes on screen; the animator only serves as a
        // timer whose end calls navigateNext, with its duration set in startAnimation.
        splashAnimator = ObjectAnimator.ofFloat(ivSplash, "alpha", 1F, 1F);
        splashAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }

            @Override public void onAnimationEnd(Animator animation) {
                navigateNext();
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void navigateNext() {
        if (!TextUtils.isEmpty(scheme)) {
            handleScheme();
        } else {
            //判断当前版本号是否有改变，根据版本号是否改变进入引导界面或HomeActivity
            int versionCode = spUtils.getInt("LOCATION_VERSION_CODE", 0);
            // A missing stored code reads as 0, which differs from any non-zero installed code, so
            // a fresh install goes to the guide: stored 0 with app version 12 opens GuideActivity,
            // stored 12 with version 12 goes on to the advertising or home screen.
            if (AppUtils.getAppVersionCode(this) != versionCode) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            } else {
                // AdvertisingActivity is used only when the reply carried a non-empty image URL;
                // otherwise, or when there was no reply, HomeActivity opens.
                if (startUp != null && startUp.getAdvertisingImgInfo() != null &&
                        !TextUtils.isEmpty(startUp.getAdvertisingImgInfo().getAdvertisingImgUrl())) {
                    openAdvertising(startUp.getAdvertisingImgInfo());
                } else {
                    startActivity(new Intent(this, HomeActivity.class));
                }
                finish();
            }
        }
    }

    private void handleScheme() {
        try {
            // Only the text after the first '?' is used and it must be a JSON object; e.g.
            // ?{"actionType":"1","goodId":"5","skuId":"7"} opens GoodsDetailActivity for goods 5
            // and sku 7 on top of HomeActivity.
            if (scheme.contains("?")) {
                scheme = scheme.substring(scheme.indexOf("?") + 1, scheme.length());
                if (!TextUtils.isEmpty(scheme)) {
                    JsonParser parser = new JsonParser();
                    // The cast throws when the text parses to something other than an object; that
                    // and every other exception in this block lands in the catch, which opens
                    // HomeActivity.
                    JsonObject object = (JsonObject) parser.parse(scheme);
                    if (object != null && object.has("actionType")) {
                        // Fields are read as strings and then parsed, so both "1" and 1 are
                        // accepted; a missing field yields null and an exception handled by the
                        // catch.
                        int actionType = Integer.parseInt(object.get("actionType").getAsString());
                        if (actionType == 1) {
                            // 商品详情
                            Intent[] intents = new Intent[]{
                                    new Intent(this, HomeActivity.class),
                                    new Intent(this, GoodsDetailActivity.class)
                            };
                            intents[1].putExtra("GOODS_DETAILS_ID", Integer.parseInt(object.get("goodId").getAsString()));
                            intents[1].putExtra("GOODS_DETAILS_SKU_ID",
                                    Integer.parseInt(object.get("skuId").getAsString()));
                            // Starting both intents together puts HomeActivity below the target,
                            // so going back from the target returns to HomeActivity instead of
                            // leaving the app.
                            ActivityCompat.startActivities(this, intents);
                            finish();
                        } else if (actionType == 48) {
                            // 商品管理
                            Intent[] intents = new Intent[]{
                                    new Intent(this, HomeActivity.class),
                                    new Intent(this, GoodsManageActivity.class)
                            };
                            ActivityCompat.startActivities(this, intents);
                            finish();
                        } else if (actionType == 50) {
                            // 订单管理
                            Intent[] intents = new Intent[]{
                                    new Intent(this, HomeActivity.class),
                                    new Intent(this, OrderListActivity.class)
                            };
                            ActivityCompat.startActivities(this, intents);
                            finish();
                        } else if (actionType == 3 && HtmlActivity.isOwnPage(object.get("htmlUrl").getAsString())) {
                            // H5页面
                            Intent[] intents = new Intent[]{
                                    new Intent(this, HomeActivity.class),
                                    new Intent(this, HtmlActivity.class)
                            };
                            intents[1].putExtra("HTML5_URL", object.get("htmlUrl").getAsString());
                            ActivityCompat.startActivities(this, intents);
                            finish();
                        } else if (actionType == 52) {
                            // 门店管理
                            Intent[] intents = new Intent[]{
                                    new Intent(this, HomeActivity.class),
                                    new Intent(this, StoreManageActivity.class)
                            };
                            ActivityCompat.startActivities(this, intents);
                            finish();
                        } else {
                            // 首页 (44), any action this version cannot follow, and a page off the app's own sites
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
            // Cleared so a later navigateNext does not handle the same link again.
            scheme = null;
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    /**
     * With the permission already held the operator is read at once; otherwise it is read in
     * permissionCallback under request code 100 once the user grants it.
     */
    public void requestPhoneStatePermission() {
        // 动态请求权限
        if (AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            Zenbelia.simOperator = getSimOperator(this);
        } else {
            AndPermission.with(this)
                    .requestCode(100)// 请求码，可以传递给Callback使用
                    .permission(Manifest.permission.READ_PHONE_STATE)// 请求是否有权限
                    .send();
        }
    }

    /**
     * 检测SD卡读写权限
     */
    private void checkStoragePermission() {
        // Reads apkUrl, which both update dialogs assign just before calling this; without the
        // permission, request code 101 leads to the download in permissionCallback after it is
        // granted.
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (!TextUtils.isEmpty(apkUrl)) {
                downloadApk(apkUrl);
            }
        } else {
            AndPermission.with(this)
                    .requestCode(101)// 请求码，可以传递给Callback使用
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)// 请求是否有权限
                    .send();
        }
    }

    /**
     * Receives the results that onRequestPermissionsResult passes to AndPermission, keyed by the
     * codes used in requestPhoneStatePermission and checkStoragePermission. A refused phone-state
     * permission is ignored; a refused storage permission shows a toast and no download starts.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case 100:
                    Zenbelia.simOperator = getSimOperator(SplashActivity.this);
                    break;
                case 101:
                    if (!TextUtils.isEmpty(apkUrl)) {
                        downloadApk(apkUrl);
                    }
                    break;
            }
        }

        @Override public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限未被允许的回调，根据对应的请求码进行对应的操作。
            switch (requestCode) {
                case 100:
                    break;
                case 101:
                    ToastUtils.showShortToast(SplashActivity.this, "请手动打开sd卡全选,否则不能下载");
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 把结果交给AndPermission处理
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    public String getSimOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperator();
    }

    @Override public void startAnimation() {
        // The duration is set on every call, so each restart from onRestart or a dialog waits the
        // full three seconds before navigateNext.
        splashAnimator.setDuration(3000L);
        splashAnimator.start();
    }

    private String apkUrl;

    // 判断版本状态
    @Override public void onStartUp(StartUp startUp) {
        this.startUp = startUp;
        if (startUp.getVersionState() == 0) {
            //  不更新
            startAnimation();
        } else if (startUp.getVersionState() == 1) {
            // 非强制更新
            if (startUp.getVersionUpdateInfo() != null) {
                final StartUp.VersionUpdateInfoBean updateInfo = startUp.getVersionUpdateInfo();
                // Literal backslash-n pairs in the server text become real line breaks. The first
                // button only starts the timer; the second stores the file URL and goes on to the
                // storage check.
                DialogUtils.showConfirmDialog(SplashActivity.this, updateInfo.getUpdateTitle(), updateInfo.getUpdateContent().replace("\\n", "\n"), "下次更新", "更新", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        startAnimation();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        apkUrl = updateInfo.getUpdateFileUrl();
                        checkStoragePermission();
                    }
                });
            } else {
                startAnimation();
            }
        } else if (startUp.getVersionState() == 2) {
            // 强制更新
            if (startUp.getVersionUpdateInfo() != null) {
                final StartUp.VersionUpdateInfoBean updateInfo = startUp.getVersionUpdateInfo();
                // This dialog has a single download action and the branch never starts the timer,
                // so the splash does not move on by itself.
                DialogUtils.showSingleButtonDialog(SplashActivity.this, updateInfo.getUpdateTitle(), updateInfo.getUpdateContent().replace("\\n", "\n"), "立即更新", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        apkUrl = updateInfo.getUpdateFileUrl();
                        checkStoragePermission();
                    }
                });
            }
        }
    }

    private void downloadApk(String apkUrl) {
        if (!TextUtils.isEmpty(apkUrl)) {
            FileDownloadUtils.openOrDownload(SplashActivity.this, apkUrl, new FileDownloadUtils.Callback() {
                @Override public void onFileReady(Uri fileUrl) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    // The APK MIME type lets the system hand the ready file to the package
                    // installer.
                    intent.setDataAndType(fileUrl, "application/vnd.android.package-archive");
                    startActivity(intent);
                }

                @Override public void onDownloadRequired(String apkUrl, String locationApkUrl) {
                    // The download is handed to UpdateApkService with both URLs from the callback
                    // as extras.
                    Intent updateApkService = new Intent(SplashActivity.this, UpdateApkService.class);
                    updateApkService.putExtra("UPDATE_APK_URL", apkUrl);
                    updateApkService.putExtra("LOCATION_APK_URL", locationApkUrl);
                    startService(updateApkService);
                }
            });
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (splashAnimator != null) {
            // Listeners are removed first because cancelling a running Animator also reports
            // onAnimationEnd, which would otherwise call navigateNext from a destroyed activity.
            splashAnimator.removeAllListeners();
            splashAnimator.cancel();
        }
        // Cancels by the same URL string SplashPresenterImpl posts the startup request to, so the
        // two strings must stay identical.
        presenter.cancelRequest("https://mall-api.example/api/android/system/startup");
    }

    public void openAdvertising(StartUp.AdvertisingImgInfoBean advertising) {
        Intent intent = new Intent(this, AdvertisingActivity.class);
        intent.putExtra("ADVERTISING", advertising);
        startActivity(intent);
        finish();
    }
}
