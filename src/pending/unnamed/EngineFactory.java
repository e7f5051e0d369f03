package unnamed;

/**
 * Builds an Engine from a config; hashCode is redeclared on the interface.
 */
public interface EngineFactory {
   Engine create(EngineConfig config);

   @Override
   int hashCode();
}
