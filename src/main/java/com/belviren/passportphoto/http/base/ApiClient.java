/*
 * Builds one ApiService, created on the first getInstance call. It is backed by an OkHttp client
 * that stamps identifying headers on every request, rewrites Cache-Control according to network
 * state and keeps a disk cache. The Retrofit base URL is taken from HttpDnsUtils.getDefUrl only
 * when the singleton is built, so a later domain change does not reach this client. Static helpers
 * turn nested HashMap and ArrayList parameters into JSON request bodies.
 */
package com.belviren.passportphoto.http.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.LanguageModel;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.http.HttpDnsUtils;
import com.belviren.passportphoto.utils.ChannelUtils;
import com.belviren.passportphoto.utils.LanguageUtil;
import com.belviren.passportphoto.utils.NetUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built client to
     * other threads.
     */
    private static volatile ApiClient instance;
    private ApiService apiService;
    public static final HostnameVerifier hostnameVerifier = PPHostnameVerifier.INSTANCE;

    private ApiClient() {
        initApiService();
    }

    /**
     * The outer check skips the lock once the client is built; the inner one stops two threads
     * that both saw null from each building a client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Reads DataManager on every request, so a new token or sign applies to the next call without
     * rebuilding the client. Null or empty strings are sent as empty header values.
     */
    private Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                String appVersion = DataManager.getInstance().getAppVersion();
                String nonceStr = DataManager.getInstance().getNonceStr();
                int platform = DataManager.getInstance().getPlatform();
                String sign = DataManager.getInstance().getSign();
                String uuid = DataManager.getInstance().getDeviceId();

                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();
                builder.addHeader("appver", TextUtils.isEmpty(appVersion) ? "" : appVersion);
                builder.addHeader("noncestr", TextUtils.isEmpty(nonceStr) ? "" : nonceStr);
                builder.addHeader("platform", String.valueOf(platform));
                builder.addHeader("uuid", TextUtils.isEmpty(uuid) ? "" : uuid);
                builder.addHeader("sign", TextUtils.isEmpty(sign) ? "" : sign);
                builder.addHeader("channel", String.valueOf(ChannelUtils.getChannelCode()));

                final String token_s = !TextUtils.isEmpty(DataManager.getInstance().getToken()) ? DataManager.getInstance().getToken() : "";
                builder.addHeader("token", token_s);
                builder.addHeader("Accept-Encoding", "utf-8");
                // x-language carries the code of the locale currently held by LanguageModel.
                builder.addHeader("x-language", getLanguageHeader());
                Request request = builder.build();
                return chain.proceed(request);
            }
        };
    }

    private String getLanguageHeader() {
        return LanguageUtil.getLanguageCode(LanguageModel.getInstance().getCurrentLocale());
    }

    /**
     * Assembles the client: a disk cache of 50 * 1024 * 1024 = 52,428,800 bytes under the app
     * cache directory, and 30-second connect, read and write timeouts.
     */
    @NonNull
    private OkHttpClient createOkHttpClient() {
        //缓存地址
        File httpCacheDirectory = new File(BaseApplication.getAppContext().getCacheDir(), "cache");
        //缓存文件大小
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.hostnameVerifier(hostnameVerifier);

        //日志过滤器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the network logging interceptor print nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        //缓存拦截器
        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        //调试日志
        httpClient.addNetworkInterceptor(loggingInterceptor);
        // Application interceptors run in the order added, so CacheInterceptor sees each request
        // before the header interceptor adds its headers. The logging interceptor, being a network
        // interceptor, sees the final request.
        httpClient.addInterceptor(cacheInterceptor);

        //添加头部信息
        httpClient.addInterceptor(createHeaderInterceptor());
        //设置缓存
        httpClient.cache(cache);
        //设置超时时间
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);

        return httpClient.build();
    }

    /**
     * Called only from the private constructor, so apiService is set once and never replaced.
     */
    private void initApiService() {
        Retrofit retrofit = createRetrofit(createOkHttpClient());
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    @NonNull
    private Retrofit createRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(HttpDnsUtils.getDefUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(okHttpClient);
        return builder.build();
    }

    /**
     * With no network, the request is forced to the cache, and OkHttp answers it with a 504 when
     * nothing usable is stored. The response is then relabeled: online it gets max-age=0, offline
     * a max-stale of 28 days. Network state is read twice, so it can differ between the request
     * step and the response step.
     */
    class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            //如果没有网络则从缓存中读取，有网络则从网络中获取
            if (!NetUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                Request.Builder builder = request.newBuilder();
                builder.cacheControl(CacheControl.FORCE_CACHE);
                request = builder.build();
            }
            Response response = chain.proceed(request);
            if (NetUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                //有网络
                int maxAge = 0;
                response = response.newBuilder()
                        .header("Cache-Control", "public,max-age=" + maxAge)
                        .removeHeader("Retrofit")
                        .build();
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, i.e. 28 days.
                int maxTryAge = 60 * 60 * 24 * 28;//有网络:max-age(maxAge), 无网络:max-stale(maxTryAge)
                response = response.newBuilder()
                        .header("Cache-Control", "public,max-stale=" + maxTryAge)
                        .removeHeader("retrofit")
                        .build();
            }
            return response;
        }
    }

    /**
     * Map转RequestBody
     */
    public static RequestBody mapToJsonBody(HashMap<String, Object> params) {
        // A null map becomes an empty JSON object, sent as '{}'.
        JSONObject paramJson = params == null ? new JSONObject() : mapToJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJson.toString());
    }

    /**
     * 从json字符串转为RequestBody
     */
    public static RequestBody stringToJsonBody(String json_string) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_string);
    }

    /**
     * Recurses into HashMap values and into HashMap elements of ArrayList values. Every other
     * value, including other Map or List types, is put as is. For example {a: [{b: 1}, 2]} becomes
     * {"a":[{"b":1},2]}. A JSONException stops the loop and returns the keys added so far.
     */
    @NonNull
    public static JSONObject mapToJson(HashMap<String, Object> params) {
        JSONObject paramJson = new JSONObject();
        try {
            for (String key : params.keySet()) {
                Object obj = params.get(key);
                if (obj instanceof ArrayList) {
                    JSONArray jsonArray = new JSONArray();
                    ArrayList list = (ArrayList) obj;
                    for (Object o : list) {
                        if (o instanceof HashMap) {
                            jsonArray.put(mapToJson((HashMap<String, Object>) o));
                        } else {
                            jsonArray.put(o);
                        }
                    }
                    paramJson.put(key, jsonArray);
                } else if (obj instanceof HashMap) {
                    paramJson.put(key, mapToJson((HashMap<String, Object>) obj));
                } else {
                    // A null value leaves the key out, since org.json's put removes the mapping
                    // for null.
                    paramJson.put(key, params.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramJson;
    }


}
