package format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds results to two decimals (half-even, as the screens do elsewhere). The methods are
 * static; some screens still call them through an instance.
 */
public final class NumberFormatter {

    public NumberFormatter(int kind) {
    }

    /** NaN and infinities, from a division by zero, are returned unchanged. */
    public static double round(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // new BigDecimal(double) uses the exact binary value: 2.675 is stored slightly below, so
        // it gives 2.67; 0.125 is exact and half-even gives 0.12.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    /** The rounded value as plain digits (no grouping, no exponent), so it parses back. */
    public static String format(double value) {
        double rounded = round(value);
        if (Double.isNaN(rounded) || Double.isInfinite(rounded)) {
            // Gives "NaN", "Infinity" or "-Infinity".
            return String.valueOf(rounded);
        }
        // 12.50 gives "12.5"; 100.0 gives "100" rather than "1E+2".
        return BigDecimal.valueOf(rounded).stripTrailingZeros().toPlainString();
    }
}
