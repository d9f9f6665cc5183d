/*
 * Builds a request signature as the lowercased MD5 digest of app version, nonce, platform and
 * device id, followed by a secret key taken from string resources.
 */
package com.belviren.passportphoto.http.base.Utils;

import android.content.Context;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.Md5;

/**
 * 签名工具
 */

public class SignUtils {

    /**
     * 生成签名
     * @param context 上下文
     * @return 签名
     */
    public static String buildSign(Context context) {
        DataManager dataManager = DataManager.getInstance();
        // Key order and format are fixed; changing either, or any value, changes the digest.
        String params = String.format(
                "appver=%s&noncestr=%s&platform=%s&uuid=%s",
                dataManager.getAppVersion(),
                dataManager.getNonceStr(),
                dataManager.getPlatform(),
                dataManager.getDeviceId()
        );

        // the secret key is left out of the log
        LogUtils.verbose("SignUtils", "faceCheck:" + params);
        String sign = params + "&secretkey=" + context.getString(R.string.secretkey);
        return Md5.digest(sign).toLowerCase();
    }
}
