/*
 * Downloads a URL asynchronously through one shared OkHttp client, either into a given File or
 * into an image/jpeg entry opened through StorageUtils, and reports byte progress, success or
 * failure to a ResultCallbackProgress2. The static download and downloadImage methods lazily build
 * the singleton. Its constructor sets up a small disk cache, a hostname verifier, a
 * header-rewriting network interceptor and the HTTPDNS application interceptor. Both paths copy
 * the body in 2048-byte chunks and call the callback on an OkHttp worker thread, so any UI work
 * done there needs its own thread switch.
 */
package com.belviren.passportphoto.http.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belviren.passportphoto.http.base.Utils.HttpDnsIntercepter2;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.IoUtils;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 客户端
 */

public class OkHttpManager2 {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance also sees a fully
     * constructed manager and client.
     */
    private static volatile OkHttpManager2 instance;

    /**
     * Built once in the constructor and reused by every request, so both download paths share its
     * cache, interceptors and connection pool.
     */
    private OkHttpClient client;

    // json type
    private final static MediaType jsonType =
            MediaType.parse("application/json; charset=utf-8");

    // image type
    private static MediaType imageType =
            MediaType.parse("image/jpeg");

    private static MediaType formType = MediaType.parse("form");

    private OkHttpManager2() {

        // The cache lives in an idsp subfolder of the directory returned by
        // FileUtils.getCachePath().
        File cacheDir = new File(FileUtils.getCachePath(), "idsp");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Hostname checks for HTTPS connections use the verifier held by ApiClient instead of
        // OkHttp's default.
        builder.hostnameVerifier(ApiClient.hostnameVerifier);

        // As a network interceptor it sees the response after OkHttp's cache lookup and before
        // storage, so its rewritten Cache-Control header is what the cache records; the HTTPDNS
        // interceptor below is an application interceptor and runs earlier, on the request.
        builder.addNetworkInterceptor(cacheInterceptor);

        // 添加 httpdns 拦截器
        builder.addInterceptor(new HttpDnsIntercepter2());

        // Maximum cache size is 10 * 1024 = 10240 bytes; OkHttp evicts entries once the total
        // exceeds that.
        builder.cache(new Cache(cacheDir, 10 * 1024)); // 设置缓存目录和大小

        client = builder.build();

    }

    /**
     * Get a single instance. singleton design patten.
     *
     * @return 单例
     */
    public static OkHttpManager2 getInstance() {
        // The first check runs without the lock, so calls made after creation never synchronize.
        if (instance == null) {
            synchronized (OkHttpManager2.class) {
                // The second check under the lock stops two threads that both saw null from each
                // building a client.
                if (instance == null) {
                    instance = new OkHttpManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Runs asynchronously, so the callbacks arrive on an OkHttp worker thread rather than the
     * caller's. Any HTTP status reaches onResponse; a non-success status goes to onFailure and
     * the file is not written.
     */
    private void downloadToFile(String url, File file, final ResultCallbackProgress2 progress) {

        LogUtils.verbose("OkHttpManager","path url:" + url);
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        Request request = builder.build();

        // enqueue returns at once; exactly one of the two callbacks below runs later on an OkHttp
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                progress.onFailure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call,
                                   @NonNull Response response) {

                InputStream is = null;
                byte[] buff = new byte[2048];
                int len;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    // contentLength() is -1 when the server sends no length, and that value is
                    // then passed as total to every onProgress call.
                    long total = response.body().contentLength();

                    // Checked after the body stream is taken, so the finally block still closes it
                    // when the status is rejected.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }

                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    // Opened without append, so an existing file is truncated and rewritten from
                    // its start.
                    fos = new FileOutputStream(file);

                    long sum = 0;
                    // Each read fills at most 2048 bytes; for a 5000-byte body read in full
                    // chunks, onProgress receives sum 2048, then 4096, then 5000.
                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                        sum += len;
                        progress.onProgress(total, sum);
                    }

                    fos.flush();
                    // onSuccess is called after the flush but before the finally block closes the
                    // streams.
                    progress.onSuccess(response);
                } catch (IOException e) {
                    // Status, file creation, read and write errors all land here; bytes already
                    // written stay in the file.
                    progress.onFailure(call, e);
                } finally {
                    // Each stream is closed in its own try, so a failed close of one still lets
                    // the other close.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }

                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

            }
        });
    }

    /**
     * 保存图片到Storage
     * @param url 远程文件
     * @param fileName 本地文件
     * @param progress 下载进度回调
     */
    private void saveImageToStorage(@NonNull final Context context, String url, final String fileName,
                                    final ResultCallbackProgress2 progress) {

        LogUtils.verbose("OkHttpManager","path url:" + url);
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        Request request = builder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                progress.onFailure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call,
                                   @NonNull Response response) {

                InputStream is = null;
                byte[] buff = new byte[2048];
                int len;
                OutputStream os = null;

                try {
                    // Status is checked before the output is opened, so a rejected response
                    // creates no storage entry.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    // The destination name and MIME type are handed to StorageUtils, which returns
                    // the stream to write into.
                    os = StorageUtils.openOutputStream(context, fileName, "image/jpeg");
                    is = response.body().byteStream();
                    //noinspection ConstantConditions
                    long total = response.body().contentLength();

                    long sum = 0;
                    while ((len = is.read(buff)) != -1) {
                        os.write(buff, 0, len);
                        sum += len;
                        progress.onProgress(total, sum);
                    }

                    os.flush();
                    progress.onSuccess(response);
                } catch (IOException e) {
                    progress.onFailure(call, e);
                } finally {
                    IoUtils.closeQuietly(is);
                    IoUtils.closeQuietly(os);
                    // Closing the response after both streams releases its body and connection for
                    // reuse.
                    response.close();
                }

            }
        });
    }

    /**
     * 下载远程文件到本地路径
     * @param url 远程文件
     * @param file 要保存到的本地路径
     * @param progress 下载进度
     */
    public static void download(String url, File file, ResultCallbackProgress2 progress) {
        // Static entry point; it creates the shared manager on first use.
        getInstance().downloadToFile(url, file, progress);
    }

    /**
     * 直接存储到SDCard
     * @param fileName 本地文件名称。
     * @param progress 下载进度
     */
    public static void downloadImage(@NonNull Context context, String url, String fileName,
                                     ResultCallbackProgress2 progress) {
        // 1. Save to Storage
        getInstance().saveImageToStorage(context, url, fileName, progress);
    }

    /**
     * cache interceptor
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

            // The request proceeds unchanged; only the headers of the returned response are
            // altered.
            Response originalResponse = chain.proceed(chain.request());
            Response.Builder responseBuilder =originalResponse.newBuilder();

            // 使用缓存
            int maxAge = 60; // read from cache for 60 s
            responseBuilder.removeHeader("Pragma");
            responseBuilder.header("Cache-Control", String.format("max-age=%d", maxAge));
            return responseBuilder.build();
        }
    };

}
