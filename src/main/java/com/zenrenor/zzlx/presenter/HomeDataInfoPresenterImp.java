/*
 * Presenter that loads home/data for the stored user; the reply reaches the view as a
 * HomeDateInfoRet.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.App;
import com.zenrenor.zzlx.base.IBaseView;

public class HomeDataInfoPresenterImp extends BasePresenterImp implements HomeDataInfoPresenter {

    public HomeDataInfoPresenterImp(Context context, IBaseView view) {
        super(context, view);
    }

    //用户由登录信息确定
    @Override
    public void initHomeData() {
        // With no stored user the request is still sent, with an empty user_id.
        request(api().initHomeData(App.mUserInfo != null ? App.mUserInfo.getId() : ""));
    }
}
