/*
 * A process-wide singleton that persists server data (prices, share promotion, notices, loan info,
 * system config) to SharedPreferences through SPUtil. It exposes those values and request
 * parameters such as platform, app version, nonce, token and sign. init() must run first: it sets
 * the spUtil field and seeds the stored values. Most getters read storage on every call, so they
 * see later writes. Segment config, clothing options and address info live only in memory and must
 * be saved again after a restart. Price settings go through the lazily created PriceManager.
 */
package com.belviren.passportphoto.bean.dm;

import android.content.Context;
import android.text.TextUtils;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.bean.ClothesOption;
import com.belviren.passportphoto.bean.bean.GetGoodsBean;
import com.belviren.passportphoto.bean.bean.GetPrice;
import com.belviren.passportphoto.bean.bean.GlobalAddrInfo;
import com.belviren.passportphoto.bean.bean.SysConfig;
import com.belviren.passportphoto.bean.bean.SysConfigSegment;
import com.belviren.passportphoto.http.base.Utils.SignUtils;
import com.belviren.passportphoto.utils.ApkUtils;
import com.belviren.passportphoto.utils.DeviceUtils;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.SPUtil;
import com.belviren.passportphoto.utils.StringUtils;

import java.util.Collections;
import java.util.List;

public class DataManager {
    /**
     * volatile makes the double-checked locking in getInstance safe, so no thread sees a
     * half-built object.
     */
    private static volatile DataManager instance;

    private UserManager userManager;
    private PriceManager priceManager;
    private UrlManager urlManager;

    /**
     * Sent as the platform parameter. init() sets it to 40 again.
     */
    private int platform = 40;

    private String appVersion = "";

    /**
     * Null until init() runs. getUploadSecretKey reads it directly.
     */
    private SPUtil spUtil;

    //设备唯一ID
    private String uuid;

    private String token;

    private String sign;

    /**
     * Random string created once and kept in storage, so it is the same across launches.
     */
    private String nonceStr = "";

    /**
     * The next three fields are set by saveSysConfig and are not persisted.
     */
    private SysConfigSegment segmentConfig;

    private List<ClothesOption> clothesOptions;

    private GlobalAddrInfo globalAddrInfo;

    private DataManager(){

    }

