/*
 * Parcel creator shared by eight saved-state types; the variant fixed at construction picks one of
 * them: 0 ParcelableMutableState, 1 AbsSavedState, 2 CallbackState, 3 SavedStateBundle, 4
 * ValueState, 5 ListState, 6 TagState, and any other value FragmentPagerSavedState. newArray and
 * both createFromParcel overloads switch on that same variant, so each instance reads and
 * allocates only its own type. Variant 0 goes through readState, which reads a value and then an
 * int policy code, in that order. Variant 1 accepts only a null super state and returns the shared
 * empty state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFactory implements Parcelable.ClassLoaderCreator {
    public final int variant;

    public ParcelableFactory(int value) {
        this.variant = value;
    }

    public static ParcelableMutableState readState(Parcel parcel, ClassLoader classLoader) {
        // With no loader given, this class's own loader is used; the one-argument createFromParcel
        // always takes this path.
        if (classLoader == null) {
            classLoader = ParcelableFactory.class.getClassLoader();
        }
        Object readValue = parcel.readValue(classLoader);
        // The policy code is read after the value, so the writer must write them in the same
        // order.
        int policyCode = parcel.readInt();
        ObjectPairPredicate policy;

        // The equality policy follows the value as an int code
        switch (policyCode) {
            // Code 0 maps to never-equal, 1 to structural and 2 to referential equality; for
            // example, a stored 1 is restored with STRUCTURAL_EQUALITY_POLICY.
            case 0:
                policy = MultiFunction.NEVER_EQUAL_POLICY;
                break;
            case 1:
                policy = MultiModeAdapter.STRUCTURAL_EQUALITY_POLICY;
                break;
            case 2:
                policy = ResponseMapper5.referentialEqualityPolicy;
                break;
            default:
                // Any other code, such as 3, is reported through StateErrors.fail, and null is
                // returned if that call returns.
                StateErrors.fail(StringUtils.format(policyCode, "Unsupported MutableState policy ", " was restored"));
                return null;
        }
        return new ParcelableMutableState(readValue, policy);
    }

    @Override
    public final Object[] newArray(int value) {
        switch (this.variant) {
            case 0:
                return new ParcelableMutableState[value];
            case 1:
                return new AbsSavedState[value];
            case 2:
                return new CallbackState[value];
            case 3:
                return new SavedStateBundle[value];
            case 4:
                return new ValueState[value];
            case 5:
                return new ListState[value];
            case 6:
                return new TagState[value];
            default:
                return new FragmentPagerSavedState[value];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int mode = this.variant;
        Object savedStateBundle = null;
        switch (mode) {
            case 0:
                // Passing a null loader makes readState fall back to this class's loader.
                savedStateBundle = readState(parcel, null);
                break;
            case 1:
                Parcelable readParcelable = parcel.readParcelable(null);
                if (readParcelable == null) {
                    SavedStateParcel emptyState = AbsSavedState.EMPTY_STATE;
                    savedStateBundle = emptyState;
                } else {
                    // A non-null super state is reported through StateErrors.fail, and null is
                    // returned if that call returns.
                    StateErrors.fail("superState must be null");
                }
                break;
            case 2:
                // Variants 2 to 6 and the default pass the parcel and a null loader to the type's
                // own parcel constructor.
                savedStateBundle = new CallbackState(parcel, null);
                break;
            case 3:
                savedStateBundle = new SavedStateBundle(parcel, null);
                break;
            case 4:
                savedStateBundle = new ValueState(parcel, null);
                break;
            case 5:
                savedStateBundle = new ListState(parcel, null);
                break;
            case 6:
                savedStateBundle = new TagState(parcel, null);
                break;
            default:
                savedStateBundle = new FragmentPagerSavedState(parcel, null);
                break;
        }
        return savedStateBundle;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader value) {
        switch (this.variant) {
            case 0:
                // Unlike the one-argument overload, this overload passes the caller's loader
                // through to every type.
                return readState(parcel, value);
            case 1: {
                Parcelable abs = parcel.readParcelable(value);
                if (abs == null) {
                    SavedStateParcel emptyState = AbsSavedState.EMPTY_STATE;
                    return emptyState;
                }
                StateErrors.fail("superState must be null");
                return null;
            }
            case 2:
                return new CallbackState(parcel, value);
            case 3:
                return new SavedStateBundle(parcel, value);
            case 4:
                return new ValueState(parcel, value);
            case 5:
                return new ListState(parcel, value);
            case 6:
                return new TagState(parcel, value);
            default:
                return new FragmentPagerSavedState(parcel, value);
        }
    }
}
