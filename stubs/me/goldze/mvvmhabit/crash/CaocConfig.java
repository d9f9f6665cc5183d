// Stand-in for the mvvmhabit library (not served): crash handling set-up; after a crash it opens the restart activity again.
package me.goldze.mvvmhabit.crash;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import me.goldze.mvvmhabit.base.MvvmApplication;

public class CaocConfig {
    private boolean enabled = true;
    private int minTimeBetweenCrashesMs = 3000;
    private Class<?> restartActivity;
    private long lastCrash;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        /** Creates a builder. */
        public static Builder b() {
            return new Builder();
        }

        /** Background mode (no effect here: a crash in the background restarts too). */
        public Builder a(int backgroundMode) {
            return this;
        }

        /** Turns crash handling on or off. */
        public Builder a(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /** Shows error details (no effect here). */
        public Builder b(boolean showErrorDetails) {
            return this;
        }

        /** Shows a restart button (no effect here). */
        public Builder c(boolean showRestartButton) {
            return this;
        }

        /** Tracks activities (no effect here). */
        public Builder d(boolean trackActivities) {
            return this;
        }

        /** Crashes closer together than this give up restarting. */
        public Builder b(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        /** The error icon (no effect here). */
        public Builder a(Integer errorDrawable) {
            return this;
        }

        /** The activity opened after a crash. */
        public Builder a(Class<?> restartActivity) {
            config.restartActivity = restartActivity;
            return this;
        }

        /** Installs the crash handler. */
        public void a() {
            config.install();
        }
    }

    private void install() {
        if (!enabled) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                long now = SystemClock.elapsedRealtime();
                Context app = MvvmApplication.getInstance();
                if (restartActivity != null && app != null
                        && (lastCrash == 0 || now - lastCrash >= minTimeBetweenCrashesMs)) {
                    lastCrash = now;
                    Intent intent = new Intent(app, restartActivity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    app.startActivity(intent);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }
}
