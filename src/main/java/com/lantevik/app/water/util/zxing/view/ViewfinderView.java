/*
 * Each onDraw works out the frame from the view's current size, paints the border, the corner
 * marks and one step of the scan line, then schedules a redraw of the frame area, so the line
 * moves frame by frame.
 */
package com.lantevik.app.water.util.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview while scanning: the outside dimmed, a square frame in the middle
 * with marked corners, and a line sweeping down through it.
 */
public final class ViewfinderView extends View {
    private static final long FRAME_DELAY_MS = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * The line's top edge; it starts at 0, above the frame, so the first draw moves it to the top.
     */
    private int lineY;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A centred square three fifths of the shorter side: on 1080x1920, side 648 and frame
        // 216,636 to 864,1284.
        int side = Math.min(width, height) * 3 / 5;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setColor(0x99000000);
        // The side strips span only the frame's height, so no translucent area is painted twice
        // and darkened.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        int corner = side / 10;
        int thick = Math.max(4, side / 80);
        paint.setColor(Color.GREEN);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // Past the bottom marks, or after a resize moves the frame, the line starts again at the
        // top.
        if (lineY < frame.top || lineY > frame.bottom - thick) {
            lineY = frame.top;
        }
        canvas.drawRect(frame.left + thick, lineY, frame.right - thick, lineY + thick / 2f, paint);
        // The step is a hundredth of the side, at least 1 px: for a side of 648, 6 px, about 107
        // frames a sweep.
        lineY += Math.max(1, side / 100);
        postInvalidateDelayed(FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
