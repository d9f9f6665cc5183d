// Stand-in for the Alibaba OSS client (not served): the store answered the upload with an error.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
