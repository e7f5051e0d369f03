/*
 * Defines thirty text styles, each as five parallel static constants: font family, line height,
 * font size, letter spacing, and a weight held in a field named Color. Sizes, line heights and
 * spacings are sp values from TextUnitKt.getSp, except style 4's spacing, which the static block
 * computes. Family and weight fields mostly copy an earlier field instead of naming a value. So
 * every family comes from TypefaceTokens.Plain, and each weight comes from one of three
 * TypefaceWeights entries. Java runs static initializers in textual order, so each copied field
 * must stay below the field it reads.
 */
package unnamed;

public abstract class TypographyTokens {

  /**
   * Root of the family chain: each later family field copies the one just above it, so changing
   * this value, or any style N's family, changes style N and every style after it.
   */
  public static final FontFamily typeStyle1FontFamily = TypefaceTokens.Plain;

  /**
   * Style 1 sets 16 sp text on 24 sp lines, a 1.5 ratio, with 0.5 sp spacing.
   */
  public static final long typeStyle1LineHeight =
      TextUnitKt.getSp(24.0);

  public static final long typeStyle1FontSize =
      TextUnitKt.getSp(16);

  public static final long typeStyle1LetterSpacing =
      TextUnitKt.getSp(0.5);

  /**
   * Root of the regular-weight chain: styles 2–9 copy it in turn and style 13 reads
   * typeStyle9Color, so a change here reaches ten styles.
   */
  public static final FontWeight typeStyle1Color =
      TypefaceWeights.WeightRegular;

  public static final FontFamily typeStyle2FontFamily = typeStyle1FontFamily;

  public static final long typeStyle2LineHeight =
      TextUnitKt.getSp(20.0);

  public static final long typeStyle2FontSize =
      TextUnitKt.getSp(14);

  /**
   * Style 2 keeps the 20 over 14 sp ratio, about 1.43, but narrows spacing to 0.2 sp.
   */
  public static final long typeStyle2LetterSpacing =
      TextUnitKt.getSp(0.2);

  public static final FontWeight typeStyle2Color =
      typeStyle1Color;

  public static final FontFamily typeStyle3FontFamily = typeStyle2FontFamily;

  /**
   * Style 3 has the same 12/16 sp metrics and 0.4 sp spacing as style 18, which differs only in
   * weight.
   */
  public static final long typeStyle3LineHeight =
      TextUnitKt.getSp(16.0);

  public static final long typeStyle3FontSize =
      TextUnitKt.getSp(12);

  public static final long typeStyle3LetterSpacing =
      TextUnitKt.getSp(0.4);

  public static final FontWeight typeStyle3Color =
      typeStyle2Color;

  public static final FontFamily typeStyle4FontFamily = typeStyle3FontFamily;

  /**
   * Styles 4–9 step font size down through 57, 45, 36, 32, 28 and 24 sp, with line heights 7 sp
   * taller for the first two and 8 sp taller for the rest.
   */
  public static final long typeStyle4LineHeight =
      TextUnitKt.getSp(64.0);

  public static final long typeStyle4FontSize =
      TextUnitKt.getSp(57);

  /**
   * Final with no initializer, so the static block below must assign it exactly once during class
   * initialization.
   */
  public static final long typeStyle4LetterSpacing;

  // Negated 0.2 in the same unit.
  static {
    long spacing = TextUnitKt.getSp(0.2);
    // checkArithmetic is applied to the positive 0.2 before pack rebuilds the value from the
    // negated number and the masked unit bits of the same spacing.
    TextUnitKt.checkArithmetic(spacing);
    typeStyle4LetterSpacing = TextUnitKt.pack(-TextUnitType.value(spacing), spacing & 0xff00000000L);
  }

  public static final FontWeight typeStyle4Color =
      typeStyle3Color;

  public static final FontFamily typeStyle5FontFamily = typeStyle4FontFamily;

  public static final long typeStyle5LineHeight =
      TextUnitKt.getSp(52.0);

  public static final long typeStyle5FontSize =
      TextUnitKt.getSp(45);

  /**
   * Styles 5–9 all use zero spacing, written as 0.0; style 4 is the only style with negative
   * spacing.
   */
  public static final long typeStyle5LetterSpacing =
      TextUnitKt.getSp(0.0);

  public static final FontWeight typeStyle5Color =
      typeStyle4Color;

  public static final FontFamily typeStyle6FontFamily = typeStyle5FontFamily;

