/*
 * Presenter that claims the new-user bonus through user/newUserMoney; the NewUserMoneyRet with the
 * amount granted and the new balance reaches the view via loadDataSuccess.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.base.IBaseView;

public class NewUserMoneyPresenterImp extends BasePresenterImp implements NewUserMoneyPresenter {

    public NewUserMoneyPresenterImp(Context context, IBaseView view) {
        super(context, view);
    }

    @Override
    public void newUserMoney(String userId, int type) {
        request(api().newUserMoney(userId, type));
    }
}
