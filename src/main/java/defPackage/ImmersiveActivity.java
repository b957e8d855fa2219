package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.kit.core.res.LayoutIds;
import app.common.ui.core.res.ViewIds;
import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.bars.style.BarStyler;
import lib.tools.common.util.SizeUtil;

import support.compat.app.CompatActivity;

public final class ImmersiveActivity extends CompatActivity {
    public static final Launcher Companion = new Launcher(null);

    public TextView closeButton;
    public TextView scoreView;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context, int score) {
            Intent intent = new Intent(context, ImmersiveActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), score);
            context.startActivity(intent);
        }
    }

    public static final void onCloseIconClick(ImmersiveActivity activity, View view) {
        activity.finish();
    }

    public static final void onCloseButtonClick(ImmersiveActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.IMMERSIVE);
        setupStatusBar(this);
        setupViews();
    }

    public final void setupViews() {
        ((ImageView) findViewById(ViewIds.CLOSE_ICON)).setOnClickListener(view -> onCloseIconClick(this, view));
        View findViewById = findViewById(ViewIds.SCORE_VIEW);
        this.scoreView = (TextView) findViewById;
        View findViewById2 = findViewById(ViewIds.CLOSE_BUTTON);
        TextView textView = (TextView) findViewById2;
        this.closeButton = textView;
        if (textView != null) {
            textView.setOnClickListener(view -> onCloseButtonClick(this, view));
        }
        showScore();
    }

    public final void showScore() {
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        int score = getIntent().getIntExtra(decode, 75);
        TextView textView = this.scoreView;
        if (textView != null) {
            textView.setText(score + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void setupStatusBar(Context context) {
        BarStyler statusBar = BarStyler.create(this);
        statusBar.reset();
        statusBar.setLightStatusBar(true);
        statusBar.setStatusBarColor(android.R.color.black);
        statusBar.setFullScreen(true);
        statusBar.apply();
        ConstraintLayout root = (ConstraintLayout) findViewById(ViewIds.CONTAINER);
        int statusBarHeight = getStatusBarHeight(context);
        root.setPadding(root.getPaddingLeft(), statusBarHeight + root.getPaddingTop(), root.getPaddingRight(),
                root.getPaddingBottom());
    }

    @SuppressLint("InternalInsetResource")
    public final int getStatusBarHeight(Context context) {
        // used when the system dimension cannot be found
        int statusBarHeight = SizeUtil.toPx(18.0F);
        int i = getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (i > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(i);
        }
        return statusBarHeight;
    }
}