    /**
     * The second null check inside the lock stops two threads from both creating an instance.
     */
    public static DataManager getInstance(){
        if(instance == null){
            synchronized (DataManager.class){
                if(instance == null){
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存价格参数和分享促销信息
     */
    public void savePriceData(GetPrice getPrice) {

        // Does nothing when priceParams is null, but the share steps below still run. getPrice and
        // getPrice.shareParams must therefore be non-null.
        getPriceManager().savePriceParams(getPrice);

        // Only the selected block is read, so only that block (idsp or pdv) needs to be non-null.
        // Any other promotion value leaves the four stored texts as they were.
        if (TextUtils.equals(getPrice.shareParams.sharePromotion, "idphoto")) {
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_CONTENT", getPrice.shareParams.idsp.content);
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_TITLE", getPrice.shareParams.idsp.title);
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_URL_ANDROID", getPrice.shareParams.idsp.urlAndroid);
            // This branch has no image, so the image is cleared rather than left over from an
            // earlier promotion.
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_IMG", "");
        } else if (TextUtils.equals(getPrice.shareParams.sharePromotion, "pandavisa")) {
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_CONTENT", getPrice.shareParams.pdv.content);
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_TITLE", getPrice.shareParams.pdv.title);
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_URL_ANDROID", getPrice.shareParams.pdv.urlAndroid);
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_IMG", getPrice.shareParams.pdv.img);
        } else if (TextUtils.equals(getPrice.shareParams.sharePromotion, "none")) {
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_CONTENT", "");
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_TITLE", "");
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_URL_ANDROID", "");
            SPUtil.getInstance().put("SP_SHARE_PROMOTION_DATA_IMG", "");
        }

        // These four are written whatever the promotion value. A null advertise block stores 0,
        // which turns ads off.
        SPUtil.getInstance().put("share_discount", getPrice.shareParams.shareDiscount);
        SPUtil.getInstance().put("share_promotion", getPrice.shareParams.sharePromotion);
        SPUtil.getInstance().put("SP_SHARE_EVIEW_PRICE", getPrice.shareParams.idspReviewAndriod);
        SPUtil.getInstance().put("SP_AD_ADVERTISE", getPrice.advertise != null ? getPrice.advertise.adAndroid : 0);

    }

    /**
     * 0：不开启
     * 1：开启
     */
    public int getAdvertise() {
        // Falls back to 0 (off) until savePriceData has stored a value.
        return SPUtil.getInstance().get("SP_AD_ADVERTISE", 0);
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<ClothesOption> getClothesOptions() {
        // Never returns null, so callers can iterate the result directly.
        return clothesOptions == null ? Collections.<ClothesOption>emptyList() : clothesOptions;
    }

    public int getCustomGoodsId() {
        // 0 until saveCustomGoodsId stores an id.
        return SPUtil.getInstance().get("SP_CUSTOM_GOODS_ID", 0);
    }

    public GlobalAddrInfo getGlobalAddrInfo() {
        return globalAddrInfo;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getNoticeContent() {
        return SPUtil.getInstance().get("noticeContent", "");
    }

    /**
     * Written by saveNotice. 0 when no notice has arrived or the last response had none.
     */
    public int getNoticeStatus() {
        return SPUtil.getInstance().get("noticeStatus", 0);
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Lazy creation without a lock. PriceManager keeps no fields and reads storage, so a second
     * instance would behave the same.
     */
    public PriceManager getPriceManager() {
        if(priceManager == null) {
            priceManager = new PriceManager();
        }

        return priceManager;
    }

    public int getSegmentPrice() {
        // Both saveSegmentPrice and saveSysConfig write this key, and the later call wins.
        return SPUtil.getInstance().get("segment_price", 0);
    }

    public String getSign() {
        // Computed again on each call from the app context. The sign field is not used.
        return SignUtils.buildSign(BaseApplication.getAppContext());
    }

    public SysConfigSegment getSegmentConfig() {
        return segmentConfig;
    }

    /**
     * 返回token
     */
    public String getToken() {
        // Reads storage rather than the token field, so a token saved after init is returned.
        return SPUtil.getInstance().get("token", "");
    }

    /**
     * 获取设备唯一id
     *
     * @return 设备唯一id
     */
    public String getDeviceId() {
        return DeviceUtils.getDeviceUuid(BaseApplication.getAppContext());
    }

    /**
     * 获取上传失败的数据
     */
    public String getUploadFailureData() {
        return SPUtil.getInstance().get("upload_failure_data", "");
    }

    /**
     * 获取上传照片的密钥
     */
    public String getUploadSecretKey() {
        // Throws NullPointerException if called before init(), because spUtil is still null then.
        return spUtil.get("UPLOAD_SECRET_KEY", "");
    }

    /**
     * Lazy creation without a lock. The host list lives in the UrlManager instance.
     */
    public UrlManager getUrlManager() {
        if(urlManager == null){
            urlManager = new UrlManager();
        }
        return urlManager;
    }

    /**
     * The first call builds a UserManager, which loads the user from storage at that moment.
     */
    public UserManager getUserManager() {
        if(userManager == null){
            userManager = new UserManager();
        }
        return userManager;
    }

    /**
     * 初始化
     */
    public void init() {
        Context context = BaseApplication.getAppContext();

        spUtil = SPUtil.getInstance();

        // appVersion stays "" until this line runs.
        appVersion = ApkUtils.getPackageInfo(context, context.getPackageName()).versionName;

        platform = 40;

        //noncestr
        if (TextUtils.isEmpty(spUtil.get("noncestr", ""))) {
            // A 16-letter random string, made only when none is stored, so it survives restarts.
            spUtil.put("noncestr", StringUtils.getRandomString(16, StringUtils.TYPE.LETTER));
        }

        nonceStr = spUtil.get("noncestr", "");

        token = spUtil.get("token", "");

        String secretKey = spUtil.get("UPLOAD_SECRET_KEY", "");

        // Overwrites the stored key whenever it differs from the string resource, so the resource
        // always wins after init.
        if (TextUtils.isEmpty(secretKey) || !BaseApplication.getAppContext().getString(R.string.upload_secret_key).equals(secretKey)) {
            spUtil.put("UPLOAD_SECRET_KEY", BaseApplication.getAppContext().getString(R.string.upload_secret_key));
        }

        //初始化值班电话
        if (TextUtils.isEmpty(spUtil.get("consumer_hotline", ""))) {
            // Sets the value from a resource only when none is stored, so a stored value is kept.
            spUtil.put("consumer_hotline", BaseApplication.getAppContext().getString(R.string.consumer_hotline));
        }

        //默认发票是10元
        if (spUtil.get("invoice_price", 0) == 0) {
            spUtil.put("invoice_price", 1000);
        }

        LogUtils.debug("DataManager", "appver=" + appVersion);
        LogUtils.debug("DataManager", "platform=" + platform);
        LogUtils.debug("DataManager", "uuid=" + uuid);
        LogUtils.debug("DataManager", "noncestr=" + nonceStr);
        LogUtils.debug("DataManager", "sign=" + sign);

    }

    /**
     * A null bean or notice resets storage to a hidden notice with empty text, so an old notice is
     * not shown again.
     */
    public void saveNotice(GetGoodsBean getGoodsBean) {
        if(getGoodsBean != null && getGoodsBean.notice != null){
            SPUtil.getInstance().put("noticeStatus", getGoodsBean.notice.show);
            SPUtil.getInstance().put("noticeContent", getGoodsBean.notice.content);
        } else {
            SPUtil.getInstance().put("noticeStatus", 0);
            SPUtil.getInstance().put("noticeContent", "");
        }
    }

    /**
     * A null bean changes nothing. A null loan block keeps the four stored loan values, while
     * pdv_referer is written either way.
     */
    public void saveLoan(GetGoodsBean bean) {

        if (bean == null) {
            return;
        }

        if (bean.loan != null) {
            SPUtil.getInstance().put("loan_referer", bean.loan.android);
            SPUtil.getInstance().put("loan_img_url", bean.loan.image_url);
            SPUtil.getInstance().put("loan_tag_img_url", bean.loan.tag_url);
            SPUtil.getInstance().put("loan_text", bean.loan.text);
        }
        SPUtil.getInstance().put("pdv_referer", bean.pdvReferer);

    }

    public void saveSegmentPrice(int price) {
        SPUtil.getInstance().put("segment_price", price);
    }

    /**
     * A null bean keeps the stored id.
     */
    public void saveCustomGoodsId(GetGoodsBean getGoodsBean) {
        if (getGoodsBean == null) {
            return;
        }
        SPUtil.getInstance().put("SP_CUSTOM_GOODS_ID", getGoodsBean.customizeGoodsId);
    }

    /**
     * 保存上传失败的数据
     */
    public void saveUploadFailureData(String failureData) {
        SPUtil.getInstance().put("upload_failure_data", failureData);
    }

    /**
     * 保存人工调整价格
     */
    public void saveAdjustmentPrice(int adjustmentPrice) {
        // Same key as saveSysConfig uses, so the later of the two calls wins.
        SPUtil.getInstance().put("adjustmentPrice", adjustmentPrice);
    }

    /**
     * 获取人工调整价格
     */
    public int getAdjustmentPrice() {
        return SPUtil.getInstance().get("adjustmentPrice", 0);
    }

    /**
     * app服务器返回的系统配置
     */
    public void saveSysConfig(SysConfig config) {
        // config must be non-null. The URL and the two prices go to storage, and the three objects
        // go into memory.
        SPUtil spUtil = SPUtil.getInstance();
        spUtil.put("addr_zip_url", config.addrZipUrl);
        spUtil.put("adjustmentPrice", config.adjustmentPrice);
        spUtil.put("segment_price", config.segmentPrice);
        setSegmentConfig(config.segment);
        setClothesOptions(config.clothes);
        setGlobalAddrInfo(config.globalAddrInfo);

    }

    public void setClothesOptions(List<ClothesOption> clothesOptions){
        // Turns null into an empty list, so the field is never null once this setter has run.
        this.clothesOptions = clothesOptions == null ? Collections.<ClothesOption>emptyList() : clothesOptions ;
    }

    public void setSegmentConfig(SysConfigSegment segmentConfig) {
        // null is stored as is, so getSegmentConfig can return null.
        this.segmentConfig = segmentConfig;

    }

    private void setGlobalAddrInfo(GlobalAddrInfo globalAddrInfo) {
        this.globalAddrInfo = globalAddrInfo;
    }
}
