/*
 * Shows the label held in ResultCache in a full-screen view and lets the user copy it to the
 * clipboard or close the screen. When the view is set up, it posts a FinishEvent with -1 on the
 * default EventDispatcher and then wires the copy and close buttons it finds by ViewIds. Each view
 * lookup is null-checked, so a layout without that id leaves that action unwired. The copy handler
 * reads the label from the cache again at click time, so it copies whatever the cache holds then.
 */
package defPackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import feature.host.main.app.setup.StringDecoder;
import app.scanner.core.base.ui.ViewIds;
import app.core.scan.camera.result.support.ResultCache;
import app.client.core.shared.ui.databinding.ItemLabelBinding;
import app.core.base.common.support.util.ToastHelper;

import events.bus.core.EventDispatcher;

import app.ui.base.BaseBindingActivity;

import lib.window.core.util.SystemBars;

import trade.intelligence.scanning.matrix.scan.event.FinishEvent;

public final class CopyTextActivity extends BaseBindingActivity<ItemLabelBinding> {

    @Override
    public ItemLabelBinding inflateBinding(LayoutInflater layoutInflater) {
        return ItemLabelBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(ItemLabelBinding viewBinding, final Bundle savedInstanceState) {
        SystemBars.setupStatusBar(this);
        SystemBars.setupNavigationBar(this);
        // Posted before any view lookup, so subscribers get it as soon as this screen initialises.
        EventDispatcher.getDefault().post(new FinishEvent(-1));
        TextView textView = (TextView) findViewById(ViewIds.resultText);
        if (textView != null) {
            textView.setText(ResultCache.instance.getLabel());
        }
        View copyTextView = findViewById(ViewIds.copyButton);
        if (copyTextView != null) {
            copyTextView.setOnClickListener(this::onCopyClick);
        }
        View closeImageView = findViewById(ViewIds.closeButton);
        if (closeImageView != null) {
            closeImageView.setOnClickListener(this::onCloseClick);
        }
    }

    private void onCopyClick(View view) {
        copyToClipboard(view.getContext(), ResultCache.instance.getLabel());
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Looks up a system service by a decoded name and casts it to ClipboardManager. A null service
     * throws NullPointerException rather than skipping the copy silently. On success the text
     * becomes the primary clip under a decoded label, and a toast shows a decoded message.
     */
    public final void copyToClipboard(Context context, String text) {
        Object systemService =
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (systemService != null) {
            ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), text));
            ToastHelper.showWithDefaults(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 4, null);
            return;
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
