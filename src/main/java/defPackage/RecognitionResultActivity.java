/*
 * Shows a recognition result for one captured image. The toolbar title comes from the
 * CameraConfig, and the base CommonResultActivity calls back with either a marked bitmap or a
 * fallback bitmap. Both callbacks write contentText, and onRetryClick branches on that text, so
 * the label set by the last callback decides what a later click does. retryCount caps reloads
 * through initData, and savedBitmap holds the marked image for the hand-off until onDestroy
 * recycles it. Clicking contentLayout opens CameraActivity with the same config.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import feature.host.main.app.setup.StringDecoder;
import app.scanner.core.base.ui.databinding.ItemRightBinding;
import app.core.base.common.support.util.ToastHelper;

import lib.imageloader.core.ImageLoader;
import lib.window.core.util.SystemBars;

import kotlin.jvm.internal.Intrinsics;

import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog;

public final class RecognitionResultActivity extends CommonResultActivity<ItemRightBinding> {

    public LoadingDialog loadingDialog;

    public int retryCount = 0;

    public Bitmap savedBitmap;

    @Override
    public ItemRightBinding inflateBinding(LayoutInflater layoutInflater) {
        return ItemRightBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(ItemRightBinding viewBinding, final Bundle savedInstanceState) {
        super.initView(viewBinding, savedInstanceState);
        SystemBars.setupStatusBar(this);
        SystemBars.setupNavigationBar(this);
        TextView titleView = binding.toolbarTitle;
        CameraConfig config = getConfig();
        // getConfig may return null, and then the title is set to null instead of throwing.
        titleView.setText(config == null ? null : config.getTitle());

        setupListeners();
    }

    public final void setupListeners() {
        binding.contentText.setOnClickListener(this::onRetryClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.contentLayout.setOnClickListener(this::onCameraClick);
    }

    // Reloads up to three times while the button text differs; otherwise hands the saved image on.
    private void onRetryClick(View view) {
        if (!Intrinsics.areEqual(binding.contentText.getText().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // retryCount starts at 0 and rises before each reload. Values 0, 1 and 2 pass this
            // check, so the first three clicks reload; at 3 the fourth and later clicks only show
            // a toast.
            if (retryCount > 2) {
                ToastHelper.showWithDefaults(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 4, null);
                return;
            }
            retryCount++;
            initData();
            // Hidden while reloading; onMarkedBitmap and onFallbackBitmap make it visible again.
            binding.titleText.setVisibility(View.INVISIBLE);
        } else if (savedBitmap != null) {
            if (savedBitmap == null) {
                return;
            }
            test(savedBitmap);
        } else {
            // Reached when the button text matches but no marked bitmap has been stored.
            ToastHelper.showWithDefaults(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 4, null);
        }
    }

    /**
     * Opens nothing when no CameraConfig is available; otherwise starts CameraActivity through its
     * shared LAUNCHER, passing a decoded string argument.
     */
    private void onCameraClick(View view) {
        CameraConfig config = getConfig();
        if (config != null) {
            CameraActivity.LAUNCHER.start(this, config, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onFallbackBitmap(Bitmap bitmap) {
        // The fallback image is shown but never stored in savedBitmap, so a click cannot hand it
        // on and onDestroy does not recycle it.
        super.onFallbackBitmap(bitmap);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.contentText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ImageView imageView = binding.imageRight;
        ImageLoader.with(this)
                .load(bitmap)
                .into(imageView);
    }

    @Override
    public void clearState() {
        super.clearState();

        // Skipped when the window is going away, so no dialog attaches to a finishing activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        loadingDialog = new LoadingDialog(this, null, null, false);

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Cleared only while the activity is alive; otherwise onDestroy dismisses and clears it.
        loadingDialog = null;
    }

    @Override
    public void onMarkedBitmap(Bitmap bitmap, int duration) {
        super.onMarkedBitmap(bitmap, duration);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Storing the bitmap enables the hand-off branch of onRetryClick once contentText is
        // relabelled below.
        savedBitmap = bitmap;
        binding.titleText.setVisibility(View.VISIBLE);

        ImageView imageView = binding.imageRight;

        ImageLoader.with(this)
                .load(bitmap)
                .into(imageView);

        // The duration is shown in black as plain decimal text, for example 1200 shows as "1200".
        binding.titleText.setText(duration + "");
        binding.titleText.setTextColor(Color.BLACK);

        binding.contentText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        loadingDialog = null;

        // Recycling frees the marked image's pixel memory; the fallback bitmap is not held here.
        if (savedBitmap != null) {
            savedBitmap.recycle();
        }

        savedBitmap = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // retryCount is not reset, so reloads from before the new intent still count toward the
        // limit of three.
        initData();
    }
}
