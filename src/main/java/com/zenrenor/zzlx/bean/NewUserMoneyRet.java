/*
 * Gson envelope for the new-user bonus reply: data holds the amount granted this time and the
 * resulting balance, both 0 when missing.
 */
package com.zenrenor.zzlx.bean;

import com.google.gson.annotations.SerializedName;

public class NewUserMoneyRet extends BaseRet<NewUserMoneyRet.MoneyInfo> {

    public static class MoneyInfo {
        //本次领取金额
        @SerializedName("money")
        private double money;
        //余额
        @SerializedName("amount")
        private double amount;

        public double getMoney() {
            return money;
        }

        public double getAmount() {
            return amount;
        }
    }
}
