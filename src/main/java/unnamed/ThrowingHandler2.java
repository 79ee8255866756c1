/*
 * A singleton i76 whose a method throws whatever lb8.l builds from the value; when the class
 * loads, its static block chains eta calls over bza.class.
 */
package unnamed;

public final class ThrowingHandler2 implements i76{
   public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();
   static{
      Class<bza> first = bza.class;
      Class<bza> second = bza.class;
      Class<bza> third = bza.class;
      eta.t(eta.l(bza.class, eta.n(eta.l(third, eta.n(eta.l(second, eta.n(eta.l(first, new woa(1)), 2)), 3)), 4)));
   }
   @Override public final void a(Object value,Object context){
      throw lb8.l(value);
   }
}
