// Stand-in for the mvvmhabit library (not served): View binding adapters that run commands.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    private static final long CLICK_INTERVAL = 1000;

    /** Runs the command on each click; with isThrottleFirst, clicks within a second of the last run are dropped. */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && last != 0 && now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    /** Hands the view itself to the command once it is bound. */
    @SuppressWarnings("unchecked")
    public static void a(View view, BindingCommand currentView) {
        if (currentView != null) {
            currentView.execute(view);
        }
    }
}
