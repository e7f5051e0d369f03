// Stand-in for media3's DefaultAnalyticsCollector listener binding (renamed): the collector a queue update goes to.
package unnamed;

public class RequestBinding {
    public RequestContext context;
}
