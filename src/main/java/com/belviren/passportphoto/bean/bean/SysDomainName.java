/*
 * Holds the API domain name and the HTTPDNS switch. It can be read from JSON with Gson or passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, domainName first and then httpdns, or values come back swapped or shifted.
 */
package com.belviren.passportphoto.bean.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SysDomainName implements Parcelable {

    /**
     * Storage key for the domain. UrlManager.getDomainName reads it.
     */
    public static final String SP_DOMAIN_NAME = "sp_domain_name";
    /**
     * Storage key for the HTTPDNS switch. UrlManager.getHttpDnsStatus reads the same literal.
     */
    public static final String SP_IS_OPEN_HTTPDNS = "sp_is_open_httpdns";

    /**
     * Allowed values of httpdns: 0 turns HTTPDNS off and 1 turns it on.
     */
    public static final int FORBIDDEN_HTTPDNS = 0;
    public static final int OPEN_HTTPDNS = 1;

    /**
     * Android needs a public static CREATOR to rebuild instances from a Parcel. createFromParcel
     * calls the Parcel constructor.
     */
    public static final Creator<SysDomainName> CREATOR = new Creator<SysDomainName>() {
        @Override
        public SysDomainName createFromParcel(Parcel in) {
            return new SysDomainName(in);
        }

        @Override
        public SysDomainName[] newArray(int size) {
            return new SysDomainName[size];
        }
    };

    @SerializedName("domain_name")
    public String domainName;

    @SerializedName("httpdns")
            /* 是否开启httpdns 0不开启（默认） 1开启*/
    public int httpdns;

    /**
     * Public no-argument constructor, used to create an instance without a Parcel, for example
     * when Gson reads JSON.
     */
    public SysDomainName() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domainName);
        dest.writeInt(httpdns);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected SysDomainName(Parcel in) {
        domainName = in.readString();
        httpdns = in.readInt();
    }

}
