/*
 * Converts between binary and decimal numbers held as strings, using BigDecimal and BigInteger so
 * length is not bounded by primitive types. The two mixed-number converters split the input at the
 * point, send the whole part to the integer converter and the fractional part to the fraction
 * converter, then join the two results, cutting the leading "0." off the fractional one. Binary
 * input is first normalized by estimateBinary and then parsed as if its 0/1 digits were decimal
 * digits, so the binary converters read bit positions from that decimal value. Each conversion
 * method catches any exception, including a rejected character, and returns "NaN".
 */
package com.z0911.utils.Binary;

import java.math.BigDecimal;
import java.math.BigInteger;

public class BinaryUtils {

    // 进制转换支持的最大小数位数
    private static final int MAX_BINARY_DECIMAL_DIGIT = 1000;

    private static final int MAX_DECIMAL_DIGIT = 1000;

    /**
     * 二进制转十进制(整数小数都支持)
     * 支持小数输出精度设置
     *
     * @param binary decimal
     * @return result
     */
    public static String binaryToBigDecimal(String binary, Integer degree) {
        try {
            // A sign, a second point or any digit other than 0 and 1 throws here, which makes the
            // result "NaN".
            binary = estimateBinary(binary);
            // The bits are parsed as a decimal number only to split them: for "101.11" the whole
            // part is 101 and the fractional remainder is 0.11.
            BigDecimal bigDecimal = new BigDecimal(binary);
            // binaryToInteger("101") gives "5" and binaryTodecimal("0.11") gives "0.75", whose
            // "0." is cut off, so the result is "5.75"; a whole input such as "101" yields "5.0"
            // because a zero fraction comes back as "0.0".
            BigInteger bigInteger = bigDecimal.toBigInteger();

            // 二进制小数部分
            BigDecimal decimals = bigDecimal.subtract(new BigDecimal(bigInteger));

            // 十进制字符串
            return binaryToInteger(bigInteger.toString()) + "." + binaryTodecimal(decimals.toPlainString(), degree).substring(2);
        } catch (Exception e) {
            return "NaN";
        }
    }

    /**
     * 二进制转十进制(整数小数都支持)
     * 默认最多1000位小数输出
     *
     * @param binary
     * @return
     */
    public static String binaryToBigDecimal(String binary) {
        return binaryToBigDecimal(binary, null);
    }

    /**
     * 十进制转二进制（整数小数都支持）
     * 支持小数输出精度设置
     *
     * @param decimal
     * @param degree
     * @return
     */
    public static String bigDecimalToBinary(String decimal, Integer degree) {
        try {
            // BigDecimal accepts a sign, a fraction and exponent notation such as "1E3"; text it
            // cannot parse throws and yields "NaN".
            BigDecimal bigDecimal = new BigDecimal(decimal);
            // A negative number converts its magnitude and keeps the sign in front.
            String sign = bigDecimal.signum() < 0 ? "-" : "";
            bigDecimal = bigDecimal.abs();
            BigInteger bigInteger = bigDecimal.toBigInteger();
            // Because the absolute value was taken, this fraction is never negative, so
            // decimalToBinary returns "0." plus bits and substring(2) leaves just the bits; "-2.5"
            // becomes "-" + "10" + "." + "1".
            BigDecimal decimals = bigDecimal.subtract(new BigDecimal(bigInteger));
            return sign + integerToBinary(bigInteger.toString()) + "." + decimalToBinary(decimals.toPlainString(), degree).substring(2);
        } catch (Exception e) {
            return "NaN";
        }
    }

    /**
     * 十进制转二进制（整数小数都支持）
     * 默认最多1000位小数输出
     *
     * @param decimal
     * @return
     */
    public static String bigDecimalToBinary(String decimal) {
        return bigDecimalToBinary(decimal, null);
    }

    /**
     * 二进制整数到十进制转换
     * 支持超长二进制字符串至十进制的转换
     * 转换结果不带小数点
     *
     * @param binary
     * @return result
     */
    public static String binaryToInteger(String binary) {
        try {
            binary = estimateBinary(binary);
            // toBigInteger drops any fractional bits, so "101.1" converts like "101"; leading
            // zeros vanish in the parse.
            BigDecimal bigDecimal = new BigDecimal(binary);
            BigInteger bigInteger = bigDecimal.toBigInteger();
            BigInteger bigInteger_2 = new BigInteger("2");
            BigInteger bigInteger_int = BigInteger.ZERO;
            String integer = "";
            // 等于0
            if (bigInteger.equals(BigInteger.ZERO)) {
                // Inputs made only of zeros, or an empty string, which estimateBinary turns into
                // "0", return "0".
                integer = "0";
            } else {
                String bigIntegerStr = bigInteger.toString();
                int length = bigIntegerStr.length();
                // Each digit is weighted by 2 raised to its distance from the right end: "101"
                // gives 1*4 + 0*2 + 1*1 = 5.
                for (int i = 0; i < bigIntegerStr.length(); i++) {
                    bigInteger_int = bigInteger_int.add(new BigInteger(bigIntegerStr.charAt(i) + "").multiply(bigInteger_2.pow(length - i - 1)));
                }
                integer = bigInteger_int.toString();
            }
            return integer;
        } catch (Exception e) {
            return "NaN";
        }
    }

