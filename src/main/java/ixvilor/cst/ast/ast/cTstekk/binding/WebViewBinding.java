/*
 * Binds the vipb_activity_h5 layout: inflate inflates it with no parent, and the constructor finds
 * the WebView and its ProgressBar by id once, under a FrameLayout root that the caller must attach
 * itself.
 */
package ixvilor.cst.ast.ast.cTstekk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.jalvirio.scanaccts.R;

/** View binding of layout/vipb_activity_h5. */
public final class WebViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView webView;
    public final ProgressBar progressView;

    private WebViewBinding(View rootView) {
        root = (FrameLayout) rootView;
        // An id missing from the layout leaves the field null rather than failing here.
        webView = rootView.findViewById(R.id.vipb_web);
        progressView = rootView.findViewById(R.id.vipb_web_progress);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return new WebViewBinding(inflater.inflate(R.layout.vipb_activity_h5, null, false));
    }
}
