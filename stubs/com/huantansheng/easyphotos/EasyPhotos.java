// Stand-in for com.huantansheng.easyphotos: small working replacement (album picker through the system's)
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album is the system picker (ACTION_GET_CONTENT), so the image engine draws nothing and no
 * camera entry is offered.
 */
public class EasyPhotos {

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static AlbumBuilder a(Activity activity, boolean showCamera, ImageEngine imageEngine) {
        return createAlbum(activity, showCamera, imageEngine);
    }
}
