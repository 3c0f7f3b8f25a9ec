/*
 * Downloads an APK from the URL in the start intent into a folder on external storage. It then
 * checks that the archive declares this app's package name and carries the same signatures as the
 * installed app, and if so opens the system installer for it. onStartCommand reads the extras and
 * starts the download. The download callback either deletes a mismatched file or keeps it in
 * apkFile, registers InstallReceiver once and broadcasts the install action to the service itself.
 * The receiver launches the installer and stops the service, and onDestroy unregisters the
 * receiver.
 */
package com.zenbelia.mall.feature.updateapk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.callback.FileCallback;
import com.zenbelia.mall.core.http.HttpLoader;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更新APK版本地服务
 */
public class UpdateApkService extends Service {

    /**
     * Static, so the folder is resolved once per process and reused by later starts of the
     * service.
     */
    private static File storageDir;
    private String updateApkUrl;
    /**
     * Only the last path segment of the LOCATION_APK_URL extra is kept, so "a/b/app.apk" becomes
     * "app.apk" and the file always lands directly in storageDir.
     */
    private String locationApkUrl;
    /**
     * The IntentFilter and the broadcast sent after a good download both use this action, so the
     * two must match for InstallReceiver to fire.
     */
    private String installAction = "INSTALL_APK";
    /**
     * Set just before the install broadcast and read by InstallReceiver, so it holds the most
     * recently verified download.
     */
    private File apkFile;
    private InstallReceiver installReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            updateApkUrl = intent.getStringExtra("UPDATE_APK_URL");
            locationApkUrl = intent.getStringExtra("LOCATION_APK_URL");
            if (locationApkUrl != null) {
                locationApkUrl = new File(locationApkUrl).getName();
            }
        } else {
            // With no intent there is no URL to download, so the service stops this start and asks
            // not to be restarted.
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        //文件的本地路径
        if (storageDir == null) {
            String storageDirPath = Environment.getExternalStorageDirectory().getPath() + "/zenbelia";
            storageDir = new File(storageDirPath);
        }
        //创建目录
        if (!storageDir.exists()) {
            // mkdir creates only the last level of the path, which here sits directly under the
            // external storage root.
            storageDir.mkdir();
        }

        // FileCallback writes the response body into storageDir under the name in locationApkUrl
        // and hands the resulting File to onSuccess.
        HttpLoader.getFile(updateApkUrl, new FileCallback(storageDir.getPath(), locationApkUrl) {

            @Override
            public void onSuccess(File file, Call call, Response response) {
                onFileDownloaded(file, call, response);
            }

            public void onFileDownloaded(File file, Call call, Response response) {
                if (file != null) {
                    // The file is deleted when its archive can't be parsed, has no signatures,
                    // names another package or was signed with different keys.
                    if (!isSignedLikeThisApp(file)) {
                        file.delete();
                        return;
                    }
                    //安装应用
                    apkFile = file;
                    // The receiver is created and registered only on the first good download, so
                    // repeated starts don't register it twice, and onDestroy unregisters that
                    // single instance.
                    if (installReceiver == null) {
                        installReceiver = new InstallReceiver();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(installAction);
                        registerReceiver(installReceiver, intentFilter);
                    }
                    Intent mIntent = new Intent(installAction);
                    sendBroadcast(mIntent);

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast(UpdateApkService.this, "下载失败");
                // stopSelf() without a start id stops the service even if a later start is still
                // downloading.
                stopSelf();
            }
        });


        // The download continues in the callback after this returns the base class default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        // Guarded because the receiver exists only after a verified download.
        if (installReceiver != null)
            unregisterReceiver(installReceiver);
        super.onDestroy();
    }

    class InstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showShortToast(context, "下载完成，开始安装");
            // Starts the installer, then stops the service, which leads to onDestroy and
            // unregistration of this receiver.
            startInstall(Uri.fromFile(apkFile));
            stopSelf();
        }
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and has a signature array equal, element by element in order, to the installed
     * package's. A NameNotFoundException while looking up this app gives false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 下载到本地后执行安装
     *
     * @param filePath
     */
    private void startInstall(Uri filePath) {
        Intent install = new Intent();
        // Starting an activity from a service context requires a new task, since the service has
        // no activity stack of its own.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 必须有
        install.setAction(Intent.ACTION_VIEW);
        // This MIME type routes the view intent to the system package installer.
        install.setDataAndType(filePath, "application/vnd.android.package-archive");
        startActivity(install);
    }


}
