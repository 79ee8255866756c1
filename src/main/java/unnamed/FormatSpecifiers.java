/*
 * Scans printf-style templates. indexOfSpecifier finds the next real specifier, stepping over the
 * "%%" and "%n" escapes, and appendUnescaped copies literal text while turning "%%" into "%" and
 * "%n" into LINE_SEPARATOR.
 */
package unnamed;

public abstract class FormatSpecifiers {
  public static void appendUnescaped(String template, int start, int end, StringBuilder out) {
    int i = start;
    int previousPos = start;
    while (i < end) {
      // Example: "a%%b%nc" over its full range appends "a%", then "b" and the separator, then "c".
      // A '%' before any other character is copied unchanged, and a final '%' stops the loop and
      // is copied by the last append.
      if (template.charAt(i++) == '%') {
        if (i != end) {
          switch (template.charAt(i)) {
            case 'n':
              out.append(template, previousPos, i - 1).append(LINE_SEPARATOR);
              previousPos = ++i;
              break;
            case '%':
              out.append(template, previousPos, i);
              previousPos = ++i;
              break;
          }
        } else {
          break;
        }
      }
    }
    if (previousPos < end) {
      out.append(template, previousPos, end);
    }
  }

  public static int indexOfSpecifier(int start, String template) {
    int index = start;
    while (index < template.length()) {
      // Returns the index of the '%' that opens a specifier. A '%' as the last character throws
      // CodedError with that '%''s position.
      if (template.charAt(index++) == '%') {
        if (index >= template.length()) {
          String escapeCharacter = "trailing unquoted '%' character";
          int pos = index - 1;
          throw new CodedError((byte) 23, CodedError.formatMessage(escapeCharacter, pos, template, -1));
        }
        char ch = template.charAt(index);
        if (ch != '%' && ch != 'n') {
          return index - 1;
        }
        index += 1;
      }
    }
    return -1;
  }

  public static final String LINE_SEPARATOR;

  static {
    String LS = null;
    try {
      LS = System.getProperty("line.separator");
      // Only "\n", "\r" or "\r\n" are kept; any other value, or a SecurityException while reading
      // the property, falls back to "\n".
      if (!LS.matches("\\n|\\r(?:\\n)?")) {
        LS = "\n";
      }
    } catch (SecurityException e) {
      LS = "\n";
    }
    LINE_SEPARATOR = LS;
  }
}
