/*
 * Provides the server base URLs: a fixed list, a stored domain with a default, and the list's
 * hosts with duplicates removed for HTTPDNS pre-resolution. getHttpDnsStatus reads the switch from
 * storage.
 */
package com.belviren.passportphoto.bean.dm;

import android.net.Uri;

import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.utils.SPUtil;

import java.util.ArrayList;

public class UrlManager {
    /**
     * Built on first use. The getter returns this same list, so changes a caller makes to it stay.
     */
    private ArrayList<String> urls ;

    /**
     * Four entries, test host first. Each host appears once with https and once with http.
     */
    public ArrayList<String> getUrls() {
        if(urls == null){
            urls = new ArrayList<>();

            urls.add("https://testapi2.photo-api.example");

            urls.add("http://testapi2.photo-api.example");

            urls.add("https://api2.photo-api.example");

            urls.add("http://api2.photo-api.example");
        }

        return urls ;

    }

    public int getHttpDnsStatus() {
        // Same key as SysDomainName.SP_IS_OPEN_HTTPDNS. The default 0 is FORBIDDEN_HTTPDNS.
        return SPUtil.getInstance().get("sp_is_open_httpdns", 0);
    }

    /**
     * The stored domain (SysDomainName.SP_DOMAIN_NAME), else the default url; no trailing '/'.
     */
    public String getDomainName() {
        return SPUtil.getInstance().get(SysDomainName.SP_DOMAIN_NAME, getDefaultUrl());
    }

    /**
     * The hosts of getUrls(), each once, for HTTPDNS to resolve ahead.
     */
    public ArrayList<String> getPreResolveHosts() {
        // Keeps the first-seen order. The four URLs give two hosts, because the http and https
        // forms share a host.
        ArrayList<String> hosts = new ArrayList<>();
        for (String url : getUrls()) {
            String host = Uri.parse(url).getHost();
            if (!hosts.contains(host)) {
                hosts.add(host);
            }
        }
        return hosts;
    }

    /**
     * 返回默认的url
     */
    public String getDefaultUrl() {

        return "https://api2.photo-api.example";
    }

}
