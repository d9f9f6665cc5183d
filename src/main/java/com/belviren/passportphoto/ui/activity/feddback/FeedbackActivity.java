/*
 * Hosts the feedback form, whose state lives in FeedbackViewModel. The title bar's right button
 * sends the form through the view model's submit. Two property callbacks copy view-model flags
 * onto the views: submitEnabled decides whether that button is enabled, and emailNotEmpty decides
 * whether backButton is shown. Analytics sessions are reported to Umeng on resume and pause.
 */
package com.belviren.passportphoto.ui.activity.feddback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.databinding.ActivityFeedbackBinding;
import com.belviren.passportphoto.ui.click.FinishActivityClickListener;
import com.belviren.passportphoto.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity    extends MVVMBaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int getVariableId() {
        return 1;
    }

    @Override
    public void initView() {
        ViewUtils.setupWindow(this);
        initTitleBar();
    }

    @Override
    public void initViewObservers() {
        super.initViewObservers();
        //表单验证
        viewModel.submitEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.titleBar.setRightEnabled(viewModel.submitEnabled.get());
            }
        });
        viewModel.emailNotEmpty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // GONE rather than INVISIBLE, so the button gives up its layout space while the
                // email field is empty.
                binding.backButton.setVisibility(viewModel.emailNotEmpty.get() ? View.VISIBLE : View.GONE);
            }
        });
    }

    protected void initTitleBar() {
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
        // Matches submitEnabled's initial false, so the button stays disabled until the view model
        // reports both fields as filled.
        binding.titleBar.setRightEnabled(false);
        binding.titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.submit();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
