// Stand-in for Compose ui.graphics' ImageBitmapConfig boxed (renamed): the config number.
package unnamed;

public final class ConfigValue {
    public final int value;

    public ConfigValue(int value) {
        this.value = value;
    }
}
