/*
 * Maps a URL to a file in a fixed folder on external storage, then tells a callback either that
 * the file already exists or that it should be downloaded. The folder is created on demand and
 * kept in a static field, as is the last file name derived from a URL.
 */
package com.zenbelia.mall.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.utils.ToastUtils;

import java.io.File;

public class FileDownloadUtils {

    private static String fileName;
    private static File saveDir;

    /**
     * Files live in "/zenbelia" on external storage, named by the URL part after the last "/" and
     * before the last "?".
     */
    public static void openOrDownload(Context context, String apkUrl, Callback callback) {
        //1.判断sd卡是否存在
        boolean ishasSDcard = SdCardUtil.hasSdCard();
        //2.如果没有sd卡，提示用户安装sd卡
        if (!ishasSDcard) {
            // Without external storage the user gets a toast and the callback is never called.
            ToastUtils.showShortToast(context, "sd卡不存在,请安装sd卡");
            return;
        } else {
            //获取sd卡对应的存储目录
            if (saveDir == null) {
                // The directory is worked out once per process and reused by later calls.
                String sdcardpath = Environment.getExternalStorageDirectory()
                        .getPath() + "/zenbelia";
                saveDir = new File(sdcardpath);
            }
            //如果目录不存在，创建新的目录
            if (!saveDir.exists()) {
                // mkdir creates only the last path level, and its result is not checked.
                saveDir.mkdir();
            }
            //3.有sd卡，已存在则直接使用，否则交给回调下载
            int i = apkUrl.length();
            if (apkUrl.contains("?")) {
                i = apkUrl.lastIndexOf("?");
            }
            if (apkUrl.contains("/")) {
                // A URL with no "/" skips this block, so neither callback method is called.
                fileName = apkUrl.substring(apkUrl.lastIndexOf("/", i) + 1, i);
                File file = new File(saveDir, fileName);
                if (file.exists()) {
                    callback.onFileReady(Uri.fromFile(file));
                } else {
                    callback.onDownloadRequired(apkUrl, fileName);
                }
            }

        }

    }

    public interface Callback {

        void onFileReady(Uri fileUri);

        void onDownloadRequired(String downloadUrl, String fileName);
    }

}
