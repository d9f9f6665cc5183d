/*
 * Abstract Fragment whose view is always a LoadingPager. onCreateView builds the pager on first
 * use, routes its data and view factories to this fragment's loadData and create*View methods,
 * triggers a load and returns the pager. It also forwards activity results to nested fragments by
 * decoding a fragment index packed into the request code. Page resume and pause are reported to
 * Umeng's MobclickAgent.
 */
package com.belviren.passportphoto.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 普通的Fragment
 */
public abstract class BaseFragment extends Fragment {
	/**
	 * 加载数据的View
	 */
	protected LoadingPager loadingPager;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		FragmentManager fm = getFragmentManager();
		// The upper 16 bits hold a 1-based fragment index and the lower 16 hold the real request
		// code. Example: 0x20005 gives index 2, which becomes list position 1, and that fragment
		// receives 5. An index of 0 means nothing is dispatched.
		int index = requestCode >> 16;
		if (index != 0) {
			index--;
			if (fm.getFragments() != null && index >= 0 && index < fm.getFragments().size()) {
				Fragment frag = fm.getFragments().get(index);
				// A null slot is logged and the result is dropped; an index outside the list is
				// logged below and dropped as well.
				if (frag == null) {
					Log.w("BaseFragment", "Activity result no fragment exists for index: 0x"
							+ Integer.toHexString(requestCode));
				} else {
					dispatchActivityResult(frag, requestCode, resultCode, data);
				}
				return;
			}
			Log.w("BaseFragment", "Activity result fragment index out of range: 0x"
					+ Integer.toHexString(requestCode));
		}
	}

	/**
	 * Delivers the masked code to the fragment, then recurses depth-first into each non-null child
	 * fragment with the same arguments.
	 */
	private void dispatchActivityResult(Fragment frag, int requestCode, int resultCode, Intent data) {
		frag.onActivityResult(requestCode & 0xffff, resultCode, data);
		List<Fragment> frags = frag.getChildFragmentManager().getFragments();
		if (frags != null) {
			for (Fragment f : frags) {
				if (f != null)
					dispatchActivityResult(f, requestCode, resultCode, data);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		onPrepareView();
		// The pager is built only once and then reused when the view is recreated, but triggerLoad
		// runs on every onCreateView.
		if(loadingPager == null) {
			loadingPager = new LoadingPager(getContext()) {
				@Override
				public LoadedResult onLoadData() {
					//加载数据
					return BaseFragment.this.loadData();
				}

				@Override
				public View onCreateLoadingView() {
					//初始化加载的view
					return BaseFragment.this.createLoadingView();
				}

				@Override
				public View onCreateEmptyView() {
					//初始化装载空数据的view
					return BaseFragment.this.createEmptyView();
				}

				@Override
				public View onCreateErrorView() {
					//加载错误的view
					return BaseFragment.this.createErrorView();
				}

				@Override
				public View onCreateSuccessView() {
					//加载成功的view
					return BaseFragment.this.createSuccessView();
				}
			};
		}
		loadingPager.triggerLoad();
		return loadingPager;
	}

	/**
	 * Hook that runs before the pager is created or loaded; it does nothing by default.
	 */
	protected void onPrepareView(){

	}

	public abstract LoadingPager.LoadedResult loadData();

	/**
	 * The default loading, empty and error views are null; subclasses override the ones they need.
	 */
	protected View createLoadingView() {
		return null;
	}

	protected View createEmptyView() {
		return null;
	}

	protected View createErrorView() {
		return null;
	}

	public abstract View createSuccessView();

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}
}
