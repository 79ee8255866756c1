/*
 * Works out the running Java major version once, at class initialisation, from the java.version
 * system property.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int JAVA_MAJOR_VERSION;

    static {
        int v;
        String property = System.getProperty("java.version");
        try {
            // For "1.8.0_292" the first field is 1, so the second field gives 8. For "17.0.2" the
            // first field, 17, is used directly.
            String[] split = property.split("\\.", 3);
            v = Integer.parseInt(split[0]);
            if (v == 1 && split.length > 1) {
                v = Integer.parseInt(split[1]);
            }
        } catch (NumberFormatException e) {
            v = -1;
        }
        // Fall back to the leading digits of the version string.
        if (v == -1) {
            try {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < property.length(); i++) {
                    char ch = property.charAt(i);
                    if (!Character.isDigit(ch)) {
                        break;
                    }
                    sb.append(ch);
                }
                v = Integer.parseInt(sb.toString());
            } catch (NumberFormatException e) {
                v = -1;
            }
        }
        // If both parses fail, for example when the string starts with a non-digit so the digit
        // buffer is empty, the version defaults to 6.
        if (v == -1) {
            v = 6;
        }
        JAVA_MAJOR_VERSION = v;
    }
}
