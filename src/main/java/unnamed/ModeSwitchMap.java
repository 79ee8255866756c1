/*
 * Lookup table from ordinals of IntEnums.values(10) to branch numbers. Indices 0, 2, 5, 6, 7 and 8
 * get 1 to 6 in that order; every other slot stays 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    static final int[] switchMap = new int[IntEnums.values(10).length];

    static {
        // Each store has its own guard, so a NoSuchFieldError on one does not stop the others.
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[7] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[8] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
