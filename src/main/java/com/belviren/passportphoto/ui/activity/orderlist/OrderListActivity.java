/*
 * Shows the user's orders in a pull-to-refresh list backed by OrderListViewModel. The view model
 * does the fetching, and this activity only wires views to its observable fields. initData sets up
 * the window, title bar, empty and error views and the refresh header. initViewObservable then
 * mirrors the view model's refreshing, loadingMore and status fields onto the refresh layout and
 * the status layout. A denied storage permission shows a dialog that either closes the screen or
 * opens the app's settings, and analytics sessions are paused and resumed with the activity.
 */
package com.belviren.passportphoto.ui.activity.orderlist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.databinding.ActivityOrderListBinding;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.main.MainViewModel;
import com.belviren.passportphoto.ui.click.FinishActivityClickListener;
import com.belviren.passportphoto.utils.ApkUtils;
import com.belviren.passportphoto.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * FileName： OrderListActivity
 * description： 订单列表
 */
public class OrderListActivity extends MVVMBaseActivity<ActivityOrderListBinding, OrderListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Launches the screen with a bare intent; no extras are needed because the view model fetches
     * everything itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Passing true makes loadOrders request the first page and replace the current items once
        // the response arrives.
        viewModel.loadOrders(true);
    }

    @Override
    public void initData() {
        ViewUtils.setupWindow(this);
        initToolbar();
        initEmptyView();
        initRefreshLayout();
    }

    private void initEmptyView() {
        // setEmptyView returns the inflated empty layout, so its button has to be looked up on
        // that view and not on the activity.
        View emptyView = binding.mStatusLayout.setEmptyView(R.layout.pager_no_order);
        View button = emptyView.findViewById(R.id.make_identification_photo);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the empty state, the button opens MainActivity on its home tab.
                MainActivity.startWithTab(OrderListActivity.this, MainViewModel.Tabs.home);
            }
        });
        binding.mStatusLayout.setErrorRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view does a full reload, since the view model only sets the
                // error status while the list is empty.
                viewModel.loadOrders(true);
            }
        });
    }

    private void initRefreshLayout() {
        binding.mListLayout.refreshLayout.setHeaderView(new ProgressLayout(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uiChangeObservable.refreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Guards against a null view model before the flag is read.
                if (viewModel == null) return;
                // Only the change back to false is acted on; nothing is done here when refreshing
                // becomes true.
                if (!viewModel.uiChangeObservable.refreshing.get()) {
                    // 刷新完成
                    binding.mListLayout.refreshLayout.f();
                }
            }
        });

        viewModel.uiChangeObservable.loadingMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uiChangeObservable.loadingMore.get()) {
                    binding.mListLayout.refreshLayout.g();
                } else {
                    binding.mListLayout.refreshLayout.e();
                }
            }
        });

        viewModel.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every status value the view model sets (success, empty or error) is passed
                // straight to the status layout.
                binding.mStatusLayout.setStatus(viewModel.status.get());
            }
        });
    }

    protected void initToolbar() {
        binding.mTitleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 3001: 存储权限请求
        if (requestCode == 3001) {
            // Only a denial of the first requested permission opens the dialog; an empty result
            // array, which Android delivers for an interrupted request, is ignored.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertView(getString(R.string.permission_dialog_title)
                        , getString(R.string.permission_dialog_content_require_storage)
                        , getString(R.string.cancel)
                        , new String[]{getString(R.string.permission_dialog_button_goto_settings)}
                        , null
                        , this
                        , AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // -1 为取消按钮
                        if (position == -1) {
                            // Cancelling closes this screen; the single extra button, at position
                            // 0, opens the system settings page for this package so the permission
                            // can be granted there.
                            finish();
                        } else if (position == 0) {
                            ApkUtils.openAppSettings(OrderListActivity.this, getPackageName());
                        }
                    }
                }).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
