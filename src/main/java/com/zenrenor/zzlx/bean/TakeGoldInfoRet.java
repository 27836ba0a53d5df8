/*
 * Gson envelope shared by every reward endpoint under task/: data holds the amount just granted,
 * the new balance, and a flag that turns 1 once the day's level rewards are used up.
 */
package com.zenrenor.zzlx.bean;

import com.google.gson.annotations.SerializedName;

public class TakeGoldInfoRet extends BaseRet<TakeGoldInfoRet.GoldInfo> {

    public static class GoldInfo {
        //本次领取金额
        @SerializedName("money")
        private double money;
        //余额
        @SerializedName("amount")
        private double amount;
        //当天过关奖励是否已用完：1 用完
        @SerializedName("is_no_level")
        private int isNoLevel;

        public double getMoney() {
            return money;
        }

        public double getAmount() {
            return amount;
        }

        public int getIsNoLevel() {
            return isNoLevel;
        }
    }
}
