/*
 * Provides TLS through the Conscrypt provider. SSL contexts come from a provider instance created
 * in the constructor. Socket factories are built from those contexts with a single trust manager,
 * and ALPN is set and read only on sockets that Conscrypt owns. conscryptAvailable is computed
 * once, when the class loads, by probing for Conscrypt classes and checking version support.
 * platformTrustManager returns the default X509 trust manager after attaching a hostname verifier
 * to it.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptProvider extends AlpnPlatform {
   public final Provider provider;
   /**
    * True only when the version class loads, Conscrypt reports itself available and its version is
    * supported.
    */
   public static final boolean conscryptAvailable;

   @Override
   public final void configureAlpnProtocols(SSLSocket sslSocket, String hostnameAny, List protocols) {
      // Sockets that Conscrypt does not own are left untouched.
      if (Conscrypt.isConscrypt(sslSocket)) {
         Conscrypt.setUseSessionTickets(sslSocket, true);
         // HTTP/1.0 is not offered through ALPN
         ArrayList filteredProtocols = new ArrayList<>();
         Iterator iterator = protocols.iterator();
         while (iterator.hasNext()) {
            Object protocol = iterator.next();
            if ((HttpProtocol) protocol != HttpProtocol.HTTP_1_0) {
               filteredProtocols.add(protocol);
            }
         }
         // The protocol names keep the input's preference order. For example, an input of
         // HTTP_1_0, HTTP_1_1 and H2 yields the toString values of the last two only.
         ArrayList protocolIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredProtocols, 10));
         int size = filteredProtocols.size();
         int i = 0;
         while (i < size) {
            Object protocol = filteredProtocols.get(i);
            i++;
            protocolIds.add(((HttpProtocol) protocol).toString());
         }
         Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolIds.toArray(new String[0]));
      }
   }

   @Override
   public final String getSelectedProtocol(SSLSocket sslSocket) {
      return Conscrypt.isConscrypt(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
   }

   @Override
   public final SSLContext newSslContext() throws NoSuchAlgorithmException {
      // Using this.provider makes the context Conscrypt's TLS implementation rather than the
      // platform default.
      SSLContext sslContext = SSLContext.getInstance("TLS", this.provider);
      return sslContext;
   }

   @Override
   public final X509TrustManager platformTrustManager() {
      try {
         TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null KeyStore makes the factory load the default system trust store.
         trustManagerFactory.init((KeyStore) null);
         TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
         // The result is accepted only if there is exactly one trust manager and it is an
         // X509TrustManager; anything else falls through to the failure below.
         if (trustManagers.length == 1) {
            TrustManager candidate = trustManagers[0];
            if (candidate instanceof X509TrustManager) {
               X509TrustManager trustManager = (X509TrustManager) candidate;
               // The hostname verifier is attached to the trust manager itself, so it travels with
               // every socket factory built from that manager.
               Conscrypt.setHostnameVerifier(trustManager, (ConscryptHostnameVerifier) PlatformHostnameVerifier.INSTANCE);
               return trustManager;
            }
         }
         String managersText = Arrays.toString(trustManagers);
         Assertions2.fail("Unexpected default trust managers: ".concat(managersText));
         return null;
      } catch (Throwable thrown) {
         // Any throwable, including checked exceptions, is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
      try {
         SSLContext sslContext = this.newSslContext();
         // With null key managers no client certificate is sent, and a null SecureRandom selects
         // the default source of randomness.
         sslContext.init(null, new TrustManager[]{trustManager}, null);
         SSLSocketFactory socketFactory = sslContext.getSocketFactory();
         return socketFactory;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so a checked exception escapes without being declared.
      throw (T) thrown;
   }

   static {
      boolean result = false;

      try {
         // Passing false looks the class up without initialising it. If the class is absent, the
         // catch below leaves the flag false.
         Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
         if (Conscrypt.isAvailable() && ConscryptSupport.isSupportedVersion()) {
            result = true;
         }
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
         result = false;
      }

      conscryptAvailable = result;
   }

   public ConscryptProvider() {
      // Each instance creates its own Provider object.
      Provider newProvider = Conscrypt.newProvider();
      this.provider = newProvider;
   }

}
