/*
 * Holds layout parameters that carry weights, gravity, aspect ratio, padding and a lock flag, and
 * writes them to a Parcel; CREATOR, built by ParcelCreator, is the reading side. Both constructors
 * only delegate to BaseLayoutParams, so the extra fields start at Java defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

public final class SavedLayoutParams extends BaseLayoutParams implements Parcelable {
    public static final Parcelable.Creator<SavedLayoutParams> CREATOR = new ParcelCreator(12);
    public float horizontalWeight;
    public float verticalWeight;
    public int gravity;
    public float aspectRatio;
    public int leftPadding;
    public int topPadding;
    public int rightPadding;
    public int bottomPadding;
    public boolean isLocked;

    @Override
    public final int describeContents() {
        return 0;
    }

    public SavedLayoutParams(int width, int height) {
        super(width, height);
    }

    public SavedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void writeToParcel(Parcel parcel0, int flags) {
        // Custom fields are written first, then margins and size; a reader must consume them in
        // exactly this order.
        parcel0.writeFloat(this.horizontalWeight);
        parcel0.writeFloat(this.verticalWeight);
        parcel0.writeInt(this.gravity);
        parcel0.writeFloat(this.aspectRatio);
        parcel0.writeInt(this.leftPadding);
        parcel0.writeInt(this.topPadding);
        parcel0.writeInt(this.rightPadding);
        parcel0.writeInt(this.bottomPadding);
        // The boolean is written as one byte, 1 for true and 0 for false.
        parcel0.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        parcel0.writeInt(this.bottomMargin);
        parcel0.writeInt(this.leftMargin);
        parcel0.writeInt(this.rightMargin);
        parcel0.writeInt(this.topMargin);
        parcel0.writeInt(this.height);
        parcel0.writeInt(this.width);
    }
}
