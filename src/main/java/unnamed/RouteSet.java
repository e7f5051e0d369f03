/*
 * Owns a RouteTable of LazyListInterval entries keyed by an int, registers itself with the
 * supplied Callback on construction, and returns the table from getRoutes.
 */
package unnamed;

public final class RouteSet extends RouteOwner {

	public final RouteTable routes = new RouteTable();

	public RouteSet(Callback callback) {
		callback.register(this);
	}

	public final void addRoute(int posture, Callback callback, Callback callback2, RouteOptions tx) {
		LazyListInterval route = new LazyListInterval(callback, callback2, tx);
		routes.put(posture, route);
	}

	@Override
	public final RouteTable getRoutes() {
		return routes;
	}
}
