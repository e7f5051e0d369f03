/*
 * value object pairing an OkHttp address with a proxy and a resolved socket address. Equality and
 * hashing cover all three fields, while toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {

    public final okhttp3.Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(okhttp3.Address address, Proxy proxy, InetSocketAddress socketAddress) {
        // getClass on a null socketAddress throws NullPointerException, so a route can't be built
        // without one.
        socketAddress.getClass();
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Route) {
            Route route = (Route) other;
            return  route.address.equals(address)
                    && route.proxy.equals(proxy)
                    && Equality.areEqual(route.socketAddress, socketAddress);
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // the hash starts from 17 * 31 = 527 plus the address hash, and each further field is
        // folded in by multiplying by 31 and adding its hash.
        int hash = 17 * 31 + address.hashCode();
        hash = hash * 31 + proxy.hashCode();
        return hash * 31 + socketAddress.hashCode();
    }

    @Override
    public final String toString() {
        // two routes that differ only in address or proxy print the same text.
        return "Route{" + socketAddress + "}";
    }
}
