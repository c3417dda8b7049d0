/*
 * Picks how far a bitmap is scaled to meet a requested size, and which quality mode to use, from
 * an integer mode fixed per instance; the four shared instances cover modes 0 to 3.
 */
package unnamed;

public final class DownsampleStrategy {
   public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy(2);
   public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy(0);
   public static final DownsampleStrategy AT_MOST = new DownsampleStrategy(1);
   public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(3);
   public static final DownsampleStrategy DEFAULT;
   public static final OptionKey DOWNSAMPLE_OPTION;
   public static final boolean ROUNDING_ENABLED;
   public final int mode;

   static {
      // Static fields initialize in textual order, so the four instances above exist before
      // DEFAULT takes AT_MOST (mode 1) and before the option key is built with it as its default.
      DEFAULT = AT_MOST;
      DOWNSAMPLE_OPTION = OptionKey.create(DEFAULT, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
      ROUNDING_ENABLED = true;
   }

   public DownsampleStrategy(int mode) {
      this.mode = mode;
   }

   public final QualityMode getRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      switch (this.mode) {
         case 0:
            // With ROUNDING_ENABLED true, mode 2 returns QUALITY, so both branches here give
            // QUALITY; every mode currently ends in QUALITY.
            return getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.0F ? QualityMode.QUALITY : CENTER_INSIDE.getRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
         case 1:
            return QualityMode.QUALITY;
         case 2:
            return ROUNDING_ENABLED ? QualityMode.QUALITY : QualityMode.MEMORY;
         default:
            return QualityMode.QUALITY;
      }
   }

   // Mode 0 caps the mode 2 factor at 1, mode 1 fills the requested size,
   // mode 2 fits inside it and any other mode keeps the original size.
   public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      int mode = this.mode;
      float scale = 1.0F;
      switch (mode) {
         case 0:
            // Example: source 400x200, requested 100x100 gives min(0.25, 0.5) = 0.25 from mode 2,
            // kept as is; a 50x50 source would get 2.0, capped to 1.0.
            return Math.min(1.0F, CENTER_INSIDE.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
         case 1:
            // For 400x200 into 100x100 this is max(0.25, 0.5) = 0.5, giving 200x100: the height
            // just reaches its request and the width overshoots.
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
         case 2:
            if (ROUNDING_ENABLED) {
               scale = Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            } else {
               int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
               if (max != 0) {
                  scale = 1.0F / Integer.highestOneBit(max);
               }
            }
            return scale;
         default:
            return 1.0F;
      }
   }
}
