/*
 * JUnit 4 tests that pin the string-in, string-out behaviour of BinaryUtils: signed whole numbers
 * of any length, fraction-only conversions, mixed numbers, normalisation by estimateBinary, how
 * the degree argument pads and caps digits, and "NaN" for input that cannot be read. Each test
 * calls the static methods directly and shares no state with the others.
 */
package com.z0911.utils.Binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BinaryUtilsTest {

    @Test
    public void binaryNumberToDecimal() {
        assertEquals("5.25", BinaryUtils.binaryToBigDecimal("101.01"));
        // The degree sets the number of fraction digits: "101.01" has two, so a degree of 3 pads
        // the result to "5.250".
        assertEquals("5.250", BinaryUtils.binaryToBigDecimal("101.01", 3));
    }

    @Test
    public void decimalNumberToBinary() {
        assertEquals("101.101", BinaryUtils.bigDecimalToBinary("5.625"));
        // Doubling 0.1 gives 0.2, 0.4, 0.8 and 1.6, so the first four binary digits are 0001 and
        // the rest are cut off.
        assertEquals("110.0001", BinaryUtils.bigDecimalToBinary("6.1", 4));
        assertEquals("-110.1", BinaryUtils.bigDecimalToBinary("-6.5"));
        assertEquals("-0.1", BinaryUtils.bigDecimalToBinary("-0.5"));
    }

    @Test
    public void binaryIntegerToDecimalOfAnyLength() {
        // Seventy ones equal 2^70 − 1, which is beyond the range of long, so the result must come
        // from arbitrary-precision arithmetic.
        assertEquals("1180591620717411303423", BinaryUtils.binaryToInteger("1111111111111111111111111111111111111111111111111111111111111111111111"));
    }

    @Test
    public void decimalIntegerToBinaryOfAnyLength() {
        assertEquals("10000000000000000000000000000000000000000000000000000000000000000000000",
                BinaryUtils.integerToBinary("1180591620717411303424"));
        assertEquals("-110", BinaryUtils.integerToBinary("-6"));
    }

    @Test
    public void decimalFractionToBinaryFraction() {
        assertEquals("0.101", BinaryUtils.decimalToBinary("0.625"));
        // 0.1 has no finite binary form: truncated, not rounded, at degree digits
        assertEquals("0.000110", BinaryUtils.decimalToBinary("0.1", 6));
        assertEquals("-0.1", BinaryUtils.decimalToBinary("-0.5"));
    }

    @Test
    public void binaryFractionToDecimalFraction() {
        assertEquals("0.625", BinaryUtils.binaryTodecimal("0.101"));
    }

    @Test
    public void estimateBinaryNormalises() throws Exception {
        assertEquals("0.101", BinaryUtils.estimateBinary(".101"));
        assertEquals("0", BinaryUtils.estimateBinary(""));
        // Only the fact that an exception is thrown is checked, not its type.
        try {
            BinaryUtils.estimateBinary("12");
            fail("a digit other than 0 and 1 must throw");
        } catch (Exception expected) {
        }
    }

    @Test
    public void degreePadsWithZerosAndFallsBackToCap() {
        assertEquals("0.1000", BinaryUtils.decimalToBinary("0.5", 4));
        assertEquals("0.5000", BinaryUtils.binaryTodecimal("0.1", 4));
        // degree caps the binary digits read: "0.11" is read as "0.1"
        assertEquals("0.5", BinaryUtils.binaryTodecimal("0.11", 1));
        // With no degree, with 0, or with a degree above 1000, the tests expect 0.1 to stop at
        // 1000 fraction digits; "0." adds two more characters.
        int capped = "0.".length() + 1000;
        assertEquals(capped, BinaryUtils.decimalToBinary("0.1").length());
        assertEquals(capped, BinaryUtils.decimalToBinary("0.1", 0).length());
        assertEquals(capped, BinaryUtils.decimalToBinary("0.1", 1001).length());
    }

    @Test
    public void wholeNumberIsReadAsDigitsAfterThePoint() {
        // The fraction-only methods read a whole number as the digits after the point: "5" becomes
        // 0.5, which is 0.1, and "101" becomes 0.101, which is 0.625.
        assertEquals("0.1", BinaryUtils.decimalToBinary("5"));
        assertEquals("0.625", BinaryUtils.binaryTodecimal("101"));
    }

    @Test
    public void zeroFractionGivesZeroDigits() {
        assertEquals("0.000", BinaryUtils.decimalToBinary("0", 3));
        assertEquals("0.000", BinaryUtils.binaryTodecimal("0", 3));
        // The mixed-number methods add ".0" when the fraction part is zero.
        assertEquals("101.0", BinaryUtils.bigDecimalToBinary("5"));
        assertEquals("5.0", BinaryUtils.binaryToBigDecimal("101"));
    }

    @Test
    public void badInputGivesNaN() {
        assertEquals("NaN", BinaryUtils.binaryToBigDecimal("102"));
        assertEquals("NaN", BinaryUtils.binaryToInteger("1.1.0"));
        assertEquals("NaN", BinaryUtils.binaryTodecimal("."));
        assertEquals("NaN", BinaryUtils.binaryToBigDecimal(null));
        assertEquals("NaN", BinaryUtils.bigDecimalToBinary("abc"));
        assertEquals("NaN", BinaryUtils.integerToBinary("abc"));
        assertEquals("NaN", BinaryUtils.decimalToBinary(null));
        // Empty input gives "0" rather than "NaN", unlike the other bad inputs.
        assertEquals("0", BinaryUtils.binaryToInteger(""));
    }
}
