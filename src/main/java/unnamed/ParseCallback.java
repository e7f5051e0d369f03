package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the playlist's url-tvg header from M3uParser and keeps it in the repository, which
 * publishes it with the channel list so that the guide can fall back to it.
 */
public final class ParseCallback implements Function1 {
    public final IptvRepository repository;

    public ParseCallback(IptvRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Object epgUrl) {
        this.repository.lastError = (String) epgUrl;
        return Unit.INSTANCE;
    }
}
