/*
 * Parcelable metadata entry with a string key, raw byte value, locale and type indicator. The
 * parcel constructor and writeToParcel read and write the fields in the same order. Equality and
 * hashing cover all four fields and compare bytes by content, and toString decodes the value by
 * type indicator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MdtaMetadataEntry implements MetadataEntry {
    public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR = new ParcelableCreatorFactory(27);

    public final String key;
    public final int locale;
    public final int typeIndicator;
    public final byte[] value;

    public MdtaMetadataEntry(Parcel parcel) {
        String readString = parcel.readString();
        int i = AppVersion.value;
        this.key = readString;
        this.value = parcel.createByteArray();
        this.locale = parcel.readInt();
        this.typeIndicator = parcel.readInt();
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
        if (obj != null && MdtaMetadataEntry.class == obj.getClass()) {
            MdtaMetadataEntry mdtaMetadataEntry = (MdtaMetadataEntry) obj;
            if (this.key.equals(mdtaMetadataEntry.key) && Arrays.equals(this.value, mdtaMetadataEntry.value) && this.locale == mdtaMetadataEntry.locale && this.typeIndicator == mdtaMetadataEntry.typeIndicator) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with multiplier 31, hashing the array by content to match equals.
        return ((Arrays.hashCode(this.value) + BundleFactory.combineHash(527, 31, this.key)) * 31 + this.locale) * 31 + this.typeIndicator;
    }

    @Override
    public final String toString() {
        String str;
        byte[] bArr = this.value;
        int i = this.typeIndicator;
        // Type 1 goes through AppVersion.bytesToString, 23 becomes a float, and 67 becomes a
        // signed int, the last two checked to hold exactly 4 bytes. Other types print lowercase
        // hex, two digits per byte, so {0x0A, 0xFF} prints "0aff".
        if (i != 1) {
            int i2 = 0;
            if (i != 23) {
                if (i != 67) {
                    int i3 = AppVersion.value;
                    StringBuilder sb = new StringBuilder(bArr.length * 2);
                    while (i2 < bArr.length) {
                        sb.append(Character.forDigit((bArr[i2] >> 4) & 15, 16));
                        sb.append(Character.forDigit(bArr[i2] & 15, 16));
                        i2++;
                    }
                    str = sb.toString();
                } else {
                    int i4 = AppVersion.value;
                    Assertions.checkArgument(bArr.length == 4);
                    // Builds a big-endian signed int: {0xFF,0xFF,0xFF,0xFE} gives -2, and
                    // {0,0,1,0} gives 256.
                    str = String.valueOf((bArr[3] & 255) | (bArr[0] << 24) | ((bArr[1] & 255) << 16) | ((bArr[2] & 255) << 8));
                }
            } else {
                int i5 = AppVersion.value;
                Assertions.checkArgument(bArr.length == 4);
                // Same big-endian assembly, then the bits are read as an IEEE 754 float, so
                // {0x3F,0x80,0,0} prints 1.0.
                str = String.valueOf(Float.intBitsToFloat((bArr[3] & 255) | ((bArr[0] & 255) << 24) | ((bArr[1] & 255) << 16) | ((bArr[2] & 255) << 8)));
            }
        } else {
            str = AppVersion.bytesToString(bArr);
        }
        return "mdta: key=" + this.key + ", value=" + str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeByteArray(this.value);
        parcel.writeInt(this.locale);
        parcel.writeInt(this.typeIndicator);
    }

    public MdtaMetadataEntry(String str, byte[] bArr, int i, int i2) {
        this.key = str;
        this.value = bArr;
        this.locale = i;
        this.typeIndicator = i2;
    }
}
