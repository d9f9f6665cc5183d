// Stand-in for the mvvmhabit library (not served): downloads a URL's content with OkHttp.
package me.goldze.mvvmhabit.http;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadManager {
    private static final DownLoadManager INSTANCE = new DownLoadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownLoadManager a() {
        return INSTANCE;
    }

    /** Downloads the URL on the calling thread; null when it fails. */
    public byte[] b(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.bytes() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
