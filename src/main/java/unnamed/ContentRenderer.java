/*
 * Applied to a RouteSet, it registers one route block that covers the entries list. It passes the
 * entry count, a key adapter built over a UriResolver and the entries, and an argument adapter
 * over the entries. It also hands over a ComposableBlock wrapping a RouteHandler that gets every
 * dependency held here. It returns Unit, so the only effect is on the route set passed in.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentRenderer implements Function1 {
    public final List entries;
    public final Set keys;
    public final Function0 provider;
    public final Lazy dispatcher;
    public final Lazy scope;
    public final Lazy clock;
    public final Lazy logger;
    public final Lazy storage;
    public final CommanderRepository config;
    public final TorrentRepository settings;
    public final Context context;
    public final Lazy events;

    public ContentRenderer(List entries, Set keys, Function0 provider, Lazy dispatcher, Lazy scope, Lazy clock, Lazy logger, Lazy storage, CommanderRepository config, TorrentRepository settings, Context context, Lazy events) {
        this.entries = entries;
        this.keys = keys;
        this.provider = provider;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.clock = clock;
        this.logger = logger;
        this.storage = storage;
        this.config = config;
        this.settings = settings;
        this.context = context;
        this.events = events;
    }

    @Override
    public final Object invoke(Object o) {
        RouteSet route = (RouteSet) o;
        UriResolver resolver = new UriResolver((byte)3);
        List entries = this.entries;
        // The count is read once, so the route block covers the entries present at this call.
        int routeCount = entries.size();
        ResolverAdapter keyAdapter = new ResolverAdapter(resolver, entries, (byte)2);
        ArgAdapter argAdapter = new ArgAdapter(entries, (byte)1);
        // The Lazy dependencies are forwarded unresolved; nothing here forces them.
        RouteHandler handler = new RouteHandler(entries, keys, provider, dispatcher, scope, clock, logger, storage, config, settings, context, events);

        // The block is registered together with its item count and both adapters, and the handler
        // inside it renders each route.
        route.addRoute(
            routeCount,
            keyAdapter,
            argAdapter,
            new ComposableBlock(
                802480018,
                true,
                handler
            )
        );

        return Unit.INSTANCE;
    }
}
