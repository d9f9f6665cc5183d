/*
 * Drives the profile screen: it sizes a status-bar spacer and the top background to the real
 * status bar height, and switches between an unsubscribed block and a premium card based on
 * c.subscribeInfo. updatePremiumCard runs once in f for the current value and again on every
 * change reported through the callback added in h, so the card tracks each new value. refreshData
 * asks c to reload, playSlideAnimation runs a one-shot slide-and-fade on the avatar, and
 * onPause/onResume forward page timing to Umeng's MobclickAgent.
 */
package com.belviren.passportphoto.ui.activity.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.gyf.immersionbar.ImmersionBar;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.databinding.FragmentMineBinding;
import com.belviren.passportphoto.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MineFragment extends BaseFragment<FragmentMineBinding,MineFragmentViewModel> {

    @Override
    public int a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int e() {
        return 2;
    }

    @Override
    protected void f() {
        super.f();

        // 设置沉浸式状态栏带来的状态栏高度
        ViewGroup.LayoutParams params = b.statusBarFix.getLayoutParams();
        // The spacer's height becomes the status bar height in pixels; the params are set back so
        // the view picks up the new height.
        params.height = ImmersionBar.getStatusBarHeight(this);
        b.statusBarFix.setLayoutParams(params);

        ViewGroup.LayoutParams backgroundParams = b.topBackgroundView.getLayoutParams();
        // The background keeps a fixed 173 dp body and extends up under the status bar, e.g.
        // dpToPx(173) = 519 px plus a 72 px status bar gives 591 px.
        backgroundParams.height = ScreenUtil.dpToPx(173) + params.height;
        b.topBackgroundView.setLayoutParams(backgroundParams);

        updatePremiumCard();
    }

    @Override
    public void h() {
        super.h();
        c.subscribeInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updatePremiumCard();
            }
        });
    }

    private void updatePremiumCard() {
        SubscribeInfoGetBean subscribeInfo = c.subscribeInfo.get();
        // A null value and a loaded but unsubscribed value both fall to the else branch and show
        // the unsubscribed block.
        if (subscribeInfo != null && subscribeInfo.isSubscribed()) {
            // update premium card
            b.unsubscribedBlock.setVisibility(View.GONE);
            b.premiumCard.setVisibility(View.VISIBLE);

            b.privilegesTimes.setText(getString(R.string.mine_privileges_times,subscribeInfo.availableCount));
            b.privilegesDays.setText(getString(R.string.mine_privileges_days,subscribeInfo.remainingDays));
            // Only subscribeType 2 picks the yearly reset text; every other value, for example 1,
            // gets the monthly text.
            if (subscribeInfo.subscribeType==2){
                b.daysLeftText.setText(R.string.mine_privileges_yearly_limit_resets_in);
            }else {
                b.daysLeftText.setText(R.string.mine_privileges_monthly_limit_resets_in);
            }
        } else {
            b.unsubscribedBlock.setVisibility(View.VISIBLE);
            b.premiumCard.setVisibility(View.GONE);
        }
    }

    public void refreshData(){
        if (null!=c)
            c.loadUserInfo();
    }

    public void playSlideAnimation(){
        //  实例化动画对象并设置动画参数
        TranslateAnimation slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.8f , TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);

        Animation alphaAnimation = new AlphaAnimation(0f, 1.0f );
        // The interpolator turns the 0-to-1 fade into a rise and fall: progress 0.25 maps to 0.5,
        // 0.5 to full opacity, 0.75 back to 0.5 and 1.0 to 0, so the avatar fades in and out again
        // while sliding.
        alphaAnimation.setInterpolator(input -> {
            if (input < 0.5f) {
                return input / 0.5f;
            } else if (input > 0.5f) {
                return (1 - input) / 0.5f;
            } else {
                return 1f;
            }
        });

        //  创建动画集合对象
        AnimationSet animationSet =new AnimationSet( false);

        //  将创建的动画对象加入到集合中
        animationSet.setDuration(1000);;
        animationSet.addAnimation(slideAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation){
            }
            @Override
            public void onAnimationEnd(Animation animation){
                // Hiding on completion removes the avatar that fillAfter would otherwise leave
                // parked at 80% of the parent's width to the right.
                b.avatar.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation){
            }
        });
        // The avatar is made visible first because a previous run's onAnimationEnd leaves it GONE,
        // and a GONE view would not draw the animation.
        b.avatar.setVisibility(View.VISIBLE);
        b.avatar.startAnimation(animationSet);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }
}
