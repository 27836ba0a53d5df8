/*
 * Callback contract through which presenters hand a parsed reply, or the error of a failed
 * request, back to the screen.
 */
package com.zenrenor.zzlx.base;

public interface IBaseView {

    void loadDataSuccess(Object object);

    void loadDataError(Throwable throwable);

    void showProgress();

    void dismissProgress();
}
