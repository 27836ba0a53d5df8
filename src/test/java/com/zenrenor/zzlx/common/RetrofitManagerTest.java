/*
 * Robolectric test of the client that RetrofitManager builds. It builds the OkHttp client, adds an
 * interceptor that records each request and answers 200 with an empty JSON object, then sends two
 * POSTs to home/data. It checks that the added query parameter sits next to the existing one, that
 * sign decodes to one 256-byte RSA block, and that the two signs differ.
 */
package com.zenrenor.zzlx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    @Test
    public void everyRequestCarriesTheVersionCodeAndAnEncryptedTimeSign() throws IOException {
        List<Request> sent = new ArrayList<>();
        RetrofitManager.initOkHttpClient();
        // Added after the client's own interceptors, this recorder sees the request after they
        // have changed it, and it returns a canned reply so nothing reaches the network.
        OkHttpClient client = RetrofitManager.mOkHttpClient.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "{}")).build();
        }).build();
        // Two sends are needed so that the two signs can be compared.
        for (int i = 0; i < 2; i++) {
            client.newCall(new Request.Builder().url(Constants.BASE_URL + "home/data?page=1")
                    .post(new FormBody.Builder().add("user_id", "10001").build()).build()).execute().close();
        }
        assertEquals("1", sent.get(0).url().queryParameter("version_code"));
        assertEquals("1", sent.get(0).url().queryParameter("page"));
        // the request time encrypted with the 2048-bit public key: one RSA block, padded at random
        assertEquals(256, Base64.decode(sent.get(0).header("sign"), Base64.NO_WRAP).length);
        assertNotEquals(sent.get(0).header("sign"), sent.get(1).header("sign"));
    }
}
