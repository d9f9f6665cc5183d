// Stand-in for kr.co.namee.permissiongen: small working replacement (runtime permission request)
package kr.co.namee.permissiongen;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the system for the permissions through the activity. The answer comes back to the
 * activity's onRequestPermissionsResult with the request code, granted ones included.
 */
public class PermissionGen {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private PermissionGen(Activity activity) {
        this.activity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen a(Activity activity) {
        return with(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen a(int requestCode) {
        return addRequestCode(requestCode);
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionGen a(String... permissions) {
        return permissions(permissions);
    }

    public void request() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void a() {
        request();
    }
}
