/*
 * Builds a fixed set of cx8 text style constants once, at class load, each from a size, a weight
 * and a font family. Most go through createStyleWithDefaults, which always uses family k89.a, or
 * createLabelStyle, which uses labelFamily with weight h73.c. Both end in a cx8 with letter
 * spacing j6h.c(0) and defaultFlags. Static fields initialize in textual order, so defaultFlags
 * must stay above the first style. labelFamily must also be assigned before the first
 * createLabelStyle call in the static block.
 */
package unnamed;

public abstract class StyleDefaults {
   public static final co6 defaultFlags = new co6(true);
   public static final cx8 titleStyle = createStyleWithDefaults(24, null, 6);
   public static final cx8 subtitleStyle = createStyleWithDefaults(20, null, 6);
   public static final cx8 captionStyle = createStyleWithDefaults(16, null, 6);
   public static final cx8 labelStyle = createStyleWithDefaults(14, null, 6);
   public static final cx8 smallLabelStyle = createStyleWithDefaults(14, null, 6);
   public static final cx8 hintStyle = createStyleWithDefaults(16, null, 6);
   public static final cx8 chipStyle = createStyleWithDefaults(14, null, 6);
   public static final cx8 badgeStyle = createStyleWithDefaults(16, null, 6);
   public static final cx8 headlineStyle;
   public static final cx8 subtitle2Style;
   public static final he3 labelFamily;
   public static final cx8 h1Style;
   public static final cx8 h2Style;
   public static final cx8 h3Style;
   public static final cx8 h4Style;
   public static final cx8 h5Style;
   public static final cx8 captionSmallStyle;
   public static final cx8 h6Style;
   public static final cx8 overlineStyle;
   public static final cx8 emphasisStyle;
   public static final cx8 title1Style;
   public static final cx8 bodyStrongStyle;
   public static final cx8 bodyLightStyle;

   static {
      h73 headlineWeight = h73.c;
      he3 family = g63.b;
      headlineStyle = createStyle(10, headlineWeight, family);
      // Mask 4 lacks bit 2, so h73.k is kept; with mask 6, as in the fields above, the passed null
      // weight becomes h73.e.
      subtitle2Style = createStyleWithDefaults(40, h73.k, 4);
      labelFamily = family;
      h1Style = createLabelStyle(18);
      // h2Style and h1Style are the same instance; overlineStyle likewise reuses
      // captionSmallStyle.
      h2Style = h1Style;
      h3Style = createLabelStyle(15);
      h4Style = createLabelStyle(15);
      h5Style = createStyleWithDefaults(16, null, 6);
      captionSmallStyle = createStyleWithDefaults(12, null, 6);
      h73 h6Weight = h73.f;
      h6Style = createStyleWithDefaults(16, h6Weight, 4);
      overlineStyle = captionSmallStyle;
      emphasisStyle = createStyleWithDefaults(12, null, 6);
      title1Style = createStyleWithDefaults(16, null, 6);
      k63 strongFamily = k89.a;
      h73 strongWeight = h73.e;
      // The two body styles are built directly so they can take letter spacing from j6h.e instead
      // of j6h.c(0); the light one reuses h6Weight and labelFamily.
      long strongSize = j6h.c(14);
      long strongSpacing = j6h.e(8589934592L, 0.017857144F);
      bodyStrongStyle = new cx8(0L, strongSize, strongWeight, strongFamily, strongSpacing, 0, 0, 0L, defaultFlags, 16252761);
      long lightSize = j6h.c(14);
      long lightSpacing = j6h.e(8589934592L, 0.08928572F);
      bodyLightStyle = new cx8(0L, lightSize, h6Weight, labelFamily, lightSpacing, 0, 0, 0L, defaultFlags, 16252761);
   }

   public static cx8 createStyle(int size, h73 weight, g63 family) {
      long fontSize = j6h.c(size);
      long letterSpacing = j6h.c(0);
      return new cx8(0L, fontSize, weight, family, letterSpacing, 0, 0, 0L, defaultFlags, 16252761);
   }

   // Bit 2 of the mask replaces the given weight with the default one
   public static cx8 createStyleWithDefaults(int size, h73 weight, int mask) {
      // Example: createStyleWithDefaults(20, null, 6) gives 6 & 2 = 2, so the style gets weight
      // h73.e and family k89.a.
      return createStyle(size, (mask & 2) != 0 ? h73.e : weight, k89.a);
   }

   public static cx8 createLabelStyle(int size) {
      h73 weight = h73.c;
      long fontSize = j6h.c(size);
      long letterSpacing = j6h.c(0);
      return new cx8(0L, fontSize, weight, labelFamily, letterSpacing, 0, 0, 0L, defaultFlags, 16252761);
   }
}
