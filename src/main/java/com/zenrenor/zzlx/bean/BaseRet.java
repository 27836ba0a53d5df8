/*
 * Generic Gson envelope for every backend reply; subclasses only fix the data type, and absent
 * keys leave Java defaults (code 0, msg and data null).
 */
package com.zenrenor.zzlx.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回：code 1 成功，msg 提示，data 数据
 */
public class BaseRet<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
