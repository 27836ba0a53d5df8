/*
 * Presenter for account calls: phone login with a code, IMEI login, phone validation and offline
 * data submission. Both logins reply with UserInfoRet, while validatePhone and offlineDataSubmit
 * reply with an untyped Object, yet all four arrive at the same loadDataSuccess, so the view has
 * to tell them apart by type.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.base.IBaseView;

public class UserInfoPresenterImp extends BasePresenterImp implements UserInfoPresenter {

    public UserInfoPresenterImp(Context context, IBaseView view) {
        super(context, view);
    }

    @Override
    public void login(String phone, String code, String channel, String typeId, String ver, String phoneInfo) {
        request(api().login(phone, code, channel, typeId, ver, phoneInfo));
    }

    @Override
    public void imeiLogin(String imeiInfo, String channel, String typeId, String ver, String phoneInfo) {
        request(api().imeiLogin(imeiInfo, channel, typeId, ver, phoneInfo));
    }

    @Override
    public void validatePhone(String phone, String imei, String ver) {
        request(api().validatePhone(phone, imei, ver));
    }

    @Override
    public void offlineDataSubmit(String userId, String offValue, String type, String typeId, String ver, String offTime) {
        request(api().offlineDataSubmit(userId, offValue, type, typeId, ver, offTime));
    }
}
