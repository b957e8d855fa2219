/*
 * Shows an image passed in by URI inside a crop view, lets the user rotate it and pick a
 * recognition category from a dropdown, then compresses the cropped bitmap and opens the result
 * screen named by the current CameraConfig. onBindingReady wires the buttons and the dropdown,
 * then calls loadImage last; loadImage reads the URI, a default config and an extra string from
 * the launching intent. The cameraConfig field is shared state: loadImage sets it, each dropdown
 * pick may replace it, and the confirm handler reads it only when compression finishes. A guide
 * animation is shown depending on a stored preference, and the dropdown's item set also depends on
 * one.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zxy.tiny.Tiny;

import app.modules.base.device.AttributionQuery;
import app.main.core.module.ui.ViewIds;
import app.client.core.shared.ui.databinding.DetailBinding;
import app.main.core.module.ui.preview.ConfigFactory;
import app.main.core.module.ui.preview.PreviewStore;
import app.main.core.module.ui.widget.DropdownPopup;
import app.main.core.module.ui.image.ImageUtils;
import feature.host.main.app.setup.StringDecoder;
import app.core.base.common.support.util.PrefsHelper;
import feature.support.core.api.service.CallManager;
import support.lang.util.StringHelper;
import sdk.base.core.AppSdk;

import java.io.Serializable;

import kotlin.Result;

import me.jessyan.autosize.internal.CancelAdapt;

import app.ui.base.BaseBindingActivity;

import trade.component.runtime.UserAttribution;
import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.camera.ResultPage;

/**
 * Implementing CancelAdapt tells the AutoSize library to leave this screen's density unadapted.
 */
public final class ImageCropActivity extends BaseBindingActivity<DetailBinding> implements CancelAdapt {
    /**
     * Intent key under which the caller must put the image Uri; loadImage reads it with
     * getParcelableExtra.
     */
    public static final String IMAGE_URI_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time in milliseconds of the last accepted confirm tap, used only by isRapidClick.
     */
    public long lastClickTime;
    /**
     * Set by loadImage from the intent and handed to the crop view.
     */
    public Uri imageUri;
    /**
     * With null here the confirm callback neither starts a screen nor calls finish, so the user
     * stays on this screen.
     */
    public CameraConfig cameraConfig;
    /**
     * Forwarded to the result screen; loadImage substitutes a fixed fallback when the intent
     * carries none.
     */
    public String extraText;
    public Bitmap originalBitmap;
    public Bitmap rotatedBitmap;

    public ImageCropActivity() {
        // Starting at -1 makes the first tap pass isRapidClick, since any current time minus -1
        // exceeds 1000.
        this.lastClickTime = -1L;
    }

    @Override
    public DetailBinding inflateBinding(LayoutInflater inflater) {
        return DetailBinding.inflate(inflater);
    }

