package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for MVVMHabit's BindingCommand (the library is not served): a command a layout binds
 * to a view's event. No layout of the app binds one, so the action is never run.
 */
public class BindingCommand<T> {
    public BindingCommand(BindingAction execute) {
    }
}
