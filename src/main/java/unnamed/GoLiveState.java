/*
 * Immutable parcelable holding a stream status and two flags, with equals and hashCode based on
 * all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class GoLiveState implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<GoLiveState> CREATOR = new ParcelableCreatorFactory(19);

    public final StreamStatus state;
    public final boolean isFromStudio;
    public final boolean isNgs;

    /**
     * getClass() throws NullPointerException on a null state before any field is set.
     */
    public GoLiveState(StreamStatus state, boolean isFromStudio, boolean isNgs) {
        state.getClass();
        this.state = state;
        this.isFromStudio = isFromStudio;
        this.isNgs = isNgs;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoLiveState)) {
            return false;
        }
        GoLiveState goLiveState = (GoLiveState) obj;
        // Statuses are compared with !=, that is, by identity.
        if (this.state != goLiveState.state) {
            return false;
        }
        if (this.isFromStudio != goLiveState.isFromStudio) {
            return false;
        }
        return this.isNgs == goLiveState.isNgs;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (state * 31 + isFromStudio) * 31 + isNgs, using the same fields
        // as equals.
        return Boolean.hashCode(this.isNgs) + (this.state.hashCode() * 31 + Boolean.hashCode(this.isFromStudio)) * 31;
    }

    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("GoLiveSessionViewState(state=");
        builder.append(this.state);
        builder.append(", isFromStudio=");
        builder.append(this.isFromStudio);
        builder.append(", isNgs=");
        builder.append(this.isNgs);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        // Writes the status as its name, then each flag as 1 or 0; whatever reads the parcel must
        // take them back in this same order.
        dest.getClass();
        dest.writeString(this.state.name());
        dest.writeInt(this.isFromStudio ? 1 : 0);
        dest.writeInt(this.isNgs ? 1 : 0);
    }
}
