package support;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

/**
 * Base of the decibel meter and the hanging level, despite its name: it shows {@link #getLayoutId()}, then runs
 * {@link #initViews()}, {@link #initData()} and {@link #initListeners()}.
 */
public abstract class HttpTransport extends AppCompatActivity {
    /** The screen itself, set when it is created. */
    public Activity hostActivity;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    /** True: the layout has its own title bar, so the window gets a white status bar with dark icons. */
    public boolean useCustomTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = this;
        if (useCustomTitleBar()) {
            getWindow().setStatusBarColor(Color.WHITE);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }
        setContentView(getLayoutId());
        initViews();
        initData();
        initListeners();
    }
}
