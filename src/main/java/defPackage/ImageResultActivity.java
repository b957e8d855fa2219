/*
 * Shows a cached thumbnail and the landmark name parsed from a JSON response, with a loading
 * dialog while a request runs. The base class calls the hooks: clearState opens the dialog,
 * onRequestFinished closes it, and onResult fills the title. Each of these UI steps is skipped
 * once the activity is finishing or destroyed, and onDestroy dismisses any dialog that is still
 * held.
 */
package defPackage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.core.base.common.support.dialog.SizedDialog;
import app.tools.measure.main.ui.ColorIds;
import app.core.scan.camera.result.support.ResultCache;
import app.client.core.shared.ui.databinding.ItemAvatarBinding;
import feature.host.main.app.setup.StringDecoder;

import com.google.gson.Gson;

import lib.window.core.util.SystemBars;

import support.core.content.ResourceUtil;

import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;
import trade.intelligence.scanning.matrix.scan.data.ReSignResultSection;
import trade.intelligence.scanning.matrix.scan.data.SignResultEntity;
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog;

/**
 * 地标识别结果界面，并提供分享功能
 */

public final class ImageResultActivity extends CommonResultActivity<ItemAvatarBinding> {

    /**
     * Set in clearState and cleared in onRequestFinished or onDestroy.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void clearState() {
        super.clearState();
        // Showing a dialog on a finishing or destroyed activity can throw a window token error, so
        // no dialog is created in that case.
        if (!isFinishing() && !isDestroyed()) {
            //如果界面已经销毁，则不弹框
            this.loadingDialog = new LoadingDialog(this, null, null, false);
            loadingDialog.show();
        }
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        if (!isFinishing() && !isDestroyed()) {
            //界面未销毁时才关闭弹框
            SizedDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null)
                loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    @Override
    public ItemAvatarBinding createBinding(LayoutInflater inflater) {
        return ItemAvatarBinding.inflate(inflater);
    }

    @Override
    public void initialize(ItemAvatarBinding viewBinding, Bundle savedInstanceState) {
        super.initialize(viewBinding, savedInstanceState);

        SystemBars.setupStatusBar(this);
        SystemBars.setupNavigationBar(this);
        // The same cached thumbnail fills both image views; a null thumbnail leaves them empty.
        Bitmap thumb = ResultCache.instance.getThumbnail();
        viewBinding.trailingImage.setImageBitmap(thumb);
        viewBinding.avatarImage.setImageBitmap(thumb);

        viewBinding.leadingImage.setOnClickListener(view -> onCloseClick(this, view));

        viewBinding.subtitleText.setOnClickListener(view -> onShareClick(this, view));
    }

    public static final void onCloseClick(ImageResultActivity activity, View view) {
        activity.finish();
    }

    public static final void onShareClick(ImageResultActivity activity, View view) {
        // The cache is read again at click time, and nothing happens when no thumbnail is present,
        // so test is never called with null.
        Bitmap thumb = ResultCache.instance.getThumbnail();
        if (thumb == null)
            return;
        activity.test(thumb);
    }

    @Override
    public void onResult(String responseJson) {
        super.onResult(responseJson);
        if (!isFinishing() && !isDestroyed()) {
            //如果界面已经销毁，则不刷新
            if (TextUtils.isEmpty(responseJson)) {
                //没有结果时设置颜色和提示
                binding.titleText.setTextColor(ResourceUtil.getColor(this, ColorIds.transparent__));
                // An empty response gets the no-result color and text first. Parsing still runs
                // below and replaces them when a landmark is found.
                binding.titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            SignResultEntity resultEntity = new Gson().fromJson(responseJson, SignResultEntity.class);
            if (resultEntity != null) {
                CharSequence landmark = null;
                boolean empty;
                ReSignResultSection result = resultEntity.getResult();
                if (result != null) {
                    landmark = result.getLandmark();
                }
                // A null result section, a null landmark and an empty landmark all count as empty.
                // For example, a result whose landmark is "" gets the no-result color and text.
                empty = (landmark == null) || (landmark.length() == 0);
                if (!empty) {
                    // The result section is read again from the same entity, so latest is non-null
                    // whenever a landmark was found above.
                    ReSignResultSection latest = resultEntity.getResult();
                    binding.titleText.setText(latest != null ? latest.getLandmark() : null);
                } else {
                    //无结果时设置颜色和提示
                    binding.titleText.setTextColor(ResourceUtil.getColor(this, ColorIds.transparent__));
                    binding.titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog left open when the activity was already finishing or destroyed as
        // onRequestFinished ran, so that step skipped closing it.
        SizedDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        this.loadingDialog = null;
    }
}
