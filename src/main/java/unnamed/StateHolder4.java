/*
 * Gets and sets a vf8 state; resolve returns null by default.
 */
package unnamed;

public interface StateHolder4 {
   vf8 getState();

   void setState(vf8 state);

   default vf8 resolve(vf8 first, vf8 second, vf8 third) {
      return null;
   }
}
