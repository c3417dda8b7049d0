/*
 * Builds a lookup table from each ColorRole's ordinal to a small case number, 1 through 48.
 * Switches over a ColorRole can index this table with ordinal() and branch on the result. The
 * table is built once, when the class is initialised. A slot that no entry fills keeps the value
 * 0.
 */
package unnamed;

public abstract class ColorSchemeSwitchMap {
    /**
     * Indexed by ColorRole.ordinal(). A value from 1 to 48 names the role's case, and 0 means the
     * role has no entry below. The array is assigned only after every slot is written.
     */
    public static final int[] $SwitchMap$unnamed$ColorRole;

    static {
        // The array length is exactly the number of ColorRole constants present at run time, so
        // any ordinal() result is a valid index.
        int[] ordinals = new int[ColorRole.values().length];
        // Each write sits in its own try block. If a named constant is absent at run time, the
        // NoSuchFieldError is swallowed and that slot stays 0. The writes after it still run, so
        // one missing role does not empty the table.
        try {
            // Case numbers follow the order of this listing, not the enum's order. If Background
            // had ordinal 7, ordinals[7] would become 1.
            ordinals[ColorRole.Background.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.Error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.ErrorContainer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.InverseOnSurface.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.InversePrimary.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.InverseSurface.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnBackground.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnError.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnErrorContainer.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnPrimary.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnPrimaryContainer.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnSecondary.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnSecondaryContainer.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnSurface.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnSurfaceVariant.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SurfaceTint gets 16 only because of where it is listed here. Switches must use these
            // numbers, not the role's ordinal.
            ordinals[ColorRole.SurfaceTint.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnTertiary.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnTertiaryContainer.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.Outline.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OutlineVariant.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Primary gets 21 here whatever its ordinal is. Reordering or inserting ColorRole
            // constants changes only which slot receives each number.
            ordinals[ColorRole.Primary.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.PrimaryContainer.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.Scrim.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.Secondary.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SecondaryContainer.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.Surface.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SurfaceVariant.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SurfaceBright.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SurfaceContainer.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SurfaceContainerHigh.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SurfaceContainerHighest.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SurfaceContainerLow.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SurfaceContainerLowest.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SurfaceDim.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.Tertiary.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.TertiaryContainer.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The fixed roles and their On variants take the last twelve numbers, 37 through 48. A
            // role added to ColorRole without a line here maps to 0.
            ordinals[ColorRole.PrimaryFixed.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.PrimaryFixedDim.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnPrimaryFixed.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnPrimaryFixedVariant.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SecondaryFixed.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.SecondaryFixedDim.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnSecondaryFixed.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnSecondaryFixedVariant.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.TertiaryFixed.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.TertiaryFixedDim.ordinal()] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnTertiaryFixed.ordinal()] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ColorRole.OnTertiaryFixedVariant.ordinal()] = 48;
        } catch (NoSuchFieldError e) {
        }
        // The filled array is published in a single assignment at the end, so readers never see a
        // partly built table.
        $SwitchMap$unnamed$ColorRole = ordinals;
    }
}
