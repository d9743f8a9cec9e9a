package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the MVVMHabit library's crash screen, which no registry serves: it says that the
 * app stopped.
 */
public class DefaultErrorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("程序出错了");
        setContentView(text);
    }
}
