/*
 * Runs one 64-bit block through a Blowfish Feistel network: each of n rounds XORs subkey p[i] into
 * the left half and the S-box function of it into the right, then swaps halves; p's last two
 * entries whiten the result, written swapped into out.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class BlowfishCore {

	private static void reverse(int[] array) {
		for (int i = 0; i < (array.length / 2); i++) {
			int temp = array[i];
			array[i] = array[array.length - i - 1];
			array[array.length - i - 1] = temp;
		}
	}

	public static void processBlock(int x0, int x1, boolean encrypt, int n, int[] p, int[][] s, int[] out) {
		// Decryption reverses p in place so the same loop uses subkeys backwards, then restores
		// it, so concurrent calls must not share one p.
		if (!encrypt)
			reverse(p);
		for (int i = 0; i < n; ++i) {
			x0 ^= p[i];
			x1 ^= feistel(x0, s);
			x0 = x0 ^ x1;
			x1 = x0 ^ x1;
			x0 = x0 ^ x1;
		}
		x0 ^= p[p.length - 2];
		x1 ^= p[p.length - 1];
		if (!encrypt)
			reverse(p);
		out[0] = x1;
		out[1] = x0;
	}

	private static int feistel(int xl, int[][] s) {
		int a = xl >>> 24;
		int b = xl >>> 16 & 0xFF;
		int c = xl >>> 8 & 0xFF;
		int d = xl & 0xFF;
		return ((s[0][a] + s[1][b]) ^ s[2][c]) + s[3][d];
	}
}
