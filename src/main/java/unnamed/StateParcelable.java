/*
 * Writes its four fields into a Parcel in the safe-parcel format, each under a fixed field id from
 * 1 to 4 and framed by an object header; CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StateParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<StateParcelable> CREATOR = new ParcelableCreator(16);
   public Bundle extras;
   public Feature[] items;
   public int versionCode;
   public SelectionState status;

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int objStart = SafeParcelWriter.beginObjectHeader(dest, 20293);
      Bundle extras = this.extras;
      SafeParcelWriter.writeBundle(dest, 1, extras);
      Feature[] items = this.items;
      SafeParcelWriter.writeTypedArray(dest, 2, items, flags);
      int versionCode = this.versionCode;
      // The int has no helper here, so a header for id 3 with a 4-byte size is written by hand
      // before the raw value.
      SafeParcelWriter.writeHeader(dest, 3, 4);
      dest.writeInt(versionCode);
      SelectionState status = this.status;
      SafeParcelWriter.writeParcelable(dest, 4, status, flags);
      SafeParcelWriter.finishObjectHeader(dest, objStart);
   }
}
