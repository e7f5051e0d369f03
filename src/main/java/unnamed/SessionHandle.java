package unnamed;

/** The repository's hold on the open UI session (TorrentRepository.sessionHandle): close() ends it. */
public interface SessionHandle extends kotlin.jvm.functions.Function0<Object> {
    void close();
}
