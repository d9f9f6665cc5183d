/*
 * Declares the server endpoints as a Retrofit interface. Every call is a POST whose reply is
 * parsed into a BaseResponse of a bean and delivered as an RxJava Observable, which
 * HandleRetFunction can unwrap into its data or a RetException. ApiClient creates the
 * implementation and its interceptors add the shared headers, so each method declares only its
 * path and, where needed, a RequestBody built by ApiClient's JSON helpers. The six methods without
 * @Body still send a POST, with an empty body. searchGoods is the only one whose data is a list,
 * and the three notify or refresh calls leave their data untyped as Object.
 */
package com.belviren.passportphoto.http.base;

import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.CutoutPortraitBean;
import com.belviren.passportphoto.bean.bean.Feedback;
import com.belviren.passportphoto.bean.bean.GenBeautyImgOSSBean;
import com.belviren.passportphoto.bean.bean.GetCategoryGoods;
import com.belviren.passportphoto.bean.bean.GetGoodsBean;
import com.belviren.passportphoto.bean.bean.GetOrder;
import com.belviren.passportphoto.bean.bean.GetOrderCountBean;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.GetPrice;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.MattingPath;
import com.belviren.passportphoto.bean.bean.OrderCancel;
import com.belviren.passportphoto.bean.bean.OrderDelete;
import com.belviren.passportphoto.bean.bean.OrderSubmit;
import com.belviren.passportphoto.bean.bean.OriginalCheck;
import com.belviren.passportphoto.bean.bean.OriginalCopy;
import com.belviren.passportphoto.bean.bean.PayResult;
import com.belviren.passportphoto.bean.bean.PhotoUploadRequest;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.bean.bean.SysConfig;
import com.belviren.passportphoto.bean.bean.UpdateBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths resolve against the base URL from HttpDnsUtils.getDefUrl. Most are relative, so a base
 * ending in /api/ gives .../api/lua/enapp/homepage. The three starting with '/'
 * (order_submit_adjustment, order_submit_segment and gen_segment_img_oss) resolve from the host
 * root and drop any path in the base, giving .../lua/enapp/.... They reach the same place as the
 * rest only when the base URL has no path. getOrder and getOrderDetail post to the same get_order
 * path and differ only in the bean the reply is parsed into.
 */
public interface ApiService {
    /**
     * 获取首页商品
     */
    @POST("lua/enapp/homepage")
    Observable<BaseResponse<GetGoodsBean>> getHomepage();

    /**
     * 获取价格
     */
    @POST("lua/enapp/get_price")
    Observable<BaseResponse<GetPrice>> getPrice();

    /**
     * 提交订单
     */
    @POST("lua/enapp/order_submit")
    Observable<BaseResponse<OrderSubmit>> submitOrder(@Body RequestBody body);

    /**
     * 提交调整订单
     */
    @POST("/lua/enapp/order_submit_adjustment")
    Observable<BaseResponse<OrderSubmit>> submitAdjustment(@Body RequestBody body);

    /**
     * 提交抠图订单
     */
    @POST("/lua/enapp/order_submit_segment")
    Observable<BaseResponse<OrderSubmit>> submitSegment(@Body RequestBody body);

    /**
     * 获取订单数量
     */
    @POST("lua/enapp/get_order_count")
    Observable<BaseResponse<GetOrderCountBean>> getOrderCount();

    /**
     * 订单状态刷新通知
     */
    @POST("lua/enapp/refresh_order_status")
    Observable<BaseResponse<Object>> refreshOrderStatus(@Body RequestBody body);

    /**
     * 获取订单
     */
    @POST("lua/enapp/get_order")
    Observable<BaseResponse<GetOrder>> getOrder(@Body RequestBody body);

    /**
     * 获取订单详细信息
     */
    @POST("lua/enapp/get_order")
    Observable<BaseResponse<GetOrderDetailBean>> getOrderDetail(@Body RequestBody body);

    /**
     * 取消订单
     */
    @POST("lua/enapp/order_cancel")
    Observable<BaseResponse<OrderCancel>> cancelOrder(@Body RequestBody body);

    /**
     * 支付
     */
    @POST("lua/enapp/order_pay")
    Observable<BaseResponse<PayResult>> payOrder(@Body RequestBody body);

    /**
     * 删除订单
     */
    @POST("lua/enapp/order_delete")
    Observable<BaseResponse<OrderDelete>> deleteOrder(@Body RequestBody body);

    /**
     * 检测原始照片
     */
    @POST("lua/enapp/facepp_img_check")
    Observable<BaseResponse<OriginalCheck>> checkOriginalImage(@Body RequestBody body);

    /**
     * 复制原始照片
     */
    @POST("lua/enapp/original_copy")
    Observable<BaseResponse<OriginalCopy>> copyOriginal(@Body RequestBody body);

    /**
     * 获取抠图结果
     */
    @POST("lua/enapp/get_facepp_image")
    Observable<BaseResponse<MattingPath>> getMattingImage(@Body RequestBody body);

    /**
     * 获取美容后照片
     */
    @POST("lua/enapp/gen_beautify_img_oss")
    Observable<BaseResponse<GenBeautyImgOSSBean>> genBeautifyImage(@Body RequestBody body);

    /**
     * 获取抠图照片
     */
    @POST("/lua/enapp/gen_segment_img_oss")
    Observable<BaseResponse<CutoutPortraitBean>> genSegmentImage(@Body RequestBody body);

    /**
     * 获取oss上传地址
     */
    @POST("lua/enapp/oss_upload_request")
    Observable<BaseResponse<PhotoUploadRequest>> requestOssUpload(@Body RequestBody body);

    /**
     * 发送反馈信息
     */
    @POST("lua/enapp/feedback")
    Observable<BaseResponse<Feedback>> submitFeedback(@Body RequestBody body);

    /**
     * 获取订阅商品
     */
    @POST("lua/enapp/subscribe_info_get")
    Observable<BaseResponse<SubscribeInfoGetBean>> getSubscribeInfo();

    /**
     * 获取该类型所有产品
     */
    @POST("lua/enapp/get_category_goods")
    Observable<BaseResponse<GetCategoryGoods>> getCategoryGoods(@Body RequestBody body);

    /**
     * 系统配置
     */
    @POST("lua/enapp/sys_config_get")
    Observable<BaseResponse<SysConfig>> getSysConfig();


    /**
     * 查询版本更新
     */
    @POST("lua/enapp/query_update")
    Observable<BaseResponse<UpdateBean>> queryUpdate();

    /**
     * 搜索商品
     */
    @POST("lua/enapp/goods_search")
    Observable<BaseResponse<List<Goods>>> searchGoods(@Body RequestBody body);

    /**
     * 查询商品
     */
    @POST("lua/enapp/goods_query")
    Observable<BaseResponse<Goods>> queryGoods(@Body RequestBody body);

    /**
     * 支付通知
     */
    @POST("lua/enapp/google_pay_notify")
    Observable<BaseResponse<Object>> notifyGooglePay(@Body RequestBody body);

    /**
     * 订阅通知
     */
    @POST("lua/enapp/google_subscribe_notify")
    Observable<BaseResponse<Object>> notifyGoogleSubscribe(@Body RequestBody body);
}
