/*
 * Displays a marked bitmap delivered by the CommonResultActivity base class, drawn with rounded
 * corners next to a duration figure, and lets the user pass that bitmap on or close the screen.
 * The base class drives the hooks: clearState shows a LoadingDialog, hideLoading dismisses it, and
 * onMarkedBitmap stores and renders the bitmap. savedBitmap is the state shared by the render
 * callback, the subtitle click handler and onDestroy, which recycles it. onNewIntent reruns
 * initData so a reused instance reloads for the new intent.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import feature.host.main.app.setup.StringDecoder;
import app.scanner.core.base.ui.databinding.ItemEndBinding;
import scanner.app.core.common.scan.util.DimensionUtils;
import app.core.base.common.support.util.ToastHelper;

import lib.imageloader.core.ImageLoader;
import lib.imageloader.core.load.resource.bitmap.BitmapTransform;
import lib.window.core.util.SystemBars;

import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog;

public final class ImagePreviewActivity extends CommonResultActivity<ItemEndBinding> {

    public LoadingDialog loadingDialog;

    public Bitmap savedBitmap;

    @Override
    public ItemEndBinding inflateBinding(LayoutInflater layoutInflater) {
        return ItemEndBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(ItemEndBinding viewBinding, final Bundle savedInstanceState) {
        super.initView(viewBinding, savedInstanceState);
        SystemBars.setupStatusBar(this);
        SystemBars.setupNavigationBar(this);
        setupListeners();
    }

    /**
     * subtitleText serves as the action trigger, and closeButton finishes the activity.
     */
    public final void setupListeners() {
        binding.subtitleText.setOnClickListener(this::onRetryClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Before any bitmap has arrived, a toast with a decoded message is shown; otherwise the stored
     * bitmap goes to the inherited test method.
     */
    private void onRetryClick(View view) {
        if (savedBitmap == null) {
            ToastHelper.showWithDefaults(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 4, null);
            return;
        }

        Bitmap bitmap = savedBitmap;
        if (bitmap != null) {
            test(bitmap);
        }
    }

    private void onCloseClick(View view) {
        finish();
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

        // When finishing, the dialog is left open here and onDestroy dismisses and clears it.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Cleared after dismissal so onDestroy does not dismiss the same dialog a second time.
        loadingDialog = null;
    }

    @Override
    public void onMarkedBitmap(Bitmap bitmap, int duration) {
        super.onMarkedBitmap(bitmap, duration);

        if (isFinishing() || isDestroyed()) {
            return;
        }

        savedBitmap = bitmap;

        ImageView imageView = binding.imageEnd;
        // Corners are rounded by 16 dp converted to pixels, and the duration int is shown as
        // decimal text, for example 250 shows as "250".
        ImageLoader.with(this)
                .load(bitmap)
                .transform(new BitmapTransform(DimensionUtils.dpToPx(16))
                )
                .into(imageView);

        binding.titleText.setText(String.valueOf(duration));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        loadingDialog = null;

        // Recycling frees the bitmap's pixel memory, and nulling the field keeps later code from
        // reaching the recycled bitmap.
        if (savedBitmap != null) {
            savedBitmap.recycle();
        }

        savedBitmap = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }
}
