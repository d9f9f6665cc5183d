// Stand-in for com.huantansheng.easyphotos: small working replacement (album options and start)
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.AlbumPickActivity;
import com.huantansheng.easyphotos.setting.Setting;

public class AlbumBuilder {
    private final Activity activity;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Whether GIF images may be picked. */
    public AlbumBuilder a(boolean gif) {
        Setting.v = gif;
        return this;
    }

    /** Whether videos may be picked. */
    public AlbumBuilder b(boolean video) {
        Setting.w = video;
        return this;
    }

    /**
     * Opens the album. The activity gets the request code back in onActivityResult, with the
     * picked Photo list under "keyOfEasyPhotosResult" when the result is RESULT_OK.
     */
    public void b(int requestCode) {
        activity.startActivityForResult(new Intent(activity, AlbumPickActivity.class), requestCode);
    }
}
