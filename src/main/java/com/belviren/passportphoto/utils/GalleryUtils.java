/*
 * Queries the MediaStore files table for media rows, newest first, and turns each row that passes
 * a series of filters into a GalleryEntity. The filters read static values from the Setting class:
 * media kind, a MIME list, switches for GIFs and videos, a minimum size, a duration window and
 * minimum dimensions. A row also needs a non-empty path and MIME type, and its path must point to
 * a file that exists on disk. The cursor is closed in a finally block, and the method returns an
 * empty list when the query gives no rows.
 */
package com.belviren.passportphoto.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.huantansheng.easyphotos.setting.Setting;
import com.belviren.passportphoto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryUtils {


    /**
     * Runs the query on the calling thread and returns a new list on each call.
     */
    public static List<GalleryEntity> loadGalleryEntities(Activity activity) {

        List<GalleryEntity> galleryEntityList = new ArrayList<>();
        String IMAGE_DISPLAY_NAME = MediaStore.Files.FileColumns.DISPLAY_NAME;
        String IMAGE_DATE = MediaStore.Files.FileColumns.DATE_MODIFIED;
        String IMAGE_MIME_TYPE = MediaStore.Files.FileColumns.MIME_TYPE;
        String IMAGE_SIZE = MediaStore.Files.FileColumns.SIZE;

        String ORDER_BY = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

        String[] projections;

        // WIDTH and HEIGHT are requested only on Jelly Bean and later. On older versions their
        // indexes are set to 0 below, and the dimension check is never reached there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            projections = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    IMAGE_DISPLAY_NAME,
                    IMAGE_DATE,
                    IMAGE_MIME_TYPE,
                    MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT,
                    IMAGE_SIZE,
                    MediaStore.MediaColumns.DURATION
            };
        } else {
            projections = new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    IMAGE_DISPLAY_NAME,
                    IMAGE_DATE,
                    IMAGE_MIME_TYPE,
                    IMAGE_SIZE,
                    MediaStore.MediaColumns.DURATION
            };
        }
        String IMAGE_SELECTION = "(media_type=? OR media_type=?) AND " + IMAGE_SIZE + ">0";

        String[] selectionArgs;
        // Setting.e() decides which media type value the query matches: video when it returns
        // true, image otherwise.
        if (Setting.e()) {
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        } else {
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
        }

        // Queries the external files collection with the newest DATE_MODIFIED first, and the
        // returned list keeps that order.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projections, IMAGE_SELECTION, selectionArgs, ORDER_BY);
        try {
        // A null cursor, or one with no rows, goes straight to the finally block and an empty
        // list.
        if (cursor != null && cursor.moveToFirst()) {
            String allPhotosTemp = activity.getString(R.string.selector_folder_all_easy_photos);

            // 以下分别是从cursor中获取的各项值
            int idCol = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            int pathCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int nameCol = cursor.getColumnIndex(IMAGE_DISPLAY_NAME);
            int dateCol = cursor.getColumnIndex(IMAGE_DATE);
            int mimeCol = cursor.getColumnIndex(IMAGE_MIME_TYPE);
            int sizeCol = cursor.getColumnIndex(IMAGE_SIZE);
            int durationCol = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
            int widthCol, heightCol;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                widthCol = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
                heightCol = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
            } else {
                widthCol = 0;
                heightCol = 0;
            }

            do {
                // 以下分别是从cursor中获取的各项值
                String id = cursor.getString(idCol);
                String path = cursor.getString(pathCol);
                String displayName = cursor.getString(nameCol);
                long dateModified = cursor.getLong(dateCol);
                String mime = cursor.getString(mimeCol);
                long size = cursor.getLong(sizeCol);
                long duration = cursor.getLong(durationCol);

                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mime)) {
                    // 无效文件

                } else {
                    // A MIME type containing "video" marks the row as a video, which decides the
                    // duration rule below and skips the dimension check.
                    boolean isVideo = mime.contains("video");
                    Uri contentUri;
                    if (isVideo) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    Uri uri = Uri.withAppendedPath(contentUri, id);

                    // When Setting.e() is true, non-video rows are skipped, so only videos remain.
                    if ((Setting.e() && !isVideo)) {
                        continue;
                    }

                    // A non-empty Setting.u turns on a MIME filter, and rows for which
                    // Setting.a(mime) is false are skipped.
                    if (!Setting.u.isEmpty() && !Setting.a(mime)) {
                        continue;
                    }

                    // A path or MIME type ending in "gif" is skipped when Setting.v is false.
                    if (!Setting.v && (path.endsWith("gif") || mime.endsWith("gif"))) {
                        continue;
                    }
                    if (!Setting.w && isVideo) {
                        continue;
                    }


                    // 视频大小
                    if (size < Setting.c) {
                        // Applies to every row, images included: a row whose byte size is below
                        // Setting.c is dropped.
                        continue;
                    }
                    // A video must have a duration strictly between Setting.y and Setting.z.
                    // Example: bounds of 1000 and 60000 keep durations from 1001 to 59999 and drop
                    // the two bounds themselves.
                    if (isVideo && (duration <= Setting.y || duration >= Setting.z)) {
                        continue;
                    }


                    // 图片大小
                    if (!isVideo && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        int width = cursor.getInt(widthCol);
                        int height = cursor.getInt(heightCol);
                        // Images with no known dimensions (0 or less) pass. Known dimensions must
                        // be at least Setting.a wide and Setting.b tall. Example: an 800x600 image
                        // with minimums of 1000 and 500 is dropped because of its width.
                        if (width > 0 && height > 0 && (width < Setting.a || height < Setting.b)) {
                            continue;
                        }
                    }


                    File file = new File(path);
                    // Only a row whose path points to an existing regular file becomes an entity.
                    if (file.exists() && file.isFile()) {
                        GalleryEntity entity = new GalleryEntity();
                        entity.setId(cursor.getInt(idCol));
                        entity.setPath(path);
                        // The long size is narrowed to int, so sizes of 2^31 bytes or more do not
                        // keep their value.
                        entity.setSize((int) size);
                        galleryEntityList.add(entity);
                    }


                }
            } while (cursor.moveToNext());

        }
        } finally {
            // Closing in the finally block releases the cursor even when a column read or a filter
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }


        return galleryEntityList;
    }

}
