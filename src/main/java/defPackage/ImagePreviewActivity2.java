/*
 * Shows a result image and a percentage taken from the launching intent, with close, home and
 * share actions. initialize reads a bundle from the intent and stores its ratio string and image
 * Uri. initViews then binds the CardBinding views and fills them, and initClicks attaches
 * listeners to those views. The bitmap loaded in initViews is what the share click later passes to
 * the inherited test method.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import feature.host.main.app.setup.StringDecoder;

import app.client.core.shared.ui.databinding.CardBinding;

import java.text.DecimalFormat;

import lib.imageloader.core.ImageLoader;
import lib.screen.style.bar.ServiceProvider;

import sdk.base.core.AppSdk;

import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;

/**
 *  图片结果界面，并提供分享功能
 */

public final class ImagePreviewActivity2 extends CommonResultActivity<CardBinding> {

   static {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * These are the bundle keys under which initialize reads the ratio string and the image Uri.
    */
   public static final String EXTRA_RATIO = StringDecoder.decode(new byte[]{}, new byte[]{});

   public static final String EXTRA_URI = StringDecoder.decode(new byte[]{}, new byte[]{});

   public String ratio;

   public Uri imageUri;

   public Bitmap bitmap;


   public ImageView closeButton;
   public ImageView imageView;
   public TextView ratioView;
   public LinearLayout homeLayout;
   public TextView shareButton;

   @Override
   public void initialize(CardBinding viewBinding, Bundle savedInstanceState) {
      super.initialize(viewBinding, savedInstanceState);

      ServiceProvider.setupWindow(this);
      ServiceProvider.setupResultPage(this);
      // A missing bundle leaves both ratio and imageUri null, so initViews shows zero and passes a
      // null Uri on to both image loads.
      Bundle bundle = getIntent().getBundleExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.ratio = (bundle == null ? null : bundle.getString(EXTRA_RATIO));
      this.imageUri = (bundle == null ? null : (Uri) bundle.getParcelable(EXTRA_URI));
      // initViews must run before initClicks, because listeners are attached only to views that
      // are non-null by then.
      initViews();
      initClicks();
   }

   //初始化点击方法
   public final void initClicks() {
      if (closeButton != null) {
         closeButton.setOnClickListener(view -> onCloseClick(this, view));
      }
      if (homeLayout != null) {
         homeLayout.setOnClickListener(view -> onHomeClick(this, view));
      }
      if (shareButton != null) {
         shareButton.setOnClickListener(view -> shareClick(this, view));
      }

   }

   public static final void onCloseClick(ImagePreviewActivity2 activity, View view) {
      activity.finish();
   }

   public static final void shareClick(ImagePreviewActivity2 activity, View view) {
      activity.test(activity.bitmap);
   }

   public static final void onHomeClick(ImagePreviewActivity2 activity, View view) {
      // The intent is started from the SDK context rather than from this activity, so
      // FLAG_ACTIVITY_NEW_TASK is added. This activity then finishes and is removed from the back
      // stack.
      Intent intent = new Intent(AppSdk.getContext(), MeasureActivity2.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      AppSdk.getContext().startActivity(intent);
      activity.finish();
   }

   @Override
   public CardBinding createBinding(LayoutInflater inflater) {
      return CardBinding.inflate(inflater);
   }

   public final void initViews() {
      try {
         closeButton = binding.imageLeft;
         imageView = binding.imageRight;
         TextView titleView = binding.titleText;
         // ratioView and titleView are the same view, so the DecimalFormat text set below replaces
         // the plain text set first.
         ratioView = titleView;
         homeLayout = binding.contentLayout;
         shareButton = binding.captionText;

         if (titleView != null) {
            double dvalue = 0D;
            String value = this.ratio;
            if (value != null) {
               // A ratio such as "0.25" becomes 0.25 and is shown as 25.0. A non-numeric string
               // throws NumberFormatException, which the catch rethrows.
               dvalue = Double.parseDouble(value);
            }
            titleView.setText(String.valueOf(dvalue * 100));
         }
         if (this.ratioView != null) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            double dvalue = 0D;
            String value = this.ratio;
            if (value != null) {
               dvalue = Double.parseDouble(value);
            }
            this.ratioView.setText(df.format(dvalue * 100).toString());
         }
         // The full bitmap is read synchronously and kept for sharing, while ImageLoader loads the
         // same Uri into the image view on its own.
         bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
         ImageLoader.with(this)
                 .load(imageUri)
                 .into(this.imageView);
      } catch (Throwable e) {
         // Any failure, checked or not, leaves through sneakyThrow unwrapped, so initialize fails
         // with the original exception.
         throw sneakyThrow(e);
      }
   }

   // 原样抛出受检异常，不做包装
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure turns the cast to T into a no-op, so a checked exception escapes without being
      // declared. The RuntimeException return type is never produced; it only lets callers write
      // throw sneakyThrow(e).
      throw (T) thrown;
   }

}
