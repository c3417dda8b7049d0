package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link android.os.Parcelable} class that holds onto and saves a reference to the
 * superstate of the {@link unnamed.AbsSavedState}.
 */
public abstract class AbsSavedState implements Parcelable {
    /**
     * Stands for "no superstate". The constructors store it as null when it is passed in, and turn
     * a null read from a parcel back into it.
     */
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new SavedStateCreator(1);
    public final Parcelable superState;

    /**
     * Creates a state without a superstate.
     */
    public AbsSavedState() {
        this.superState = null;
    }

    /**
     * Constructor called by derived classes when creating their {@link unnamed.AbsSavedState} objects
     *
     * @param superState The state of the superclass; must not be null
     */
    public AbsSavedState(Parcelable superState) {
        if (superState == null) {
            ErrorReporter.fail("superState must not be null");
            // Reached only if fail returns. Throwing null raises a NullPointerException.
            throw null;
        }
        // EMPTY_STATE is kept as null, so writeToParcel writes null, and reading it back yields
        // EMPTY_STATE again.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    /**
     * Constructor used when reading from a parcel. Reads the state of the superclass.
     *
     * @param source parcel to read from
     */
    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // After unparceling superState is never null. A missing superstate reads as EMPTY_STATE.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
