// Stand-in for the renamed Modifier.Node type an AbstractConfigHolder binds.
package unnamed;

public class ConfigState extends Config {
}
