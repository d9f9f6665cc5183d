/*
 * Mirrors the user's subscription state and derives from it whether free photo makes are available
 * now. Each helper checks subscribed, then not expired, then the remaining count.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscribeInfoGetBean implements Serializable {
    /**
     * 是否订阅过, 1=订阅过
     */
    @SerializedName("is_subscribe")
    public int isSubscribe;
    /**
     * Subscription type, kept as a raw int.
     */
    @SerializedName("subscribe_type")
    public int subscribeType;
    /**
     * 剩余的可用免费制作次数
     */
    @SerializedName("available_count")
    public int availableCount;
    /**
     * 订阅到期日
     */
    @SerializedName("expire_date")
    public long expireDate;
    /**
     * 续费时间
     */
    @SerializedName("remaining_days")
    public int remainingDays;

    /**
     * Only the value 1 counts as subscribed. Every other value, 0 or 2 included, counts as not
     * subscribed.
     */
    public boolean isSubscribed() {
        return isSubscribe == 1;
    }

    /**
     * Compares against System.currentTimeMillis(), so expireDate is read as epoch milliseconds. A
     * date equal to now already counts as expired.
     */
    public boolean isExpired() {
        return expireDate <= System.currentTimeMillis();
    }

    /**
     * True only for an active subscription with a count of at least 1. For example, subscribed, a
     * future expiry and a count of 2 gives true.
     */
    public boolean canUseFreeTimes() {
        return isSubscribed() && !isExpired() && availableCount > 0;
    }

    /**
     * For an active subscription, this is the opposite of canUseFreeTimes: a count of 0 or below
     * gives true. With no subscription, or an expired one, both methods return false.
     */
    public boolean doesFreeTimesRunOutInPeriod() {
        return isSubscribed() && !isExpired() && availableCount < 1;
    }

}
