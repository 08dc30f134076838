/*
 * Creates the socket factory that RetrofitClient installs on its clients.
 * getDefaultSSLSocketFactory initialises an SSLContext with the key managers from keyManagers, the
 * trust managers from trustManagers and a new SecureRandom, then returns that context's socket
 * factory.
 */
package com.h3d.x51gameapp.http;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

class SSLApi {

    private static String KEY = "TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUF3U2MwVk1nODcreHY4b0VURnhSWE5uMnVUZVFZd0pCU0xtamd3TzBJVXQxYUoxS2FyNTFPdmxVYWNLNkdKcktDTzYycGdFZUYxNTd5dVBRNFJwRGd6Q00wbTRFajRWdkZhd1Q1YU15dFJqS2FZdDhlUG4vejM3cjJma3VKdG9ReWpJQi8zdVRuTDdnSEtrclhFcC9yZVhEMXBlZ0txNllVcUN3eExTS2RiR0d6SmlLeFdRTTZjK2cvUEovOHN3ckJwdmgvb2s0YStONFBzSE5NdktZMkZKbkt2Y2NWVEFNUVNzbFBnMWNRQlFtV3hNSnNmUlZZR3NkSm1lRUo0ZTN6N3gwSzVpRlEyZW9ONGY5aDRUbUZ1UEt5WG4vcjRoMnorQnhJU1BOMU8vY0FmMUtqaEIrTjhIMU14NjNEWHhKdVR1QjVtMFZ1d25PYUxHUVpkNnVUb3dJREFRQUI=";

    public SSLApi() {
    }

    public static SSLSocketFactory getDefaultSSLSocketFactory() {
        // Stays null when one of the three caught exceptions is thrown; the stack trace is printed
        // and null is returned to the caller.
        SSLSocketFactory sslFactory = null;

        try {
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(keyManagers(), trustManagers(), new SecureRandom());
            sslFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            e.printStackTrace();
        }
        return sslFactory;
    }

    private static KeyManager[] keyManagers()  {
        // A null key manager array makes SSLContext.init search the installed security providers
        // for the default key manager implementation.
        return null;
    }

    // platform default trust managers backed by the system trust store
    private static TrustManager[] trustManagers() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // This array is what getDefaultSSLSocketFactory passes to SSLContext.init as the trust
        // managers.
        return factory.getTrustManagers();
    }
}
