package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stand-in for Bmob's save callback; it receives the new objectId.
 */
public abstract class SaveListener<T> {
    public abstract void done(T objectId, BmobException e);
}
