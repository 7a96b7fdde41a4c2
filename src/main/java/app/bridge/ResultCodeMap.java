/*
 * Builds a static table once, at class load, that turns an ordinal from 0 to 8 into a case number
 * from 1 to 9.
 */
package app.bridge;

// Maps the ordinals of a nine-value enum to switch case labels
public abstract class ResultCodeMap {
    public static final int[] mapping;

    static {
        // The mapping is not in order: ordinal 6 maps to 3, and ordinals 2 to 5 map to 4 to 7, so
        // mapping[6] is 3 and mapping[2] is 4.
        int[] codes = new int[9];
        try {
            codes[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            codes[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            codes[6] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            codes[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            codes[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            codes[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            codes[5] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            codes[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            codes[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        mapping = codes;
    }
}
