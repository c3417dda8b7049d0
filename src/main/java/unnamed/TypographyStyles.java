/*
 * Holds a composition local for Typography and maps text style keys to the matching style in the
 * current Typography. textStyle reads the value from the composition through the Composer, then
 * returns the field named after the key.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class TypographyStyles {
   /**
    * Created once when the class is initialised and shared by every textStyle call.
    */
   public static final StaticCompositionLocal LocalTypography;

   static {
      ProvidedValueFactory factory = new ProvidedValueFactory(23);
      LocalTypography = new StaticCompositionLocal(factory);
   }

   public static final TextStyle textStyle(TextStyleKey textStyle, Composer composer) {
      // The consumed value is cast to Typography, so anything else stored in this local throws
      // ClassCastException. The Composer passed in must belong to an active composition.
      Typography typography = (Typography)composer.consume(LocalTypography);
      // A null key throws NullPointerException at the switch. There are fifteen base styles and
      // fifteen emphasized variants, and each key returns the Typography field of the same name.
      switch(textStyle) {
         case DisplayLarge:
            return typography.displayLarge;
         case DisplayMedium:
            return typography.displayMedium;
         case DisplaySmall:
            return typography.displaySmall;
         case HeadlineLarge:
            return typography.headlineLarge;
         case HeadlineMedium:
            return typography.headlineMedium;
         case HeadlineSmall:
            return typography.headlineSmall;
         case TitleLarge:
            return typography.titleLarge;
         case TitleMedium:
            return typography.titleMedium;
         case TitleSmall:
            return typography.titleSmall;
         case BodyLarge:
            return typography.bodyLarge;
         case BodyMedium:
            return typography.bodyMedium;
         case BodySmall:
            return typography.bodySmall;
         case LabelLarge:
            return typography.labelLarge;
         case LabelMedium:
            return typography.labelMedium;
         case LabelSmall:
            return typography.labelSmall;
         case DisplayLargeEmphasized:
            return typography.displayLargeEmphasized;
         case DisplayMediumEmphasized:
            return typography.displayMediumEmphasized;
         case DisplaySmallEmphasized:
            return typography.displaySmallEmphasized;
         case HeadlineLargeEmphasized:
            return typography.headlineLargeEmphasized;
         case HeadlineMediumEmphasized:
            return typography.headlineMediumEmphasized;
         case HeadlineSmallEmphasized:
            return typography.headlineSmallEmphasized;
         case TitleLargeEmphasized:
            return typography.titleLargeEmphasized;
         case TitleMediumEmphasized:
            return typography.titleMediumEmphasized;
         case TitleSmallEmphasized:
            return typography.titleSmallEmphasized;
         case BodyLargeEmphasized:
            return typography.bodyLargeEmphasized;
         case BodyMediumEmphasized:
            return typography.bodyMediumEmphasized;
         case BodySmallEmphasized:
            return typography.bodySmallEmphasized;
         case LabelLargeEmphasized:
            return typography.labelLargeEmphasized;
         case LabelMediumEmphasized:
            return typography.labelMediumEmphasized;
         case LabelSmallEmphasized:
            return typography.labelSmallEmphasized;
         // Reached only for a key constant not listed above. The error helper is called, and null
         // is returned only if that helper comes back normally.
         default:
            ErrorReporter.noWhenBranchMatched();
            return null;
      }
   }
}
