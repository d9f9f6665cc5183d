// Stand-in for the Alibaba OSS client (not served): the upload could not reach the store or read the file.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
