package support.compat.app;

import android.app.Activity;

/** The plain activity base of the smart distance screens (they ask for a window without title bar themselves). */
public class BaseActivity extends Activity {
}
