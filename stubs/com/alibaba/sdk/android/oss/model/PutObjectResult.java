// Stand-in for the Alibaba OSS client (not served): the store's answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String serverCallbackReturnBody;

    public PutObjectResult(String serverCallbackReturnBody) {
        this.serverCallbackReturnBody = serverCallbackReturnBody;
    }

    /** What the upload callback answered, relayed by the store. */
    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }
}
