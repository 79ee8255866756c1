/*
 * Builds seven shared text styles once, when the class is initialized, and exposes them as
 * constants. They differ in the number passed to ResourceColor.ofInt (14, 11, 17, 16, 14, 20 and
 * 24 in field order) and in the font weight. Only the label style passes
 * ResourceColor.ofDouble(0.25) as the fifth argument. The other arguments, including the shared
 * arrangement and text attribute, are the same, except that the title and button styles pass 3 as
 * the sixth argument and a different final mask.
 */
package unnamed;

public abstract class TextStyles3 {
    public static final TextStyleSpec headlineStyle;
    public static final TextStyleSpec titleStyle;
    public static final TextStyleSpec bodyStyle;
    public static final TextStyleSpec captionStyle;
    public static final TextStyleSpec labelStyle;
    public static final TextStyleSpec buttonStyle;
    public static final TextStyleSpec overlineStyle;

    static {
        // One arrangement option object is shared by all seven styles.
        ArrangementOption arrangement = new ArrangementOption(true);
        TextAttribute textAttribute = LocalTextColor.DEFAULT;
        FontWeightSpec FW_500 = FontWeightSpec.MEDIUM;
        TextStyleSpec textStyle = new TextStyleSpec(0L, ResourceColor.ofInt(14), FW_500, textAttribute, ResourceColor.ofInt(0), 0, 0, 0L, arrangement, 16252761);
        FontWeightSpec FW_500_U = FontWeightSpec.NORMAL;
        TextStyleSpec textStyle2 = new TextStyleSpec(0L, ResourceColor.ofInt(11), FW_500_U, textAttribute, ResourceColor.ofInt(0), 3, 0, 0L, arrangement, 16219993);
        TextStyleSpec textStyle3 = new TextStyleSpec(0L, ResourceColor.ofInt(17), FW_500, textAttribute, ResourceColor.ofInt(0), 0, 0, 0L, arrangement, 16252761);
        TextStyleSpec textStyle4 = new TextStyleSpec(0L, ResourceColor.ofInt(16), FW_500, textAttribute, ResourceColor.ofInt(0), 0, 0, 0L, arrangement, 16252761);
        TextStyleSpec textStyle5 = new TextStyleSpec(0L, ResourceColor.ofInt(14), FW_500_U, textAttribute, ResourceColor.ofDouble(0.25d), 0, 0, 0L, arrangement, 16252761);
        FontWeightSpec FW_500_B = FontWeightSpec.BOLD;
        TextStyleSpec textStyle6 = new TextStyleSpec(0L, ResourceColor.ofInt(20), FW_500_B, textAttribute, ResourceColor.ofInt(0), 3, 0, 0L, arrangement, 16219993);
        TextStyleSpec textStyle7 = new TextStyleSpec(0L, ResourceColor.ofInt(24), FW_500_B, textAttribute, ResourceColor.ofInt(0), 0, 0, 0L, arrangement, 16252761);
        headlineStyle = textStyle;
        titleStyle = textStyle2;
        bodyStyle = textStyle3;
        captionStyle = textStyle4;
        labelStyle = textStyle5;
        buttonStyle = textStyle6;
        overlineStyle = textStyle7;
    }
}
