/*
 * Checks user input with regular expressions for mobile numbers and passwords, and checks card
 * numbers with the Luhn checksum.
 */
package com.miradex.medicine_mall.util;

import java.util.regex.Pattern;

public class CheckUtil {
    /**
     * 手机号验证
     */
    public static final String REGEX_MOBILE = "^[1][0-9][0-9]{9}$";
    /**
     * 6 to 16 ASCII letters or digits, with no symbols.
     */
    public static final String REGEX_PASSWORD = "^[0-9A-Za-z]{6,16}$";
    public static final String REGEX_PASSWORD_PAY = "^\\d{6}$";

    public static boolean isMobile(String mobile) {
        // Pattern.matches needs the whole string to match, and a null argument throws.
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean isPassword(String password) {
        return Pattern.matches(REGEX_PASSWORD, password);
    }

    /**
     * Luhn算法校验卡号
     *
     * @param cardNumber 卡号
     * @return boolean
     */
    public static boolean matchLuhn(String cardNumber) {
        int length = cardNumber.length();
        int[] number = new int[length];
        boolean match = false;
        for (int i = 0; i < cardNumber.length(); i++) {
            // Any non-digit character makes Integer.valueOf throw NumberFormatException, so spaces
            // or dashes must be removed before the call.
            number[i] = Integer.valueOf(String.valueOf(cardNumber.charAt(i)));
        }

        // Example "59": the 5 doubles to 10 and folds to 1, then 1 + 9 = 10, so the number
        // matches.
        for (int i = length - 2; i >= 0; i -= 2) {

            // 从倒数第二位起隔位处理，先乘以2
            number[i] = number[i] << 1;

            // 再将十位和个位相加
            number[i] = number[i] / 10 + number[i] % 10;
        }

        int sum = 0;

        for (int i = 0; i < length; i++) {

            // 所有位数字相加
            sum += number[i];

        }
        // An empty string leaves sum at 0 and therefore returns true.
        if (sum % 10 == 0) {
            match = true;

        }
        return match;
    }
}
