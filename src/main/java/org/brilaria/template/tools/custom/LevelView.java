/*
 * Draws a background bitmap at the view's top-left and, once touchPoint is set, a bubble bitmap
 * shifted to that point. Both bitmaps are decoded in the constructor through loadBitmaps, so
 * onDraw and onMeasure can use them from the start. The view sizes itself from the background
 * bitmap plus padding unless the parent gives an exact size.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.resources.generated.ids.ColorIds;

public class LevelView extends View
{
    /**
     * Stays null until assigned from outside, and onDraw skips the bubble while it is null.
     */
    public PointF touchPoint;

    public Bitmap backgroundBitmap;
    public Bitmap bubbleBitmap;

    public float backgroundHalfSize = 0;
    public float bubbleHalfSize;

    public Paint paint = new Paint();
    public PointF offset = new PointF();

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        loadBitmaps(context);
    }

    public final void loadBitmaps(Context context)
    {
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), ColorIds.colorBackground);
        bubbleBitmap = BitmapFactory.decodeResource(context.getResources(), ColorIds.colorAccent);

        // The division is done in integers before the float store, so an odd width of 101 gives
        // 50, not 50.5.
        backgroundHalfSize = backgroundBitmap.getWidth() / 2;
        // With a 200-pixel background and a 40-pixel bubble the halves are 100 and 20, which gives
        // the centering offset (80, 80) set below.
        bubbleHalfSize = bubbleBitmap.getWidth() / 2;

        // 가운데 정렬 오프셋
        offset.set(backgroundHalfSize - bubbleHalfSize, backgroundHalfSize - bubbleHalfSize);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);

        if (touchPoint != null)
        {
            // Save and restore bracket the translate so the shift doesn't carry into later
            // drawing; the bubble's top-left corner lands on touchPoint.
            canvas.save();
            canvas.translate(touchPoint.x, touchPoint.y);
            canvas.drawBitmap(bubbleBitmap, 0, 0, paint);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // AT_MOST and UNSPECIFIED both take the bitmap-based size, so a 200-pixel bitmap with 8
        // pixels of padding on each side measures 216.
        if (widthMode == MeasureSpec.EXACTLY) width = widthSize;
        else width = backgroundBitmap.getWidth() + getPaddingLeft() + getPaddingRight();

        if (heightMode == MeasureSpec.EXACTLY) height = heightSize;
        else height = backgroundBitmap.getHeight() + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }
}
