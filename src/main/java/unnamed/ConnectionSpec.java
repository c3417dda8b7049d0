/*
 * Describes which TLS versions and cipher suites a connection may use, or that it uses no TLS at
 * all, and tests an SSLSocket against that. The static block builds specs through
 * ConnectionSpecBuilder, and only MODERN_TLS and CLEARTEXT are kept. Suites and versions are
 * stored as name arrays, where null means no restriction, and become CipherSuiteEntry and
 * TlsProtocolVersion objects only when read. equals, hashCode and toString all treat every non-TLS
 * spec as one value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

import kotlin.collections.CollectionsKt;

public final class ConnectionSpec {
    public static final ConnectionSpec MODERN_TLS;
    public static final ConnectionSpec CLEARTEXT;

    static {
        CipherSuiteEntry[] primarySuites = new CipherSuiteEntry[]{
                CipherSuiteEntry.PRIMARY_SUITE_1, CipherSuiteEntry.PRIMARY_SUITE_2, CipherSuiteEntry.PRIMARY_SUITE_3,
                CipherSuiteEntry.PRIMARY_SUITE_4, CipherSuiteEntry.PRIMARY_SUITE_5, CipherSuiteEntry.PRIMARY_SUITE_6,
                CipherSuiteEntry.PRIMARY_SUITE_7, CipherSuiteEntry.PRIMARY_SUITE_8, CipherSuiteEntry.PRIMARY_SUITE_9};
        CipherSuiteEntry[] allSuites = new CipherSuiteEntry[]{
                CipherSuiteEntry.PRIMARY_SUITE_1, CipherSuiteEntry.PRIMARY_SUITE_2, CipherSuiteEntry.PRIMARY_SUITE_3,
                CipherSuiteEntry.PRIMARY_SUITE_4, CipherSuiteEntry.PRIMARY_SUITE_5, CipherSuiteEntry.PRIMARY_SUITE_6,
                CipherSuiteEntry.PRIMARY_SUITE_7, CipherSuiteEntry.PRIMARY_SUITE_8, CipherSuiteEntry.PRIMARY_SUITE_9,
                CipherSuiteEntry.SECONDARY_SUITE_1, CipherSuiteEntry.SECONDARY_SUITE_2, CipherSuiteEntry.SECONDARY_SUITE_3,
                CipherSuiteEntry.SECONDARY_SUITE_4, CipherSuiteEntry.SECONDARY_SUITE_5, CipherSuiteEntry.SECONDARY_SUITE_6,
                CipherSuiteEntry.SECONDARY_SUITE_7};

        // Built but not kept: primary suites only, TLS 1.3 and 1.2.
        ConnectionSpecBuilder restrictedBuilder = new ConnectionSpecBuilder();
        restrictedBuilder.cipherSuites(Arrays.copyOf(primarySuites, 9));
        restrictedBuilder.tlsVersions(new TlsProtocolVersion[]{TlsProtocolVersion.TLS_1_3, TlsProtocolVersion.TLS_1_2});
        restrictedBuilder.supportsTlsExtensions = true;
        restrictedBuilder.build();

        ConnectionSpecBuilder modernBuilder = new ConnectionSpecBuilder();
        // Copying all 16 entries gives MODERN_TLS every primary and secondary suite, with the
        // primaries listed first.
        modernBuilder.cipherSuites(Arrays.copyOf(allSuites, 16));
        modernBuilder.tlsVersions(new TlsProtocolVersion[]{TlsProtocolVersion.TLS_1_3, TlsProtocolVersion.TLS_1_2});
        modernBuilder.supportsTlsExtensions = true;
        MODERN_TLS = modernBuilder.build();

        // Built but not kept: all suites, TLS 1.3 down to 1.0.
        ConnectionSpecBuilder compatibleBuilder = new ConnectionSpecBuilder();
        compatibleBuilder.cipherSuites(Arrays.copyOf(allSuites, 16));
        compatibleBuilder.tlsVersions(new TlsProtocolVersion[]{TlsProtocolVersion.TLS_1_3, TlsProtocolVersion.TLS_1_2, TlsProtocolVersion.TLS_1_1, TlsProtocolVersion.TLS_1_0});
        compatibleBuilder.supportsTlsExtensions = true;
        compatibleBuilder.build();

        // CLEARTEXT has no suite or version arrays, and with tls false isCompatible rejects every
        // socket for it.
        CLEARTEXT = new ConnectionSpec(false, false, null, null);
    }

    public ConnectionSpec(boolean tls, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.tls = tls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    /**
     * Maps each stored name back to a CipherSuiteEntry in stored order; null means no list was
     * set, which toString prints as all enabled.
     */
    public final List getCipherSuites() {
        String[] suites = this.cipherSuites;
        if (suites != null) {
            ArrayList arrayList = new ArrayList(suites.length);
            for (String str : suites) {
                arrayList.add(CipherSuiteEntry.LOOKUP.fromName(str));
            }
            return CollectionsKt.toList(arrayList);
        }
        return null;
    }

    /**
     * A non-TLS spec never matches. A TLS spec passes each check only when
     * ByteConstants.hasIntersection reports an overlap with the socket's enabled protocols or
     * suites. A null array skips its check, so a TLS spec with both arrays null matches any
     * socket.
     */
    public final boolean isCompatible(SSLSocket socket) {
        if (!this.tls) {
            return false;
        }
        String[] versions = this.tlsVersions;
        if (versions != null) {
            String[] enabledProtocols = socket.getEnabledProtocols();
            // Versions are compared with the natural-order comparator and suites with the name
            // comparator of CipherSuiteEntry.
            if (!ByteConstants.hasIntersection(versions, enabledProtocols, NaturalOrderComparator.INSTANCE)) {
                return false;
            }
        }
        String[] suites = this.cipherSuites;
        return suites == null || ByteConstants.hasIntersection(suites, socket.getEnabledCipherSuites(), CipherSuiteEntry.NAME_COMPARATOR);
    }

    public final List getTlsVersions() {
        String[] versions = this.tlsVersions;
        if (versions != null) {
            ArrayList arrayList = new ArrayList(versions.length);
            for (String str : versions) {
                arrayList.add(TlsProtocolVersionLookup.fromName(str));
            }
            return CollectionsKt.toList(arrayList);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionSpec)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Two non-TLS specs are equal whatever their other fields hold, which matches hashCode
        // returning 17 for all of them. TLS specs compare both arrays element by element and also
        // the extension flag.
        ConnectionSpec connectionSpec = (ConnectionSpec) obj;
        boolean otherTls = connectionSpec.tls;
        boolean thisTls = this.tls;
        if (thisTls == otherTls) {
            return !thisTls || (Arrays.equals(this.cipherSuites, connectionSpec.cipherSuites) && Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions) && this.supportsTlsExtensions == connectionSpec.supportsTlsExtensions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.tls) {
            String[] suites = this.cipherSuites;
            // Worked example: a TLS spec with both arrays null and extensions supported gives (0 +
            // 527) * 31 = 16337, then 16337 * 31 = 506447, plus 0 for the flag; unsupported
            // extensions would add 1.
            int hashCode = ((suites != null ? Arrays.hashCode(suites) : 0) + 527) * 31;
            String[] versions = this.tlsVersions;
            return ((hashCode + (versions != null ? Arrays.hashCode(versions) : 0)) * 31) + (!this.supportsTlsExtensions ? 1 : 0);
        }
        return 17;
    }

    @Override
    public final String toString() {
        if (!this.tls) {
            return "ConnectionSpec()";
        }
        // Null lists print as all enabled, so a spec without restrictions still reads clearly.
        return "ConnectionSpec(cipherSuites=" + Objects.toString(getCipherSuites(), "[all enabled]") + ", tlsVersions=" + Objects.toString(getTlsVersions(), "[all enabled]") + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ')';
    }

    public final boolean tls;
    public final boolean supportsTlsExtensions;
    public final String[] cipherSuites;
    public final String[] tlsVersions;
}
