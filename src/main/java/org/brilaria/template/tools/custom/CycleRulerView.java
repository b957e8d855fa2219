/*
 * Draws a half-circle protractor and lets the user drag a pointer across it, showing the resulting
 * angle as large text. onDraw recomputes the geometry from the current size each time and stores
 * radius, width, height and centerOffset. updatePointer and onTouchEvent then use those stored
 * values to turn a point into a pointer vector and an angle. Both of those methods invalidate the
 * view so the next draw shows the change. The scale reads 0 at the left end, 90 at the top and 180
 * at the right end.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import feature.host.main.app.setup.StringDecoder;

import toolsbox.resources.values.ids.AttrIds;

public class CycleRulerView extends View {
   /**
    * Whole degrees in the range 0 to 180, derived from the last point given; it is drawn as text
    * below the arc.
    */
   public int angle;
   public int angleColor;
   public float angleTextSize;
   /**
    * Distance from the bottom of the view to the arc's centre, stored by onDraw. Until the first
    * draw it is 0, so the centre is taken as the bottom edge.
    */
   public float centerOffset;
   public int defaultColor = Color.parseColor(StringDecoder.decode(new byte[0], new byte[0]));
   /**
    * Vector from the arc's centre to the rim, in the translated canvas space. It stays null until
    * a point is applied, and the pointer line is skipped while it is null.
    */
   public Point2 pointer;
   public int pointerColor;
   public float radius;
   public int scaleColor;
   public float scaleTextSize;
   public int tickColor;
   public float tickLength;
   public int viewHeight;
   public int viewWidth;

   public CycleRulerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CycleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Dimensions are resolved before the attributes are read, so text sizes and tick length are
      // in pixels before any drawing.
      this.initDimensions(context);
      TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.attrsCycleRuler);
      this.angleColor = array.getColor(AttrIds.attrAlpha, this.defaultColor);
      this.scaleColor = array.getColor(AttrIds.attrRadius, this.defaultColor);
      this.pointerColor = array.getColor(AttrIds.attrPointerColor, Color.parseColor(StringDecoder.decode(new byte[0], new byte[0])));
      this.tickColor = array.getColor(AttrIds.attrTickColor, Color.parseColor(StringDecoder.decode(new byte[0], new byte[0])));
      array.recycle();
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public void run() {
            // Runs 100 ms after construction to place an initial pointer. It uses whatever size
            // and centre onDraw has stored by then.
            CycleRulerView.this.updatePointer(CycleRulerView.this.new Point2(189.0F, 448.0F));
         }
      }, 100L);
   }

   // point at the given distance and angle (in degrees) from the origin
   public final Point2 polarPoint(float distance, double degrees) {
      double radians = degrees / 180.0D * 3.141592653589793D;
      return this.new Point2((float)(Math.cos(radians) * (double)distance), (float)((double)distance * Math.sin(radians)));
   }

   public final void updatePointer(Point2 point) {
      float centerX = (float)this.viewWidth / 2.0F;
      // The centre matches the one onDraw translates to: horizontally in the middle, and
      // centerOffset above the bottom.
      float centerY = (float)this.viewHeight - this.centerOffset;
      // Points below the centre line are lifted onto it, so the pointer never goes into the lower
      // half.
      if(point.y > centerY) {
         point.y = centerY;
      }

      float dx = point.x - centerX;
      float dy = point.y - centerY;
      double length = Math.sqrt((double)(dx * dx + dy * dy));
      double radius = (double)this.radius;
      // Normalising (dx, dy) and scaling it by radius places the pointer end on the rim, whatever
      // the point's distance from the centre.
      this.pointer = this.new Point2((float)((double)dx / length * radius), (float)((double)dy / length * radius));
      // dy is at most 0, so for points left of centre atan(dy/dx) gives 0 to 90. For points right
      // of centre it gives -90 to 0, and 180 is added below. Example: (-100,-100) gives 45 and
      // (100,-100) gives -45+180=135. Straight up (dx=0) gives -infinity, so atan gives -90, which
      // becomes 90.
      this.angle = (int)Math.round(Math.atan((double)(dy / dx)) / 3.141592653589793D * 180.0D);
      if(dx >= 0.0F) {
         this.angle += 180;
      }

      this.invalidate();
   }

   /**
    * The service is cast to WindowManager only to read the display metrics used for the
    * conversions below.
    */
   public final void initDimensions(Context context) {
      DisplayMetrics metrics = new DisplayMetrics();
      ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getDefaultDisplay().getMetrics(metrics);
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these values are 15, 11 and 40 dp. At density 2
      // they become 30, 22 and 80 px.
      this.tickLength = TypedValue.applyDimension(1, 15.0F, metrics);
      this.scaleTextSize = TypedValue.applyDimension(1, 11.0F, metrics);
      this.angleTextSize = TypedValue.applyDimension(1, 40.0F, metrics);
   }

   @Override
   public void onDraw(Canvas canvas) {
      // The size is re-read on every draw, so the geometry follows layout changes without a
      // size-change callback.
      this.viewWidth = this.getWidth();
      this.viewHeight = this.getHeight();
      this.radius = (float)this.viewWidth / 2.0F;
      Paint arcPaint = new Paint();
      arcPaint.setColor(0);
      arcPaint.setAntiAlias(true);
      arcPaint.setStyle(Paint.Style.STROKE);
      arcPaint.setStrokeWidth(15.0F);
      float width = (float)this.viewWidth;
      // The half circle is centred vertically in the view. For a 400x600 view: radius 200, offset
      // (600-200)/2=200, and the centre is at (200,400). That equals offset plus half the width.
      float offset = ((float)this.viewHeight - width / 2.0F) / 2.0F;
      this.centerOffset = offset;
      // Sweeping from 180 for 180 degrees covers the upper half, since Android measures arc angles
      // clockwise from the positive x axis.
      canvas.drawArc(new RectF(0.0F, offset, width, width + offset), 180.0F, 180.0F, true, arcPaint);
      canvas.save();
      // origin moves to the centre of the half circle
      canvas.translate((float)(this.viewWidth / 2), (float)this.viewHeight - this.centerOffset);
      Paint tickPaint = new Paint();
      tickPaint.setAntiAlias(true);
      tickPaint.setColor(this.tickColor);
      tickPaint.setStrokeWidth(2.0F);
      Paint scalePaint = new Paint();
      scalePaint.setAntiAlias(true);
      scalePaint.setTextSize(this.scaleTextSize);
      scalePaint.setColor(this.scaleColor);

      // Ticks are drawn for 1 to 179 only; the ends of the scale get no tick from this loop.
      for(int degree = 1; degree < 180; ++degree) {
         double degreeValue = (double)degree;
         Point2 outer = this.polarPoint(this.radius, degreeValue);
         float outerX = outer.x;
         float outerY = outer.y;
         float radius = this.radius;
         float tickLength = this.tickLength;
         // The default short tick is half of tickLength, used for degrees such as 7.
         float innerRadius = radius - tickLength / 2.0F;
         // Multiples of 10 get a full-length tick and a label. Other multiples of 5, such as 25,
         // get a three-quarter tick.
         if(degree % 5 == 0) {
            if((degree & 1) == 0) {
               String label = String.valueOf(degree);
               // Labels sit inside the ticks, a further 1.25 text heights in from the tick's inner
               // end.
               float labelRadius = this.radius - this.tickLength - this.scaleTextSize * 5.0F / 4.0F;
               // tilt is the angle from vertical. The label's width w is split into a horizontal
               // extent w*cos(tilt) and a vertical extent w*sin(tilt). At 90 the tilt is 0, so the
               // path is horizontal.
               double tilt = Math.abs(90.0D - degreeValue);
               double labelWidth = (double)scalePaint.measureText(label);
               double tiltRadians = tilt / 180.0D * 3.141592653589793D;
               float labelHeightY = Math.abs((float)(Math.sin(tiltRadians) * labelWidth));
               float labelWidthX = Math.abs((float)(labelWidth * Math.cos(tiltRadians)));
               Point2 labelCenter = this.polarPoint(labelRadius, degreeValue);
               float endX;
               float endY;
               float startX;
               float startY;
               // the label is written along a path tangent to the arc
               if(degreeValue < 90.0D) {
                  // On the left half the path rises from lower-left to upper-right; on the right
                  // half it falls from upper-left to lower-right. In both cases it is centred on
                  // the negated label point.
                  float halfWidth = labelWidthX / 2.0F;
                  float centerX = -labelCenter.x;
                  endX = centerX + halfWidth;
                  float halfHeight = labelHeightY / 2.0F;
                  float centerY = -labelCenter.y;
                  endY = centerY - halfHeight;
                  startX = centerX - halfWidth;
                  startY = centerY + halfHeight;
               } else {
                  float halfWidth = labelWidthX / 2.0F;
                  float centerX = -labelCenter.x;
                  endX = centerX + halfWidth;
                  float halfHeight = labelHeightY / 2.0F;
                  float centerY = -labelCenter.y;
                  endY = centerY + halfHeight;
                  startX = centerX - halfWidth;
                  startY = centerY - halfHeight;
               }

               // The text starts at the path's start with no offsets, so its baseline lies along
               // the tangent segment.
               Path path = new Path();
               path.moveTo(startX, startY);
               path.lineTo(endX, endY);
               canvas.drawTextOnPath(label, path, 0.0F, 0.0F, scalePaint);
               innerRadius = radius - tickLength;
            } else {
               innerRadius = radius - tickLength * 3.0F / 4.0F;
            }
         }

         Point2 inner = this.polarPoint(innerRadius, degreeValue);
         // polarPoint's y grows downward on the canvas. Negating both coordinates puts degree 1
         // near the left end and degree 179 near the right end.
         canvas.drawLine(-inner.x, -inner.y, -outerX, -outerY, tickPaint);
      }

      Paint pointerPaint = new Paint();
      pointerPaint.setAntiAlias(true);
      pointerPaint.setColor(this.pointerColor);
      pointerPaint.setStrokeWidth(1.0F);
      pointerPaint.setStyle(Paint.Style.STROKE);
      RectF arcBounds = new RectF();
      int viewWidth = this.viewWidth;
      arcBounds.left = (float)(-viewWidth) / 2.0F;
      // Because height - 2*offset equals width/2, these bounds are always a circle of radius
      // width/2 around the origin. The pointer-colored outline therefore traces the same half
      // circle.
      float doubleOffset = this.centerOffset * 2.0F;
      float height = (float)this.viewHeight;
      arcBounds.top = doubleOffset - height;
      arcBounds.right = (float)viewWidth / 2.0F;
      arcBounds.bottom = height - doubleOffset;
      canvas.drawArc(arcBounds, 180.0F, 180.0F, true, pointerPaint);
      // A short fixed mark points straight up from the centre, at the 90 position.
      canvas.drawLine(0.0F, 0.0F, 0.0F, -this.tickLength, tickPaint);
      Point2 pointer = this.pointer;
      if(pointer != null) {
         canvas.drawLine(0.0F, 0.0F, pointer.x, pointer.y, tickPaint);
      }

      canvas.restore();
      // The angle text is drawn after restore, so its position is in untranslated view
      // coordinates.
      String text = String.valueOf(this.angle);
      Paint anglePaint = new Paint();
      anglePaint.setAntiAlias(true);
      anglePaint.setColor(this.angleColor);
      anglePaint.setTextSize(this.angleTextSize);
      float textWidth = anglePaint.measureText(text);
      Rect bounds = new Rect();
      anglePaint.getTextBounds(text, 0, text.length(), bounds);
      // The text is centred horizontally, and its baseline is at three fifths of the height plus a
      // sixth of the text's bound height.
      canvas.drawText(text + StringDecoder.decode(new byte[0], new byte[0]), (float)(this.viewWidth / 2) - textWidth / 2.0F, (float)(this.viewHeight * 3 / 5 + bounds.height() / 6), anglePaint);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      int action = event.getAction();
      // Actions 0, 1 and 2 are DOWN, UP and MOVE. Only DOWN and MOVE fall through to update the
      // pointer. Every action returns true, so the view keeps receiving the gesture.
      if(action != 0) {
         if(action != 1) {
            if(action != 2) {
               return true;
            }
         } else {
            return true;
         }
      }

      // This repeats the updatePointer math on the touch coordinates.
      Point2 touch = this.new Point2(event.getX(), event.getY());
      float centerX = (float)this.viewWidth / 2.0F;
      float centerY = (float)this.viewHeight - this.centerOffset;
      if(touch.y > centerY) {
         touch.y = centerY;
      }

      touch.x -= centerX;
      touch.y -= centerY;
      double length = Math.sqrt((double)(touch.x * touch.x + touch.y * touch.y));
      this.pointer = this.new Point2((float)((double)touch.x / length * (double)this.radius), (float)((double)touch.y / length * (double)this.radius));
      // Touches on the centre line map to the ends of the scale. A touch to the left gives
      // atan(-0)=0, and a touch to the right gives 0+180=180.
      this.angle = (int)Math.round(Math.atan((double)(touch.y / touch.x)) / 3.141592653589793D * 180.0D);
      if(touch.x >= 0.0F) {
         this.angle += 180;
      }

      this.invalidate();
      return true;
   }

   /**
    * An inner class, so instances are created through an enclosing view, as in this.new Point2.
    */
   public class Point2 {
      public float x;
      public float y;

      public Point2(float x, float y) {
         this.x = x;
         this.y = y;
      }

      /**
       * Builds the text from decoded pieces around x and y.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append(StringDecoder.decode(new byte[0], new byte[0]));
         builder.append(this.x);
         builder.append(StringDecoder.decode(new byte[0], new byte[0]));
         builder.append(this.y);
         builder.append(StringDecoder.decode(new byte[0], new byte[0]));
         return builder.toString();
      }
   }
}
