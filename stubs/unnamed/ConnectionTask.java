// Stand-in for OkHttp's Http2Connection tasks (renamed merged lambdas, by kind; kind 0 writes the degraded ping).
package unnamed;

public final class ConnectionTask extends AbstractTask {
    private final PingConnection connection;
    private final byte kind;

    public ConnectionTask(String name, PingConnection connection, byte kind) {
        super(name, true);
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public long perform() {
        synchronized (connection) {
            connection.pingsWritten++;
        }
        return -1L;
    }
}
