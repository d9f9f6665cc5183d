/*
 * Serves a WebView's http and https requests whose URL contains ".css" through its own
 * URLConnection, and lets every other request load normally by returning null. For plain http the
 * host is passed to httpDnsService.a; when that returns non-null, the first match of the host in
 * the URL is replaced with the returned value and the original host name is sent in the Host
 * header. https requests always use the original URL. Both shouldInterceptRequest overloads share
 * this logic, but only the WebResourceRequest one copies the page's request headers, and URL or
 * I/O exceptions are printed and turn into null.
 */
package com.belviren.passportphoto.http.webview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.ResourceUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class HttpDnsBridgeWebViewClient extends BridgeWebViewClient {
    private static final String logTag = "HttpDnsBridgeWebViewClient";
    /**
     * Obtained in the constructor with the account id from resources, and used by both overloads.
     */
    private HttpDnsService httpDnsService;


    public HttpDnsBridgeWebViewClient(BridgeWebView webView,String baseUrl) {
        super(webView);
        httpDnsService = HttpDns.getService(webView.getContext(), ResourceUtils.getString(R.string.httpdns_account_id));
        // baseUrl is passed as the only pre-resolve entry.
        httpDnsService.setPreResolveHosts(new ArrayList<String>(Arrays.asList(new String[]{baseUrl})));
    }

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only GET requests are served here; other methods, a null request and a null URL all fall
        // through to null.
        if ( request != null&&request.getUrl()!=null && request.getMethod().equalsIgnoreCase("get")) {
            String scheme = request.getUrl().getScheme().trim();
            Map<String,String > headers = request.getRequestHeaders();
            String url = request.getUrl().toString();
            LogUtils.debug(logTag,"request.getUrl().toString(): " + url);
            // The ".css" test is a plain substring match anywhere in the URL, so a query such as
            // ?file=a.css, or a host that contains .css, also qualifies.
            if ((scheme.equalsIgnoreCase("http")
                    || scheme.equalsIgnoreCase("https"))
                    && request.getUrl().toString().contains(".css")) {
                try {
                    URL url0 = new URL(url);
                    // This connection on the original URL stays in use for https, and also when
                    // the lookup returns null.
                    URLConnection conn = url0.openConnection();
                    String ip = httpDnsService.a(url0.getHost());
                    if (ip != null && scheme.equalsIgnoreCase("http")) {
                        Log.d(logTag, "Get IP: " + ip + " for host: " + url0.getHost() + " from HTTPDNS successfully!");
                        // replaceFirst reads the host as a regular expression in which each dot
                        // matches any character; for a normal URL the first match is still the
                        // host right after the scheme.
                        String newUrl = url.replaceFirst(url0.getHost(), ip);
                        conn = new URL(newUrl).openConnection();
                        // Keeps the original host name visible to the server after the URL has
                        // been rewritten.
                        conn.setRequestProperty("Host", url0.getHost());
                    }

                    // The WebView's own headers are set on whichever connection is in use, after
                    // the Host header.
                    for (String header:headers.keySet()) {
                        conn.setRequestProperty(header,headers.get(header));
                    }
                    Log.d(logTag, "ContentType: " + (conn).getContentType());
                    // getContentType connects the request; the body is handed over as a stream and
                    // labelled UTF-8 whatever the server states.
                    WebResourceResponse response = new WebResourceResponse(conn.getContentType(), "UTF-8", conn.getInputStream());

                    return response;
                } catch (MalformedURLException malformedUrlException) {
                    malformedUrlException.printStackTrace();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

        }
        return null;
    }

    /**
     * Overload for the older string callback; it applies the same .css rule and the same rewrite,
     * but sets no request header other than Host.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        // Uri.parse gives a null scheme for relative or scheme-less strings, and those are left to
        // the WebView.
        if (!TextUtils.isEmpty(url)
                && Uri.parse(url).getScheme() != null) {
            String scheme = Uri.parse(url).getScheme().trim();
            Log.d(logTag, "url: " + url);
            if ((scheme.equalsIgnoreCase("http")
                    || scheme.equalsIgnoreCase("https"))
                    && url.contains(".css")) {
                try {
                    URL url0 = new URL(url);
                    URLConnection conn = url0.openConnection();
                    String ip = httpDnsService.a(url0.getHost());
                    if (ip != null && scheme.equalsIgnoreCase("http")) {
                        Log.d(logTag, "Get IP: " + ip + " for host: " + url0.getHost() + " from HTTPDNS successfully!");
                        String newUrl = url.replaceFirst(url0.getHost(), ip);
                        conn = new URL(newUrl).openConnection();
                        conn.setRequestProperty("Host", url0.getHost());
                    }

                    Log.d(logTag, "ContentType: " + (conn).getContentType());
                    WebResourceResponse response = new WebResourceResponse(conn.getContentType(), "UTF-8", conn.getInputStream());

                    return response;
                } catch (MalformedURLException malformedUrlException) {
                    malformedUrlException.printStackTrace();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

        }
        return null;
    }


}
