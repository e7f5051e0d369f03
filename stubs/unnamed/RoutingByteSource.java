// Stand-in for media3's DefaultDataSource (renamed): file, asset and content URIs locally, the rest through the network source.
package unnamed;

import android.content.Context;

public final class RoutingByteSource implements ByteSource {
    public final Context context;
    public final ByteSource networkSource;
    /** The listeners told of what the source transfers. */
    public final java.util.ArrayList<TransitionListener> transferListeners = new java.util.ArrayList<>();

    public RoutingByteSource(Context context, ByteSource networkSource) {
        this.context = context;
        this.networkSource = networkSource;
    }

    /** addTransferListener. */
    public void addTransferListener(TransitionListener transferListener) {
        transferListeners.add(transferListener);
    }
}
