// Stand-in for Compose foundation's text-field lambdas over a node's coordinates (renamed): kind 4 maps an android Matrix from the node's local coordinates to the window's.
package unnamed;

import android.graphics.Matrix;

public final class TrackFunction implements Callback {
    public final MeasuredNode track;
    public final byte kind;

    public TrackFunction(MeasuredNode track, byte kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object matrix) {
        ((Matrix) matrix).postTranslate(track.bounds.left, track.bounds.top);
        return UnitValue.INSTANCE;
    }
}
