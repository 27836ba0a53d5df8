/*
 * Gson model for the init/info payload: one list of ad slots for new users, one for everyone else,
 * and the registration time in seconds. Each AdInfo pairs a slot position with its ad code; a
 * missing list key leaves the field null rather than empty, so readers must check before
 * iterating.
 */
package com.zenrenor.zzlx.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitInfo {
    //新用户广告位
    @SerializedName("new_user_ad_list")
    private List<AdInfo> newUserAdList;
    //老用户广告位
    @SerializedName("ad_list")
    private List<AdInfo> adList;
    //注册时间（秒）
    @SerializedName("user_reg_date")
    private long userRegDate;

    public List<AdInfo> getNewUserAdList() {
        return newUserAdList;
    }

    public List<AdInfo> getAdList() {
        return adList;
    }

    public long getUserRegDate() {
        return userRegDate;
    }

    public static class AdInfo {
        @SerializedName("position")
        private String position;
        @SerializedName("code")
        private String code;

        public String getPosition() {
            return position;
        }

        public String getCode() {
            return code;
        }
    }
}