  public static final long typeStyle6LineHeight =
      TextUnitKt.getSp(44.0);

  public static final long typeStyle6FontSize =
      TextUnitKt.getSp(36);

  public static final long typeStyle6LetterSpacing =
      TextUnitKt.getSp(0.0);

  public static final FontWeight typeStyle6Color =
      typeStyle5Color;

  public static final FontFamily typeStyle7FontFamily = typeStyle6FontFamily;

  public static final long typeStyle7LineHeight =
      TextUnitKt.getSp(40.0);

  public static final long typeStyle7FontSize =
      TextUnitKt.getSp(32);

  public static final long typeStyle7LetterSpacing =
      TextUnitKt.getSp(0.0);

  public static final FontWeight typeStyle7Color =
      typeStyle6Color;

  public static final FontFamily typeStyle8FontFamily = typeStyle7FontFamily;

  public static final long typeStyle8LineHeight =
      TextUnitKt.getSp(36.0);

  public static final long typeStyle8FontSize =
      TextUnitKt.getSp(28);

  public static final long typeStyle8LetterSpacing =
      TextUnitKt.getSp(0.0);

  public static final FontWeight typeStyle8Color =
      typeStyle7Color;

  public static final FontFamily typeStyle9FontFamily = typeStyle8FontFamily;

  public static final long typeStyle9LineHeight =
      TextUnitKt.getSp(32.0);

  public static final long typeStyle9FontSize =
      TextUnitKt.getSp(24);

  public static final long typeStyle9LetterSpacing =
      TextUnitKt.getSp(0.0);

  public static final FontWeight typeStyle9Color =
      typeStyle8Color;

  public static final FontFamily typeStyle10FontFamily = typeStyle9FontFamily;

  /**
   * Style 10 opens the medium-weight run at 14/20 sp with 0.1 sp spacing; styles 15, 25 and 30
   * share these exact metrics.
   */
  public static final long typeStyle10LineHeight =
      TextUnitKt.getSp(20.0);

  public static final long typeStyle10FontSize =
      TextUnitKt.getSp(14);

  public static final long typeStyle10LetterSpacing =
      TextUnitKt.getSp(0.1);

  /**
   * Styles 10–12, 14–24 and 28 resolve to TypefaceWeights.WeightMedium; 14 takes it from typeStyle12Color and 28 from
   * typeStyle24Color.
   */
  public static final FontWeight typeStyle10Color =
      TypefaceWeights.WeightMedium;

  public static final FontFamily typeStyle11FontFamily = typeStyle10FontFamily;

  /**
   * Styles 11 and 12 share a 16 sp line height, while their sizes are 12 and 11 sp, so the smaller
   * text gets the looser ratio, about 1.45.
   */
  public static final long typeStyle11LineHeight =
      TextUnitKt.getSp(16.0);

  public static final long typeStyle11FontSize =
      TextUnitKt.getSp(12);

  public static final long typeStyle11LetterSpacing =
      TextUnitKt.getSp(0.5);

  public static final FontWeight typeStyle11Color =
      typeStyle10Color;

  public static final FontFamily typeStyle12FontFamily = typeStyle11FontFamily;

  public static final long typeStyle12LineHeight =
      TextUnitKt.getSp(16.0);

  public static final long typeStyle12FontSize =
      TextUnitKt.getSp(11);

  public static final long typeStyle12LetterSpacing =
      TextUnitKt.getSp(0.5);

  /**
   * Changing this field also changes styles 14–24 and 28, which all chain back through it.
   */
  public static final FontWeight typeStyle12Color =
      typeStyle11Color;

  public static final FontFamily typeStyle13FontFamily = typeStyle12FontFamily;

  /**
   * Style 13 is 22 sp on 28 sp lines with zero spacing; style 28 repeats these numbers with a
   * medium weight.
   */
  public static final long typeStyle13LineHeight =
      TextUnitKt.getSp(28.0);

  public static final long typeStyle13FontSize =
      TextUnitKt.getSp(22);

  public static final long typeStyle13LetterSpacing =
      TextUnitKt.getSp(0.0);

  /**
   * This links back to typeStyle9Color, not typeStyle12Color, so 13 keeps TypefaceWeights.WeightRegular.
   */
  public static final FontWeight typeStyle13Color =
      typeStyle9Color;

  public static final FontFamily typeStyle14FontFamily = typeStyle13FontFamily;

