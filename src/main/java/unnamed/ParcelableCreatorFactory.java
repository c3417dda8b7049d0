/*
 * Rebuilds three parcelable classes from a Parcel and sizes arrays of them, switching on the kind
 * given at construction. Any other kind makes both methods throw IllegalStateException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creators of several classes; kind picks the class. Each case reads the fields in the
 * order its class's writeToParcel writes them.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 3:
                // Booleans travel as ints, so any non-zero int reads as true. The ten reads must
                // follow the writer's order: four strings, a boolean, a string, three booleans,
                // then an int.
                return new DisplayableMember(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt());
            case 5:
                return new DisplayableTimelineTagReleaseForm(parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString());
            case 19:
                // The status is stored by its enum name. valueOf throws on a name the enum lacks
                // and on a null string.
                return new GoLiveState(StreamStatus.valueOf(parcel.readString()), parcel.readInt() != 0,
                        parcel.readInt() != 0);
            default:
                throw new IllegalStateException("No creator for kind " + kind);
        }
    }

    /**
     * Must switch on the same kinds as createFromParcel, so that every kind that can be read can
     * also be put in an array.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new DisplayableMember[size];
            case 5:
                return new DisplayableTimelineTagReleaseForm[size];
            case 19:
                return new GoLiveState[size];
            default:
                throw new IllegalStateException("No creator for kind " + kind);
        }
    }
}
