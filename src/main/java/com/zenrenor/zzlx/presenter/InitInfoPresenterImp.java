/*
 * Presenter for init/info, which returns the ad slot lists; the caller supplies only the version,
 * and the reply arrives as an InitInfoRet.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.App;
import com.zenrenor.zzlx.base.IBaseView;

public class InitInfoPresenterImp extends BasePresenterImp implements InitInfoPresenter {

    public InitInfoPresenterImp(Context context, IBaseView view) {
        super(context, view);
    }

    //用户由登录信息确定
    @Override
    public void initInfo(String ver) {
        // Without App.mUserInfo the call is still made, with user_id sent empty.
        request(api().initInfo(App.mUserInfo != null ? App.mUserInfo.getId() : "", ver));
    }
}