  /**
   * Style 14 matches style 1's 16/24 sp size and line height but uses 0.2 sp spacing instead of
   * 0.5.
   */
  public static final long typeStyle14LineHeight =
      TextUnitKt.getSp(24.0);

  public static final long typeStyle14FontSize =
      TextUnitKt.getSp(16);

  public static final long typeStyle14LetterSpacing =
      TextUnitKt.getSp(0.2);

  /**
   * This skips typeStyle13Color and takes TypefaceWeights.WeightMedium through typeStyle12Color.
   */
  public static final FontWeight typeStyle14Color =
      typeStyle12Color;

  public static final FontFamily typeStyle15FontFamily = typeStyle14FontFamily;

  public static final long typeStyle15LineHeight =
      TextUnitKt.getSp(20.0);

  public static final long typeStyle15FontSize =
      TextUnitKt.getSp(14);

  public static final long typeStyle15LetterSpacing =
      TextUnitKt.getSp(0.1);

  public static final FontWeight typeStyle15Color =
      typeStyle14Color;

  public static final FontFamily typeStyle16FontFamily = typeStyle15FontFamily;

  /**
   * Style 16 uses 0.15 sp spacing, a value shared only with style 29.
   */
  public static final long typeStyle16LineHeight =
      TextUnitKt.getSp(24.0);

  public static final long typeStyle16FontSize =
      TextUnitKt.getSp(16);

  public static final long typeStyle16LetterSpacing =
      TextUnitKt.getSp(0.15);

  public static final FontWeight typeStyle16Color =
      typeStyle15Color;

  public static final FontFamily typeStyle17FontFamily = typeStyle16FontFamily;

  public static final long typeStyle17LineHeight =
      TextUnitKt.getSp(20.0);

  public static final long typeStyle17FontSize =
      TextUnitKt.getSp(14);

  /**
   * Style 17's 0.25 sp spacing appears in no other style.
   */
  public static final long typeStyle17LetterSpacing =
      TextUnitKt.getSp(0.25);

  public static final FontWeight typeStyle17Color =
      typeStyle16Color;

  public static final FontFamily typeStyle18FontFamily = typeStyle17FontFamily;

  public static final long typeStyle18LineHeight =
      TextUnitKt.getSp(16.0);

  public static final long typeStyle18FontSize =
      TextUnitKt.getSp(12);

  public static final long typeStyle18LetterSpacing =
      TextUnitKt.getSp(0.4);

  public static final FontWeight typeStyle18Color =
      typeStyle17Color;

  public static final FontFamily typeStyle19FontFamily = typeStyle18FontFamily;

  /**
   * Styles 19–24 repeat the sizes and line heights of styles 4–9 in medium weight; style 19's
   * spacing is zero, where style 4's is negative.
   */
  public static final long typeStyle19LineHeight =
      TextUnitKt.getSp(64.0);

  public static final long typeStyle19FontSize =
      TextUnitKt.getSp(57);

  /**
   * From style 19 on, zero spacing is written as the integer 0 instead of 0.0; the integer and
   * double getSp overloads both give zero sp.
   */
  public static final long typeStyle19LetterSpacing =
      TextUnitKt.getSp(0);

  public static final FontWeight typeStyle19Color =
      typeStyle18Color;

  public static final FontFamily typeStyle20FontFamily = typeStyle19FontFamily;

  public static final long typeStyle20LineHeight =
      TextUnitKt.getSp(52.0);

  public static final long typeStyle20FontSize =
      TextUnitKt.getSp(45);

  public static final long typeStyle20LetterSpacing =
      TextUnitKt.getSp(0);

  public static final FontWeight typeStyle20Color =
      typeStyle19Color;

  public static final FontFamily typeStyle21FontFamily = typeStyle20FontFamily;

  public static final long typeStyle21LineHeight =
      TextUnitKt.getSp(44.0);

  public static final long typeStyle21FontSize =
      TextUnitKt.getSp(36);

  public static final long typeStyle21LetterSpacing =
      TextUnitKt.getSp(0);

  public static final FontWeight typeStyle21Color =
      typeStyle20Color;

  public static final FontFamily typeStyle22FontFamily = typeStyle21FontFamily;

  public static final long typeStyle22LineHeight =
      TextUnitKt.getSp(40.0);

  public static final long typeStyle22FontSize =
      TextUnitKt.getSp(32);

  public static final long typeStyle22LetterSpacing =
      TextUnitKt.getSp(0);

  public static final FontWeight typeStyle22Color =
      typeStyle21Color;

