/*
 * Serializable Gson model of address reference data: a country list, phone codes and state lists
 * for seven countries. findCountry scans the country list by code; findState calls getStateList to
 * choose one country's state list, then scans it; getStateList maps a country code to one of the
 * seven state fields. Code matching ignores case throughout, and a missing code, list or match
 * yields null or an empty list instead of an exception, except that getStateList throws on a null
 * code.
 */
package com.belviren.passportphoto.bean.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class GlobalAddrInfo implements Serializable {

    @SerializedName("country_code")
    public List<Country> countryList;
    @SerializedName("phone_code")
    public List<String> phoneCode;
    @SerializedName("us_state")
    public List<State> usState;
    @SerializedName("ca_state")
    public List<State> caState;
    @SerializedName("my_state")
    public List<State> myState;
    @SerializedName("au_state")
    public List<State> auState;
    @SerializedName("ru_state")
    public List<State> ruState;
    @SerializedName("br_state")
    public List<State> brState;
    @SerializedName("ae_state")
    public List<State> aeState;

    /**
     * Linear, case-insensitive match on Country.code: "us" finds the entry with code "US". An
     * empty or null code, a null list or no match all return null.
     */
    public Country findCountry(@NonNull String countryCode) {
        if (!TextUtils.isEmpty(countryCode)) {
            if (countryList != null) {
                for (Country c : countryList) {
                    if (countryCode.equalsIgnoreCase(c.code)) {
                        return c;
                    }
                }
            }
        }

        return null;
    }
    
    public State findState(@NonNull String countryCode, @NonNull String stateCode) {
        // Requires countryList to be non-null even though only the state list is searched; empty
        // codes also give null.
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(stateCode) && countryList != null) {
            List<State> ss = getStateList(countryCode);
            for (State s : ss) {
                if (stateCode.equalsIgnoreCase(s.code)) {
                    return s;
                }
            }
        }

        return null;
    }
    
    @NonNull
    public List<State> getStateList(String countryCode) {
        List<State> list = null;
        switch (countryCode.toUpperCase()) {
            case "US":
                list = usState;
                break;
            case "CA":
                list = caState;
                break;
            case "MY":
                list = myState;
                break;
            case "BR":
                list = brState;
                break;
            case "AU":
                list = auState;
                break;
            case "RU":
                list = ruState;
                break;
            case "AE":
                list = aeState;
                break;
        }
        if (null == list) {
            return Collections.emptyList();
        }

        return list;
    }

    /**
     * Country entry: display name, the code findCountry compares and a phone code.
     */
    public static class Country implements Serializable {
        @SerializedName("country")
        public String country;
        @SerializedName("code")
        public String code;
        @SerializedName("phone_code")
        public String phoneCode;
    }

    /**
     * State entry: display name and the code findState compares.
     */
    public static class State implements Serializable {
        @SerializedName("state")
        public String state;
        @SerializedName("code")
        public String code;
    }
}
