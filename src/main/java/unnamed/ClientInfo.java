/*
 * Value object pairing a client type with Android client details, with equality, hashing and a
 * debug string over both fields.
 */
package unnamed;

public final class ClientInfo extends AbstractClientInfo {
    public final ClientType clientType;
    public final AndroidClientDetails androidClientInfo;

    public ClientInfo(ClientType clientType, AndroidClientDetails androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual = true;
        boolean result;
        // The same reference is equal without comparing any fields.
        if(other == this) {
            result = isEqual;
        } else {
            // Breaking out of this block means both fields matched and leads to true; falling out
            // of it through the bottom returns false.
            matched: {
                if(other instanceof AbstractClientInfo) {
                    AbstractClientInfo info = (AbstractClientInfo)other;
                    ClientType type = this.clientType;
                    // clientType is compared null-safely, so two null types count as equal, while
                    // androidClientInfo must match by equals.
                    if((type == null ? ((ClientInfo)info).clientType == null : type.equals(((ClientInfo)info).clientType))) {
                        AndroidClientDetails details = ((ClientInfo)info).androidClientInfo;
                        if(this.androidClientInfo.equals(details)) {
                            break matched;
                        }
                    }
                }

                result = false;
                return result;
            }

            result = isEqual;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        ClientType type = this.clientType;
        int hash;
        if(type == null) {
            hash = 0;
        } else {
            hash = type.hashCode();
        }

        // Mixes the type hash before the XOR with the details hash. A null type gives 1000003 *
        // 1000003, which wraps to -721379959 in int arithmetic.
        hash = (hash ^ 1000003) * 1000003;
        return this.androidClientInfo.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
