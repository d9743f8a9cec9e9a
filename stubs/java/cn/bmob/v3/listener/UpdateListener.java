package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stand-in for Bmob's update callback; e is null when the object was updated.
 */
public abstract class UpdateListener {
    public abstract void done(BmobException e);
}
