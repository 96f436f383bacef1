/*
 * Wraps AES for the signing flow: generateKey makes a random 128-bit key and returns it as Base64,
 * and encrypt takes such a Base64 key string, encrypts UTF-8 text under AES/ECB/PKCS5Padding and
 * returns Base64 ciphertext. Both methods use the java.util Base64 codec on API 26 and above and
 * Base64Compat below it, so keys and ciphertext share one text format on every device.
 */
package com.lz.byyjj.util;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * AES加密（ECB模式，PKCS5Padding）
     *
     * @param data      要加密的数据
     * @param secretKey 加密密钥
     * @return Base64格式的加密结果
     */
    public static String encrypt(String data, String secretKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key must decode to 16, 24 or 32 bytes or cipher.init throws InvalidKeyException; a
        // key from generateKey decodes to 16.
        byte[] keyBytes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                Base64.getDecoder().decode(secretKey) :
                Base64Compat.decode(secretKey);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // PKCS5 padding always adds 1 to 16 bytes, so a 20-byte UTF-8 input gives 32 bytes of
        // ciphertext, which Base64 turns into 44 characters.
        byte[] encryptedBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // 使用 Base64 编码
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                Base64.getEncoder().encodeToString(encryptedBytes) :
                Base64Compat.encode(encryptedBytes);
    }


    /**
     * 生成128位的AES密钥
     *
     * @return 生成的128位AES密钥字符串（Base64格式）
     */
    public static String generateKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        // 128 bits gives 16 raw bytes, which Base64 turns into a 24-character string ending in
        // "==".
        keyGenerator.init(128);
        SecretKey secretKey = keyGenerator.generateKey();
        byte[] keyBytes = secretKey.getEncoded();

        // 使用 Base64 编码
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                Base64.getEncoder().encodeToString(keyBytes) :
                Base64Compat.encode(keyBytes);
    }

}
