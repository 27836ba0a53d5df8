/*
 * Declares four void operations that each take one TakeGoldInfo and return nothing to the caller.
 */
package com.zenrenor.zzlx.presenter;

import com.zenrenor.zzlx.bean.TakeGoldInfo;

public interface TakeGoldInfoPresenter {

    void takeStepGold(TakeGoldInfo takeGoldInfo);

    void takeStageGold(TakeGoldInfo takeGoldInfo);

    void takeLuckGold(TakeGoldInfo takeGoldInfo);

    void takeTaskGold(TakeGoldInfo takeGoldInfo);
}
