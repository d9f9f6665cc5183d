/*
 * Shows a share panel that pops in with a bouncing scale animation and closes when the user taps
 * anywhere on the parent view. Setup runs through the base-class hooks. initParam removes the
 * title bar and initializes MobSDK. initViewModel has the view model build its share parameters.
 * initData sets up the window, attaches the tap listener and starts the animation. Page visits are
 * reported to MobclickAgent from onPause and onResume.
 */
package com.belviren.passportphoto.ui.activity.share;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;

import com.mob.MobSDK;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.databinding.ActivityShareBinding;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * <pre>
 *     Description : 分享页面
 * </pre>
 */
public class ShareActivity extends MVVMBaseActivity<ActivityShareBinding, ShareViewModel> {

    private static final String TAG = "ShareActivity";

    /**
     * 启动分享页面
     */
    public static void start(Activity activity) {
        activity.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        Intent intent = new Intent(activity, ShareActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initParam() {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // MobSDK is initialized with this activity. requestWindowFeature above only takes effect
        // if it runs before the content view is set.
        MobSDK.init(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewModel() {
        viewModel.initShareParam();
    }

    @Override
    public void initData() {
        ViewUtils.setupWindow(this);
        LogUtils.debug(TAG, "--------------------1");
        binding.parent.setOnTouchListener(touchListener);
        // Starting at scale 0 before the view becomes visible keeps the panel from appearing at
        // full size before the animation begins.
        binding.shareContent.setScaleX(0);
        binding.shareContent.setScaleY(0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.shareContent, "scaleX", new float[]{0.0F, 1.0F});
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(binding.shareContent, "scaleY", new float[]{0.0F, 1.0F});
        animator1.setStartDelay((long)10);
        objectAnimator2.setStartDelay((long)10);
        AnimatorSet amSet = new AnimatorSet();
        // Both axes grow from 0 to 1 together over 1000 ms after a 10 ms delay, and the bounce
        // interpolator makes the panel bounce as it reaches full size.
        amSet.setInterpolator(new BounceInterpolator());
        amSet.playTogether(new Animator[]{animator1, objectAnimator2});
        long duration = (long)1000;
        amSet.setDuration(duration);
        binding.shareContent.setVisibility(View.VISIBLE);
        amSet.start();
        initViewObservable();
    }

    View.OnTouchListener touchListener = new View.OnTouchListener() {

        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    float upX = event.getRawX();
                    float upY = event.getRawY();

                    float distanceX = downX - upX;
                    float distanceY = downY - upY;

                    // Example: down at (100, 200) and up at (110, 215) give distances -10 and -15,
                    // both under 20, so the screen closes. Up at (100, 230) gives -30 on Y and
                    // nothing happens. A cancel is measured the same way as a release.
                    if (Math.abs(distanceX) < 20 && Math.abs(distanceY) < 20) {
                        // 手指点击了屏幕
                        ShareActivity.this.finish();
                        ShareActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;
            }
            // Returning true consumes every event, including ACTION_DOWN, which the view needs to
            // keep receiving the later UP or CANCEL event.
            return true;
        }
    };

    //友盟页面统计
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //友盟页面统计
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
