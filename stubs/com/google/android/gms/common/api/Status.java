// Stand-in for the Play services client library's Status: a result code and message that travels in a Parcel.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int code = parcel.readInt();
            return new Status(parcel.readString(), code);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final String message;
    /** The status code: 0 or less is success. */
    public final int statusCode;

    public Status(String message, int code) {
        this.message = message;
        this.statusCode = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(message);
    }

    @Override
    public String toString() {
        return "Status{code=" + statusCode + ", message=" + message + "}";
    }
}
