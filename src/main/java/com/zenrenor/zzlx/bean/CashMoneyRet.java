/*
 * Gson envelope for the cash-out reply, whose data carries only the balance left after the
 * withdrawal.
 */
package com.zenrenor.zzlx.bean;

import com.google.gson.annotations.SerializedName;

public class CashMoneyRet extends BaseRet<CashMoneyRet.CashInfo> {

    public static class CashInfo {
        //提现后余额
        @SerializedName("amount")
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
