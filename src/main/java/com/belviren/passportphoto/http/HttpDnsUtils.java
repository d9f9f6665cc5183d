/*
 * Maps a host to an IP through the HttpDns service and keeps each answer in a static per-host map,
 * so only the first successful lookup for a host reaches the service. replaceHostWithIp can then
 * put that IP into a URL, and getDefUrl builds the base URL from the domain name held by
 * DataManager.
 */
package com.belviren.passportphoto.http;

import android.util.Log;
import android.webkit.URLUtil;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.ResourceUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 通过HTTPDNS解析域名并缓存IP
 */
public class HttpDnsUtils {
    public static String replaceHostWithIp(String url, String host, String ip) {
        if (url == null) {
            Log.e("TAG", "URL NULL");
        }
        if (host == null) {
            Log.e("TAG", "host NULL");
        }
        if (ip == null) {
            Log.e("TAG", "ip NULL");
        }
        if (url == null || host == null || ip == null) {
            return url;
        }
        return url.replaceFirst(host, ip);
    }

    /**
     * Host to IP. Only getIpByHost fills it and nothing here clears it, so a cached IP stays in
     * use for the life of the process.
     */
    private static Map<String, String> ipCache;
    private static final String TAG = "HttpDnsUtils";

    static {
        ipCache = new HashMap<>();
    }

    /**
     * On a cache hit the stored IP comes back without touching HttpDns. On a miss it hands the
     * service the pre-resolve host list, if DataManager has one. It then builds a URL for the host
     * with the same scheme as url and takes the first string of the array returned for that host.
     * Returns null when nothing came back or an exception was caught.
     */
    public static String getIpByHost(String url, String host) {
        String ip = null;

        if (!ipCache.containsKey(host)) {
            HttpDnsService httpDns = HttpDns.getService(BaseApplication.getAppContext(), ResourceUtils.getString(R.string.httpdns_account_id));
            ArrayList<String> list = DataManager.getInstance().getUrlManager().getPreResolveHosts();
            if (list != null) {
                httpDns.setPreResolveHosts(list);
            }

            try {
                URL u = null;
                if (URLUtil.isHttpsUrl(url)) {
                    u = new URL("https://" + host);
                } else if (URLUtil.isHttpUrl(url)) {
                    u = new URL("http://" + host);
                }
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();

                String[] ipStrArr = httpDns.b(u.getHost());
                if (ipStrArr != null && ipStrArr.length > 0) {
                    ip = ipStrArr[0];
                }

                // Only a non-null IP is cached, so a failed lookup is tried again on the next
                // call.
                if (ip != null) {
                    ipCache.put(host, ip);
                    LogUtils.debug(TAG, "Get IP: " + ip + " for host: " + u.getHost() + " from HTTPDNS successfully!");

                } else {
                    LogUtils.debug(TAG, "getIPByHost: Get IP error");
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ip = ipCache.get(host);
        }
        return ip;
    }

    /**
     * 获取域名
     */
    public static String getDefUrl() {
        // Retrofit base URLs must end in '/', so domain 'x' becomes 'x/'.
        String domainName = DataManager.getInstance().getUrlManager().getDomainName();
        LogUtils.verbose(TAG, "getDefUrl: domainName->" + domainName);
        return domainName + "/";
    }
}
