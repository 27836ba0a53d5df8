/*
 * Presenter that posts one log entry to log/add, passing the five strings in the same order as
 * ApiService.addLogInfo; the untyped reply still reaches loadDataSuccess.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.base.IBaseView;

public class LogInfoPresenterImp extends BasePresenterImp implements LogInfoPresenter {

    public LogInfoPresenterImp(Context context, IBaseView view) {
        super(context, view);
    }

    @Override
    public void addLogInfo(String type, String info, String userId, String phone, String ver) {
        request(api().addLogInfo(type, info, userId, phone, ver));
    }
}
