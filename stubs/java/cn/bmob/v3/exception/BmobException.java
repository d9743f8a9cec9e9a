package cn.bmob.v3.exception;

/**
 * Stand-in for Bmob's error.
 */
public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
