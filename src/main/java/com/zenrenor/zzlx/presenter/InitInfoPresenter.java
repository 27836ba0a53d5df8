/*
 * Declares one void operation that receives a single version string.
 */
package com.zenrenor.zzlx.presenter;

public interface InitInfoPresenter {

    void initInfo(String ver);

}
