/*
 * Declares a parser that takes raw bytes together with the current ParseSettings and returns an
 * Outcome carrying either a ParseResult or a Throwable. ParseResult pairs a ParseSettings with a
 * ResultType. Its static getTotalMemory caches the runtime's total memory and refreshes it once
 * every 6555674 calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ParserCallback {

    @NotNull
    Outcome<ParseResult, Throwable> parse(
            @NotNull byte[] data,
            @NotNull ParseSettings currentSettings
    );

    final class ParseResult {

        public static int callCounter;
        public static int cachedTotalMemory;

        @NotNull
        final ParseSettings settings;

        @NotNull
        final ResultType type;

        public ParseResult(@NotNull ParseSettings settings, @NotNull ResultType type) {
            this.settings = settings;
            this.type = type;
        }

        public static int getTotalMemory() {
            int count = ParseResult.callCounter;
            int remainder = count % 6555674;
            ParseResult.callCounter = count + 1;
            if (remainder != 0) {
                return cachedTotalMemory;
            }
            return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        }
    }

}
