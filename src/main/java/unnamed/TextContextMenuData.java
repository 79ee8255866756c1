/*
 * Holds a list of menu components, and EMPTY wraps of2.a. toString puts
 * "TextContextMenuData(components=" before the components and separates them with a newline and a
 * tab.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
   public static final TextContextMenuData EMPTY = new TextContextMenuData(of2.a);
   public final List components;

   public TextContextMenuData(List components) {
      this.components = components;
   }

   @Override
   public final String toString() {
      String text = StringUtils2.enclose(')', "TextContextMenuData(components=", Joiners.join(this.components, "\n\t", null, 56));
      return text;
   }
}
