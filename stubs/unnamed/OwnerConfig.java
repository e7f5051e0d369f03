// Stand-in for Compose foundation's IndicationNodeFactory under the name ConfigHolderImpl gives it: an EngineFactory.
package unnamed;

public interface OwnerConfig extends EngineFactory {
}
