package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.util.Arrays;

public abstract class ContextUtils {
  public static final long packFloats(final float x, final float y) {
      // x goes in the high 32 bits and y in the low bits. The mask stops y's sign bit from
      // spreading. packFloats(1f, 0f) gives 0x3F80000000000000.
      return (long) Float.floatToRawIntBits(x) << 32 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
  }

  public static final java.lang.String colorToRgbaString(android.content.Context context, int colorRes) {
    int color = ContextCompat.getColor(context, colorRes);
    java.lang.Object[] args = new java.lang.Object[1];
    int alpha = Color.alpha(color);
    // Alpha 0..255 becomes a fraction, so 128 is printed as "0.50", giving for example
    // "rgba(255,0,0,0.50)".
    float alphaFraction = alpha / 255.0f;
    java.lang.Float boxedAlpha = java.lang.Float.valueOf(alphaFraction);
    args[0] = boxedAlpha;
    // a fixed locale keeps the decimal point that the rgba() syntax needs
    java.util.Locale locale = java.util.Locale.ENGLISH;
    java.lang.String pattern = "%.2f";
    java.lang.String alphaText = java.lang.String.format(locale, pattern, Arrays.copyOf(args, 1));
    int redValue = Color.red(color);
    int greenValue = Color.green(color);
    int blueValue = Color.blue(color);
    return new StringBuilder().append("rgba(").append(redValue).append(",").append(greenValue).append(",").append(blueValue).append(",").append(alphaText).append(")").toString();
  }

  /* Left out: a copy of Glide's bitmap request internals (BaseImageOptions, ImageRequestBuilder ...); nothing calls loadBitmap.
  public static final void loadBitmap(android.content.Context context, java.lang.String url, kotlin.jvm.functions.Function1 callback) {
    // A null or empty url invokes the callback with null at once, without starting a request.
    if (url != null && url.length() != 0) {
      BaseImageOptions request = com.bumptech.glide.Glide.get(context).requestManagerRetriever.get(context)
          .as(Bitmap.class)
          .apply(ImageOptions.DEFAULTS)
          .load(ImageLoader.modelFor(url))
          .listener(new ImageLoadListener(url, null));
      ImageRequestBuilder builder = (ImageRequestBuilder) ((ImageRequestBuilder) request.transform(ScaleStrategies.AT_LEAST, new BitmapTransform())).cacheStrategy(CacheStrategy.DEFAULT);

      builder.into(new BitmapCallbackTarget(callback, 2), builder);
    }
    else {
      callback.invoke(null);
    }
  }
  */

  public static final void startViewIntent(android.content.Context context, java.lang.String url) {
    // url must not be null. An empty url does nothing.
    if (url.length() > 0) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      context.startActivity(intent);
    }
  }

  public static final int ZERO = 0;
}
