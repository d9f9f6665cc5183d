// Stand-in for the Alibaba OSS client (not served): the access key pair, unused as the server stand-in checks no signature.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider {
    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
