/*
 * Value object that pairs a privacy context with an optional product-id origin. Equality, hash and
 * text form are all built from these two fields. privacyContext is dereferenced in equals and
 * hashCode, so it must be non-null, while productIdOrigin may be null.
 */
package unnamed;

public final class ComplianceData extends AbstractComplianceData {
    public final PrivacyContext privacyContext;
    public final ProductIdOrigin productIdOrigin;

    public ComplianceData(PrivacyContext privacyContext, ProductIdOrigin productIdOrigin) {
        this.privacyContext = privacyContext;
        this.productIdOrigin = productIdOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractComplianceData) {
            ComplianceData other = (ComplianceData) obj;
            if (this.privacyContext.equals(other.privacyContext)) {
                // A null productIdOrigin matches only another null one, so a null here never
                // causes an exception.
                if (this.productIdOrigin == null ? other.productIdOrigin == null : this.productIdOrigin.equals(other.productIdOrigin)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The privacy hash is XORed with 1000003 and then multiplied by it. The product hash, or 0
        // when absent, is XORed in after that.
        int hash = (this.privacyContext.hashCode() ^ 1000003) * 1000003;
        return (this.productIdOrigin == null ? 0 : this.productIdOrigin.hashCode()) ^ hash;
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }
}
