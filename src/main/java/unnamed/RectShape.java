/*
 * An dp7 shape whose o() reports the name "rect"; it holds six hp7 fields.
 */
package unnamed;

public final class RectShape extends dp7 {
    public hp7 left, top, right, bottom, width, height;

    @Override
    public final String o() {
        return "rect";
    }
}
