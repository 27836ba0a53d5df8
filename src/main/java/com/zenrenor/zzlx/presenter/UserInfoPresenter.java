/*
 * Declares four void operations: two login variants, a phone validation and an offline data
 * submission. Every parameter is passed as a string.
 */
package com.zenrenor.zzlx.presenter;

public interface UserInfoPresenter {

    void login(String phone, String code, String channel, String typeId, String ver, String phoneInfo);

    void imeiLogin(String imeiInfo, String channel, String typeId, String ver, String phoneInfo);

    void validatePhone(String phone, String imei, String ver);

    void offlineDataSubmit(String userId, String offValue, String type, String typeId, String ver, String offTime);
}
