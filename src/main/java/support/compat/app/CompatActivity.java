package support.compat.app;

import androidx.appcompat.app.AppCompatActivity;

/** The app's AppCompat activity base (detail and score screens). */
public class CompatActivity extends AppCompatActivity {
}
