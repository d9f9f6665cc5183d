/*
 * Fits flatMap over BaseResponse: ret 0 emits data as one item, and any other ret is thrown as a
 * RetException carrying ret and msg.
 */
package com.belviren.passportphoto.http.base;

import com.belviren.passportphoto.bean.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HandleRetFunction<T> implements Function<BaseResponse<T>, ObservableSource<T>> {
    @Override
    public ObservableSource<T> apply(BaseResponse<T> tBaseResp) throws Exception {
        if (tBaseResp.ret != 0) {
            throw new RetException(tBaseResp.ret, tBaseResp.msg);
        } else {
            // RxJava 2's just rejects null, so a ret of 0 with null data ends the stream with an
            // error.
            return Observable.just(tBaseResp.data);
        }
    }
}
