/*
 * Measures and clears the app's cache directories on internal storage, and also on external
 * storage when it is mounted. getCacheSize adds the recursive sizes from getFolderSize and formats
 * the total with formatSize. clearCache removes both trees with deleteDir.
 */
package com.zenbelia.mall.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) {
        // 首先获取缓存大小
        /** 内部存储缓存大小 */
        long cacheSize = getFolderSize(context.getCacheDir());
        // 判断是否安装SD卡，并且可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            /**由于有些机型是支持内部和外部存储卡的，两个均开放空间，因此要将外部存储卡缓存大小，也要算入缓存大小。
             * eg：传奇彩虹就是内外双开放空间，并且都允许读取。
             * */
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // The long byte count is widened to double for formatting.
        return formatSize(cacheSize);
    }

    /**
     * 清楚缓存
     */
    public static void clearCache(Context context) {
        // 清楚内部存储缓存
        deleteDir(context.getCacheDir());
        // 判断是否安装SD卡，并且可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 清楚外部存储缓存
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除挡墙文件夹下的内容（递归删除）
     */
    public static boolean deleteDir(File dir) {
        // Depth-first: children are deleted before their parent because File.delete fails on a
        // non-empty directory. The first failure returns false and leaves the remaining entries in
        // place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory itself is removed as well, not only its contents. A plain file skips the
        // loop and is deleted directly, and null returns false.
        return dir != null && dir.delete();
    }

    /**
     * 获取文件夹大小（提供给外部调用时使用）
     */
    public static long getFolderSize(File file) {
        // Any exception, such as a null file or a null listFiles() result for a non-directory, is
        // caught and the sum so far is returned. Each recursive call has its own catch, so a
        // failure loses only that subtree.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        String resultSize = null;
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, zero included, is reported as "0M".
        if (kiloByte < 1) {
            resultSize = "0M";
            return resultSize;
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The value goes through Double.toString so BigDecimal rounds the printed decimal.
            // Half-up to two places: 1536 bytes is 1.5 KB and prints "1.50KB"; 1023.999 KB stays
            // in this branch and prints "1024.00KB".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            resultSize = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return resultSize;
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            resultSize = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return resultSize;
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            resultSize = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        } else {
            // Only sizes of 1024 GB or more reach this branch.
            BigDecimal result4 = new BigDecimal(teraBytes);
            resultSize = result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "TB";
        }
        return resultSize;
    }
}
