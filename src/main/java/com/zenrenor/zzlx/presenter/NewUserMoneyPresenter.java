/*
 * Declares one void operation taking a user id string and an integer type.
 */
package com.zenrenor.zzlx.presenter;

public interface NewUserMoneyPresenter {

    void newUserMoney(String userId, int type);
}
