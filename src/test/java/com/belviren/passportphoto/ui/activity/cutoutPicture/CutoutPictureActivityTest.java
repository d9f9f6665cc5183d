package com.belviren.passportphoto.ui.activity.cutoutPicture;

import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CutoutPictureActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }


    private CutoutPictureActivity activity;
    private CutoutPictureViewModel vm;

    /** Opens the screen from the home tools and picks a red 400x400 portrait, cut out by the server. */
    @Before
    public void openWithPortrait() throws Exception {
        TestServer.consentGiven();
        DataManager.getInstance().saveSysConfig(ApiClient.getInstance().getApiService().getSysConfig().blockingFirst().data);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity home = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> home.findViewById(R.id.tools_make_posters) != null);
        home.findViewById(R.id.tools_make_posters).performClick();
        activity = Robolectric.buildActivity(CutoutPictureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        vm = activity.viewModel;
        idle();

        // The album button leads the bottom row.
        pick(activity.binding.bottomLayout.getChildAt(0), 100, image(400, 400, Color.RED));
        waitFor(() -> vm.drawable.get() != null);
    }

    /** An own photo as background and the 3:4 ratio: the order's image is 3:4, 1200 px high. */
    @Test
    public void cutoutOnOwnBackgroundAtRatioSubmitsImageOfThatRatio() throws Exception {
        // The first background is "Custom": the user's own photo, named on its placeholder as it has no icon.
        TextView custom = activity.binding.recyclerView.getChildAt(0).findViewById(R.id.background_name);
        assertTrue(custom.isShown());
        assertEquals("Custom", custom.getText().toString());
        pick(activity.binding.recyclerView.getChildAt(0), 101, image(300, 300, Color.BLUE));
        // The check box opens the ratio row; it reads the chosen ratio once one is picked.
        assertEquals(activity.getString(R.string.cutout_photo_ratio), activity.binding.checkBox.getText().toString());
        activity.binding.checkBox.performClick();
        idle();
        assertTrue(activity.binding.proportionViewThree.isShown());
        activity.binding.proportionViewThree.performClick();
        idle();
        assertEquals("3:4", vm.ratio.get());
        assertEquals("3:4", activity.binding.checkBox.getText().toString());
        // The background is loaded again at the new crop size.
        waitFor(() -> activity.binding.zoomImageView.getDrawable() != null);

        BufferedImage uploaded = payAndFetch();
        // Scaled to 1200 px high from the crop box measured on the screen, so 3:4 within a screen pixel.
        assertEquals(1200, uploaded.getHeight());
        assertEquals(0.75, uploaded.getWidth() / 1200.0, 0.01);
    }

    /** "Custom" before storage is allowed asks for it; once the user allows it, the album opens for the background. */
    @Test
    public void customBackgroundOpensAlbumOnceStorageIsAllowed() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        activity.binding.recyclerView.getChildAt(0).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(322, asked.requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(322, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /** A colour background from the sys config, at the 2:3 ratio the screen opens with: the order is submitted with a 2:3 image. */
    @Test
    public void colourBackgroundFromConfigSubmitsOrder() throws Exception {
        assertEquals("white", vm.backgroundItems.get(2).nameField.get());
        // Custom, transparent, then white; the transparent tile shows the picture the server serves for it.
        ImageView transparent = activity.binding.recyclerView.getChildAt(1).findViewById(R.id.background_image);
        waitFor(() -> transparent.getDrawable() != null);
        assertFalse(activity.binding.recyclerView.getChildAt(1).findViewById(R.id.background_name).isShown());
        activity.binding.recyclerView.getChildAt(2).performClick();
        waitFor(() -> activity.binding.addImage.getDrawable() != null);

        BufferedImage uploaded = payAndFetch();
        assertEquals(1200, uploaded.getHeight());
        assertEquals(2 / 3.0, uploaded.getWidth() / 1200.0, 0.01);
    }

    /** Pays once the price is shown; the order screen opens, and the order's image is read from the server. */
    private BufferedImage payAndFetch() throws Exception {
        waitFor(() -> !activity.getString(R.string.google_billing_getting_the_price).equals(vm.payButtonLabel.get()));
        shadowOf(activity).clearNextStartedActivities();
        assertTrue(activity.binding.titleTextView.isShown());
        activity.binding.titleTextView.performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());

        GetOrderDetailBean order = TestServer.order(next.getIntExtra("INTENT_ORDER_ID", 0)).data;
        try (InputStream in = new URL(order.itemInfo.get(0).orderImgJson.processed).openStream()) {
            return ImageIO.read(in);
        }
    }

    /** Taps the view that opens the album and answers as the album does with the photo at path. */
    private void pick(View button, int requestCode, String path) {
        assertTrue(button.isShown());
        button.performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(requestCode, request.requestCode);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(path));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        idle();
    }

    private static String image(int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
