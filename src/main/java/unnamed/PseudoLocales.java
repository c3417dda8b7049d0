/*
 * Holds a zero flag; its static block builds two pseudo-locales and discards them.
 */
package unnamed;

import java.util.Locale;

public abstract class PseudoLocales {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}
