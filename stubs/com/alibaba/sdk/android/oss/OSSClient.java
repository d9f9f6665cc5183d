// Stand-in for the Alibaba OSS client (not served): really uploads, by HTTP PUT of the file to endpoint/bucket/object.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Path-style requests (endpoint/bucket/object). The callback parameters go in the x-oss-callback
 * header (Base64 of a JSON object), and the store's answer comes back as the callback return body.
 * Requests are not signed (the store checks no signature). This stand-in speaks plain HTTP to the
 * endpoint's host and port: its counterpart is the local server stand-in (stubs/server), which has
 * no TLS.
 */
public class OSSClient implements OSS {
    private final URI endpoint;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = URI.create(endpoint);
        this.conf = conf;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        IOException last = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            try {
                return put(request);
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ClientException("Upload of " + request.getObjectKey() + " failed: " + last, last);
    }

    private PutObjectResult put(PutObjectRequest request) throws IOException, ServiceException {
        URL url = new URL("http", endpoint.getHost(), endpoint.getPort(), "/" + request.getBucketName() + "/" + request.getObjectKey());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(conf.getConnectionTimeout());
        conn.setReadTimeout(conf.getSocketTimeout());
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        Map<String, String> callback = request.getCallbackParam();
        if (callback != null) {
            String json = new JSONObject(callback).toString();
            conn.setRequestProperty("x-oss-callback", Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        try (InputStream in = new FileInputStream(request.getUploadFilePath()); OutputStream out = conn.getOutputStream()) {
            copy(in, out);
        }
        int code = conn.getResponseCode();
        if (code != 200) {
            throw new ServiceException("The store answered " + code + " " + conn.getResponseMessage());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            copy(in, body);
        }
        return new PutObjectResult(new String(body.toByteArray(), StandardCharsets.UTF_8));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
