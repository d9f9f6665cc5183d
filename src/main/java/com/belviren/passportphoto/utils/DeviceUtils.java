/*
 * Builds a device identifier in UUID format from telephony and settings values, and falls back to
 * a name-based UUID of the Android ID when that route throws.
 */
package com.belviren.passportphoto.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUtils {

    /**
     * 获得设备硬件标识:统一格式
     *
     * @return UUID
     */
    public static String getDeviceUuid(Context context) {
        String uuid = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice = "" + tm.getDeviceId();
            final String tmSerial = "" + tm.getSimSerialNumber();
            final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            long a = androidId.hashCode();
            // The device id hash fills the high 32 bits and the SIM serial hash is ORed into the
            // low bits. A negative serial hash is sign-extended, so it also sets every high bit.
            // Null values become the text "null" through concatenation.
            long b = (((long) tmDevice.hashCode()) << 32) | tmSerial.hashCode();

            UUID deviceUuid = new UUID(a, b);
            uuid = deviceUuid.toString();
        } catch (Throwable throwable) {
            // Any throwable lands here, such as a SecurityException from the telephony calls. The
            // Android ID is then hashed into an MD5-based UUID, so the result keeps the same
            // format.
            uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                uuid = UUID.nameUUIDFromBytes(uuid.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return uuid;
    }

}
