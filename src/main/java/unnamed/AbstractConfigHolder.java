package unnamed;

public abstract class AbstractConfigHolder implements ConfigProvider {
    public Config createDefault() {
        DefaultConfig config = new DefaultConfig();
        // Each call returns a new config, with scale starting at 1.0.
        config.scale = 1.0F;
        return config;
    }

    // Only checks that the config is a ConfigState
    public void bind(Config config) {
        ConfigState state = (ConfigState) config;
    }

    // The same update of a node under the other names its subclasses override.
    public void update(Config config) {
        bind(config);
    }

    public void bindSource(Config config) {
        bind(config);
    }

    public void updateNode(Config config) {
        bind(config);
    }

    public void applyConfig(Config config) {
        bind(config);
    }
}
