/*
 * Base fragment that waits to load until it both is visible and has a view, then calls lazyLoad
 * with true the first time and false afterwards. setUserVisibleHint and onViewCreated can each
 * trigger the load, whichever comes second. The first-load flag survives recreation through the
 * saved state bundle. onResume pings the host activity when the fragment is visible and no
 * visibility change came since the last pause.
 */
package com.belviren.passportphoto.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belviren.passportphoto.base.BaseActivity;
import com.belviren.passportphoto.ui.tabhost.FragmentInterface;

public abstract class MyFragment extends Fragment implements FragmentInterface {
    /**
     * True until the first lazyLoad. It is saved under "init" so a recreated fragment knows
     * whether it has already loaded.
     */
    private boolean needsInit = true;
    private boolean visibleToUser = false;
    /**
     * Set when the fragment becomes visible and cleared by onPause and onResume.
     */
    private boolean shownSincePause = false;

    @Override
    public void onPause() {
        super.onPause();

        shownSincePause = false;
    }

    @Override
    public void onResume() {
        // Any failure, such as a host that is not a BaseActivity or no attached activity, is
        // swallowed, and the result of isReady is ignored.
        if (visibleToUser && !shownSincePause && needsRefresh()) {
            try {
                BaseActivity activity = (BaseActivity) getActivity();
                activity.isReady();
            } catch (Exception ex) {
            }
        }

        shownSincePause = false;

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (shouldSaveInitState()) {
            outState.putBoolean("init", needsInit);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null && shouldSaveInitState()) {
            needsInit = savedInstanceState.getBoolean("init");
        }

        // Handles visibility that was set before the view existed, when setUserVisibleHint skipped
        // loading because getView was null.
        if (visibleToUser) {
            lazyLoad(needsInit);
            needsInit = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            shownSincePause = true;
        }

        if (isVisibleToUser && getView() != null) {
            lazyLoad(needsInit);
            needsInit = false;
        }
    }

    protected abstract void lazyLoad(boolean init);

    /**
     * Subclasses return false to start fresh after recreation, so the first load runs again with
     * init true.
     */
    public boolean shouldSaveInitState() { return true; }

    protected boolean needsRefresh() { return true; }
}
