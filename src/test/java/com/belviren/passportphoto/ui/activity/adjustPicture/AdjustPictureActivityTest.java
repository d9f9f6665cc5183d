/*
 * Exercises the resize tool end to end against TestServer. Before each test, consent is given, the
 * system config is fetched and saved, and storage permissions are granted. Home is then opened,
 * its resize tool clicked, and a 600x800 JPEG returned from the album request. Each test waits
 * until the processed photo exists. Setting the width, picking a compression stop and paying must
 * submit an order whose uploaded image has the asked size. Too large a width is refused, and
 * deleting the photo brings the empty page back before a new pick. Because processing and requests
 * answer on other threads, the tests wait with waitFor or polling loops, and settle after each
 * test.
 */
package com.belviren.passportphoto.ui.activity.adjustPicture;

import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;
import com.belviren.passportphoto.ui.view.DegreeSeekBar;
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
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AdjustPictureActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /**
     * Both fields are set by openWithPhoto for each test; vm is the screen's own view model,
     * watched for the photo path and texts.
     */
    private AdjustPictureActivity activity;
    private AdjustPictureViewModel vm;

    /** Opens the screen from the home tools with a 600x800 photo picked. */
    @Before
    public void openWithPhoto() throws Exception {
        TestServer.consentGiven();
        // The saved system config comes from TestServer's answer, fetched synchronously with
        // blockingFirst.
        DataManager.getInstance().saveSysConfig(ApiClient.getInstance().getApiService().getSysConfig().blockingFirst().data);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity home = Robolectric.setupActivity(MainActivity.class);
        // The tools row appears only after home has loaded, so its presence is waited for.
        waitFor(() -> home.findViewById(R.id.tools_resize) != null);
        home.findViewById(R.id.tools_resize).performClick();
        // The screen is built from the intent that the tools click started.
        activity = Robolectric.buildActivity(AdjustPictureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        vm = activity.viewModel;
        idle();

        assertTrue(activity.binding.chooseImageView.isShown());
        activity.binding.chooseImageView.performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // The album is opened with request code 100, and the result is returned under that code.
        assertEquals(100, album.requestCode);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(image(600, 800, Color.GREEN, "pick.jpg")));
        // The picked photos travel in the keyOfEasyPhotosResult list, in the form the album
        // library returns them.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // The photo is processed off the main thread; a non-null path marks the end.
        waitFor(() -> vm.processedPhotoPath.get() != null);
        // The hint gives the allowed width range, from 10 to the photo's 600 pixels.
        assertEquals("10-600", vm.widthHint.get());
    }

    /** Width 300 (height follows at 3:4), compression level 4, pay: the uploaded photo is 300x400 and the order opens. */
    @Test
    public void adjustedPhotoHasAskedSizeAndOrderIsSubmitted() throws Exception {
        assertTrue(activity.binding.firstInput.isShown() && activity.binding.compressView.isShown());
        // The slider gets the 64 dp it draws its stop labels in.
        assertEquals(Math.round(64 * activity.getResources().getDisplayMetrics().density), activity.binding.compressView.getHeight());
        activity.binding.firstInput.requestFocus();
        activity.binding.firstInput.setText("300");
        // The height follows at 3:4, so 300 times 800/600 gives 400.
        assertEquals("400", vm.photoHeightText.get());
        String fullSize = vm.processedPhotoPath.get();
        // Stop 3 of 0-4 is the fourth stop, compression level 4. The photo is processed again, so
        // the path changes from the full-size one saved before.
        tapStop(activity.binding.compressView, 3);
        waitFor(() -> !fullSize.equals(vm.processedPhotoPath.get()));

        // The pay button shows the price-fetching text until billing has answered; paying before
        // then is not what is tested.
        waitFor(() -> !activity.getString(R.string.google_billing_getting_the_price).equals(vm.payButtonText.get()));
        // Clears the activities started earlier, so that the loop below sees only the one started
        // by paying.
        shadowOf(activity).clearNextStartedActivities();
        assertTrue(activity.binding.titleTextView.isShown());
        // Paying is triggered from titleTextView.
        activity.binding.titleTextView.performClick();
        Intent next = null;
        // Up to 200 rounds of 50 ms, about 10 s, for the order to be created and
        // OrderDetailsActivity started.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The order is read back from TestServer by the id passed to OrderDetailsActivity.
        GetOrderDetailBean order = TestServer.order(next.getIntExtra("INTENT_ORDER_ID", 0)).data;
        assertEquals(300, order.itemInfo.get(0).photoWidth);
        // The total of 199 is in cents and matches the shown price of $1.99.
        assertEquals("$1.99", order.orderInfo.googlePrice);
        assertEquals(199, order.orderInfo.totalPrice);
        BufferedImage uploaded;
        // The uploaded file is fetched from its url and decoded with ImageIO, outside Android's
        // bitmap code.
        try (InputStream in = new URL(order.itemInfo.get(0).orderImgJson.processed).openStream()) {
            uploaded = ImageIO.read(in);
        }
        assertEquals(300, uploaded.getWidth());
        assertEquals(400, uploaded.getHeight());
    }

    /** A width over the hint's maximum is set back to the maximum with the invalid-size toast. */
    @Test
    public void widthOverTheHintIsRefused() {
        activity.binding.firstInput.requestFocus();
        activity.binding.firstInput.setText("900");
        // 900 is over the hint's maximum of 600, so the field is set back to 600.
        assertEquals("600", vm.photoWidthText.get());
        assertEquals(activity.getString(R.string.toast_invalid_photo_size), ShadowToast.getTextOfLatestToast());
    }

    /**
     * "Delete" on a new photo, confirmed with yes, takes the photo away: the empty page and cleared sizes return.
     * Another photo of the same size picked then is the one adjusted.
     */
    @Test
    public void deletedPhotoLeavesTheEmptyPage() throws Exception {
        TextView delete = activity.binding.resetButton;
        assertEquals(activity.getString(R.string.delete), delete.getText().toString());
        // Clicking waits until the button is fully opaque, which it reaches only after a delay.
        waitFor(() -> delete.getAlpha() == 1);
        delete.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> yes = new ArrayList<>();
        // The confirmation dialog's yes button is found by its text.
        dialog.getWindow().getDecorView().findViewsWithText(yes, activity.getString(R.string.yes), View.FIND_VIEWS_WITH_TEXT);
        yes.get(0).performClick();
        idle();
        assertTrue(activity.binding.emptyLayout.isShown());
        assertEquals("", vm.photoWidthText.get());

        // The current path is kept, so that the wait below can tell when the second photo has been
        // processed.
        String first = vm.processedPhotoPath.get();
        activity.binding.chooseImageView.performClick();
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(image(600, 800, Color.RED, "second.jpg")));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        waitFor(() -> !first.equals(vm.processedPhotoPath.get()));
        // The centre pixel of the 600x800 photo is checked. JPEG shifts colours a little, so loose
        // bounds tell red from the first photo's green.
        int pixel = BitmapFactory.decodeFile(vm.processedPhotoPath.get()).getPixel(300, 400);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);
    }

    /** Touches the compression slider at a stop (0-4), as a finger would. */
    private static void tapStop(DegreeSeekBar bar, int stop) {
        float inset = 12 * bar.getResources().getDisplayMetrics().density;
        float x = inset + (bar.getWidth() - 2 * inset) * stop / 4;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /**
     * Writes a solid-colour JPEG of the given size into the app's cache folder and returns its
     * path, for use as a picked photo.
     */
    private static String image(int w, int h, int color, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Runs whatever is queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
