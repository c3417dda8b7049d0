/*
 * Value pair of a QrModuleType and a MarkerPosition, compared by field identity.
 */
package unnamed;

public final class QRCodeSquareInfo {
    public final QrModuleType type;
    public final MarkerPosition region;

    public QRCodeSquareInfo(QrModuleType module, MarkerPosition markerPosition) {
        this.type = module;
        this.region = markerPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QRCodeSquareInfo)) {
            return false;
        }
        QRCodeSquareInfo qRCodeSquareInfo = (QRCodeSquareInfo) obj;
        // Fields are compared with ==, so equal instances need the very same field objects; null
        // fields compare without error here.
        return this.type == qRCodeSquareInfo.type && this.region == qRCodeSquareInfo.region;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times type's hash plus region's hash; a null field makes this throw
        // NullPointerException.
        return this.region.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "QRCodeSquareInfo(type=" + this.type + ", region=" + this.region + ")";
    }
}
