/*
 * An order header decoded by Gson: payment and settlement state, price components, express
 * delivery details, print information, and flags for beautification and clothes. Most prices
 * arrive as ints, while the google_price fields are strings kept as received text. isMergeSelected
 * is the one local field and marks the order as chosen when orders are merged.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单信息
 */
public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 31L;

    @SerializedName("urgent_service")
    public int urgentService;
    @SerializedName("use_beautify")
    public int useBeautify;
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("referer_token")
    public String refererToken;
    @SerializedName("payer_id")
    public String payerId;
    @SerializedName("settle_status")
    public int settleStatus;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    @SerializedName("pay_status")
    public int payStatus;
    @SerializedName("pay_time")
    public String payTime;
    @SerializedName("admin_order_status")
    public int adminOrderStatus;
    @SerializedName("pay_type")
    public int payType;
    @SerializedName("beautify_price")
    public int beautifyPrice;
    @SerializedName("items_price")
    public int itemsPrice;
    @SerializedName("order_memo")
    public String orderMemo;
    /**
     * create_time and update_time are longs here, unlike the string times on OrderItemInfo.
     */
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public long updateTime;
    @SerializedName("difference_google_price")
    public String differenceGooglePrice;
    @SerializedName("clothes_price")
    public int clothesPrice;
    @SerializedName("total_price")
    public int totalPrice;
    @SerializedName("order_id")
    public int orderId;
    /**
     * Gson fills this field by reflection despite the protected modifier, so only subclasses or
     * same-package code read it directly.
     */
    @SerializedName("order_status")
    protected int orderStatus;

    @SerializedName("addr_id")
    public int addrId;
    @SerializedName("category_type")
    public int categoryType;
    @SerializedName("google_price")
    public String googlePrice;
    @SerializedName("raw_price")
    public int rawPrice;
    @SerializedName("use_clothes")
    public int useClothes;
    @SerializedName("platform")
    public int platform;
    @SerializedName("uuid")
    public String uuid;
    /**
     * Any nonzero use_beautify counts as true, so 2 gives true and 0 gives false.
     */
    public boolean isUseBeautify() {
        return useBeautify != 0;
    }

    /**
     * The same rule applies to use_clothes: any nonzero value means clothes were used.
     */
    public boolean isUseClothes() {
        return useClothes != 0;
    }

    @SerializedName("share_google_price")
    public String shareGooglePrice;// 分享订单的价格
    @SerializedName("express_price")
    public int expressPrice;//快递费
    @SerializedName("express_company")
    public String expressCompany;//快递公司
    @SerializedName("express_order")
    public String expressOrder;//快递单号
    @SerializedName("express_status")
    public int expressStatus;//快递状态
    /**
     * Decoded as a nested PrintOrderInfoBean; it stays null when the key is absent.
     */
    @SerializedName("print_order_info")
    public PrintOrderInfoBean printOrderInfo;

    @SerializedName("cash_fee")
    public int cashFee;
    @SerializedName("wxshare")
    public int wxshare;
    @SerializedName("wxshare_discount")
    public int wxshareDiscount;

    public boolean isMergeSelected = true; // 是否选中了合并订单(默认选中)

}
