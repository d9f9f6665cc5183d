package com.belviren.passportphoto.http.base;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 带下载进度
 */

public interface ResultCallbackProgress2 {
    /**
     * 更新进度
     * @param total 总进度
     * @param sum 当前进度
     */
    void onProgress(long total, long sum);

    /**
     * 成功并拿到网络请求
     * @param response 网络请求
     */
    void onSuccess(Response response);

    /**
     * 失败
     * @param call 网络请求
     * @param e 异常
     */
    void onFailure(Call call, IOException e);
}
