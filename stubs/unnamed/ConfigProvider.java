// Stand-in for Compose's Modifier.Element marker (renamed).
package unnamed;

public interface ConfigProvider {
}
