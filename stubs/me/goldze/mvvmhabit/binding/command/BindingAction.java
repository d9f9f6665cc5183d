// Stand-in for the mvvmhabit library (not served): an action a command runs.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
