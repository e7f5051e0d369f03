// Stand-in for Compose runtime's parcelable state creators (renamed, by kind; 15 makes a ParcelableIntState).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateParcelCreator implements Parcelable.Creator<ParcelableIntState> {
    private final byte kind;

    public StateParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableIntState createFromParcel(Parcel source) {
        return new ParcelableIntState(source.readInt());
    }

    @Override
    public ParcelableIntState[] newArray(int size) {
        return new ParcelableIntState[size];
    }
}
