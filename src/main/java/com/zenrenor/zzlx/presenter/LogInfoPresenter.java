/*
 * Declares one void operation taking five strings: type, info, user id, phone and version.
 */
package com.zenrenor.zzlx.presenter;

public interface LogInfoPresenter {

    void addLogInfo(String type, String info, String userId, String phone, String ver);
}
