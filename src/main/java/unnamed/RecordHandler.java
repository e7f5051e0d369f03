/*
 * A contract with a two-argument boolean test and an accept that takes a ve3.
 */
package unnamed;

public interface RecordHandler {
   boolean test(Object first, Object second);

   void accept(ve3 record);
}
