/*
 * Loads the default configuration, passes it through a list helper to CommandRunner, and parses
 * the text the command returns into a list of key-value pairs with PairParser. A failed run is
 * returned unchanged as the outcome. Static counters are advanced along the way.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorReporter;
import unnamed.ListUtils2;

public final class VisitorResponseParser {
   // Rolling parity counters
   private static int seed;
   private static int callCounter = 1;

   @NotNull
   private final PairParser pairParser;

   public VisitorResponseParser(@NotNull PairParser pairParser) {
      this.pairParser = pairParser;
   }

   @NotNull
   public final Outcome<List<KeyValuePair>, Throwable> parse() {
      int i = callCounter + 25;
      seed = i % 128;
      if (i % 2 != 0) {
         CommandRunner.run(ListUtils2.c(AppConfig.Defaults.INSTANCE.load()));
         throw null;
      }
      Outcome result = CommandRunner.run(ListUtils2.c(AppConfig.Defaults.INSTANCE.load()));
      if (result instanceof SuccessResult) {
         // The success value is cast to String, so the command output must be text, and parsePairs
         // is called statically rather than through the pairParser field.
         Outcome<List<KeyValuePair>, Throwable> parsed = PairParser.parsePairs((String) ((SuccessResult) result).value);
         int i1 = seed;
         int i2 = ((i1 | 0x27) << 1) - (i1 ^ 0x27);
         callCounter = i2 % 128;
         if (i2 % 2 == 0) {
            throw null;
         }
         return parsed;
      }
      if (result instanceof Failure) {
         int counter = callCounter;
         int i1 = counter + 45;
         seed = i1 % 128;
         if (i1 % 2 != 0) {
            int i2 = 7 / 0;
         }
         counter += 21;
         seed = counter % 128;
         if (counter % 2 != 0) {
            throw null;
         }
         // The Failure is returned as it is, so callers see the command error rather than a parse
         // error.
         return result;
      }
      // Reached only when the outcome is neither SuccessResult nor Failure; reports through
      // ErrorReporter and returns null.
      ErrorReporter.k();
      return null;
   }
}
