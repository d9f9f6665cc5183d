/*
 * Launch screen that makes startup wait for privacy consent, which is kept in SPUtil under
 * privacy_key. The default of true means consent is still needed. Each resume either shows the
 * consent dialog or, once the key holds false, resumes Umeng page statistics and calls
 * c.checkAndStart to continue. Accepting the dialog stores the consent, runs the application's
 * initSdks and then calls checkAndStart. Declining shows a tip and calls AppManager.c().a().
 * initData calls initFaceFiles when the screen is set up.
 */
package com.belviren.passportphoto.ui.activity.appstart;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.base.MVVMAppStartBaseActivity;
import com.belviren.passportphoto.databinding.ActivityAppStartBinding;
import com.belviren.passportphoto.ui.activity.webview.WebViewActivity;
import com.belviren.passportphoto.utils.SPUtil;
import com.belviren.passportphoto.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.MvvmApplication;

/**
 * 启动页
 */
@SuppressLint("Registered")
public class AppStartActivity extends MVVMAppStartBaseActivity<ActivityAppStartBinding, AppStartViewModel> {

    private AlertView alertView;

    @Override
    public void setupWindow() {
        MvvmApplication.a = 1;
        // requestWindowFeature only takes effect before any content view is added, so this window
        // setup has to run before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        c.initFaceFiles();
    }

    @Override
    public int getLayoutId(Bundle saveInstance) {
        return R.layout.activity_app_start;
    }

    @Override
    public void observeUpdateData() {
        c.updateLiveData.observe(this, updateBean -> {
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that never built a dialog, which is the case whenever
        // consent was already stored before any resume.
        if (alertView != null) {
            alertView.b();
            alertView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // privacy_key reads true until the user accepts, so the pause is reported to analytics
        // only after consent, the same test onResume uses.
        boolean isShowPrivacy = SPUtil.getInstance().get("privacy_key", true);
        if (!isShowPrivacy) {
            MobclickAgent.onPause(this);// 友盟页面统计
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isShowPrivacy = SPUtil.getInstance().get("privacy_key", true);
        // This runs on every resume, including the return from the policy web page, so the dialog
        // is offered again until consent is stored.
        if (isShowPrivacy) {
            showPrivacyDialog();
        } else {
            MobclickAgent.onResume(this); // 友盟页面统计

            c.checkAndStart(this);
        }
    }

    private void showPrivacyDialog() {
        // onResume calls this again after the policy page closes, so an existing dialog for which
        // a() holds is kept instead of building a second one.
        if (alertView != null && alertView.a())
            return;

        String appName = getString(R.string.privacy_name);
        String content = getString(R.string.privacy_dialog_message, appName);
        int color = Color.parseColor("#ff4643");
        // privacy_dialog_message must contain the formatted app name; otherwise indexOf returns -1
        // and setSpan throws on the negative start.
        int startPosition = content.indexOf(appName);
        SpannableString spannableString = new SpannableString(content);
        // For a message "Read Foo's terms" with appName "Foo", startPosition is 5, so the colour
        // span and the click span both cover 5 to 8 and only the app name is coloured and
        // tappable.
        spannableString.setSpan(new ForegroundColorSpan(color), startPosition, startPosition + appName.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the app name opens the policy page in WebViewActivity, titled with the
                // settings privacy title string.
                WebViewActivity.start(AppStartActivity.this, "https://docs.example-company.example/privacy-policy-terms-of-use/idsp-en-privacy-policy.html?company=2", getString(R.string.settings_item_title_privacy));
            }
        }, startPosition, startPosition + appName.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);

        alertView = new AlertView(getString(R.string.privacy_dialog_title), spannableString,
                getString(R.string.privacy_dialog_button_no), new String[]{getString(R.string.privacy_dialog_button_yes)}, null,
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void a(Object o, int position) {
                // -1 is the cancel button
                if (position == -1) {
                    // Declining never stores consent, so privacy_key stays true and the dialog
                    // returns on the next launch.
                    ToastUtils.show(AppStartActivity.this, R.string.privacy_dialog_tip);
                    AppManager.c().a();
                } else if (position == 0) {
                    // Position 0 is the single entry of the other-buttons array, the agree button.
                    alertView.b();

                    // 记录同意隐私协议
                    SPUtil.getInstance().put("privacy_key", false);
                    // 初始化适用于本产品的sdk
                    ((BaseApplication) getApplication()).initSdks();

                    // Consent is stored before this call, so any later onResume or onPause takes
                    // the consented path instead of showing the dialog again.
                    c.checkAndStart(AppStartActivity.this);
                }
            }
        }, false);
        alertView.b(false);
        alertView.a(false);
        alertView.j();
    }

}
