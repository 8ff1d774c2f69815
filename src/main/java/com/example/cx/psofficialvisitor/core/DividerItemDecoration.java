/*
 * Paints a strip of the given pixel height below every child, widened to the right by the same
 * amount when orientation is 2. The offsets reserve that space, and onDraw fills it with the
 * paint's colour.
 */
package com.example.cx.psofficialvisitor.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space of the given height below each row (and right of each cell in a grid), painted in the
 * given colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int height;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        // The default is a 1 px light gray line.
        this(context, orientation, 1, Color.LTGRAY);
    }

    public DividerItemDecoration(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With height 1 the row gets 1 px below it; when orientation is 2 it also gets 1 px on its
        // right.
        outRect.set(0, 0, orientation == 2 ? height : 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip starts at the child's bottom edge and spans the child's width plus the
            // right-hand gap, so the gaps between grid cells meet at the corners.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (orientation == 2 ? height : 0), child.getBottom() + height, paint);
        }
    }
}
