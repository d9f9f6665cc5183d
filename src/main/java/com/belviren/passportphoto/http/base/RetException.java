/*
 * Checked exception carrying an integer result code, returned by getRet, alongside its message.
 */
package com.belviren.passportphoto.http.base;

public class RetException extends Exception {
    private int ret;

    public RetException(int ret, String message) {
        super(message);

        this.ret = ret;
    }

    /**
     * 获取
     * @return 错误码
     */
    public int getRet() {
        return ret;
    }
}
