/*
 * Immutable FormEvent carrying one flag, with value equality. Two events are equal exactly when
 * requireDescription matches. hashCode derives from the same flag, so equal events hash alike.
 */
package unnamed;

public final class ToSubmitFormEvent implements FormEvent {

    public final boolean requireDescription;

    public ToSubmitFormEvent(boolean value) {
        this.requireDescription = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToSubmitFormEvent)) return false;

        ToSubmitFormEvent submitFormEvent = (ToSubmitFormEvent) other;
        return (this.requireDescription == submitFormEvent.requireDescription);

    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(requireDescription);
    }

    @Override
    public String toString() {
        return Strings.concat("ToSubmitFormEvent(requireDescription=", ")", requireDescription);
    }

}
