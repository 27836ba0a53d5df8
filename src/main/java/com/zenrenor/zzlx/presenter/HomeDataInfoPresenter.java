/*
 * Declares one void, no-argument operation for implementing classes to supply.
 */
package com.zenrenor.zzlx.presenter;

public interface HomeDataInfoPresenter {

    void initHomeData();

}
