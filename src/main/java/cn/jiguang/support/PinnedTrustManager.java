/*
 * Trusts a server only if its chain validates against a single CA certificate built from
 * strings[5], and leaves host name checks to the platform default verifier. The constructor parses
 * that certificate and stores it in an empty in-memory key store. It then keeps, as delegate, the
 * first X509TrustManager that the default TrustManagerFactory builds from that store. Server
 * checks and accepted-issuer queries are logged and then forwarded to that delegate.
 */
package cn.jiguang.support;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import cn.jiguang.d.Logger;

public final class PinnedTrustManager implements HostnameVerifier, X509TrustManager {
    private static final String[] strings;

    static {
        String[] encoded = {"", "", "", "", "", "", ""};
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            strings[n] = decode(encoded[n]);
        }
    }

    /**
     * Set only when the constructor succeeds; if any step throws, the stack trace is printed and
     * this stays null.
     */
    private X509TrustManager delegate;

    // Reverses the per-character XOR applied to the string literals
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int position = i % 5;
            chars[i] = (char) (chars[i] ^ (position != 0 ? position != 1 ? position != 2 ? position != 3 ? 77 : 8 : 115 : 114 : 40));
        }
        return new String(chars).intern();
    }

    public PinnedTrustManager() {
        try {
            String tisCa = strings[5];

            CertificateFactory tisCf = CertificateFactory
                    .getInstance(strings[3]);
            // getBytes uses the platform default charset to turn the certificate text into the
            // bytes the factory parses.
            InputStream caInput = new ByteArrayInputStream(tisCa.getBytes());
            X509Certificate ca = (X509Certificate) tisCf
                    .generateCertificate(caInput);
            caInput.close();

            KeyStore.TrustedCertificateEntry tisCaEntry = new KeyStore.TrustedCertificateEntry(ca);

            String filename = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(filename);
            // Loading with a null stream creates an empty key store, which has to happen before
            // setEntry.
            keyStore.load(null, null);
            // The certificate is the store's only entry, so it is the only trust anchor the
            // factory's trust managers accept.
            keyStore.setEntry(strings[4], tisCaEntry, null);

            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            TrustManager[] trustManagers = tmf.getTrustManagers();
            for (int i = 0; i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) {
                    delegate = (X509TrustManager) trustManagers[i];
                    // Only the first X509TrustManager found is kept; any later ones are ignored.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Host name checks are left to the platform default; the pinning applies only to the
        // certificate chain.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    @Override
    public final void checkClientTrusted(X509Certificate chain[],
                                         String authType) {
        // Client chains are only logged; nothing here throws.
        Logger.log(strings[0], strings[6]);
    }

    @Override
    public final void checkServerTrusted(X509Certificate chain[], String authType)
            throws CertificateException {
        Logger.log(strings[0], strings[1]);
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        Logger.log(strings[0], strings[2]);
        return delegate.getAcceptedIssuers();
    }
}
