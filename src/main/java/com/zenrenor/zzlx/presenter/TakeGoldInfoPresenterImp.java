/*
 * Presenter for reward claims: the four public methods differ only in the task name that becomes
 * the last segment of the task/{task} path. All of them send the same three TakeGoldInfo fields as
 * form data and get a TakeGoldInfoRet back.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.base.IBaseView;
import com.zenrenor.zzlx.bean.TakeGoldInfo;

public class TakeGoldInfoPresenterImp extends BasePresenterImp implements TakeGoldInfoPresenter {

    public TakeGoldInfoPresenterImp(Context context, IBaseView view) {
        super(context, view);
    }

    @Override
    public void takeStepGold(TakeGoldInfo takeGoldInfo) {
        takeGold("stepGold", takeGoldInfo);
    }

    @Override
    public void takeStageGold(TakeGoldInfo takeGoldInfo) {
        takeGold("stageGold", takeGoldInfo);
    }

    @Override
    public void takeLuckGold(TakeGoldInfo takeGoldInfo) {
        takeGold("luckGold", takeGoldInfo);
    }

    @Override
    public void takeTaskGold(TakeGoldInfo takeGoldInfo) {
        takeGold("taskGold", takeGoldInfo);
    }

    /**
     * A null takeGoldInfo throws NullPointerException here, before any request is built.
     */
    private void takeGold(String task, TakeGoldInfo takeGoldInfo) {
        request(api().takeGold(task, takeGoldInfo.getUserId(), takeGoldInfo.getTaskId(), takeGoldInfo.getIsPlay()));
    }
}
