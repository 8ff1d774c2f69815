/*
 * Lets swipes be turned off with setScrollable(false). Both touch handlers then report every event
 * as unhandled, while page changes made from code still work.
 */
package com.example.cx.psofficialvisitor.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off, so that only the tabs change the page.
 */
public class FreeViewPager extends ViewPager {
    private boolean scrollable = true;

    public FreeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && skips the ViewPager's own handling when not scrollable, so no drag is tracked and
        // child views get the touches.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
