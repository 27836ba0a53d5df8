/*
 * OkHttp interceptor that appends a fixed set of query parameters to every request URL and leaves
 * method, headers and body untouched. Parameters are collected through Builder in insertion order,
 * and the built interceptor keeps the Builder's own map, so later addParam calls on that Builder
 * still change it. RetrofitManagerTest sees version_code=1 added next to an existing page=1.
 */
package com.zenrenor.zzlx.common.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共参数（查询参数）
 */
public class BasicParamsInterceptor implements Interceptor {

    private final Map<String, String> params;

    private BasicParamsInterceptor(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // addQueryParameter appends rather than replaces, so a key that is already in the URL
            // ends up in it twice.
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }

    public static class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return new BasicParamsInterceptor(params);
        }
    }
}
