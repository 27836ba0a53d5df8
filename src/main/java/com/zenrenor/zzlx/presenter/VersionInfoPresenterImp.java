/*
 * Presenter that asks version/update about a newer build, passing the caller's params string
 * unchanged; a VersionInfoRet reaches the view.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.base.IBaseView;

public class VersionInfoPresenterImp extends BasePresenterImp implements VersionInfoPresenter {

    public VersionInfoPresenterImp(Context context, IBaseView view) {
        super(context, view);
    }

    @Override
    public void updateVersion(String params) {
        request(api().updateVersion(params));
    }
}
