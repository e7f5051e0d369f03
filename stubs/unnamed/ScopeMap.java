// Stand-in for Compose runtime's ScopeMap (renamed): scopes invalidated per state object.
package unnamed;

public class ScopeMap extends java.util.HashMap<Object, java.util.Set<Object>> {
}
