/*
 * Holds the system configuration the server returns: address download URL, background options,
 * prices, clothing options, an announcement and address info. DataManager.saveSysConfig writes the
 * URL and the two prices to storage and keeps the other objects only in memory.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SysConfig implements Serializable {
    /**
     * 地址库下载的地址
     */
    @SerializedName("addr_download_url")
    public String addrZipUrl = "";
    /**
     * 背景列表
     */
    @SerializedName("segment")
    public SysConfigSegment segment;
    /**
     * 扣图的价格,分
     */
    @SerializedName("segment_price")
    public int segmentPrice = 0;
    /**
     * 质检不通过，人工调整的价格，分
     */
    @SerializedName("adjustment_price")
    public int adjustmentPrice = 0;
    /**
     * 服饰配置
     */
    @SerializedName("clothes_config")
    public List<ClothesOption> clothes;
    /**
     * 公告
     */
    @SerializedName("announcement")
    public String announcement;

    /**
     * Handed to DataManager and kept in memory only.
     */
    @SerializedName("global_addr_info")
    public GlobalAddrInfo globalAddrInfo;
}
