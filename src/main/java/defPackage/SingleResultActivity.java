/*
 * Shows the single best match parsed from a JSON recognition response, next to the thumbnail
 * cached in ResultCache. The CommonResultActivity base class calls clearState and onLoadingEnd
 * around a load, which show and dismiss a LoadingDialog, and passes the response text to
 * onJsonResult. onJsonResult fills the name, score and description and sets the retryButton text.
 * onRetryClick compares that text with a decoded string to decide between handing the thumbnail on
 * and calling loadData again. retryCount caps those reloads, and onNewIntent reloads and refreshes
 * the thumbnail for a reused instance.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import feature.host.main.app.setup.StringDecoder;
import app.core.scan.camera.result.support.ResultCache;
import app.scanner.core.base.ui.databinding.SingleResultBinding;
import app.core.base.common.support.util.ToastHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import toolkit.data.parse.json.JsonUtil;
import lib.window.core.util.SystemBars;

import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;
import trade.intelligence.scanning.matrix.scan.data.ImageSingleResult;
import trade.intelligence.scanning.matrix.scan.data.SingleCommon;
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog;

public final class SingleResultActivity extends CommonResultActivity<SingleResultBinding> {

    public LoadingDialog loadingDialog;

    public int retryCount = 0;

    static {
        // Decoded once when the class loads; the value is not kept.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public SingleResultBinding inflateBinding(LayoutInflater layoutInflater) {
        return SingleResultBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(SingleResultBinding viewBinding, final Bundle savedInstanceState) {
        super.initView(viewBinding, savedInstanceState);
        SystemBars.setupStatusBar(this);
        SystemBars.setupNavigationBar(this);

        // The thumbnail goes into the view bound as closeButton, while iconImage is the view that
        // finishes the activity.
        ImageView imageView = binding.closeButton;
        imageView.setImageBitmap(ResultCache.instance.getThumbnail());

        binding.iconImage.setOnClickListener(this::onCloseClick);
        binding.subtitleText.setOnClickListener(this::onCameraClick);
        binding.retryButton.setOnClickListener(this::onRetryClick);
    }

    private void onCloseClick(View v) {
        finish();
    }

    // Hands the thumbnail on when the button text matches; otherwise reloads up to three times.
    private void onRetryClick(View v) {
        String btnText = binding.retryButton.getText().toString();

        if (Intrinsics.areEqual(btnText, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Bitmap bitmap = ResultCache.instance.getThumbnail();
            // A null thumbnail makes this click do nothing.
            if (bitmap != null) {
                test(bitmap);
            }
        } else if (retryCount > 2) {
            ToastHelper.showWithDefaults(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 4, null);
            return;
        } else {
            retryCount++;
            loadData();
        }
    }

    private void onCameraClick(View v) {
        // Uses getCameraConfig and opens nothing when it returns null.
        CameraConfig config = getCameraConfig();
        if (config != null) {
            CameraActivity.LAUNCHER.start(this, config, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearState() {
        super.clearState();

        // Skipped for a finishing or destroyed activity, so no dialog attaches to a closing
        // window.
        if (isFinishing() || isDestroyed()) return;

        loadingDialog = new LoadingDialog(this, null, null, false);
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void onLoadingEnd() {
        super.onLoadingEnd();

        // When finishing, the dialog stays open here and onDestroy dismisses it.
        if (isFinishing() || isDestroyed()) return;

        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    public void onJsonResult(String str) {
        super.onJsonResult(str);

        if (isFinishing() || isDestroyed()) return;

        // A null or empty response switches to the empty state: titleText is shown, the
        // description is hidden, the name and score are cleared, and the button is relabelled,
        // which then steers onRetryClick.
        boolean jsonEmpty = (str == null || str.length() == 0);

        if (jsonEmpty) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.descriptionText.setVisibility(View.GONE);
            binding.nameText.setText("");
            binding.footerText.setText("");
            binding.retryButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Object outcome;
        String value;

        // Parse failures are caught and ignored.
        try {
            // Only the first entry of the result list is used. An empty list, a null field or
            // malformed JSON throws into the catch, and any views already updated earlier in this
            // block keep their new values.
            SingleCommon result =
                    JsonUtil.fromJson(str, ImageSingleResult.class)
                            .getResult()
                            .get(0);

            binding.titleText.setVisibility(View.GONE);
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.nameText.setText(result.getName());

            // The int cast truncates toward zero, for example a score of 0.876 gives 87, shown
            // after a decoded prefix as 87%.
            int score = (int) (result.getScore() * 100);
            value = StringDecoder.decode(new byte[]{}, new byte[]{}) + score + "%";
            binding.footerText.setText(value);

            CharSequence description = result.getBaike_info().getDescription();

            // A missing or empty description is replaced by a decoded placeholder.
            boolean descriptionEmpty = (description == null || description.length() == 0);

            if (descriptionEmpty) {
                binding.descriptionText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                binding.descriptionText.setText(description);
            }

            // Set only after every field is filled, so this button label marks a complete parse.
            binding.retryButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            outcome = Unit.INSTANCE;
        } catch (Throwable exception) {
            outcome = ResultKt.createFailure(exception);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unlike onLoadingEnd, this dismisses even while finishing, which covers a dialog left
        // open by that early return.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();

        // Re-read from ResultCache so the view shows whatever thumbnail the cache holds for the
        // new intent.
        binding.closeButton.setImageBitmap(ResultCache.instance.getThumbnail());
    }
}
