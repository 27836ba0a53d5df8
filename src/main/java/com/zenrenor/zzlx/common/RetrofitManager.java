package com.zenrenor.zzlx.common;

import com.blankj.utilcode.util.b_2;
import com.zenrenor.zzlx.common.interceptor.BasicParamsInterceptor;
import com.zenrenor.zzlx.common.interceptor.EncryptionInterceptor;

import f.i0.a_2;
import f.x;

import i.l;
import i.o.a.e_2;

public class RetrofitManager {


    public static x mOkHttpClient;
    public static l mRetrofit;


    public static void initOkHttpClient() {
        new BasicParamsInterceptor.Builder()
                .addParam("version_code", b_2.b() + "")
                .build();
        a_2 loggingInterceptor = new a_2();
        loggingInterceptor.a(a_2.a_3.BODY);
        EncryptionInterceptor localInterceptor = new EncryptionInterceptor();
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (mOkHttpClient == null) {
                    x.b_2 builder = new x.b_2();
                    builder.a(localInterceptor);
                    builder.a(loggingInterceptor);
                    mOkHttpClient = builder.a();
                }
            }
        }
    }


    public static l retrofit() {
        initOkHttpClient();
        if (mRetrofit == null) {
            l.b_2 builder = new l.b_2();
            builder.a(Constants.BASE_URL);
            builder.a(mOkHttpClient);
            builder.a(i.p.a.a_2.a());
            builder.a(e_2.a());
            mRetrofit = builder.a();
        }
        return mRetrofit;
    }
}
