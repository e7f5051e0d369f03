/*
 * Holds NONE, which is zero; loading the class also builds and discards an i62 with argument 0.
 */
package unnamed;

public abstract class Defaults3 {
   public static final int NONE;

   static {
      NONE = 0;
      new i62(0);
   }
}
