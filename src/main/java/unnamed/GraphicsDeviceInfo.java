/*
 * Records a device's GL and EGL version and extension strings as a value that is compared and
 * hashed field by field.
 */
package unnamed;

public final class GraphicsDeviceInfo {
    public GraphicsDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    public final String glVersion;
    public final String eglVersion;
    public final String glExtensions;
    public final String eglExtensions;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GraphicsDeviceInfo) {
            GraphicsDeviceInfo g = (GraphicsDeviceInfo) o;
            // Calls equals on this instance's fields, so all four must be non-null. Null fields on
            // the other instance simply make the result false.
            return this.glVersion.equals(g.glVersion) && this.eglVersion.equals(g.eglVersion) && this.glExtensions.equals(g.glExtensions) && this.eglExtensions.equals(g.eglExtensions);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four string hashes with the multiplier 1000003: the running value is
        // multiplied, then the next hash is XOR-ed in. Because equals compares the same four
        // strings, equal objects get equal codes.
        return ((((this.glVersion.hashCode() ^ 1000003) * 1000003) ^ this.eglVersion.hashCode()) * 1000003 ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
    }

    @Override
    public final String toString() {
        return TextSuffixes.appendClosing(new StringBuilder("GraphicDeviceInfo{glVersion=").append(this.glVersion).append(", eglVersion=").append(this.eglVersion)
                .append(", glExtensions=").append(this.glExtensions).append(", eglExtensions="), this.eglExtensions, "}");
    }
}
