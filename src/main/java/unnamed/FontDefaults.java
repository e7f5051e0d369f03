/*
 * Shared font constants: a FontResolver and two FontFamilyInfo entries pairing a family name with
 * a label.
 */
package unnamed;

public abstract class FontDefaults {
   public static final FontResolver resolver = new FontResolver();
   public static final FontFamilyInfo sansSerif = new FontFamilyInfo("sans-serif", "FontFamily.SansSerif");
   public static final FontFamilyInfo monospace = new FontFamilyInfo("monospace", "FontFamily.Monospace");
}
