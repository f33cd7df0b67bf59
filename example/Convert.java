import com.z0911.utils.Binary.BinaryUtils;

/**
 * Example: converts each number on the command line both ways with BinaryUtils.
 * A number that is not a binary string gives "NaN" as binary input.
 */
public class Convert {

    public static void main(String[] args) {
        for (String number : args) {
            System.out.println(number + " (decimal) = " + BinaryUtils.bigDecimalToBinary(number) + " (binary)");
            System.out.println(number + " (binary) = " + BinaryUtils.binaryToBigDecimal(number) + " (decimal)");
        }
    }
}
