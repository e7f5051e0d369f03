/*
 * Marker interface: a CollectorBase under its own type, adding no members.
 */
package unnamed;

public interface StreamCollector extends CollectorBase {}
