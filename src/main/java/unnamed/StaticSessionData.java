/*
 * Immutable value holding app, OS and device session data, with equality, hashing and text form
 * built from all three fields.
 */
package unnamed;

public final class StaticSessionData {
    public final SessionAppData appData;
    public final SessionOsData osData;
    public final SessionDeviceData deviceData;

    public StaticSessionData(SessionAppData appData, SessionOsData osData, SessionDeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StaticSessionData)) {
            return false;
        }
        StaticSessionData staticSessionData = (StaticSessionData) obj;
        // All three fields must match by their own equals; a null field throws
        // NullPointerException, because equals and hashCode call methods on the fields directly.
        return this.appData.equals(staticSessionData.appData) && this.osData.equals(staticSessionData.osData) && this.deviceData.equals(staticSessionData.deviceData);
    }

    @Override
    public final int hashCode() {
        // Computes ((((app ^ 1000003) * 1000003) ^ os) * 1000003) ^ device, where the int
        // multiplications overflow and wrap silently, and field order changes the result.
        return this.deviceData.hashCode() ^ ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
