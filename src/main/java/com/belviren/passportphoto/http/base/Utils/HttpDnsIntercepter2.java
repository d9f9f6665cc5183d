/*
 * Rewrites each outgoing request to address a resolved IP instead of its host name, keeping the
 * name in the Host header, when HttpDnsUtils returns an IP. Requests to the sys_domain_name path,
 * requests made while the URL manager's HTTPDNS status is 0, and hosts with no resolved IP pass
 * through unchanged.
 */
package com.belviren.passportphoto.http.base.Utils;

import android.text.TextUtils;

import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.http.HttpDnsUtils;
import com.belviren.passportphoto.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTPDNS拦截器
 */

public class HttpDnsIntercepter2 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        // skip HTTPDNS url
        if (originRequest.url().encodedPath().endsWith("lua/enapp/sys_domain_name")) {
            return chain.proceed(originRequest);
        }

        // Skip when HTTPDNS mode is 0
        if (DataManager.getInstance().getUrlManager().getHttpDnsStatus() == 0) {
            return chain.proceed(originRequest);
        }

        LogUtils.debug("HttpDNS","origin url:" + originRequest.url().toString()
                + "     origin host:" + originRequest.url().host());

        // 1. 查询域名对应的ip地址
        String realIp = HttpDnsUtils.getIpByHost(originRequest.url().toString(),
                originRequest.url().host());
        // A null or empty lookup result falls back to the original request rather than failing.
        if (TextUtils.isEmpty(realIp)) {
            return chain.proceed(originRequest);
        }

        // 2. 使用ip地址重试http访问，并添加Host参数头
        Request.Builder builder = originRequest.newBuilder();
        String newUrl = HttpDnsUtils.replaceHostWithIp(originRequest.url().toString(),
                originRequest.url().host(),realIp);
        builder.url(newUrl);
        // header() replaces any Host value, so the server still receives the original name while
        // the URL carries the IP.
        builder.header("host", originRequest.url().host());
        Request newRequest = builder.build();

        LogUtils.debug("HttpDNS","the host has replaced with ip " + realIp);
        LogUtils.verbose("HttpDNS","newUrl:" + newRequest.url());

        // 3. 返回新请求的Response
        return chain.proceed(newRequest);
    }
}
