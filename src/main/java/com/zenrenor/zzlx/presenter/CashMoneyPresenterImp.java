/*
 * Presenter for withdrawals: passes user id, amount text and type straight to user/cashMoney, and
 * the CashMoneyRet or the error reaches the view through BasePresenterImp.request.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.base.IBaseView;

public class CashMoneyPresenterImp extends BasePresenterImp implements CashMoneyPresenter {

    public CashMoneyPresenterImp(Context context, IBaseView view) {
        super(context, view);
    }

    @Override
    public void cashMoney(String userId, String money, int type) {
        request(api().cashMoney(userId, money, type));
    }
}
