/*
 * OkHttp interceptor that adds a sign header to every request. The header holds the current time
 * in milliseconds as decimal text, RSA-encrypted with the public key from Constants and then
 * Base64-encoded without line breaks; URL and body go out unchanged. PKCS#1 padding is random, so
 * two requests get different signs even for the same time, which RetrofitManagerTest checks.
 */
package com.zenrenor.zzlx.common.interceptor;

import android.util.Base64;

import com.zenrenor.zzlx.common.Constants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头 sign：用公钥加密的请求时间，请求本身不加密
 */
public class EncryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any sign already on the request instead of adding a second one.
        String sign = encrypt(String.valueOf(System.currentTimeMillis()));
        return chain.proceed(request.newBuilder().header("sign", sign).build());
    }

    private static String encrypt(String text) throws IOException {
        try {
            // The key is decoded and parsed again on every request.
            byte[] keyBytes = Base64.decode(Constants.DEFAULT_PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Wrapping the failure as IOException makes the OkHttp call fail instead of going out
            // without a sign.
            throw new IOException(e);
        }
    }
}