    @Override
    public void onBindingReady(final DetailBinding binding, Bundle savedInstanceState) {
        // Tiny must be initialized before the confirm handler calls compress, so this runs before
        // any listener is set.
        Tiny.getInstance().init(AppSdk.getApplication());
        // One-time guide animation, dismissed by tapping the overlay
        if (StringHelper.isEqual(PrefsHelper.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            final LottieAnimationView lottieAnimationView = this.findViewById(ViewIds.guideAnimation);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lottieAnimationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
            // 8 equals View.GONE, so both the animation and the overlay stop taking layout space
            // once tapped.
            binding.groupView.setOnClickListener((v) -> {
                lottieAnimationView.setVisibility(8);
                binding.groupView.setVisibility(8);
            });
            // The preference is written as soon as the guide starts, so it is stored whether or
            // not the user taps the overlay.
            PrefsHelper.put(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ((TextView) findViewById(ViewIds.backButton)).setOnClickListener((v) -> {
            finish();
        });
        ((TextView) findViewById(ViewIds.rotateButton)).setOnClickListener((v) -> {
            // Rotation builds on the previous rotated copy when there is one, so repeated taps
            // accumulate; with neither bitmap set it stays null. The crop view is turned 90
            // degrees on its own, so the two stay in step only through this pairing.
            rotatedBitmap = rotatedBitmap != null ? ImageUtils.rotate(rotatedBitmap, 6) : (originalBitmap != null ? ImageUtils.rotate(originalBitmap, 6) : null);
            binding.cropView.rotateImage(90);
        });
        ((TextView) findViewById(ViewIds.confirmButton)).setOnClickListener((v) -> {
            // Without this guard a double tap would start compression, and so the result screen,
            // twice.
            if (isRapidClick()) {
                return;
            }

            UserAttribution attribution = AttributionQuery.LOCATOR.get().getAttributionFor(getApplicationContext());
            // When the call manager is not ready and the attribution is anything but NATURAL,
            // hideDialog is called with this activity and 1 and no cropping happens; otherwise the
            // crop path runs.
            if (!CallManager.locator.get().isReady() && attribution != UserAttribution.NATURAL) {
                CallManager.locator.get().hideDialog(this, 1);
            } else {
                // A null crop means the tap does nothing further.
                Bitmap croppedBitmap = binding.cropView.getCroppedImage();
                if (croppedBitmap != null) {
                    Tiny.BitmapCompressOptions o = new Tiny.BitmapCompressOptions();
                    // Default compress options are used; the lambda runs when Tiny finishes,
                    // receiving the success flag, the output bitmap and any error.
                    Tiny.getInstance().source(croppedBitmap).asBitmap().withOptions(o).compress((isSuccess, bitmap, t) -> {
                        // The compressed bitmap goes to PreviewStore before any screen starts,
                        // whatever isSuccess says.
                        PreviewStore.instance.recycle(bitmap);
                        Object result;
                        try {
                            // The field is read at callback time, so a dropdown pick made while
                            // compression runs is the one that counts.
                            CameraConfig config = cameraConfig;
                            if (config != null) {
                                // The result screen starts only when the page names an activity
                                // class, but finish runs for any non-null config.
                                if (config.getResultPage().getResultAct() != null) {
                                    Intent intent = new Intent(this, config.getResultPage().getResultAct());
                                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extraText);
                                    // RESULT_OK is set before this activity finishes, so the
                                    // caller receives it when this screen closes.
                                    setResult(Activity.RESULT_OK);
                                    startActivity(intent);
                                }
                                finish();
                            }
                            result = config;
                        } catch (Throwable e) {
                            // Anything thrown while launching is caught and wrapped as a Kotlin
                            // Result failure, so it does not escape the compression callback.
                            result = kotlin.ResultKt.createFailure(e);
                        }

                    });
                }
            }
        });
        ((TextView) findViewById(ViewIds.typeText)).setText(PrefsHelper.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), "").toString());
        DropdownPopup dropdownPopup = new DropdownPopup(this);
        final String[] defaultItems = new String[]{};
        final String[] animalItems = new String[]{};
        final String[] hometItem = new String[]{""};
        // Item set depends on a stored preference: equal to the first key gives animalItems;
        // otherwise, differing from the second key hides contentLayout and gives the one-entry
        // list; defaultItems remains only when it equals the second key and not the first.
        String[] items = defaultItems;
        String pConfig = PrefsHelper.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        if (StringHelper.isEqual(pConfig, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            items = animalItems;
        } else if (!StringHelper.isEqual(pConfig, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.contentLayout.setVisibility(8);
            items = hometItem;
        }
        dropdownPopup.addItems(items);
        // items is reassigned above, so the lambda needs this effectively final copy to capture.
        final String[] shownItems = items;
        dropdownPopup.setOnItemClickListener((parent, view, position, id) -> {
            ((TextView) findViewById(ViewIds.typeText)).setText(shownItems[position]);
            // Dispatch is on the text of the tapped entry, which is first shown in typeText. The
            // first four matches take the factory config and set its page type to match.
            if (StringHelper.isEqual(shownItems[position], StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cameraConfig = ConfigFactory.instance.createConfig(ResultType.TYPE_GANGGUAN);
                if (cameraConfig != null) {
                    cameraConfig.getResultPage().setType(ResultType.TYPE_GANGGUAN);
                }
            } else if(StringHelper.isEqual(shownItems[position],StringDecoder.decode(new byte[]{},new byte[]{}))) {
                cameraConfig = ConfigFactory.instance.createConfig(ResultType.TYEP_GANGJIN);
                if (cameraConfig != null) {
                    cameraConfig.getResultPage().setType(ResultType.TYEP_GANGJIN);
                }
            } else if(StringHelper.isEqual(shownItems[position],StringDecoder.decode(new byte[]{},new byte[]{}))) {
                cameraConfig = ConfigFactory.instance.createConfig(ResultType.TYEP_FANGMU);
                if (cameraConfig != null) {
                    cameraConfig.getResultPage().setType(ResultType.TYEP_FANGMU);
                }
            }else if(StringHelper.isEqual(shownItems[position],StringDecoder.decode(new byte[]{},new byte[]{}))) {
                cameraConfig = ConfigFactory.instance.createConfig(ResultType.TYEP_YUANMU);
                if (cameraConfig != null) {
                    cameraConfig.getResultPage().setType(ResultType.TYEP_YUANMU);
                }
            }else if(!StringHelper.isEqual(shownItems[position],StringDecoder.decode(new byte[]{},new byte[]{}))) {
                // This negated test catches every text except its key; inside it, a text matching
                // none of the inner keys leaves cameraConfig at its previous value. Only text
                // equal to the key reaches the final else.
                if (StringHelper.isEqual(shownItems[position], StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The factory's return value is not kept here; cameraConfig is built directly
                    // with gallery hidden and a ResultPage pointing at ScanResultActivity.
                    ConfigFactory.instance.createConfig(ResultType.TYPE_MULTIPLE_BODY);
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean isShowGallery = false;
                    this.cameraConfig = new CameraConfig(title, isShowGallery, new ResultPage(ScanResultActivity.class, StringDecoder.decode(new byte[]{}, new byte[]{}), ResultType.TYPE_MULTIPLE_BODY));
                } else if (TextUtils.equals(shownItems[position], StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ConfigFactory.instance.createConfig(ResultType.TYPE_FLOWER);
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean isShowGallery = false;
                    // Unlike its siblings, this branch routes to SingleResultActivity and compares
                    // with TextUtils.equals.
                    cameraConfig = new CameraConfig(title, isShowGallery, new ResultPage(SingleResultActivity.class, StringDecoder.decode(new byte[]{}, new byte[]{}), ResultType.TYPE_FLOWER));
                } else if (StringHelper.isEqual(shownItems[position], StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ConfigFactory.instance.createConfig(ResultType.TYPE_CAR);
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean isShowGallery = false;
                    cameraConfig = new CameraConfig(title, isShowGallery, new ResultPage(ScanResultActivity.class, StringDecoder.decode(new byte[]{}, new byte[]{}), ResultType.TYPE_CAR));
                } else if (StringHelper.isEqual(shownItems[position], StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ConfigFactory.instance.createConfig(ResultType.TYPE_VEGETABLES);
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean isShowGallery = false;
                    cameraConfig = new CameraConfig(title, isShowGallery, new ResultPage(ScanResultActivity.class, StringDecoder.decode(new byte[]{}, new byte[]{}), ResultType.TYPE_VEGETABLES));
                } else if (StringHelper.isEqual(shownItems[position], StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ConfigFactory.instance.createConfig(ResultType.TYPE_ANIMAL);
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean isShowGallery = false;
                    cameraConfig = new CameraConfig(title, isShowGallery, new ResultPage(ScanResultActivity.class, StringDecoder.decode(new byte[]{}, new byte[]{}), ResultType.TYPE_ANIMAL));
                } else if (StringHelper.isEqual(shownItems[position], StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ConfigFactory.instance.createConfig(ResultType.TYPE_RED_WINE);
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean isShowGallery = false;
                    cameraConfig = new CameraConfig(title, isShowGallery, new ResultPage(ScanResultActivity.class, StringDecoder.decode(new byte[]{}, new byte[]{}), ResultType.TYPE_RED_WINE));
                } else if (StringHelper.isEqual(shownItems[position], StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ConfigFactory.instance.createConfig(ResultType.TYPE_LOGO);
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean isShowGallery = false;
                    cameraConfig = new CameraConfig(title, isShowGallery, new ResultPage(ScanResultActivity.class, StringDecoder.decode(new byte[]{}, new byte[]{}), ResultType.TYPE_LOGO));
                }
            }else {
                cameraConfig =  ConfigFactory.instance.createConfig(ResultType.TYEP_YAOWAN_KELI);
                if (cameraConfig != null) {
                    cameraConfig.getResultPage().setType(ResultType.TYEP_YAOWAN_KELI);
                }
            }



            // The popup closes after every pick, matched or not.
            dropdownPopup.dismiss();
        });
        ((LinearLayout) findViewById(ViewIds.typeSelector)).setOnClickListener((v) -> {
            // The popup is anchored to the tapped selector view.
            dropdownPopup.show(v);
        });
        // Runs after all listeners are set; any failure to load propagates out of onBindingReady.
        loadImage();
    }

    // True when called again within a second of the last accepted click
    public final boolean isRapidClick() {
        // Example: with lastClickTime 10000, a tap at 10800 gives 800, not over 1000, so it is
        // rapid and the time is kept; a tap at 11001 gives 1001 and is accepted.
        long currentTime = System.currentTimeMillis();
        // Exactly 1000 ms counts as rapid, and rejected taps do not restart the window.
        if (currentTime - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    /**
     * Reads the launch extras into fields, decodes the image on the calling thread and loads it
     * into the crop view.
     */
    public final void loadImage() {
        try {
            this.imageUri = this.getIntent().getParcelableExtra(IMAGE_URI_EXTRA);
            Serializable serializableConfig = this.getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing extra or one of another type yields null, replacing any earlier value.
            this.cameraConfig = serializableConfig instanceof CameraConfig ? (CameraConfig) serializableConfig : null;
            String stringFolder=(this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The intent may omit this string, so a fixed fallback is used instead.
            if (stringFolder== null) {
                stringFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            this.extraText = stringFolder;
            // An unreadable image makes getBitmap throw, which reaches the catch below before the
            // crop view is touched.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), this.imageUri);
            (this.binding.cropView).rotateImage(90);
            (this.binding.cropView).setImageUriAsync(this.imageUri);
            (this.binding.cropView).setImageBitmap(bitmap);
            (this.binding.cropView).rotateImage(90);
        } catch (Throwable e) {
            // The throwable leaves this method unwrapped, checked or not.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
