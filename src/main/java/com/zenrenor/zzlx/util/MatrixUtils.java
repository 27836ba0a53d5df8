/*
 * Rounds a money amount to two decimals, half up, going through String.valueOf so that 2.675
 * becomes 2.68 rather than the 2.67 its binary value would give.
 */
package com.zenrenor.zzlx.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MatrixUtils {

    //金额保留两位小数
    public static double getPrecisionMoney(double money) {
        return new BigDecimal(String.valueOf(money)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
