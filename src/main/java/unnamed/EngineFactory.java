/*
 * Builds a Config from an InteractionSource; also redeclares hashCode.
 */
package unnamed;

public interface EngineFactory {
   Config create(InteractionSource config);

   @Override
   int hashCode();
}
