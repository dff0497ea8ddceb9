package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Delegates every hostname check to the platform default verifier.
 */
public final class AllowAllHostnameVerifier implements HostnameVerifier {
    // Platform verifier captured at class load, so installing this class as the default cannot recurse
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * The result is exactly the captured default verifier's decision for this host and session.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) { return DEFAULT_VERIFIER.verify(hostname, session); }
}
