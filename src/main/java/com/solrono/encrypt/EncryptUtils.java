package com.solrono.encrypt;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密
 * <p/>
 * 登录、注册、修改和重置密码时 isSecret(isMd5) 为 true 所发送的密文：明文(UTF-8)的 MD5 值，
 * 32 位小写十六进制。同一明文总得到同一密文，服务器保存并比对的就是它。
 */
public class EncryptUtils {

    private EncryptUtils() {
    }

    /**
     * 返回明文的 MD5 值(32 位小写十六进制)
     */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0x0f, 16));
                hex.append(Character.forDigit(b & 0x0f, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java/Android 平台都带 MD5 和 UTF-8
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
