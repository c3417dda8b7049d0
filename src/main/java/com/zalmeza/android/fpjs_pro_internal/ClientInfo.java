/*
 * Supplies a client's name, configuration, headers and collected data through ClientInfoSource.
 * The constructor fixes the fields: the name is the URL builder's format string, the configuration
 * is the shared ProcessInfo.Primary instance, and the headers are the shared DefaultMap instance.
 * getName and collect pack their arguments with four InfoHolder.nextValue results and call
 * dispatch, which computes a selector and routes to readName or collectDefaults. Static counters
 * stateA and stateB are rewritten along the way, mostly as a shifted value modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.DefaultMap;
import unnamed.HashCombiner;

public final class ClientInfo implements ClientInfoSource {

	private static int stateA = 1;
	private static int stateB;

	/**
	 * Captured once from the URL builder; readName returns it.
	 */
	@NotNull
	private final String name;
	@NotNull
	private final ProcessInfo.Primary primary;
	/**
	 * The same shared DefaultMap instance that collectDefaults returns.
	 */
	@NotNull
	private final Map<String, String> headers;

	public ClientInfo(@NotNull ApiUrlBuilder urlBuilder) {
		this.name = urlBuilder.getUrlFormat();
		this.primary = ProcessInfo.Primary.INSTANCE;
		DefaultMap defaults = DefaultMap.INSTANCE;
		this.headers = defaults;
	}

	@Override
	@NotNull
	public final Map<String, String> getHeaders() {
		int currentA = stateA;
		int index = currentA + 117;
		stateB = index % 128;
		int modValue = index % 2;
		Map<String, String> result = this.headers;

		if (modValue != 0) {
			throw null;
		}

		currentA += 37;
		stateB = currentA % 128;
		return result;
	}

	@Override
	@NotNull
	public final Map<String, Object> collect(@NotNull CertificateInfo certificateInfo) {
		Object[] args;
		Map result;
		args = new Object[]{this, certificateInfo};
		int apiKey = InfoHolder.nextValue();
		int decryptionKey = InfoHolder.nextValue();
		int callbackId = InfoHolder.nextValue();
		int encryptedValue = InfoHolder.nextValue();
		result = (Map) dispatch(1242594206, -1242594206, decryptionKey, callbackId, apiKey, encryptedValue, args);

		return result;
	}

	// Routes a call to the collect or name handler based on the mixed arguments.
	public static Object dispatch(int encryptedIndex, int transitionIndex, int decryptionKey, int callbackId, int apiKey, int encryptedValue, Object[] arguments) {
		int invertedKey = ~apiKey;
		// By De Morgan, firstMask is (encryptedIndex | apiKey) & ~transitionIndex, transitionOnly
		// is transitionIndex & ~encryptedIndex, and thirdMask works out to transitionIndex &
		// ~(apiKey & encryptedIndex).
		int firstMask = ~(~encryptedIndex | transitionIndex) | ~(invertedKey | transitionIndex);
		int invertedTransition = ~transitionIndex;
		int transitionOnly = ~(invertedTransition | encryptedIndex);
		int secondMask = ~(invertedKey | encryptedIndex) | (~(invertedTransition | invertedKey) | transitionOnly);
		int thirdMask = ~(apiKey | invertedTransition) | transitionOnly;
		int combined = HashCombiner.combine(encryptedValue, -2046201414, 1039959776 * callbackId + (encryptedIndex + transitionIndex + decryptionKey));
		// The masks, the combine result and the raw arguments feed two linear expressions that
		// HashCombiner.select evaluates; a result of 1 picks readName, any other result picks
		// collectDefaults.
		if (HashCombiner.select(combined, 645267456,
				encryptedValue * 406493490 + (callbackId * 817356128 + (decryptionKey * 868239597
				+ (thirdMask * 659 + (secondMask * 659 + (firstMask * -659 + (transitionIndex * 868238279 + (encryptedIndex * 868240256 - 1765242424))))))),
				681705472,
				529399808 * combined + (-406847488 * encryptedValue + (-201326592 * callbackId + (-1788870656 * decryptionKey + (2146011519 * thirdMask
				+ (secondMask * 2146011519 + (-2146011519 * firstMask + (-1785926397 * transitionIndex + (357140864 * encryptedIndex - 8388608))))))))) != 1) {
			return collectDefaults(arguments);
		}
		return readName(arguments);
	}

	/**
	 * Returns the shared DefaultMap whatever the certificate; the casts still demand a ClientInfo
	 * at arguments[0] and a CertificateInfo at arguments[1], or ClassCastException follows.
	 */
	private static Object collectDefaults(Object[] arguments) {
		ClientInfo client = (ClientInfo) arguments[0];
		CertificateInfo certificateInfo = (CertificateInfo) arguments[1];
		int currentA = stateA;
		// ((a | 91) << 1) - (a ^ 91) equals a + 91, because a + b = 2(a | b) - (a ^ b); for a = 1
		// it gives 182 - 90 = 92.
		int index = ((currentA | 91) << 1) - (currentA ^ 91);
		stateB = index % 128;
		DefaultMap defaults;
		if (index % 2 != 0) {
			defaults = DefaultMap.INSTANCE;
			int ignored = 56 / 0;
		} else {
			defaults = DefaultMap.INSTANCE;
		}
		int nextA = stateA;
		// The same sum in another form: (a ^ 107) + ((a & 107) << 1) equals a + 107.
		stateB = ((nextA ^ 107) + ((nextA & 107) << 1)) % 128;
		return defaults;
	}

	/**
	 * Returns the name field of the ClientInfo at arguments[0], the URL format captured by the
	 * constructor.
	 */
	private static Object readName(Object[] arguments) {
		ClientInfo client = (ClientInfo) arguments[0];
		int currentB = stateB;
		int nextIndex = currentB + 117;
		stateA = nextIndex % 128;
		int criteria = nextIndex % 2;
		String name = client.name;
		if (criteria == 0) {
			int ignored = 97 / 0;
		}
		// (b & 91) + (b | 91) equals b + 91, computed from the stateB value read at entry, not
		// from the stateA just written.
		stateA = ((currentB & 91) + (currentB | 91)) % 128;
		return name;
	}

	@Override
	@NotNull
	public final String getName() {
		Object[] args = new Object[]{this};
		int apiKey = InfoHolder.nextValue();
		int decryptionKey = InfoHolder.nextValue();
		int callbackId = InfoHolder.nextValue();
		int encryptedValue = InfoHolder.nextValue();
		Object result = dispatch(-74576374, 74576375, decryptionKey, callbackId, apiKey, encryptedValue, args);

		return (String) result;
	}

	@NotNull
	private ProcessInfo.Primary getPrimary() {
		int currentB = stateB;
		int invertedValue = currentB ^ 35;
		int valueProduct = (currentB & 35) << 1;
		stateA = (invertedValue + valueProduct) % 128;
		int modulus = (invertedValue + valueProduct) % 2;
		ProcessInfo.Primary result = this.primary;
		if (modulus == 0) {
			throw null;
		} else {
			int nextIndex = (stateA & 59) + (stateA | 59);
			stateB = nextIndex % 128;
			int nextModulus = nextIndex % 2;
			if (nextModulus != 0) {
				throw null;
			} else {
				return result;
			}
		}
	}

	@Override
	@NotNull
	public final ProcessInfo getConfig() {
		stateB = (stateA + 119) % 128;
		ProcessInfo.Primary config = this.getPrimary();
		int re = stateB;
		int nextValue = (re ^ 73) + (re & 73) * 2;
		stateA = (nextValue % 128);
		return config;
	}
}
