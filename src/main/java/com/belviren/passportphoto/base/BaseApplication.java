/*
 * Application subclass that sets up process-wide state in a fixed order. The constructor publishes
 * appContext and installs ApiClient's hostname verifier as the default for HttpsURLConnection.
 * attachBaseContext wraps the base context in the saved locale, installs MultiDex and tries to
 * stop the finalizer watchdog daemon by reflection. onCreate sets up preferences, Umeng pre-init,
 * utilities, crash handling, the shared Handler, the main thread id and the language. The
 * remaining SDKs in initSdks start here only when the stored privacy_key flag is false.
 */
package com.belviren.passportphoto.base;

import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.mob.MobSDK;
import com.orm.SugarContext;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.LanguageModel;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.billing.google.RxBillingClient;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.ui.activity.appstart.AppStartActivity;
import com.belviren.passportphoto.utils.ChannelUtils;
import com.belviren.passportphoto.utils.LanguageUtil;
import com.belviren.passportphoto.utils.LogcatHelper;
import com.belviren.passportphoto.utils.ResourceUtils;
import com.belviren.passportphoto.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import me.goldze.mvvmhabit.base.MvvmApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * Base application.
 * 初始化的配置项
 */
public class BaseApplication extends MvvmApplication {

    public static Context appContext;
    private static int mainThreadId;

    private final BaseApplication self = this;
    private static Map<String, String> channelMap = new HashMap<>();
    public static int launchCount;
    public static Handler handler;

    public BaseApplication() {
        appContext = this;
        // Set in the constructor, so every HttpsURLConnection opened afterwards in the process
        // uses this verifier by default.
        HttpsURLConnection.setDefaultHostnameVerifier(ApiClient.hostnameVerifier);//设置全局的主机名校验对象
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    /**
     * Looks up the Daemons$FinalizerWatchdogDaemon singleton and calls the stop method inherited
     * from its superclass. Any failure, such as the class not existing on a given runtime, is only
     * printed, so startup continues.
     */
    private static void disableFinalizerWatchdog() {
        try {
            // 首先获取到FinalizerWatchdogDaemon类：(此处是用反射来获取类)
            Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            // 通过函数getSuperclass（）获取到父类Daemons$Daemon：
            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            // 把方法stop设置为可访问：
            method.setAccessible(true);

            // 通过Daemons$FinalizerWatchdogDaemon类数据创建该类的实例对象:
            Field field = clazz.getDeclaredField("INSTANCE");
            // 把该字段设置可访问:
            field.setAccessible(true);
            // 根据该字段的实例对象调用方法stop（）:
            method.invoke(field.get(null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after attachBaseContext has already wrapped the base context; this initializes the
     * model again with the application itself and applies the locale to the application's
     * resources.
     */
    private void initLanguage() {
        LanguageModel languageModel = LanguageModel.getInstance();
        languageModel.init(this);
        LanguageUtil.applyLanguage(this, languageModel.getCurrentLocale());
    }

    private void initUmeng() {
        // The channel from ChannelUtils becomes Umeng's channel. Logging is turned off and page
        // collection is set to LEGACY_MANUAL, so pages report their own resume and pause, as
        // BaseFragment does.
        String channel = ChannelUtils.getChannel();
        UMConfigure.init(appContext,
                "YOUR_UMENG_APP_KEY",
                channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The raw base is passed because the application's own context is not attached until
        // super.attachBaseContext runs.
        LanguageModel languageModel = LanguageModel.getInstance();
        languageModel.init(base);
        // 按用户选择的语言包装Context
        super.attachBaseContext(LanguageUtil.wrapContext(base, languageModel.getCurrentLocale()));
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // by the time onCreate runs.
        MultiDex.install(base);
        disableFinalizerWatchdog();
    }

    /**
     * Reports an accepted privacy policy to MobSDK, then starts Sugar ORM, Umeng, DataManager,
     * logcat capture and billing, in that order.
     */
    public void initSdks() {
        //分享初始化
        MobSDK.init(appContext, getString(R.string.share_sdk_id));
        MobSDK.submitPolicyGrantResult(true, null);

        SugarContext.init(appContext);

        initUmeng();

        //数据来源初始化
        DataManager.getInstance().init();

        LogcatHelper.getInstance(appContext).start();

        //支付初始化
        RxBillingClient.getInstance().init(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Preferences come first because the check at the end of onCreate reads privacy_key from
        // them.
        SPUtil.getInstance().init(ResourceUtils.getString(R.string.sp_is_test));

        // preInit only prepares Umeng; the full UMConfigure.init happens in initUmeng, which runs
        // through initSdks.
        UMConfigure.preInit(appContext,
                "YOUR_UMENG_APP_KEY",
                ChannelUtils.getChannel());

        Utils.init(self);

        KLog.a(true);
        // 全局崩溃处理配置
        CaocConfig.Builder builder = CaocConfig.Builder.b();
        builder.a(0);
        builder.a(true);
        builder.b(true);
        builder.c(true);
        builder.d(true);
        builder.b(2000);
        builder.a(Integer.valueOf(R.mipmap.ic_launche)); //应用崩溃的icon
        builder.a(AppStartActivity.class); //应用重新启动后的界面
        builder.a(); //生效

        // onCreate runs on the main thread, so this Handler posts to the main looper.
        handler = new Handler();

        //主线程id
        mainThreadId = android.os.Process.myTid();

        initLanguage();

        // privacy_key defaults to true when it is unset, so on a first launch the SDKs are not
        // started here.
        boolean privacy = SPUtil.getInstance().get("privacy_key", true);
        if (!privacy) {
            initSdks();
        }
    }
}
