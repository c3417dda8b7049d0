/*
 * Parcelable wrapper that carries one Bundle through a Parcel; its CREATOR comes from
 * ParcelableFactory(3).
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateBundle implements Parcelable {
   public static final Parcelable.Creator<SavedStateBundle> CREATOR = new ParcelableFactory(3);
   public final Bundle bundle;

   public SavedStateBundle(Bundle bundle) {
      this.bundle = bundle;
   }

   public SavedStateBundle(Parcel parcel, ClassLoader loader) {
      this.bundle = parcel.readBundle();
      // The class loader is applied only when both it and the read Bundle are non-null, so values
      // in the Bundle are later unmarshalled with that loader.
      if(loader != null) {
         Bundle bundle = this.bundle;
         if(bundle != null) {
            bundle.setClassLoader(loader);
         }
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeBundle(this.bundle);
   }
}
