/*
 * Named, typed key whose name must be an ASCII identifier. Each instance also carries a small bit
 * mask derived from its identity hash and renders itself as class/name[type].
 */
package unnamed;

public class Identifier {

   private final String name;
   private final Class type;
   private final boolean optional;
   private final boolean repeated;
   private final long bloom;

   public Identifier(String name, Class type, boolean optional, boolean repeated) {
      // An empty name makes charAt(0) throw StringIndexOutOfBoundsException before any check. A
      // first character outside A–Z and a–z is rejected in the else branch.
      char c = name.charAt(0);

      if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122)) {
         int i = 1;
         for (int len = name.length(); i < len; i++) {
            c = name.charAt(i);
            if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122) || (c >= '0' && c <= '9') || c == '_')
               continue;
            Checks.fail("identifier must contain only ASCII letters, digits or underscore: " + name);
            throw null;
         }

         this.name = name;
         this.type = type;
         this.optional = optional;
         this.repeated = repeated;

         // Sets up to five bits chosen from successive 6-bit slices of the identity hash.
         int hash = System.identityHashCode(this);
         long bloom = 0;
         // Five 6-bit slices use 30 of the 32 hash bits; each slice, from 0 to 63, selects one bit
         // of the long.
         for (int i3 = 0; i3 < 5; i3++) {
            bloom |= 1L << (hash & 0x3f);
            hash >>>= 6;
         }

         this.bloom = bloom;

      } else {
         Checks.fail("identifier must start with an ASCII letter: " + name);
         throw null;
      }
   }


   public final boolean isOptional() {
      return optional;
   }

   @Override
   public final String toString() {
      Class type = this.type;
      String className = getClass().getName();
      String name = type.getName();

      // For example, an Identifier named count with type Integer prints
      // unnamed.Identifier/count[java.lang.Integer].
      return className + "/" + this.name + "[" + name + "]";
   }
}
