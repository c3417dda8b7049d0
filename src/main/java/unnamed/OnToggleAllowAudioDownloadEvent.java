/*
 * Immutable event carrying whether audio download should be allowed; equals, hashCode and toString
 * depend only on allow, so two events with the same flag compare equal and hash alike.
 */
package unnamed;

public final class OnToggleAllowAudioDownloadEvent implements AppEvent {

    public final boolean allow;

    public OnToggleAllowAudioDownloadEvent(boolean allow) {
        this.allow = allow;
    }

    public final boolean getAllow() {
        return allow;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // A null or an object of any other type fails the instanceof test and gives false.
            return obj instanceof OnToggleAllowAudioDownloadEvent ? allow ==
                    ((OnToggleAllowAudioDownloadEvent) obj).allow : false;
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(allow);
    }

    @Override
    public String toString() {
        return "OnToggleAllowAudioDownloadEvent(allow=" + allow + ")";
    }
}