  public static final FontFamily typeStyle23FontFamily = typeStyle22FontFamily;

  public static final long typeStyle23LineHeight =
      TextUnitKt.getSp(36.0);

  public static final long typeStyle23FontSize =
      TextUnitKt.getSp(28);

  public static final long typeStyle23LetterSpacing =
      TextUnitKt.getSp(0);

  public static final FontWeight typeStyle23Color =
      typeStyle22Color;

  public static final FontFamily typeStyle24FontFamily = typeStyle23FontFamily;

  public static final long typeStyle24LineHeight =
      TextUnitKt.getSp(32.0);

  public static final long typeStyle24FontSize =
      TextUnitKt.getSp(24);

  public static final long typeStyle24LetterSpacing =
      TextUnitKt.getSp(0);

  /**
   * Style 28 reads this field, so a change here reaches only styles 24 and 28.
   */
  public static final FontWeight typeStyle24Color =
      typeStyle23Color;

  public static final FontFamily typeStyle25FontFamily = typeStyle24FontFamily;

  /**
   * Styles 25–27 copy the sizes, line heights and spacings of styles 10–12 exactly, so only their
   * weight tells them apart.
   */
  public static final long typeStyle25LineHeight =
      TextUnitKt.getSp(20.0);

  public static final long typeStyle25FontSize =
      TextUnitKt.getSp(14);

  public static final long typeStyle25LetterSpacing =
      TextUnitKt.getSp(0.1);

  /**
   * Styles 25–27, 29 and 30 resolve to TypefaceWeights.WeightBold.
   */
  public static final FontWeight typeStyle25Color =
      TypefaceWeights.WeightBold;

  public static final FontFamily typeStyle26FontFamily = typeStyle25FontFamily;

  public static final long typeStyle26LineHeight =
      TextUnitKt.getSp(16.0);

  public static final long typeStyle26FontSize =
      TextUnitKt.getSp(12);

  public static final long typeStyle26LetterSpacing =
      TextUnitKt.getSp(0.5);

  public static final FontWeight typeStyle26Color =
      typeStyle25Color;

  public static final FontFamily typeStyle27FontFamily = typeStyle26FontFamily;

  public static final long typeStyle27LineHeight =
      TextUnitKt.getSp(16.0);

  public static final long typeStyle27FontSize =
      TextUnitKt.getSp(11);

  public static final long typeStyle27LetterSpacing =
      TextUnitKt.getSp(0.5);

  public static final FontWeight typeStyle27Color =
      typeStyle26Color;

  public static final FontFamily typeStyle28FontFamily = typeStyle27FontFamily;

  /**
   * Style 28 reuses style 13's metrics.
   */
  public static final long typeStyle28LineHeight =
      TextUnitKt.getSp(28.0);

  public static final long typeStyle28FontSize =
      TextUnitKt.getSp(22);

  public static final long typeStyle28LetterSpacing =
      TextUnitKt.getSp(0);

  /**
   * This takes typeStyle24Color (TypefaceWeights.WeightMedium), not the TypefaceWeights.WeightBold of style 27.
   */
  public static final FontWeight typeStyle28Color =
      typeStyle24Color;

  public static final FontFamily typeStyle29FontFamily = typeStyle28FontFamily;

  /**
   * Style 29 reuses style 16's metrics.
   */
  public static final long typeStyle29LineHeight =
      TextUnitKt.getSp(24.0);

  public static final long typeStyle29FontSize =
      TextUnitKt.getSp(16);

  public static final long typeStyle29LetterSpacing =
      TextUnitKt.getSp(0.15);

  /**
   * This takes typeStyle27Color (TypefaceWeights.WeightBold), skipping style 28's TypefaceWeights.WeightMedium.
   */
  public static final FontWeight typeStyle29Color =
      typeStyle27Color;

  public static final FontFamily typeStyle30FontFamily = typeStyle29FontFamily;

  /**
   * Style 30 is 14/20 sp at 0.1 sp, the fourth style with these metrics after 10, 15 and 25.
   */
  public static final long typeStyle30LineHeight =
      TextUnitKt.getSp(20.0);

  public static final long typeStyle30FontSize =
      TextUnitKt.getSp(14);

  public static final long typeStyle30LetterSpacing =
      TextUnitKt.getSp(0.1);

  /**
   * Two links from typeStyle27Color: this field reads style 29's weight, which reads style 27's.
   */
  public static final FontWeight typeStyle30Color =
      typeStyle29Color;
}
