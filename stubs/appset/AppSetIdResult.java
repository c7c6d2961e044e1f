// Stand-in for the Play services App Set library's reply: an ID and its scope, carried in a Parcel.
package appset;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetIdResult implements Parcelable {
    public static final Creator<AppSetIdResult> CREATOR = new Creator<AppSetIdResult>() {
        @Override
        public AppSetIdResult createFromParcel(Parcel parcel) {
            return new AppSetIdResult(parcel.readString(), parcel.readInt());
        }

        @Override
        public AppSetIdResult[] newArray(int size) {
            return new AppSetIdResult[size];
        }
    };

    public final String id;
    public final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeInt(scope);
    }
}
