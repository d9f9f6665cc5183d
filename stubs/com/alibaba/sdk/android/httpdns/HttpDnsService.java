// Stand-in for Alibaba HTTPDNS (service not available here): no lookups, so callers keep the host name.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public class HttpDnsService {
    /** Nothing is resolved ahead. */
    public void setPreResolveHosts(ArrayList<String> hosts) {
    }

    /** One IP for the host: none. */
    public String a(String host) {
        return null;
    }

    /** All IPs for the host: none. */
    public String[] b(String host) {
        return new String[0];
    }
}
