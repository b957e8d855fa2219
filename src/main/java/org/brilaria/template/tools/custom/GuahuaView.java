/*
 * Draws two solid lines that cross at an offset point, plus a dashed line through that point that
 * can be rotated, in one color that can be changed. The constructor reads the offsets and color
 * from XML and then builds both paints with that color. onMeasure works out the content size that
 * onDraw uses. setDegree and setColor change the state and invalidate the view so it redraws.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import feature.host.main.app.setup.StringDecoder;

import toolsbox.resources.values.ids.AttrIds;

public class GuahuaView extends View {
   public int contentHeight;
   public int contentWidth;
   public float degree;
   public Paint dashPaint;
   public int lineColor = -16776961;
   public Paint linePaint;
   public int offsetX;
   public int offsetY;

   public GuahuaView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * readAttributes must run before initPaints, because the paints take their color from lineColor
    * as readAttributes leaves it.
    */
   public GuahuaView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.readAttributes(context, attrs, defStyleAttr, 0);
      this.initPaints();
   }

   /**
    * Both paints draw 5 px strokes. The dash pattern is 45 px on and 20 px off, starting with no
    * phase.
    */
   public final void initPaints() {
      Paint paint = new Paint();
      this.dashPaint = paint;
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(5.0F);
      paint.setPathEffect(new DashPathEffect(new float[]{45.0F, 20.0F}, 0.0F));
      this.linePaint = new Paint();
      paint = this.linePaint;
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(5.0F);
      int color = this.lineColor;
      this.dashPaint.setColor(color);
      this.linePaint.setColor(color);
   }

   /**
    * defStyleRes is always 0 from the constructor, so only the theme attribute can supply default
    * styling.
    */
   public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.attrsGuahua, defStyleAttr, defStyleRes);
      // Used as the line color when the XML gives none.
      int fallbackColor = Color.parseColor(StringDecoder.decode(new byte[0], new byte[0]));
      this.offsetX = array.getDimensionPixelSize(AttrIds.attrOffsetX, 0);
      this.offsetY = array.getDimensionPixelSize(AttrIds.attrOffsetY, 0);
      this.lineColor = array.getColor(AttrIds.attrLineColor, fallbackColor);
      array.recycle();
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // After this translate, (0,0) is the crossing point of the two solid lines.
      canvas.translate((float)this.offsetX, (float)this.offsetY);
      // Starting at -offsetX reaches the view's left edge. Together with the next line, the axes
      // run from the left and top edges across the content size.
      canvas.drawLine((float)(-this.offsetX), 0.0F, (float)this.contentWidth, 0.0F, this.linePaint);
      canvas.drawLine(0.0F, (float)(-this.offsetY), 0.0F, (float)this.contentHeight, this.linePaint);
      int width = this.contentWidth;
      int height = this.contentHeight;
      // the dashed line is drawn on a square bitmap as large as the diagonal so any rotation fits
      int size = (int)Math.sqrt((double)(width * width + height * height));
      // A zero content size (for example before measurement) gives size 0. Returning here avoids
      // creating an empty bitmap.
      if(size <= 0) {
         return;
      }
      // The square's side is the content diagonal. For 300x400 content the size is 500 and half is
      // 250. The line runs from -250 to 250, so it spans the diagonal at any angle.
      Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Canvas bitmapCanvas = new Canvas(bitmap);
      float half = (float)(size / 2);
      bitmapCanvas.translate(half, half);
      // Positive degrees rotate the line clockwise about the bitmap's centre.
      bitmapCanvas.rotate(this.degree);
      float negativeHalf = (float)(-size / 2);
      bitmapCanvas.drawLine(negativeHalf, 0.0F, half, 0.0F, this.dashPaint);
      // Offsetting by -half puts the bitmap's centre on the crossing point, so the dashed line
      // passes through it.
      canvas.drawBitmap(bitmap, negativeHalf, negativeHalf, null);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
      // 1073741824 is MeasureSpec.EXACTLY, which keeps the given size. Integer.MIN_VALUE is
      // AT_MOST, which caps the desired size at the limit. Otherwise (UNSPECIFIED) the desired
      // size is used.
      if(widthMode != 1073741824) {
         // The desired size uses the contentWidth from the previous measure, which is 0 on the
         // first pass, so it is then just the padding.
         int desiredWidth = this.getPaddingLeft() + this.contentWidth + this.getPaddingRight();
         if(widthMode == Integer.MIN_VALUE) {
            widthSize = Math.min(desiredWidth, widthSize);
         } else {
            widthSize = desiredWidth;
         }
      }

      if(heightMode != 1073741824) {
         int desiredHeight = this.getPaddingTop() + this.contentHeight + this.getPaddingBottom();
         if(heightMode == Integer.MIN_VALUE) {
            heightSize = Math.min(desiredHeight, heightSize);
         } else {
            heightSize = desiredHeight;
         }
      }

      this.setMeasuredDimension(widthSize, heightSize);
      // The content size is recomputed from the final measured size minus padding, and onDraw and
      // later measures then use it.
      this.contentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
      this.contentHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
   }

   /**
    * Both paints are updated along with the field, so dashes and axes keep the same color.
    */
   public void setColor(int color) {
      this.lineColor = color;
      this.dashPaint.setColor(color);
      this.linePaint.setColor(color);
      this.invalidate();
   }

   public void setDegree(float degree) {
      this.degree = degree;
      this.invalidate();
   }
}
