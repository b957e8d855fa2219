package support.appcompat.app;

import androidx.appcompat.app.AppCompatActivity;

/** The app's AppCompat activity base (height and distance measure screen). */
public class CompatActivity extends AppCompatActivity {
}