    /**
     * 十进制整数到二进制转换
     * 只支持转换整数部分
     * 不带小数点
     *
     * @param integer
     * @return
     */
    public static String integerToBinary(String integer) {
        try {
            // Parsing through BigDecimal lets "6.9" or "-6.9" through; toBigInteger truncates
            // toward zero, giving 6 or -6, so "-0.5" becomes 0 and returns "0" with no sign.
            BigDecimal bigDecimal = new BigDecimal(integer);
            BigInteger bigInteger = bigDecimal.toBigInteger();
            BigInteger bigInteger_2 = new BigInteger("2");
            String bigBinary = "";
            if (bigInteger.equals(BigInteger.ZERO)) {
                bigBinary = "0";
            } else {
                // Remainders are prepended, so the last division gives the leading bit. For
                // example, 6 gives remainders 0, 1, 1, which yields "110". A negative number
                // converts its magnitude and keeps the sign in front.
                String sign = bigInteger.signum() < 0 ? "-" : "";
                bigInteger = bigInteger.abs();
                while (bigInteger.compareTo(BigInteger.ZERO) > 0) {
                    BigInteger remainder = bigInteger.mod(bigInteger_2);
                    bigBinary = remainder.toString() + bigBinary;
                    bigInteger = bigInteger.divide(bigInteger_2);
                }
                bigBinary = sign + bigBinary;
            }
            return bigBinary;
        } catch (Exception e) {
            return "NaN";
        }
    }

    /**
     * 十进制小数转二进制小数
     * 可设置精度，默认最多1000位小数
     *
     * @param decimal
     * @return
     */
    public static String decimalToBinary(String decimal, Integer degree) {
        try {
            BigDecimal bigDecimal = new BigDecimal(decimal);
            String sign = bigDecimal.signum() < 0 ? "-" : "";
            bigDecimal = bigDecimal.abs();
            BigInteger bigInteger = bigDecimal.toBigInteger();
            BigDecimal decimal_dec = null;
            // 整数则转换为小数形式
            if (bigDecimal.equals(new BigDecimal(bigInteger))) {
                // A whole number, judged by scale-sensitive equals, is read as the digits after
                // the point: "25" becomes 0.25 by an exact division by 10^2, while "25.0" has
                // scale 1, is not equal, and has fraction 0.
                int length = bigInteger.toString().length();
                decimal_dec = bigDecimal.divide(BigDecimal.TEN.pow(length));
            } else {
                // Otherwise only the fractional part is kept, so "3.625" is converted as 0.625.
                decimal_dec = bigDecimal.subtract(new BigDecimal(bigInteger));
            }

            String binary = "";
            // 十进制小数为0
            if (decimal_dec.compareTo(BigDecimal.ZERO) == 0) {
                // With a zero fraction the single "0" bit is followed by degree - 1 more zeros,
                // giving degree bits when degree is positive.
                binary = "0";

                if (degree != null) {
                    if (degree.compareTo(MAX_BINARY_DECIMAL_DIGIT) > 0) {
                        degree = MAX_BINARY_DECIMAL_DIGIT;
                    }
                    if (degree.compareTo(0) > 0) {
                        // 不足小数位数填0
                        for (int i = 1; i < degree; i++) {
                            binary += "0";
                        }
                    }
                }
            } else {
                boolean hasRemainder = true;
                // 计算小数点之后的二进制位
                Integer max_temp = degree;
                // Bits are produced until the fraction reaches zero or max_temp bits exist; a
                // non-terminating value such as 0.1 runs to the cap.
                if (max_temp == null || max_temp.compareTo(0) <= 0 || max_temp.compareTo(MAX_BINARY_DECIMAL_DIGIT) > 0) {
                    max_temp = MAX_BINARY_DECIMAL_DIGIT;
                }
                while (binary.length() < max_temp && hasRemainder) {
                    // Doubling moves the next bit into the integer place: 0.625 gives 1.25 (bit 1,
                    // keep 0.25), then 0.5 (bit 0), then 1.0 (bit 1, remainder 0), so the bits are
                    // "101".
                    BigDecimal tempDecimal = decimal_dec.multiply(new BigDecimal("2"));
                    BigInteger tempInteger = tempDecimal.toBigInteger();
                    if (tempInteger.compareTo(BigInteger.ZERO) > 0) {
                        binary += "1";
                    } else {
                        binary += "0";
                    }
                    decimal_dec = tempDecimal.subtract(new BigDecimal(tempInteger));
                    if (decimal_dec.compareTo(BigDecimal.ZERO) == 0) {
                        hasRemainder = false;
                    }
                }
                // The loop already stops at degree bits, so this only lengthens a terminating
                // fraction to degree places: 0.5 with degree 4 gives "1000".
                if (degree != null && degree.compareTo(0) > 0) {
                    if (degree.compareTo(MAX_BINARY_DECIMAL_DIGIT) > 0) {
                        degree = MAX_BINARY_DECIMAL_DIGIT;
                    }
                    // 不足小数位数填0
                    for (int i = binary.length(); i < degree; i++) {
                        binary += "0";
                    }
                }
            }
            // The sign taken from the input goes before "0.", so "-0.5" returns "-0.1".
            return sign + "0." + binary;
        } catch (Exception e) {
            return "NaN";
        }
    }

