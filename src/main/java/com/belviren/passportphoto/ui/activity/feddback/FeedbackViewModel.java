/*
 * Holds the feedback form's state as observable fields and sends it to the server. Text watchers
 * bound to the inputs update the fields and recompute submitEnabled, which the activity mirrors
 * onto its submit button. On submit, content length and email format are checked and a toast is
 * shown on the first failure. Otherwise both trimmed values are posted as a JSON body, and the
 * outcome is reported with a success or network-error toast.
 */
package com.belviren.passportphoto.ui.activity.feddback;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.Feedback;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.StringUtils;
import com.belviren.passportphoto.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.SimpleTextWatcher;
import me.goldze.mvvmhabit.utils.RxUtils;

public class FeedbackViewModel    extends BaseViewModel {
    //UI观察者观察
    public ObservableField<Boolean> emailNotEmpty = new ObservableField<>(false);
    /**
     * emailWatcher stores this already trimmed, but submit trims again before every use.
     */
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> remarks = new ObservableField<>("");
    //表单是否可提交
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(false);

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * 邮箱输入框变化监听
     */
    public SimpleTextWatcher emailWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            email.set(s.toString().trim());
            // The stored text is already trimmed, so any input with a non-whitespace character
            // makes this true; for example "  " is stored as "" and sets it to false.
            emailNotEmpty.set(!TextUtils.isEmpty(email.get().trim()));
            updateSubmitState();
        }
    };
    /**
     * 反馈内容输入框变化监听
     */
    public SimpleTextWatcher remarksWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.debug("s--->" + s.toString());
            updateSubmitState();
        }
    };


    /**
     * 一键清除email
     */
    public BindingCommand clearEmailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            email.set("");
        }
    });

    /**
     * 更新提交状态
     *
     */
    private void updateSubmitState() {
        // Only checks that both fields are non-empty, so the button can be enabled for input that
        // submit will still reject on length or email format.
        boolean nicknameOrPhoneValid = !TextUtils.isEmpty(remarks.get()) && !TextUtils.isEmpty(email.get());
        // ObservableField.set notifies only when the value changes, so keystrokes that leave the
        // result unchanged do not re-run the activity's callback.
        submitEnabled.set(nicknameOrPhoneValid);
    }

    /**
     * 提交反馈
     */
    public void submit() {
        // Content must be longer than 20 characters after trimming: 20 characters shows the
        // invalid-content toast and returns, while 21 goes on to the email check.
        if (remarks.get().trim().length() <= 20) {
            ToastUtils.show(c(), R.string.feedback_toast_invalid_content);
            return;
        }
        if (!StringUtils.isValidEmail(email.get().trim())) {
            ToastUtils.show(c(), R.string.feedback_toast_invalid_email);
            return;
        }
        a(a(R.string.loading_dialog_content_default));
        HashMap<String, Object> map = new HashMap<>();
        // Both values are trimmed again here, so the request never carries surrounding whitespace.
        map.put("email", email.get().trim());
        map.put("remarks", remarks.get().trim());
        // The response passes through HandleRetFunction, then the IoMainScheduler and RxUtils
        // transformers, before the observer below receives a Feedback result.
        ApiClient.getInstance().getApiService()
                .submitFeedback(ApiClient.mapToJsonBody(map))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<Feedback>() {
                    @Override
                    public void onNext(Feedback feedback) {
                        ToastUtils.show(FeedbackViewModel.this.c(), R.string.toast_submit_successfully);
                        FeedbackViewModel.this.a(100L);
                        FeedbackViewModel.this.a();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        Log.e("error", String.valueOf(e.getMessage()));
                        ToastUtils.show(FeedbackViewModel.this.c(), R.string.error_net_not_available);
                        FeedbackViewModel.this.a();
                    }
                });
    }



}
