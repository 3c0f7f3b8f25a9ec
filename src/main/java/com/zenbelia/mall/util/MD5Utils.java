/*
 * Computes MD5 digests of strings or byte arrays as 32 lowercase hex characters. All calls share
 * the one MessageDigest created in the static initializer; digest() resets it after each hash, but
 * calls must not run at the same time on different threads because they would mix their updates.
 */
package com.zenbelia.mall.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 计算
 */
public class MD5Utils {

    /**
     * 用来将字节转换成 16 进制表示的字符
     */
    protected static char[] HEX_DIGITS = {'0', '1', '2', '3',
            '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    protected static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.err.println("初始化失败，MessageDigest不支持MD5Util。");
            e.printStackTrace();
        }
    }

    public static String md5(String s) {
        // getBytes() uses the platform default charset.
        return md5(s.getBytes());
    }

    public static String md5(byte[] data) {
        digest.update(data);
        return digestToHex(digest.digest());
    }

    private static String digestToHex(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length);
    }

    private static String bytesToHex(byte[] bytes, int offset, int length) {
        StringBuffer sb = new StringBuffer(length * 2);
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            appendHexByte(bytes[i], sb);
        }
        return sb.toString();
    }

    private static void appendHexByte(byte b, StringBuffer sb) {
        // Masking before shifting keeps the index in 0..15 despite sign extension: for byte 0xAB
        // (-85), the high nibble is 0xA and gives 'a', and the low nibble is 0xB and gives 'b'.
        char c0 = HEX_DIGITS[(b & 0xf0) >> 4];
        char c1 = HEX_DIGITS[b & 0x0f];
        sb.append(c0);
        sb.append(c1);
    }

}
