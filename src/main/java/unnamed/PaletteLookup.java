/*
 * Builds a static map of color conversion functions keyed by a packed pair of color space ids. It
 * holds an identity entry for the default space and conversions between the default and alternate
 * spaces in both directions.
 */
package unnamed;

public abstract class PaletteLookup {
   public static final ObjectIntMap lookup;

   static {
      ColorSpace2 defaultSpace = ColorSpaces.DEFAULT;
      int defaultId = defaultSpace.id;
      ColorPairFunction identity = new ColorPairFunction(defaultSpace, defaultSpace, 1);
      int sourceId = defaultSpace.id;
      ColorSpace2 alternateSpace = ColorSpaces.ALTERNATE;
      // The key is the destination id shifted left by 6, combined with the source id: source 1 and
      // destination 2 give 2<<6|1 = 129.
      int forwardKey = alternateSpace.id << 6 | sourceId;
      ConversionFunction forward = new ConversionFunction(defaultSpace, alternateSpace, 0);
      int backwardKey = sourceId << 6 | alternateSpace.id;
      ConversionFunction backward = new ConversionFunction(alternateSpace, defaultSpace, 0);
      ObjectIntMap empty = EmptyMaps.EMPTY;
      ObjectIntMap map = new ObjectIntMap(0, 1, null);
      // keys pack two color space ids, 6 bits each
      map.put(defaultId | defaultId << 6, identity);
      map.put(forwardKey, forward);
      map.put(backwardKey, backward);
      lookup = map;
   }
}
