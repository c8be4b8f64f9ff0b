/*
 * Builds the resistor tables when the class loads. E6, E12 and E24 are written out for all three
 * decades, and E192 for the hundreds only. E96 and E48 hundreds are taken from E192 by halving
 * twice, and their units and tens are derived from the hundreds by division. Static fields start
 * in the order they are written, so each derived table must stay below its source. Moved above it,
 * the source would still be null when read, and class loading would fail.
 */
package com.garbetra.ledresistorcalculator;

/**
 * Base of the calculator screen: the mode shown (0 = LEDs in series, 1 = parallel), the log tag
 * and the IEC 60063 E-series tables for the units, tens and hundreds decades. Every table is
 * ascending and ends at its decade's top entry, which ResistorDisplay tests against.
 */
public class CalcSettings extends ui.BaseActivity {

    /**
     * Static, so the chosen mode is shared by every instance in the process and outlives a
     * recreated screen.
     */
    public static int displayMode = 0;

    public final String logTag = "AlsaToCalc";

    /**
     * Each row for E6, E12 and E24 is the units row times 10 and times 100, so 2.2, 22 and 220
     * share one index.
     */
    public static final double[] e6Units = {1.0, 1.5, 2.2, 3.3, 4.7, 6.8};
    public static final int[] e6Tens = {10, 15, 22, 33, 47, 68};
    public static final int[] e6Hundreds = {100, 150, 220, 330, 470, 680};

    public static final double[] e12Units = {1.0, 1.2, 1.5, 1.8, 2.2, 2.7, 3.3, 3.9, 4.7, 5.6, 6.8, 8.2};
    public static final int[] e12Tens = {10, 12, 15, 18, 22, 27, 33, 39, 47, 56, 68, 82};
    public static final int[] e12Hundreds = {100, 120, 150, 180, 220, 270, 330, 390, 470, 560, 680, 820};

    public static final double[] e24Units = {1.0, 1.1, 1.2, 1.3, 1.5, 1.6, 1.8, 2.0, 2.2, 2.4, 2.7, 3.0,
            3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.2, 6.8, 7.5, 8.2, 9.1};
    public static final int[] e24Tens = {10, 11, 12, 13, 15, 16, 18, 20, 22, 24, 27, 30,
            33, 36, 39, 43, 47, 51, 56, 62, 68, 75, 82, 91};
    public static final int[] e24Hundreds = {100, 110, 120, 130, 150, 160, 180, 200, 220, 240, 270, 300,
            330, 360, 390, 430, 470, 510, 560, 620, 680, 750, 820, 910};

    /**
     * The table has 192 entries, twelve on the first row and twenty on each row after it.
     */
    public static final int[] e192Hundreds = {100, 101, 102, 104, 105, 106, 107, 109, 110, 111, 113, 114,
            115, 117, 118, 120, 121, 123, 124, 126, 127, 129, 130, 132, 133, 135, 137, 138, 140, 142, 143, 145,
            147, 149, 150, 152, 154, 156, 158, 160, 162, 164, 165, 167, 169, 172, 174, 176, 178, 180, 182, 184,
            187, 189, 191, 193, 196, 198, 200, 203, 205, 208, 210, 213, 215, 218, 221, 223, 226, 229, 232, 234,
            237, 240, 243, 246, 249, 252, 255, 258, 261, 264, 267, 271, 274, 277, 280, 284, 287, 291, 294, 298,
            301, 305, 309, 312, 316, 320, 324, 328, 332, 336, 340, 344, 348, 352, 357, 361, 365, 370, 374, 379,
            383, 388, 392, 397, 402, 407, 412, 417, 422, 427, 432, 437, 442, 448, 453, 459, 464, 470, 475, 481,
            487, 493, 499, 505, 511, 517, 523, 530, 536, 542, 549, 556, 562, 569, 576, 583, 590, 597, 604, 612,
            619, 626, 634, 642, 649, 657, 665, 673, 681, 690, 698, 706, 715, 723, 732, 741, 750, 759, 768, 777,
            787, 796, 806, 816, 825, 835, 845, 856, 866, 876, 887, 898, 909, 920, 931, 942, 953, 965, 976, 988};
    // E96 is every second E192 entry, E48 every second E96 entry (IEC 60063).
    public static final int[] e96Hundreds = everySecond(e192Hundreds);
    /**
     * Worked through, E192 100, 101, 102, 104, 105 gives E96 100, 102, 105, and E96 100, 102, 105
     * gives E48 100, 105.
     */
    public static final int[] e48Hundreds = everySecond(e96Hundreds);

    /**
     * These are doubles because entries such as 10.5 are not whole; for example 105 becomes 1.05
     * in units and 10.5 in tens.
     */
    public static final double[] e48Units = scaled(e48Hundreds, 100.0);
    public static final double[] e48Tens = scaled(e48Hundreds, 10.0);
    public static final double[] e96Units = scaled(e96Hundreds, 100.0);
    public static final double[] e96Tens = scaled(e96Hundreds, 10.0);
    public static final double[] e192Units = scaled(e192Hundreds, 100.0);
    public static final double[] e192Tens = scaled(e192Hundreds, 10.0);

    private static int[] everySecond(int[] series) {
        // Keeps the even indices only. length / 2 rounds down, so an odd-length series would lose
        // its last entry; 192 gives 96, and 96 gives 48.
        int[] half = new int[series.length / 2];
        for (int i = 0; i < half.length; i++) {
            half[i] = series[2 * i];
        }
        return half;
    }

    // A correctly rounded division, so 105 / 100.0 is exactly the literal 1.05.
    private static double[] scaled(int[] series, double divisor) {
        // Same length and order as series, so an ascending input stays ascending for a positive
        // divisor.
        double[] values = new double[series.length];
        for (int i = 0; i < series.length; i++) {
            values[i] = series[i] / divisor;
        }
        return values;
    }
}
