package app.feature.splash.ui.screen;

import androidx.activity.ComponentActivity;

/** The splash screen activity as the splash business delegates see it; HostActivity is the one in the app. */
public abstract class UrlSigner extends ComponentActivity {
}
