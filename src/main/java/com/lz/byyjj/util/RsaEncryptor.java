/*
 * Encrypts a string with an RSA public key. The Base64 key is decoded and parsed as X.509, the
 * string's UTF-8 bytes are encrypted with PKCS#1 v1.5 padding, and the result is returned as
 * unwrapped Base64.
 */
package com.lz.byyjj.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {

    /**
     * RSA加密（PKCS1Padding）
     *
     * @param data            要加密的数据
     * @param publicKeyBase64 X.509格式的公钥（Base64）
     * @return Base64格式的加密结果
     */
    public static String encrypt(String data, String publicKeyBase64) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64Compat.decode(publicKeyBase64)));
        // PKCS#1 v1.5 padding is random, so the same input gives a different result each call. The
        // input may be at most the key size in bytes minus 11: 245 bytes for a 2048-bit key.
        // Longer input throws IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64Compat.encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }
}
