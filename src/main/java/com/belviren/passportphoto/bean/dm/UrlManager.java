package com.belviren.passportphoto.bean.dm;

import com.belviren.passportphoto.utils.SPUtil;

import java.util.ArrayList;

public class UrlManager {
    private ArrayList<String> urls ;

    /**
     * Built once and then cached. The same mutable list is returned every time, so a caller's
     * changes persist for this instance.
     */
    public ArrayList<String> getUrls() {
        if(urls == null){
            urls = new ArrayList<>();

            urls.add("https://testapi2.photo-api.example");

            urls.add("http://testapi2.photo-api.example");

            urls.add("https://api2.photo-api.example");

            urls.add("http://api2.photo-api.example");
        }

        return urls ;

    }

    /**
     * The default 0 equals SysDomainName.FORBIDDEN_HTTPDNS.
     */
    public int getHttpDnsStatus() {
        return SPUtil.getInstance().get("sp_is_open_httpdns", 0);
    }

    /**
     * 返回默认的url
     */
    public String getDefaultUrl() {

        return "https://api2.photo-api.example";
    }

}
