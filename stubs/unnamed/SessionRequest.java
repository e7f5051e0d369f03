// Stand-in for a renamed library request that a SessionBridge runs on its executor.
package unnamed;

public interface SessionRequest {
    void execute(SessionBridge bridge);
}
