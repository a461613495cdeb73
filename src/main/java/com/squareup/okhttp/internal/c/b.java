package com.squareup.okhttp.internal.c;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

/**
 * Hostname verifier: IP-literal hosts are matched only against IP SAN entries and other hosts
 * against DNS SAN entries, with the subject CN used only when no DNS SAN exists.
 */
public final class b implements HostnameVerifier {
    public static final b a = new b();
    /**
     * Text containing a colon with hex digits is treated as an IPv6 literal, and text of only
     * digits and dots as IPv4. This decides which SAN type is checked.
     */
    private static final Pattern b = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private b() {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Only the first (leaf) peer certificate is checked. An unverified peer throws an
            // SSLException subtype, which is reported as a mismatch.
            return a(hostname, (X509Certificate)session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean a(String hostname, X509Certificate certificate) {
        return a(hostname) ? b(hostname, certificate) : c(hostname, certificate);
    }

    static boolean a(String hostname) {
        return b.matcher(hostname).matches();
    }

    private boolean b(String ipAddress, X509Certificate certificate) {
        // Type 7 is the X.509 iPAddress SAN. Case is ignored so that hex digits in IPv6 text
        // compare equal.
        List<String> altNames = a(certificate, 7);
        int j = altNames.size();
        for (int i = 0; i < j; i += 1) {
            if (ipAddress.equalsIgnoreCase((String)altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean c(String hostname, X509Certificate certificate) {
        // Locale.US keeps lowercasing locale-independent, so 'I' always becomes 'i'.
        hostname = hostname.toLowerCase(Locale.US);
        List<String> altNames = a(certificate, 2);
        int j = altNames.size();
        int i = 0;
        boolean altNameSeen = false;
        while (i < j) {
            if (a(hostname, (String)altNames.get(i))) {
                return true;
            }
            i += 1;
            altNameSeen = true;
        }
        // Once any DNS SAN is present, the CN is never consulted, even if it would match.
        if (altNameSeen) {
            return false;
        }
        String commonName = mostSpecificCommonName(certificate);
        return commonName != null ? a(hostname, commonName) : false;
    }

    /**
     * The subject's most specific CN, read by the library's own DistinguishedNameParser, which is
     * package-private in com.squareup.okhttp.internal.tls and so is reached by reflection.
     */
    private static String mostSpecificCommonName(X509Certificate certificate) {
        try {
            Class<?> parser = Class.forName("com.squareup.okhttp.internal.tls.DistinguishedNameParser");
            Constructor<?> constructor = parser.getConstructor(X500Principal.class);
            Method findMostSpecific = parser.getMethod("findMostSpecific", String.class);
            constructor.setAccessible(true);
            findMostSpecific.setAccessible(true);
            return (String) findMostSpecific.invoke(constructor.newInstance(certificate.getSubjectX500Principal()), "cn");
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static List<String> a(X509Certificate certificate) {
        // Returns the IP entries (type 7) first, then the DNS entries (type 2).
        List<String> errorResult = a(certificate, 7);
        List<String> dnsResult = a(certificate, 2);
        List<String> result = new ArrayList<>(errorResult.size() + dnsResult.size());
        result.addAll(errorResult);
        result.addAll(dnsResult);
        return result;
    }

    private static List<String> a(X509Certificate x509Certificate, int type) {
        List<String> altNames = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                // Entries that are null, that have fewer than two items, or whose value is null
                // are skipped rather than failing the whole lookup.
                if (subjectAltName != null && subjectAltName.size() >= 2) {
                    Integer altNameType = (Integer)subjectAltName.get(0);
                    if (altNameType != null && ((Integer)altNameType).intValue() == type) {
                        String altName = (String)subjectAltName.get(1);
                        if (altName != null) {
                            altNames.add(altName);
                        }
                    }
                }
            }
            return altNames;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean a(String hostName, String pattern) {
        boolean z = true;
        if (hostName == null || hostName.length() == 0 || hostName.startsWith(".") || hostName.endsWith("..")) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Both sides are made absolute, so "example.com" and "example.com." compare equal.
        if (!hostName.endsWith(".")) {
            hostName = hostName + '.';
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + '.';
        }
        String pattern2 = pattern.toLowerCase(Locale.US);
        if (!pattern2.contains("*")) {
            return hostName.equals(pattern2);
        }
        // Only one wildcard is accepted, and only as the whole leftmost label. "*." alone is
        // rejected. A hostname shorter than the pattern would leave the '*' matching nothing.
        if (!pattern2.startsWith("*.") || pattern2.indexOf(42, 1) != -1 || hostName.length() < pattern2.length() || "*.".equals(pattern2)) {
            return false;
        }
        // For pattern "*.b.com." the suffix is ".b.com.". The host "a.b.com." matches it, while
        // "x.a.b.com." is refused below.
        String suffix = pattern2.substring(1);
        if (!hostName.endsWith(suffix)) {
            return false;
        }
        int suffixStartIndexInHostname = hostName.length() - suffix.length();
        // the wildcard covers a single label only: no dot may come before the suffix
        if (suffixStartIndexInHostname > 0 && hostName.lastIndexOf(46, suffixStartIndexInHostname - 1) != -1) {
            z = false;
        }
        return z;
    }
}
