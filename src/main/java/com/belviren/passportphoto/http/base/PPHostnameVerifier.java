/*
 * Decides whether an HTTPS peer certificate covers the requested host by looking only at its
 * subject alternative names. An IP-literal host must equal one of the certificate's IP entries,
 * ignoring case. Any other host is lowercased and matched against the DNS entries, where a pattern
 * may hold a single leading "*." wildcard covering exactly one label. The SSLSession overload
 * checks only the first peer certificate, logs the outcome, and turns any exception into a
 * rejection.
 */
package com.belviren.passportphoto.http.base;

import com.belviren.passportphoto.utils.LogUtils;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 * Verify the hostname of the application
 */

public final class PPHostnameVerifier implements HostnameVerifier {

    /**
     * Holds no state, so the one shared instance serves all connections.
     */
    public static final  PPHostnameVerifier INSTANCE = new PPHostnameVerifier();

    private PPHostnameVerifier() {
    }

    private boolean verifyDnsNames(String host, X509Certificate certificate) {
        host = host.toLowerCase(Locale.US);
        // Type 2 is the dNSName entry of an X.509 subject alternative name.
        List<String> subjectAltNames = getSubjectAltNames(certificate, 2);

        for (String subjectAltName : subjectAltNames) {
            if (matchesDomain(host, subjectAltName)) {
                return true;
            }
        }

        return false;
    }

    private boolean verifyIpAddress(String address, X509Certificate certificate) {
        // Type 7 is the iPAddress entry; values are compared as text, so differently written forms
        // of one address do not match.
        List<String> subjectAltNames = getSubjectAltNames(certificate, 7);
        int i = 0;

        for (int size = subjectAltNames.size(); i < size; ++i) {
            if (address.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        try {

            // Only the leaf certificate at index 0 is checked; a non-X.509 certificate, an
            // unverified peer or an empty chain throws and ends in the catch below.
            boolean passed = verify(hostname, (X509Certificate) sslSession.getPeerCertificates()[0]);
            if (!passed) {
                LogUtils.warn("Verify hostname - Unauthorized : " + hostname);
            } else {
                LogUtils.info("Verify hostname - Passed: " + hostname);
            }

            return passed;
        } catch (Exception e) {
            LogUtils.error("Verify hostname - Error : ", e);
            return false;
        }
    }

    /**
     * Each entry from getSubjectAlternativeNames is a list of [Integer type, value]. Entries that
     * are null, shorter than two, of another type or with a null value are skipped. A missing
     * extension or a parse failure yields an empty list.
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            } else {
                Iterator iterator = subjectAltNames.iterator();

                while(true) {
                    List<?> entry;
                    do {
                        if (!iterator.hasNext()) {
                            return result;
                        }

                        entry = (List<?>) iterator.next();
                    } while(entry == null);

                    if (entry.size() >= 2) {
                        Integer altNameType = (Integer) entry.get(0);
                        if (altNameType != null && altNameType == type) {
                            String altName = (String) entry.get(1);
                            if (altName != null) {
                                result.add(altName);
                            }
                        }
                    }
                }
            }
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    public boolean verify(String host, X509Certificate certificate) {
        // OkHttp's Util.verifyAsIpAddress decides which list the host is compared against.
        return Util.verifyAsIpAddress(host) ? this.verifyIpAddress(host, certificate) : this.verifyDnsNames(host, certificate);
    }

    public boolean matchesDomain(String hostname, String pattern) {
        // An empty name, a leading dot or a trailing ".." on either side rejects the match.
        if (hostname != null && hostname.length() != 0 && !hostname.startsWith(".") && !hostname.endsWith("..")) {
            if (pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                // A trailing dot is appended to both, so "example.com" and "example.com." compare
                // equal.
                if (!hostname.endsWith(".")) {
                    hostname = hostname + '.';
                }
                if (!pattern.endsWith(".")) {
                    pattern = pattern + '.';
                }

                pattern = pattern.toLowerCase(Locale.US);

                // Without a wildcard the names must match exactly
                if (!pattern.contains("*")) {
                    return hostname.equals(pattern);
                }

                // 42 is the char code of '*'. Only a pattern starting with "*." and holding no
                // other asterisk is accepted; any other wildcard form falls through to false.
                if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1) {

                    if (hostname.length() < pattern.length()) {
                        return false;
                    }

                    // A bare "*" normalizes to "*." and never matches.
                    if ("*.".equals(pattern)) {
                        return false;
                    }

                    String match = pattern.substring(1);
                    if (!hostname.endsWith(match)) {
                        return false;
                    }

                    int suffixStartIndexInHostname = hostname.length() - match.length();
                    return suffixStartIndexInHostname <= 0 || hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
