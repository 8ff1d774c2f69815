/*
 * Turns itself one full circle every 20 seconds at a steady speed, repeating without end, through
 * a single ObjectAnimator on its rotation. start either starts the animation or resumes it where
 * pause left it, so the picture keeps its angle across pauses.
 */
package com.example.cx.psofficialvisitor.music;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * An ImageView that turns while playing and stops where it is on pause.
 */
public class RotateImageView extends ImageView {
    private final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(20000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void start() {
        // isStarted stays true after pause, so every call after the first resumes rather than
        // restarting from 0 degrees.
        if (!animator.isStarted()) animator.start();
        else animator.resume();
    }

    public void pause() {
        animator.pause();
    }
}
