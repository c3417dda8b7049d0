/*
 * Saved pager state that adds the current position and a nested Parcelable to the superclass
 * state. writeToParcel writes the position and then the nested state after the superclass data.
 * The Parcel constructor reads them back in that same order, so the two methods must change
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentPagerSavedState extends NestedSavedState {

    public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR = new ParcelableFactory(7);
    public Parcelable state;
    public int position;
    public ClassLoader classLoader;

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("FragmentPager.SavedState{").append(Integer.toHexString(System.identityHashCode(this))).append(" position=").append(this.position);
        return builder.append("}").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(position);
        parcel.writeParcelable(state, flags);
    }

    public FragmentPagerSavedState(Parcelable superState) {
        super(superState);
    }

    public FragmentPagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // With no loader given, this class's own loader reads the nested Parcelable and is kept in
        // classLoader.
        if (loader == null) {
            loader = FragmentPagerSavedState.class.getClassLoader();
        }
        position = source.readInt();
        state = source.readParcelable(loader);
        classLoader = loader;
    }
}
