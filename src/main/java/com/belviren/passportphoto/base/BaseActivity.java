/*
 * Abstract AppCompatActivity base that screens extend for shared behavior. In onCreate it resets
 * the font configuration, creates an SVProgressHUD and passes itself to AppManager; onDestroy
 * makes matching calls. attachBaseContext wraps the context in the user's chosen locale. A Handler
 * finishes the activity on message 102 and hands other messages to onMessage. Touches outside a
 * focused EditText hide the soft keyboard, Back is ignored while progressHud.d() returns true, and
 * resumed follows onResume and onPause.
 */
package com.belviren.passportphoto.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.belviren.passportphoto.bean.LanguageModel;
import com.belviren.passportphoto.utils.LanguageUtil;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.ysydhc.progressbar.svprogresshud.SVProgressHUD;

import me.goldze.mvvmhabit.base.AppManager;

public abstract class BaseActivity extends AppCompatActivity {

    public Context context;

    public SVProgressHUD progressHud;

    private boolean ready;
    /**
     * touch时是否隐藏键盘,默认开启
     */
    public boolean touchHideEnabled = true;

    /**
     * 表示该活动是否可见
     */
    public boolean resumed = false;
    public void onMessage(Message msg) {
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * activity, which is the main thread for activities.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 102 finishes the activity; every other code is passed to onMessage, which is
            // empty unless a subclass overrides it.
            switch (msg.what) {
                case 102:
                    finish();
                    break;

                default:
                    onMessage(msg);
                    break;
            }

        }
    };

    boolean flag = false;

    /**
     * 判断点击区域是否在EditText外部,如果在点击EditText以外的区域时需要隐藏键盘
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        // Only a focused EditText counts; with any other focus, or none, the keyboard is left
        // alone.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // The bounds are in window coordinates and the edges are exclusive. Example: an
            // EditText at (40, 300) sized 200x60 spans x 41–239 and y 301–359, so a touch at (100,
            // 400) is outside and hides the keyboard.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right =
                    left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() >
                    top)
                    && (event.getY() < bottom));
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, so each gesture triggers at most one hide. The event
        // is always passed to super afterwards, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && shouldHideKeyboardOnTouch()) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 在主线程关闭加载框
     */
    public void dismissProgressHud() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Relies on progressHud having been created in onCreate.
                progressHud.b();
            }
        });
    }

    /**
     * touch屏幕是否会隐藏键盘
     */
    public boolean shouldHideKeyboardOnTouch() {
        return touchHideEnabled;
    }

    @Override
    public void onBackPressed() {
        // While progressHud.d() returns true, Back is consumed and only logged, and super is never
        // reached.
        if(progressHud!=null && progressHud.d()){
            LogUtils.info("BaseActivity", "--------------------->不能返回");
            return;
        }
        LogUtils.info("BaseActivity", "--------------------->能返回");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A default Configuration has a font scale of 1, so this replaces the resources'
        // configuration and text no longer follows the system font size setting.
        Resources resources = getResources(); //还原字体大小
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        context = this;
        initProgressHud();
        AppManager.c().a(this);

        LogUtils.info("BaseActivity", "--------------------------------------------------base Act");
    }

    private void initProgressHud() {
        progressHud = new SVProgressHUD();
        progressHud.a(this);

    }

    public boolean isReady() {
        return ready;
    }

    /**
     * 点击事件回调
     */
    public void goBack(View view) {
        // Lets a layout onClick reach the same back handling, including the progress check.
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // resumed is true only between onResume and onPause.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;
    }

    //导航栏高度
    protected int getNavigationBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // 获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + height);
        return height;
    }

    /**
     * 判断是否存在导航栏(真实尺寸大于可用尺寸)
     */
    public static boolean hasNavigationBar(Activity activity){
        // Compares the full display size with the size available to the app. Example: a real size
        // of 1080x2340 against a usable 1080x2214 gives h = 126, so the result is true.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth  = realMetrics.widthPixels;

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels  = metrics.widthPixels;
        int w = realWidth - widthPixels;
        int h = realHeight - heightPixels;
        return w > 0 || h > 0;
    }

    /**
     * Because this runs in attachBaseContext, resources are already resolved in the chosen locale
     * when onCreate starts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // 按用户选择的语言包装Context
        super.attachBaseContext(LanguageUtil.wrapContext(newBase,
                LanguageModel.getInstance().getCurrentLocale()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHud.b();
        AppManager.c().b(this);
    }
}
