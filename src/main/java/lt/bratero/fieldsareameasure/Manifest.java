/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package lt.bratero.fieldsareameasure;

public final class Manifest {

    /**
     * Referenced as Manifest.permission.C2D_MESSAGE.
     */
    public static final class permission {
        /**
         * Permission required by GCM.
         */
        public static final String C2D_MESSAGE = "lt.bratero.fieldsareameasure.permission.C2D_MESSAGE";
    }
}
