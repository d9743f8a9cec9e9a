package me.goldze.mvvmhabit.base;

import android.app.Application;

/**
 * Stand-in for the MVVMHabit library's application base class, which no registry serves.
 * The app only extends it; it adds nothing to android.app.Application here.
 */
public class BaseApplication extends Application {
}
