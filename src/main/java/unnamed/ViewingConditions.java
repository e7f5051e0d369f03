/*
 * Builds one shared set of colour appearance parameters in the static block from Utils' reference
 * vector, reference level and 3×3 transform matrix. The steps run in order: transform the
 * reference into three channels, derive an adaptation degree and per-channel factors, compute an
 * adapted luminance, compress the adapted channels into responses, and weight those into a white
 * brightness. The constructor only stores values.
 */
package unnamed;

public final class ViewingConditions {
   public static final ViewingConditions DEFAULT;
   public final float backgroundRatio;
   public final float whiteBrightness;
   public final float brightnessFactor;
   public final float inductionFactor;
   public final float surroundImpact;
   public final float chromaticInduction;
   public final float[] rgbFactors;
   public final float adaptationLuminance;
   public final float adaptationRoot;
   public final float baseExponent;

   static {
      float[] reference = Utils.referenceVector;
      float luminance = (float)(Utils.referenceLevel() * 63.66197723675813 / 100.0);
      float[][] matrix = Utils.transformMatrix;
      float ref0 = reference[0];
      float ref1 = reference[1];
      float ref2 = reference[2];
      float[] row = matrix[0];
      float rgb0 = row[0] * ref0 + row[1] * ref1 + row[2] * ref2;
      row = matrix[1];
      float rgb1 = row[0] * ref0 + row[1] * ref1 + row[2] * ref2;
      row = matrix[2];
      float rgb2 = ref0 * row[0] + ref1 * row[1] + ref2 * row[2];
      // The degree rises with luminance and is clamped to 0..1. At luminance 0 it is 1 −
      // 0.2778·e^(−42/92) ≈ 1 − 0.2778·0.634 ≈ 0.824.
      float degree = (1.0F - (float)Math.exp((double)((-luminance - 42.0F) / 92.0F)) * 0.2777778F) * 1.0F;
      double degreeValue = degree;
      if (degreeValue > 1.0D) {
         degree = 1.0F;
      } else if (degreeValue < 0.0D) {
         degree = 0.0F;
      }

      // Each factor blends 100/channel with 1 by degree: degree 1 gives 100/channel, and degree 0
      // gives 1.
      float[] factors = new float[]{100.0F / rgb0 * degree + 1.0F - degree, 100.0F / rgb1 * degree + 1.0F - degree, 100.0F / rgb2 * degree + 1.0F - degree};
      float k = 1.0F / (5.0F * luminance + 1.0F);
      float k4 = k * k * k * k;
      float k4Complement = 1.0F - k4;
      // k⁴ shrinks as luminance grows, which shifts the weight from the luminance term to the
      // cube-root term.
      float adapting = 0.1F * k4Complement * k4Complement * (float)Math.cbrt((double)luminance * 5.0D) + k4 * luminance;
      float ratio = Utils.referenceLevel() / reference[1];
      double ratioValue = ratio;
      float exponent = (float)Math.sqrt(ratioValue) + 1.48F;
      float brightness = 0.725F / (float)Math.pow(ratioValue, 0.2D);
      float[] adapted = new float[]{(float)Math.pow((double)(factors[0] * adapting * rgb0) / 100.0D, 0.42D), (float)Math.pow((double)(factors[1] * adapting * rgb1) / 100.0D, 0.42D), (float)Math.pow((double)(factors[2] * adapting * rgb2) / 100.0D, 0.42D)};
      float adapted0 = adapted[0];
      float adapted1 = adapted[1];
      float adapted2 = adapted[2];
      // Each response is 400x/(x + 27.13), so it rises toward 400 as x grows.
      float[] responses = new float[]{adapted0 * 400.0F / (adapted0 + 27.13F), adapted1 * 400.0F / (adapted1 + 27.13F), 400.0F * adapted2 / (adapted2 + 27.13F)};
      float weighted = responses[0] * 2.0F + responses[1];
      // White brightness weights the responses 2 : 1 : 0.05 before scaling by brightness.
      float white = (responses[2] * 0.05F + weighted) * brightness;
      // brightness fills both the brightness and induction factors, while surroundImpact is fixed
      // at 0.69 and chromaticInduction at 1.0.
      DEFAULT = new ViewingConditions(ratio, white, brightness, brightness, 0.69F, 1.0F, factors, adapting, (float)Math.pow((double)adapting, 0.25D), exponent);
   }

   public ViewingConditions(float backgroundRatio, float whiteBrightness, float brightnessFactor, float inductionFactor, float surroundImpact, float chromaticInduction, float[] rgbFactors, float adaptationLuminance, float adaptationRoot, float baseExponent) {
      this.backgroundRatio = backgroundRatio;
      this.whiteBrightness = whiteBrightness;
      this.brightnessFactor = brightnessFactor;
      this.inductionFactor = inductionFactor;
      this.surroundImpact = surroundImpact;
      this.chromaticInduction = chromaticInduction;
      // The array is stored as given, so later writes to it change this instance.
      this.rgbFactors = rgbFactors;
      this.adaptationLuminance = adaptationLuminance;
      this.adaptationRoot = adaptationRoot;
      this.baseExponent = baseExponent;
   }
}
