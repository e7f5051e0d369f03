// Stand-in for Guava's ImmutableMap of stable ids to URIs (renamed), as a map.
package unnamed;

public class UriMap extends java.util.HashMap {
}