    /**
     * 十进制小数转二进制小数
     * 默认最多1000位小数
     *
     * @param decimal
     * @return
     */
    public static String decimalToBinary(String decimal) {
        return decimalToBinary(decimal, null);
    }

    /**
     * 二进制小数转十进制
     * 支持小数精度设置
     *
     * @param binary
     * @param degree
     * @return
     */
    public static String binaryTodecimal(String binary, Integer degree) {
        try {
            binary = estimateBinary(binary);
            BigDecimal bigDecimal = new BigDecimal(binary);

            BigInteger bigInteger = bigDecimal.toBigInteger();

            BigDecimal binary_dec = null;
            // 整数则转换为小数形式
            if (bigDecimal.equals(new BigDecimal(bigInteger))) {
                // A binary string with no point is taken as the bits after the point, so "11" is
                // converted as 0.11 and gives "0.75".
                int length = bigInteger.toString().length();
                binary_dec = bigDecimal.divide(BigDecimal.TEN.pow(length));
            } else {
                binary_dec = bigDecimal.subtract(new BigDecimal(bigInteger));
            }

            String decimal = "";
            // 二进制小数为0
            if (binary_dec.compareTo(BigDecimal.ZERO) == 0) {
                // A zero fraction yields "0.0", then degree - 1 extra zeros bring it to degree
                // places.
                decimal = "0.0";

                if (degree != null) {
                    if (degree.compareTo(MAX_BINARY_DECIMAL_DIGIT) > 0) {
                        degree = MAX_BINARY_DECIMAL_DIGIT;
                    }
                    if (degree.compareTo(0) > 0) {
                        // 不足小数位数填0
                        for (int i = 1; i < degree; i++) {
                            decimal += "0";
                        }
                    }
                }
            } else {
                String decimal_str = binary_dec.toPlainString();
                // binary_dec lies between zero and one here, so its plain string holds "0."
                // followed by the fraction bits, and those two characters are removed.
                decimal_str = decimal_str.substring(2);

                BigDecimal bigDecimal_2 = new BigDecimal(2);
                bigDecimal = BigDecimal.ZERO;

                int count = 1;
                Integer max_temp = degree;
                if (max_temp == null || max_temp.compareTo(0) <= 0 || max_temp.compareTo(MAX_BINARY_DECIMAL_DIGIT) > 0) {
                    max_temp = MAX_BINARY_DECIMAL_DIGIT;
                }
                for (char c : decimal_str.toCharArray()) {
                    // Bit k adds bit × 1/2^k; each 1/2^k has exactly k decimal places, so after k
                    // bits the sum has k places: "0.11" gives 0.5 + 0.25 = 0.75.
                    bigDecimal = bigDecimal.add(new BigDecimal(c + "").multiply(BigDecimal.ONE.divide(bigDecimal_2.pow(count))));
                    count++;
                    // count is one past the bits already read, so at most max_temp bits are
                    // summed; with degree 2, "0.111" stops at 0.75.
                    if (count > max_temp) {
                        break;
                    }
                }
                decimal = bigDecimal.toPlainString();

                if (degree != null && degree.compareTo(0) > 0) {
                    if (degree.compareTo(MAX_BINARY_DECIMAL_DIGIT) > 0) {
                        degree = MAX_BINARY_DECIMAL_DIGIT;
                    }
                    // 不足小数位数填0
                    for (int i = decimal.length() - 2; i < degree; i++) {
                        decimal += "0";
                    }
                }

            }
            return decimal;
        } catch (Exception e) {
            return "NaN";
        }
    }

    /**
     * 二进制小数转十进制
     * 默认最多1000位小数输出
     *
     * @param binary
     * @return
     */
    public static String binaryTodecimal(String binary) {
        return binaryTodecimal(binary, null);
    }

    /**
     * Returns a normalized copy of a binary string, throwing for a lone or repeated point and for
     * any character other than 0, 1 and the point, signs and spaces included. A leading point gets
     * a "0" in front, so ".1" becomes "0.1", and an empty string becomes "0"; a null string throws
     * NullPointerException from equals.
     */
    public static String estimateBinary(String binary) throws Exception {
        String newBinary = "";
        boolean point = false;
        if (binary.equals(".")) {
            throw new Exception("NaN");
        }
        for (char c : binary.toCharArray()) {
            if (c == '.') {
                if (point) {
                    throw new Exception("NaN");
                } else {
                    point = true;
                    if (newBinary.length() == 0) {
                        newBinary += "0";
                    }
                    newBinary += ".";
                }
            } else if (c == '0') {
                newBinary += "0";
            } else if (c == '1') {
                newBinary += c;
            } else {
                throw new Exception("NaN");
            }
        }
        if (newBinary.equals("")) {
            newBinary = "0";
        }
        return newBinary;
    }
}
