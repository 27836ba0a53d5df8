/*
 * Declares one void operation that takes a single string of parameters.
 */
package com.zenrenor.zzlx.presenter;

public interface VersionInfoPresenter {

    void updateVersion(String params);

}
