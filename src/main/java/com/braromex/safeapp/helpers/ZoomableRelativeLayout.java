/*
 * Pinch-zooms and pans the layout's first child. A touch listener tracks a drag or zoom mode and
 * passes every event to a ScaleGestureDetector, whose callbacks update the shared scale factor,
 * pivot and pan limits. dispatchDraw scales the drawing of all children around the pivot, while
 * applyScaleAndTranslation moves the first child by the clamped pan. Dragging starts only when the
 * scale is above 1, so a zoom has to happen before any drag.
 */
package com.braromex.safeapp.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

public class ZoomableRelativeLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    // Constants
    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 5.0f;

    // These TOUCH constants are used to determine the mode
    private enum Mode {
        NONE,
        DRAG,
        ZOOM;
    }

    // recorded when a scale gesture begins
    float startingSpan;
    /**
     * The focus is captured once per gesture in onScaleBegin and used as the pivot by onScale, so
     * the zoom centre stays put while the fingers move.
     */
    float startFocusX;
    float startFocusY;

    // Scaling
    float mScaleFactor = 1.f;
    float mPivotX;
    float mPivotY;

    private Mode mode = Mode.NONE;

    /**
     * These hold the finger position minus the pan already applied, so dx = x - startX carries on
     * from the earlier pan instead of jumping back to zero.
     */
    private float startX = 0f;
    private float startY = 0f;

    /**
     * dx and dy are the pan currently applied to the child; prevDx and prevDy hold the pan saved
     * at the last ACTION_UP.
     */
    private float dx = 0f;
    private float dy = 0f;
    private float prevDx = 0f;
    private float prevDy = 0f;
    /**
     * These limits are set in onScale: dx is clamped to [rightDx, leftDx] and dy to [bottomDy,
     * topDy], and all four stay 0 until a zoom happens.
     */
    private float leftDx = 0f;
    private float rightDx = 0f;
    private float topDy = 0f;
    private float bottomDy = 0f;

    public ZoomableRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {

        // Every event from the listener below reaches this detector, which calls back
        // onScaleBegin, onScale and onScaleEnd on this layout.
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        if (mScaleFactor > MIN_ZOOM) {
                            mode = Mode.DRAG;
                            // For example, with prevDx 30 and a touch at x 200, startX is 170;
                            // moving to x 220 then gives dx 50, which is 20 pixels more pan.
                            startX = event.getX() - prevDx;
                            startY = event.getY() - prevDy;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == Mode.DRAG) {
                            dx = event.getX() - startX;
                            dy = event.getY() - startY;

                            // keep the translation within the scaled child's bounds
                            if (dx > 0) {
                                // For example, at scale 2 with focus x 100 on a child 400 wide,
                                // leftDx is 50 and rightDx is -150, so a dx of 80 becomes 50 and a
                                // dx of -200 becomes -150.
                                if (dx > leftDx) {
                                    dx = leftDx;
                                }
                            } else if (dx < 0) {

                                if (dx < rightDx) {
                                    dx = rightDx;
                                }
                            }

                            if (dy > 0) {
                                if (dy > topDy) {
                                    dy = topDy;
                                }
                            } else if (dy < 0) {

                                if (dy < bottomDy) {
                                    dy = bottomDy;
                                }
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:

                        mode = Mode.NONE;
                        prevDx = dx;
                        prevDy = dy;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:

                        mode = Mode.NONE;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:


                        // A second finger switches to zoom, so moves no longer pan, and the
                        // detector below does the scaling.
                        mode = Mode.ZOOM;
                        break;

                }

                scaleDetector.onTouchEvent(event);

                if ((mode == Mode.DRAG && mScaleFactor >= MIN_ZOOM)  || mode == Mode.ZOOM) {
                    // This stops the parent from intercepting the rest of the gesture while the
                    // user drags or zooms.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    applyScaleAndTranslation();
                }

                // Every event is consumed, so the later MOVE and UP events of the same gesture
                // keep arriving here.
                return true;
            }
        });
    }

    private void applyScaleAndTranslation() {
        child().setTranslationX(dx);
        child().setTranslationY(dy);
        // At scale 1 the pan is forced to zero, so an unzoomed child always sits in place, and the
        // next zoom starts from there.
        if (mScaleFactor == MIN_ZOOM) {
            dx = dy = prevDx = prevDy = 0f;
            child().setTranslationY(0f);
            child().setTranslationX(0f);
        }
    }

    /**
     * Scaling the canvas changes only how the children are drawn, not their layout bounds or touch
     * areas; save and restore keep the transform from reaching later drawing.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(mScaleFactor, mScaleFactor, mPivotX, mPivotY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void scale(float factor, float pivotX, float pivotY) {
        // Factors multiply: at 4, a factor of 1.5 gives 6, which is clamped to 5; at 1.5, a factor
        // of 0.5 gives 0.75, which is clamped to 1.
        mScaleFactor *= factor;
        // constraints
        mScaleFactor = Math.max(MIN_ZOOM, Math.min(mScaleFactor, MAX_ZOOM));
        mPivotX = pivotX;
        mPivotY = pivotY;
        // refresh the canvas
        invalidate();
    }

    public void restore(){
        // The scale and the pan are reset. The pivot keeps its value.
        mScaleFactor = MIN_ZOOM;
        applyScaleAndTranslation();
        invalidate();
    }

    // ScaleGestureDetector.OnScaleGestureListener

    // if this method returns false no further scale events will be generated
    // during the current event stream
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scale(detector.getScaleFactor(), startFocusX, startFocusY);
        // The limits are recomputed after each step from the clamped scale; at scale 1 all four
        // are 0.
        leftDx = (1 - 1 / mScaleFactor) * startFocusX;

        rightDx = (1 - mScaleFactor) * (child().getWidth() - startFocusX) / mScaleFactor;

        topDy = (1 - 1 / mScaleFactor) * startFocusY;

        bottomDy = (1 - mScaleFactor) * (child().getHeight() - startFocusY) / mScaleFactor;

        System.out.println(child().getHeight());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        startingSpan = detector.getCurrentSpan();
        startFocusX = detector.getFocusX();
        startFocusY = detector.getFocusY();
        // Returning true accepts the gesture, so calls to onScale follow.
        return true;
    }

    /**
     * Only the first child is panned; callers need a child to be present, since getChildAt returns
     * null otherwise.
     */
    private View child() {
        return getChildAt(0);
    }

    // the system calls this method once a scale gesture has ended.
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

}
