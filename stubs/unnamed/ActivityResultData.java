// Stand-in for androidx.activity.result's ActivityResult (renamed): a result code and its Intent, parcelable so a registry can keep it in a Bundle.
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub writes the Intent with writeParcelable, whereas androidx ActivityResult writes a
 * presence flag and then the Intent's own fields.
 */
public final class ActivityResultData implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeParcelable(data, flags);
    }

    public static final Creator<ActivityResultData> CREATOR = new Creator<ActivityResultData>() {
        @Override
        public ActivityResultData createFromParcel(Parcel source) {
            return new ActivityResultData(source.readInt(), source.readParcelable(Intent.class.getClassLoader(), Intent.class));
        }

        @Override
        public ActivityResultData[] newArray(int size) {
            return new ActivityResultData[size];
        }
    };
}
