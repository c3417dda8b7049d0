/*
 * Holds one shared PlatformTextStyle2 built from null and a new DefaultSpanStyle, created once
 * when the class loads.
 */
package unnamed;

public abstract class NoOpHolder
{
    public static final PlatformTextStyle2 defaultInstance = new PlatformTextStyle2(null, new DefaultSpanStyle());
}
