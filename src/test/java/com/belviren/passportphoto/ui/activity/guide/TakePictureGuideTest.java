/*
 * Tests TakePictureGuideActivity for the first goods of category type 2, which the test server
 * returns in setUp. openGuide puts that goods both into the Model singleton and into the intent,
 * and then builds the guide. The album test grants storage access and returns a generated JPEG as
 * the album result. It then follows the chain from the guide to PhotoShowActivity to
 * OptimizePhotoActivity, using waitForStart, and checks that Model ends up holding both the
 * preview and source bitmaps. The permission test leaves storage denied and checks the dialog
 * shown after a refusal.
 */
package com.belviren.passportphoto.ui.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoActivity;
import com.belviren.passportphoto.ui.activity.photoShow.PhotoShowActivity;
import com.belviren.passportphoto.utils.SPUtil;
import com.huantansheng.easyphotos.AlbumPickActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TakePictureGuideTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    private Goods goods;

    @Before
    public void setUp() throws Exception {
        // The domain must be stored before the request below so that the request reaches the test
        // server.
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        HashMap<String, Object> params = new HashMap<>();
        params.put("category_type", 2);
        // This is a blocking call on the test thread. HandleRetFunction unwraps the server reply,
        // and get(0) fails the setup if the category returns no goods.
        goods = ApiClient.getInstance().getApiService().getCategoryGoods(ApiClient.mapToJsonBody(params))
                .flatMap(new HandleRetFunction<>()).blockingFirst().goodsArray.get(0);
    }

    /** Opens the guide for the goods as a goods list item does. */
    private TakePictureGuideActivity openGuide() {
        Model.getInstance().setCurrentGoods(goods);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TakePictureGuideActivity.class).putExtra("goods", goods);
        return Robolectric.buildActivity(TakePictureGuideActivity.class, start).setup().get();
    }

    /** A blue-grey image with a skin-coloured oval of the given size, saved as a JPEG in the cache. */
    private static String image(int width, int height) throws Exception {
        // Pixels set directly: Robolectric's default graphics mode doesn't draw on a Canvas.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The oval is centred at (0.5w, 0.4h) with radii 0.2w and 0.2h. For 800x1000, the
                // centre is (400, 400) and the radii are 160 and 200. So (400, 400) gives 0 ≤ 1
                // and is skin-coloured, while (600, 400) gives dx = 1.25 and is background.
                float dx = (x - width * 0.5f) / (width * 0.2f), dy = (y - height * 0.4f) / (height * 0.2f);
                // Row-major index: pixel (x, y) is stored at y * width + x.
                pixels[y * width + x] = dx * dx + dy * dy <= 1 ? Color.rgb(200, 160, 130) : Color.rgb(120, 140, 160);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // The file name depends only on the width, so two images of equal width overwrite each
        // other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        Intent next = null;
        // Polls up to 300 times, 50 ms apart (about 15 s), and returns null on a timeout; callers
        // assert it is not null.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** A photo picked from the album is uploaded, checked and cut out, then the optimize screen opens with the result in Model. */
    @Test
    public void pickedPhotoPassesCheckAndOpensOptimize() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TakePictureGuideActivity guide = openGuide();
        assertEquals(goods.goodsName, guide.binding.titleView.getText().toString());
        // The white-background picture must be visible exactly when the goods' bgClrJson contains
        // 0, and hidden otherwise.
        assertEquals(goods.bgClrJson.contains(0), guide.binding.whiteBgImage.getVisibility() == View.VISIBLE);
        // The guide's three pages (picture, GIF, cautions) with a tab each.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, guide.binding.viewPager.getAdapter().getCount());
        assertEquals(3, guide.binding.tabLayout.getTabCount());

        guide.binding.galleryButton.performClick();
        ShadowActivity.IntentForResult album = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(AlbumPickActivity.class.getName(), album.intent.getComponent().getClassName());
        // Removes the album intent from the plain started-activity queue. Robolectric records it
        // there too, and without this step waitForStart(guide) would return the album instead of
        // the next screen.
        shadowOf(guide).getNextStartedActivity();
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(image(800, 1000)));
        // The Photo list goes under "keyOfEasyPhotosResult", the same key used in the album result
        // below the button tap.
        shadowOf(guide).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));

        Intent show = waitForStart(guide);
        assertNotNull(show);
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing TYPE extra fails this assertion just as a
        // wrong value would.
        assertEquals(2, show.getIntExtra("TYPE", 0));

        // Built from the guide's own intent, so PhotoShowActivity receives the same extras the
        // guide sent.
        PhotoShowActivity photoShow = Robolectric.buildActivity(PhotoShowActivity.class, show).setup().get();

        Intent next = waitForStart(photoShow);
        assertNotNull(next);
        assertEquals(OptimizePhotoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Model.getInstance().getPreviewBitmap());
        assertNotNull(Model.getInstance().getSourceBitmap());
    }

    /** Without storage permission the album button asks for it (request 321); a refusal shows the permission dialog. */
    @Test
    public void refusedStoragePermissionShowsDialog() {
        // This test grants no permissions, so Robolectric reports storage as not granted and the
        // tap requests it instead of opening the album.
        TakePictureGuideActivity guide = openGuide();
        guide.binding.galleryButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        assertEquals(321, request.requestCode);

        // Robolectric does not answer permission requests itself, so the refusal is delivered by
        // calling the callback directly.
        guide.onRequestPermissionsResult(321, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole view tree of the latest dialog for the storage-permission text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found,
                guide.getString(R.string.permission_dialog_content_require_storage), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
