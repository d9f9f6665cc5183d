// Stand-in for the mvvmhabit library (not served): an action a command runs with a value.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void a(T t);
}
