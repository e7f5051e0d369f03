// Stand-in for OkHttp's Http2Connection (renamed), its degraded-connection pings: pings sent and pongs received, the pong deadline, its name and task queue.
package unnamed;

public class PingConnection {
    public final String name;
    public final TaskQueue taskQueue;
    public long sentPings;
    public long receivedPongs;
    public long pongDeadline;
    /** Pings written, one per ConnectionTask run. */
    public long pingsWritten;

    public PingConnection(String name, TaskQueue taskQueue) {
        this.name = name;
        this.taskQueue = taskQueue;
    }

    /** The peer's answer to a ping. */
    public synchronized void onPong() {
        receivedPongs++;
    }
}
