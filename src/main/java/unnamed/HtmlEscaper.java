/*
 * Escapes double quote, single quote, ampersand, less-than and greater-than into HTML entities,
 * using one StringMapper built when the class loads.
 */
package unnamed;

public abstract class HtmlEscaper {
  public static final int NO_FLAGS = 0;
  private static final StringMapper escaper;

  public static String escape(String s) {
    return escaper.transform(s);
  }

  static {
    CharMapBuilder builder = new CharMapBuilder();
    builder.putEntry('"', "&quot;");
    builder.putEntry('\'', "&#39;");
    builder.putEntry('&', "&amp;");
    builder.putEntry('<', "&lt;");
    builder.putEntry('>', "&gt;");
    escaper = builder.build();
  }
}
