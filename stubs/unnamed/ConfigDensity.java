// Stand-in for Compose foundation's text-field keyboard action runner (renamed; PlayerState calls it DensityProvider, the build's draw-scope density): built from the field's Config; no member is called.
package unnamed;

public final class ConfigDensity {
    public final Config config;

    public ConfigDensity(Config config) {
        this.config = config;
    }
}
