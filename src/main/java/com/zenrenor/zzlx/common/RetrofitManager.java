/*
 * Lazily builds one shared OkHttpClient and one Retrofit instance in static fields. retrofit()
 * first calls initOkHttpClient() so the client exists, then wraps it with the base URL, Gson
 * conversion and RxJava2 call adapters. Requests pass through three interceptors that add a
 * version_code parameter, run EncryptionInterceptor and log traffic.
 */
package com.zenrenor.zzlx.common;

import com.blankj.utilcode.util.AppUtils;
import com.zenrenor.zzlx.common.interceptor.BasicParamsInterceptor;
import com.zenrenor.zzlx.common.interceptor.EncryptionInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {


    public static OkHttpClient mOkHttpClient;
    public static Retrofit mRetrofit;


    public static void initOkHttpClient() {
        // The interceptors are created on every call and are discarded when the client already
        // exists. The app version code becomes a String by concatenation.
        BasicParamsInterceptor basicParamsInterceptor = new BasicParamsInterceptor.Builder()
                .addParam("version_code", AppUtils.getAppVersionCode() + "")
                .build();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies of each request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        EncryptionInterceptor localInterceptor = new EncryptionInterceptor();
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (mOkHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // OkHttp runs application interceptors in the order they are added. The
                    // parameter is therefore present before EncryptionInterceptor sees the
                    // request, and the logger, added last, records the request as changed by both.
                    builder.addInterceptor(basicParamsInterceptor);
                    builder.addInterceptor(localInterceptor);
                    builder.addInterceptor(loggingInterceptor);
                    mOkHttpClient = builder.build();
                }
            }
        }
    }


    public static Retrofit retrofit() {
        initOkHttpClient();
        if (mRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(Constants.BASE_URL);
            builder.client(mOkHttpClient);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            mRetrofit = builder.build();
        }
        return mRetrofit;
    }
}
