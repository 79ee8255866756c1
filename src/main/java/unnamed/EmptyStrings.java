/*
 * Holds nine shared Element constants, each produced by LayoutAlignment.stringToBytes in the
 * static initializer, so they are computed once when the class first loads. The class is abstract
 * and has only static members, so it cannot be instantiated directly.
 */
package unnamed;

public abstract class EmptyStrings {

    public static final Element PLACEHOLDER_A;
    public static final Element PLACEHOLDER_B;
    public static final Element PLACEHOLDER_C;
    public static final Element PLACEHOLDER_D;
    public static final Element PLACEHOLDER_E;
    public static final Element PLACEHOLDER_F;
    public static final Element PLACEHOLDER_G;
    public static final Element PLACEHOLDER_H;
    public static final Element PLACEHOLDER_I;

    static {
        Element defaultElement = Element.DEFAULT;
        PLACEHOLDER_A = LayoutAlignment.stringToBytes("");
        PLACEHOLDER_B = LayoutAlignment.stringToBytes("");
        PLACEHOLDER_C = LayoutAlignment.stringToBytes("");
        PLACEHOLDER_D = LayoutAlignment.stringToBytes("");
        PLACEHOLDER_E = LayoutAlignment.stringToBytes("");
        PLACEHOLDER_F = LayoutAlignment.stringToBytes("");
        PLACEHOLDER_G = LayoutAlignment.stringToBytes("");
        PLACEHOLDER_H = LayoutAlignment.stringToBytes("");
        PLACEHOLDER_I = LayoutAlignment.stringToBytes("");
    }
}
