/*
 * Holds the share content and the commands bound to the share panel's buttons. initShareParam
 * builds a ShareParam from string resources and an asset file. shareCommand passes that ShareParam
 * to ShareUtils with the default platform and a listener that shows a toast for the outcome.
 * shareParam stays null until initShareParam is called, which the activity does from
 * initViewModel.
 */
package com.belviren.passportphoto.ui.activity.share;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.utils.GetAssetsFileUtils;
import com.belviren.passportphoto.utils.ShareParam;
import com.belviren.passportphoto.utils.ShareUtils;
import com.belviren.passportphoto.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * <pre>
 *         Description :分享的 ViewModel
 * </pre>
 */
public class ShareViewModel extends BaseViewModel {

    //关闭按钮点击事件
    public BindingCommand closeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ShareViewModel.this.b();
        }
    });

    //分享按钮点击事件
    public BindingCommand shareCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ShareViewModel.this.share();
        }
    });

    private void share() {
        // b() runs right after the share call returns, without waiting for the listener's result.
        ShareUtils.share(shareParam, c(), ShareUtils.DEFAULT_PLATFORM, platformListener);
        b();
    }

    /**
     * Success shows the success toast, while both an error and a user cancel show the same failure
     * toast.
     */
    PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.show(c(), R.string.toast_share_successfully);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.show(c(), R.string.toast_share_failed);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.show(c(), R.string.toast_share_failed);
        }
    };

    private ShareParam shareParam;

    public ShareViewModel(@NonNull Application application) {
        super(application);
    }

    public void initShareParam() {
        shareParam = new ShareParam();
        shareParam.title = a(R.string.share_title);
        shareParam.slogan = a(R.string.share_slogen);
        // The logo is loaded from the app's assets, using a file name taken from a string
        // resource.
        shareParam.logo = GetAssetsFileUtils.getAssetsFile(c(), a(R.string.logo_file_name));
        shareParam.url = a(R.string.share_url);
    }

}
