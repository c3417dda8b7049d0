/*
 * Precomputes at class load one shared set of color-appearance viewing conditions from a white
 * point, a cone-response matrix and an ambient luminance, following the CAM16 model's equations.
 * Instances only hold ten final values, and whiteRgb keeps the array it is given.
 */
package unnamed;

public final class ColorAppearanceViewingConditions {
   public final float adaptingLuminance;
   public final float achromaticResponse;
   public final float brightnessFactor;
   public final float chromaticFactor;
   public final float surroundImpact;
   public final float chromaticInduction;
   public final float[] whiteRgb;
   public final float backgroundInduction;
   public final float nthRootN;
   public final float ncnb;
   public static final ColorAppearanceViewingConditions VIEWING_CONDITIONS;

   // Default viewing conditions derived from the white point and the ambient luminance
   static {
      // 63.66197723675813 is 200/π, so the adapting luminance La is (200/π)·Y/100, where Y is the
      // ambient luminance.
      float luminance = (float)(ViewingConstants.ambientLuminance() * 63.66197723675813 / 100.0);
      float[] whitePoint = ViewingConstants.whitePoint;
      float whiteX = whitePoint[0];
      float[][] matrix = ViewingConstants.rgbToCone;
      // Each matrix row dotted with the white point gives one cone response of the white, yielding
      // rW, gW and bW.
      float[] row0 = matrix[0];
      float redPart1 = row0[0] * whiteX;
      float whiteY = whitePoint[1];
      float redPart2 = row0[1] * whiteY + redPart1;
      float whiteZ = whitePoint[2];
      float rW = row0[2] * whiteZ + redPart2;
      float[] row1 = matrix[1];
      float greenPart1 = row1[0] * whiteX;
      float greenPart2 = row1[1] * whiteY + greenPart1;
      float gW = row1[2] * whiteZ + greenPart2;
      float[] row2 = matrix[2];
      float bluePart1 = whiteX * row2[0];
      float bluePart2 = whiteY * row2[1] + bluePart1;
      float bW = whiteZ * row2[2] + bluePart2;
      // Degree of adaptation D = 1 − exp((−La − 42)/92)/3.6 with surround factor 1.0, then clamped
      // to 0..1; for La = 0 it is 1 − 0.6335·0.2778 ≈ 0.824.
      float degree = (1.0F - (float)Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
      double degreeValue = degree;
      if (degreeValue > 1.0) {
         degree = 1.0F;
      } else if (degreeValue < 0.0) {
         degree = 0.0F;
      }

      // Per-channel discount D·100/W + 1 − D; with D = 1 and a white response of 100 the factor is
      // exactly 1.
      float rD = 100.0F / rW * degree + 1.0F - degree;
      float gD = 100.0F / gW * degree + 1.0F - degree;
      float bD = 100.0F / bW * degree + 1.0F - degree;
      float[] rgbD = new float[]{rD, gD, bD};
      // Luminance adaptation FL = k⁴·La + 0.1·(1 − k⁴)²·∛(5La), with k = 1/(5La + 1).
      float k = 1.0F / (5.0F * luminance + 1.0F);
      float k4 = k * k * k * k;
      float k4F = 1.0F - k4;
      float fl = 0.1F * k4F * k4F * (float)Math.cbrt(luminance * 5.0) + k4 * luminance;
      // n is the ambient luminance over the white's Y; z = 1.48 + √n and nbb = 0.725/n^0.2 are
      // both derived from it.
      float n = ViewingConstants.ambientLuminance() / whitePoint[1];
      double nValue = n;
      float z = (float)Math.sqrt(nValue) + 1.48F;
      float nbb = 0.725F / (float)Math.pow(nValue, 0.2);
      float[] rgbAF = new float[]{(float)Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
              (float)Math.pow(rgbD[1] * fl * gW / 100.0, 0.42), (float)Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
      float rAF = rgbAF[0];
      float gAF = rgbAF[1];
      float bAF = rgbAF[2];
      // Each adapted value x is compressed as 400x/(x + 27.13); for example, x = 1 gives about
      // 14.22.
      float[] rgbA = new float[]{rAF * 400.0F / (rAF + 27.13F), gAF * 400.0F / (gAF + 27.13F), 400.0F * bAF / (bAF + 27.13F)};
      float awPart = rgbA[0] * 2.0F + rgbA[1];
      // The white's achromatic response is (2R + G + 0.05B)·nbb.
      float aw = (rgbA[2] * 0.05F + awPart) * nbb;
      VIEWING_CONDITIONS = new ColorAppearanceViewingConditions(n, aw, nbb, nbb, 0.69F, 1.0F, rgbD, fl, (float)Math.pow(fl, 0.25), z);
   }

   /**
    * The static block passes, in this parameter order, n, the achromatic response, nbb twice,
    * surround 0.69, induction 1.0, the discount factors, FL, FL^0.25 and z.
    */
   public ColorAppearanceViewingConditions(float adaptingLuminance, float achromaticResponse, float brightnessFactor, float chromaticFactor, float surroundImpact, float chromaticInduction, float[] whiteRgb, float backgroundInduction, float nthRootN, float ncnb) {
      this.adaptingLuminance = adaptingLuminance;
      this.achromaticResponse = achromaticResponse;
      this.brightnessFactor = brightnessFactor;
      this.chromaticFactor = chromaticFactor;
      this.surroundImpact = surroundImpact;
      this.chromaticInduction = chromaticInduction;
      this.whiteRgb = whiteRgb;
      this.backgroundInduction = backgroundInduction;
      this.nthRootN = nthRootN;
      this.ncnb = ncnb;
   }
}
