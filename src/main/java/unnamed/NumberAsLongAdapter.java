/*
 * Adapter that reads and writes JSON numbers as longs and maps JSON null to and from a null value.
 */
package unnamed;

public class NumberAsLongAdapter extends ValueAdapter {
   @Override
   public final Object read(JsonTokenReader reader) {
      // Token 9 marks a JSON null.
      if (reader.peekToken() == 9) {
         reader.skipNull();
         return null;
      }
      try {
         return reader.readLong();
      } catch (NumberFormatException e) {
         // A number that doesn't parse as a long surfaces as a JsonFormatException wrapping the
         // cause.
         throw new JsonFormatException(e, (byte) 11);
      }
   }

   @Override
   public final void write(JsonTokenWriter out, Object value) {
      Number number = (Number) value;
      if (number == null) {
         out.writeNull();
         return;
      }
      // Any Number is narrowed via longValue, so 2.9 is written as 2.
      out.writeLong(number.longValue());
   }
}
