/*
 * Search request kinds, each bound to a number that both toString and getSize return; for example,
 * SEARCH_NEARBY_REQUEST gives 2.
 */
package unnamed;

public enum SearchRequestType implements SizedItem {
   UNDEFINED(0),
   SEARCH_BY_TEXT_REQUEST(1),
   SEARCH_NEARBY_REQUEST(2);

   private final int number;

   private SearchRequestType(int number) {
      this.number = number;
   }

   @Override
   public final String toString() {
      return Integer.toString(this.number);
   }

   @Override
   public final int getSize() {
      return this.number;
   }
}
