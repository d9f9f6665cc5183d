/*
 * Starts the launcher activity against TestServer's local server on a simulated 360x640 dp xhdpi
 * screen, then drains the main looper so start-up work and any dialogs exist before anything is
 * read. Each shown text is printed from the activity window, then from every dialog still showing.
 * The dialogs are painted over the activity's drawing in the order ShadowDialog lists them. Each
 * is centred horizontally, placed at the bottom or the middle by its gravity, and preceded by a
 * dim layer when it asks for one.
 */
package com.belviren.passportphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.ui.activity.appstart.AppStartActivity;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Not a test of the normal run: `mvn -o -B -q test -Dtest=StartApp` starts the server stand-in and the app from its
 * launcher, prints the visible texts of the first screen's windows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The domain must be stored before the activity is built, since ApiClient keeps the
        // address it is first built with.
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        System.out.println("Server stand-in: " + TestServer.url());
        AppStartActivity activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // Runs the work the start-up posted to the main thread, so that the first screen and its
        // dialogs are in place.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view: with the configured qualifiers, 360x640 dp at xhdpi's density
        // of 2 gives 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("Window " + activity.getClass().getSimpleName() + ":");
        printTexts(screen);
        // The activity is drawn first, so that the dialogs drawn in the loop below land on top of
        // it.
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dialogs that were shown and later dismissed, so those are
            // skipped.
            if (!dialog.isShowing()) continue;
            View decor = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            System.out.println("Dialog:");
            printTexts(decor);
            // dimAmount runs from 0 to 1 and is scaled to an alpha: 0.6 gives 153 of 255 black
            // over everything drawn so far.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            int x = (bitmap.getWidth() - decor.getWidth()) / 2;
            // With a 1280-pixel bitmap and a 400-pixel decor, a bottom dialog starts at y 880 and
            // a centred one at y 440.
            int y = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? bitmap.getHeight() - decor.getHeight() : (bitmap.getHeight() - decor.getHeight()) / 2;
            // The translation is undone by restore, so that it does not add up across dialogs.
            canvas.save();
            canvas.translate(x, y);
            decor.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prints non-empty TextView texts. A view that is not shown
     * stops the walk at that point, so the texts under hidden parents never print.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
