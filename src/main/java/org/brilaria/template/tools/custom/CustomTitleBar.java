/*
 * Provides a title bar layout with a left icon, a title, right-hand text, a right icon and an
 * optional divider. All content is set once from XML attributes when the view is built. The
 * constructor inflates the layout into this RelativeLayout and keeps references to the child
 * views. It then applies the styled attributes. The public setters only add click listeners or
 * replace the title, and they depend on those references having been set during construction.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import feature.host.main.app.setup.StringDecoder;

import toolsbox.resources.values.ids.AttrIds;
import toolsbox.resources.values.ids.DrawableIds;
import toolsbox.resources.values.ids.StringIds;

public class CustomTitleBar extends RelativeLayout {
   /**
    * Fallback color for the title and right text when the XML gives no tint; it is parsed from a
    * decoded string when the instance is created.
    */
   public int defaultColor = Color.parseColor(StringDecoder.decode(new byte[0], new byte[0]));
   public View divider;
   public ImageView leftIcon;
   public ImageView rightIcon;
   public TextView rightText;
   public TextView titleText;

   public CustomTitleBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initViews(context, attrs);
   }

   public final void initViews(Context context, AttributeSet attrs) {
      // Inflating with this as the root attaches the layout's views directly to the bar, so the
      // findViewById calls below search this view's own children.
      View view = LayoutInflater.from(context).inflate(StringIds.layoutTitleBar, this);
      this.leftIcon = (ImageView)view.findViewById(DrawableIds.iconLeft);
      this.titleText = (TextView)view.findViewById(DrawableIds.iconPlay);
      this.rightText = (TextView)view.findViewById(DrawableIds.textRight);
      this.rightIcon = (ImageView)view.findViewById(DrawableIds.iconBell);
      this.divider = view.findViewById(DrawableIds.divider);
      // The attribute indices are used exactly as named in AttrIds. All values are copied into
      // locals before recycle, because a TypedArray must not be read after it is recycled.
      TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.attrSetA);
      int visibility = 0;
      int leftIconRes = array.getResourceId(AttrIds.attrGravity, 0);
      int rightIconRes = array.getResourceId(AttrIds.attrIcon, 0);
      String title = array.getString(AttrIds.attrElevation);
      int titleColor = array.getColor(AttrIds.attrTint, this.defaultColor);
      String rightLabel = array.getString(AttrIds.attrSubtitle);
      int rightLabelColor = array.getColor(AttrIds.attrSubtitleTint, this.defaultColor);
      boolean showDivider = array.getBoolean(AttrIds.attrPadding, false);
      array.recycle();
      this.titleText.setText(title);
      this.titleText.setTextColor(titleColor);
      this.rightText.setText(rightLabel);
      this.rightText.setTextColor(rightLabelColor);
      // A zero resource id means the attribute was absent. In that case the left icon keeps
      // whatever the inflated layout gave it.
      if(leftIconRes != 0) {
         this.leftIcon.setImageResource(leftIconRes);
      }

      // The right icon is assigned even when rightIconRes is 0, unlike the left icon.
      this.rightIcon.setImageResource(rightIconRes);
      // Visibility 0 is View.VISIBLE and 8 is View.GONE. With the default showDivider of false,
      // the divider takes no space at all.
      if(!showDivider) {
         visibility = 8;
      }

      this.divider.setVisibility(visibility);
   }

   /**
    * The listener setters and setTitle depend on initViews having filled the view fields, which
    * the constructor does.
    */
   public void setLeftIconOnClickListener(View.OnClickListener listener) {
      this.leftIcon.setOnClickListener(listener);
   }

   public void setRightIconOnClickListener(View.OnClickListener listener) {
      this.rightIcon.setOnClickListener(listener);
   }

   public void setRightTextOnClickListener(View.OnClickListener listener) {
      this.rightText.setOnClickListener(listener);
   }

   public void setTitle(String title) {
      this.titleText.setText(title);
   }
}
