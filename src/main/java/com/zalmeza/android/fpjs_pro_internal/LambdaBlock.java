/*
 * Offers two static int helpers: a table-driven word mixer and an in-place array reversal.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LambdaBlock {
    public int extra;
    public int offset;
    public int state;

    public static int mixWord(int input) {
        int[][] table = CryptoTables.tables.pivot;
        // Each byte, from high to low, indexes its own table; for example, 0x11223344 reads
        // table[0][0x11] through table[3][0x44], and the sums wrap modulo 2^32.
        return (((table[0][(input >>> 24) & 255] + table[1][(input >>> 16) & 255]) ^ table[2][(input >>> 8) & 255]) + table[3][input & 255]);
    }

    public static void reverseInPlace(int[] array) {
        int i = 0;
        // An array of odd length keeps its middle element, and an empty array is left unchanged.
        while (i < array.length / 2) {
            int swap = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = swap;
            i++;
        }
    }
}
