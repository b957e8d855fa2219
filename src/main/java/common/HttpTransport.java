package common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

/**
 * Base of the tool box screens (ruler, protractor, spirit level, help), despite its name: it shows
 * {@link #getLayoutId()}, then runs {@link #initView()}, {@link #initData()} and {@link #initEvents()}.
 */
public abstract class HttpTransport extends AppCompatActivity {
    /** The screen itself, as the context its dialogs and services use. */
    public Context context;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvents();

    /** True: a white status bar with dark icons. */
    public boolean useDefaultStyle() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        if (useDefaultStyle()) {
            getWindow().setStatusBarColor(Color.WHITE);
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }
        setContentView(getLayoutId());
        initView();
        initData();
        initEvents();
    }
}
