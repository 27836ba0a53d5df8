/*
 * Declares one void operation taking a user id, a string amount and an integer type.
 */
package com.zenrenor.zzlx.presenter;

public interface CashMoneyPresenter {

    void cashMoney(String userId, String money, int type);
}
