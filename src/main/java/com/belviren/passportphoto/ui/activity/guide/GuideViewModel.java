/*
 * Backs the guide screen with a single bound command, startMainCommand, which opens MainActivity
 * with the context returned by c() and then calls b(); the base class supplies everything else.
 */
package com.belviren.passportphoto.ui.activity.guide;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belviren.passportphoto.ui.activity.main.MainActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class GuideViewModel
        extends BaseViewModel {

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand startMainCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MainActivity.start(c());
            b();
        }
    });

}
