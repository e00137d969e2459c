package app.results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** androidx.activity's {@code ActivityResult} (final there) under a bare name: a result code and its data, kept in saved state. */
public final class PendingActivityResult implements Parcelable {
    public final Intent data;
    public final int resultCode;

    public PendingActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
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

    public static final Creator<PendingActivityResult> CREATOR = new Creator<PendingActivityResult>() {
        @Override
        public PendingActivityResult createFromParcel(Parcel in) {
            int resultCode = in.readInt();
            return new PendingActivityResult(in.readParcelable(Intent.class.getClassLoader()), resultCode);
        }

        @Override
        public PendingActivityResult[] newArray(int size) {
            return new PendingActivityResult[size];
        }
    };
}
