// Stand-in for media3's TransferListener (renamed): told of the data a source transfers.
package unnamed;

public interface TransitionListener {
    void onBytesTransferred(Object source, int bytes);
}
