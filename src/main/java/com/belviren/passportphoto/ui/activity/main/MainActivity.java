/*
 * Hosts the three main screens (home, category, mine) in one activity, and the visible container
 * follows the observable tab held in MainViewModel. A tab change can come from a selection, the
 * launching intent or a re-delivered intent. It flows through the tab field's callback, which
 * toggles container visibility, restyles the system bars and, for the mine tab, refreshes and
 * animates MineFragment. The static start helpers build the intents; the two that carry extras add
 * CLEAR_TOP and SINGLE_TOP so an existing instance receives them in onNewIntent. The back key
 * opens an exit confirmation dialog instead of finishing.
 */
package com.belviren.passportphoto.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.billing.google.RxBillingClient;
import com.belviren.passportphoto.databinding.ActivityMainBinding;
import com.belviren.passportphoto.ui.activity.main.category.CategoryFragment;
import com.belviren.passportphoto.ui.activity.main.home.HomeFragment;
import com.belviren.passportphoto.ui.activity.main.mine.MineFragment;
import com.belviren.passportphoto.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.AppManager;

public class MainActivity extends MVVMBaseActivity<ActivityMainBinding, MainViewModel> {
    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int j() {
        return 2;
    }

    @Override
    public void k() {
        super.k();

        // The tab extra is null when the activity is launched through start(), and a null tab
        // falls to the non-mine bar style in updateStatusBar.
        Intent intent = getIntent();
        MainViewModel.Tabs tab = (MainViewModel.Tabs) intent.getSerializableExtra(EXTRA_TAB);
        updateStatusBar(tab);

        // When a navigation bar sits at the bottom, the placeholder view is stretched to its
        // height so content above it is not drawn underneath; the null check lets layouts without
        // that view pass.
        if (ImmersionBar.hasNavigationBar(this) && ImmersionBar.isNavigationAtBottom(this)) {
            View fix = findViewById(R.id.system_navi_bar_fix);
            if (fix != null) {
                ViewGroup.LayoutParams fixLP = fix.getLayoutParams();
                fixLP.height = ImmersionBar.getNavigationBarHeight(this);
                fix.setLayoutParams(fixLP);
            }
        }
    }

    @Override
    public void m() {
        super.m();

        // ObservableField notifies only when set() stores a different value, so this runs on real
        // tab changes; selecting the tab already shown is handled in MainViewModel.selectTab
        // instead.
        c.tabs.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MainViewModel.Tabs tab = c.tabs.get();

                // For any non-null tab exactly one of the three containers stays visible.
                ViewUtils.setVisible(b.createPhotoFragment, tab == MainViewModel.Tabs.home);
                ViewUtils.setVisible(b.categoryFragment, tab == MainViewModel.Tabs.category);
                ViewUtils.setVisible(b.mineFragment, tab == MainViewModel.Tabs.mine);

                updateStatusBar(tab);

                // Entering the mine tab refreshes its data first and then plays the slide
                // animation.
                if (tab == MainViewModel.Tabs.mine) {
                    refreshMineFragment();
                    updateMineFragment();
                }
            }
        });
    }

    /**
     * Looks the fragment up by container id; the instanceof check turns a missing or different
     * fragment into a no-op. Also called on every resume.
     */
    public void refreshMineFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.main_nav_mine);
        if (fragment instanceof MineFragment) {
            ((MineFragment) fragment).refreshData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ties the shared billing client to this activity's lifecycle.
        RxBillingClient.getInstance().bindLifecycle(getLifecycle());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so leaving goes through the exit dialog rather than the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reached when startWithTab or startWithCategory finds this activity already on top.
        MainViewModel.Tabs tab = (MainViewModel.Tabs) intent.getSerializableExtra(EXTRA_TAB);

        if (tab != null) {
            if (tab == MainViewModel.Tabs.category) {
                // The category tab goes through selectCategory so the pager page changes as well;
                // a missing category extra defaults to page 1.
                int currentItem = intent.getIntExtra(EXTRA_CATEGORY, 1);
                selectCategory(currentItem);
            } else {
                c.selectTab(tab);
            }
        }

        // Runs even for a null tab, which gets the non-mine bar style.
        updateStatusBar(tab);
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

        // Refreshes the mine data on every return to the foreground, whichever tab is showing.
        refreshMineFragment();
    }

    /**
     * Scrolls the home list to its top; MainViewModel.selectTab calls this when home is selected
     * while it is already the current tab.
     */
    public void refreshHomeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.main_nav_home);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).scrollToTop();
        }
    }

    public void updateMineFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.main_nav_mine);
        if (fragment instanceof MineFragment) {
            ((MineFragment) fragment).playSlideAnimation();
        }
    }

    /**
     * Switches to the category tab first, then moves its pager; CategoryFragment.selectPage
     * ignores values outside 0 to 3, which leaves the previous page in place.
     */
    public void selectCategory(int category) {
        c.selectTab(MainViewModel.Tabs.category);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.main_nav_category);
        if (fragment instanceof CategoryFragment) {
            ((CategoryFragment) fragment).selectPage(category);
        }
    }

    private void showExitDialog() {
        // The dialog has a cancel button and a single exit item, both built from string resources.
        AlertView exitDialog = new AlertView(getString(R.string.exit_app_dialog_content), null, getString(R.string.cancel), null, new String[]{getString(R.string.exit)},
                MainActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // -1 is the cancel button
                if (position != -1) {
                    AppManager.c().a();
                }
            }
        });

        exitDialog.j();
    }

    private static final String EXTRA_TAB = "EXTRA_TAB";
    private static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // A non-activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is needed
        // there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void startWithTab(Context context, MainViewModel.Tabs tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and hands it
        // this intent through onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Example: startWithCategory(ctx, 2) reaches onNewIntent, which calls selectCategory(2) and
     * shows pager page 2.
     */
    public static void startWithCategory(Context context, int category) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, MainViewModel.Tabs.category);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Only the mine tab makes the navigation bar transparent. Every other value, null included,
     * keeps the white navigation bar and also passes 0.2f to statusBarDarkFont.
     */
    private void updateStatusBar(MainViewModel.Tabs tab) {
        if (tab == MainViewModel.Tabs.mine) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .transparentNavigationBar()
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }
}
