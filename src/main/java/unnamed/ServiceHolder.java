/*
 * A ConfigProvider that only keeps the ServiceSource it is given.
 */
package unnamed;

public final class ServiceHolder implements ConfigProvider {
    public final ServiceSource source;

    public ServiceHolder(ServiceSource source) {
        this.source = source;
    }
}
