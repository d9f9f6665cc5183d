/*
 * Abstract container fragment that wraps a BaseFragment produced by createFragment, which is
 * called once in the constructor. The first onCreateView inflates common_container, clears the
 * child back stack and places the inner fragment into fl_content_container with a back-stack
 * entry; later calls return the same cached view. onDestroyView detaches the cached view from its
 * parent so it can be returned again.
 */
package com.belviren.passportphoto.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.utils.LogUtils;

/**
 * 表示持有BaseFragment对象的就是HolderFragment对象
 */
public abstract class HolderFragment extends Fragment {
    BaseFragment fragment = null;
    public HolderFragment() {
        // createFragment runs during construction, before the subclass's own field initializers
        // and constructor body, so it cannot rely on the subclass's fields.
        if (fragment == null)
            fragment = createFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtils.info("HolderFragment", "holderFragment creatView");
        BaseFragment baseFragment = fragment;
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.common_container, null);
            if (baseFragment != null) {
                FragmentManager fm = getChildFragmentManager();
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so no stale child
                // entry remains under the new replace.
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fl_content_container, baseFragment);
                ft.addToBackStack(null);
                // commit is asynchronous, so the inner fragment is attached only after this method
                // has returned the container.
                ft.commit();
            } else
                LogUtils.error("HolderFragment", "HolderFragment 中没有BaseFragment");
        }
        return mView;
    }

    //单独创建BaseFragment
    protected abstract BaseFragment createFragment();

    private View mView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info("HolderFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.info("HolderFragment", "onDestroyView");
		// mView is reused across view recreation, and adding a view that still has a parent
		// throws, so it is detached here.
		if (mView != null) {
			ViewGroup parent = (ViewGroup) mView.getParent();
			if (parent != null)
				parent.removeView(mView);
		}
    }
}
