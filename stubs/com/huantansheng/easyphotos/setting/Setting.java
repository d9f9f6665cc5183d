// Stand-in for com.huantansheng.easyphotos: small working replacement (album filter settings)
package com.huantansheng.easyphotos.setting;

import java.util.ArrayList;
import java.util.List;

public class Setting {
    /** Smallest image width and height. */
    public static int a = 1;
    public static int b = 1;
    /** Smallest file size in bytes. */
    public static long c = 1;
    /** MIME types to keep ("image/*" style wildcards allowed); empty keeps all. */
    public static List<String> u = new ArrayList<>();
    /** Whether GIF images and videos are shown. */
    public static boolean v = false;
    public static boolean w = false;
    /** Video duration bounds in milliseconds. */
    public static long y = 0;
    public static long z = Long.MAX_VALUE;

    /** Whether the MIME type is one of u. */
    public static boolean a(String mime) {
        for (String type : u) {
            if (type.equalsIgnoreCase(mime)
                    || type.endsWith("/*") && mime.regionMatches(true, 0, type, 0, type.length() - 1)) {
                return true;
            }
        }
        return false;
    }

    /** Whether only videos are kept: u lists video types alone. */
    public static boolean e() {
        if (u.isEmpty()) return false;
        for (String type : u) {
            if (!type.startsWith("video")) return false;
        }
        return true;
    }
}
