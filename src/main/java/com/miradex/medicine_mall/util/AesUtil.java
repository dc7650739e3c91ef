/*
 * Encrypts and decrypts strings with AES and PKCS5 padding, using Base64 text as the outer form.
 * Encryption goes from content to UTF-8 bytes, through the cipher, then to Base64, and decryption
 * reverses these steps. The param pair applies this twice with the built-in key, so a parameter is
 * Base64 of the encryption of another Base64 ciphertext. The one-argument wrappers swallow
 * exceptions, returning null when decryption fails but an empty string when encryption fails.
 */
package com.miradex.medicine_mall.util;

import android.text.TextUtils;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /*
     * 此处使用AES-128-ECB加密模式，key需要为16位。
     */
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String ALGORITHMSTR = "AES/ECB/PKCS5Padding";


    public static String aesDecrypt(String str) {
        try {
            return aesDecrypt(str, KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String aesEncrypt(String str) {
        try {
            return aesEncrypt(str, KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String binary(byte[] bytes, int radix) {
        // Leading zero bytes vanish from the output, e.g. {0x00, 0x0f} in radix 16 gives "f".
        return new BigInteger(1, bytes).toString(radix);// 这里的1代表正数
    }

    /**
     * base 64 encode
     *
     * @param bytes 待编码的byte[]
     * @return 编码后的base 64 code
     */
    public static String base64Encode(byte[] bytes) {
        return Base64.encodeBytes(bytes);
    }

    /**
     * base 64 decode
     *
     * @param base64Code 待解码的base 64 code
     * @return 解码后的byte[]
     * @throws Exception
     */
    public static byte[] base64Decode(String base64Code) throws Exception {
        // Null or empty input gives null instead of an empty array.
        return TextUtils.isEmpty(base64Code) ? null : Base64.decode(base64Code);
    }

    /**
     * AES加密
     *
     * @param content    待加密的内容
     * @param encryptKey 加密密钥
     * @return 加密后的byte[]
     * @throws Exception
     */
    public static byte[] aesEncryptToBytes(String content, String encryptKey) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);


        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        // The key string's bytes in the default charset become the key, and AES accepts only 16,
        // 24 or 32 bytes, so other lengths fail here at init.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes(), "AES"));

        return cipher.doFinal(content.getBytes("utf-8"));
    }

    public static String aesEncrypt(String content, String encryptKey) throws Exception {
        return base64Encode(aesEncryptToBytes(content, encryptKey));
    }


    /**
     * 参数两次AES加密
     *
     * @param content 待加密的内容
     * @return 加密后的base 64 code，失败时为null
     */
    public static String paramAesEncrypt(String content) {
        String encryptContent = null;
        try {
            // The inner call's Base64 output is itself encrypted, and a failure in either layer
            // leaves encryptContent null.
            encryptContent = aesEncrypt(aesEncrypt(content, KEY), KEY);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptContent;
    }

    public static String paramAesDecrypt(String decryptContent) {
        // Removes the outer layer, then the inner one; if the outer fails, the inner call gets
        // null and returns null without throwing.
        return aesDecrypt(aesDecrypt(decryptContent));
    }

    /**
     * AES解密
     *
     * @param encryptBytes 待解密的byte[]
     * @param decryptKey   解密密钥
     * @return 解密后的String
     * @throws Exception
     */
    public static String aesDecryptByBytes(byte[] encryptBytes, String decryptKey) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decryptKey.getBytes(), "AES"));
        byte[] decryptBytes = cipher.doFinal(encryptBytes);

        // Decodes with the default charset, which on Android is UTF-8, matching the encoding step.
        return new String(decryptBytes);
    }

    /**
     * 将base 64 code AES解密
     *
     * @param encryptStr 待解密的base 64 code
     * @param decryptKey 解密密钥
     * @return 解密后的string
     * @throws Exception
     */
    public static String aesDecrypt(String encryptStr, String decryptKey) throws Exception {
        // The empty check runs first, so base64Decode never hands null to the cipher on this path.
        return TextUtils.isEmpty(encryptStr) ? null : aesDecryptByBytes(base64Decode(encryptStr), decryptKey);
    }

    /**
     * Prints the double-encrypted forms of two sample JSON parameter strings when run as a plain
     * Java program.
     */
    public static void main(String[] args) throws Exception {
        String content = "{\"telphone\":\"13800000000\",\"type\":\"2\"}";
        System.out.println(paramAesEncrypt(content));
        System.out.println(paramAesEncrypt("{\"token\":\"sdasdas456\",\"userId\":\"2\",\"timestamp\":123456789,\"appType\":2}"));
    }
}
