/*
 * Saves a checked flag with a view's superstate across a Parcel. The flag is written as one byte
 * after the superclass data and must be read back in that same order; 1 means true, and any
 * nonzero byte reads as true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A {@link View.BaseSavedState} that also stores a checked flag.
 */
public final class CheckedSavedState extends View.BaseSavedState {
    public final boolean checked;

    public CheckedSavedState(Parcelable superState, boolean checked) {
        super(superState);
        this.checked = checked;
    }

    public CheckedSavedState(Parcel in) {
        super(in);
        this.checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new CreatorFactory(12);
}
