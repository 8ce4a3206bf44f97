/*
 * Draws a bitmap with a track of points over it, in the bitmap's pixels, and joins the points with
 * one cubic curve per pair of neighbours. Each onDraw rebuilds the shared mPath from mPointList.
 * The controls method gives the control points of each segment, and firstPart trims the one
 * segment that is only partly drawn. A dot marks where the drawn part ends. mProgress is the only
 * state the animation changes; the setters only replace their input and ask for a redraw.
 */
package com.dorrelix.location.function.locus;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dorrelix.location.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a track over a picture: a smooth line (cubic Bézier curves) through the points, in the
 * picture's pixels. startAnimation draws it bit by bit, from the first point to the last, over the
 * given time; stopAnimation leaves it as far as it has come.
 */
public class BezierView extends View {

    private Bitmap mBitmap;
    /**
     * The view's own list: setPointList copies the references into it, so later changes to the
     * caller's list do not move the track, but the Point objects are shared.
     */
    private final List<Point> mPointList = new ArrayList<>();
    /** 0 gives straight lines between the points; the larger, the rounder the corners. */
    private float mLineSmoothness = 0.16f;
    /** How much of the track is drawn, 0 to 1. */
    private float mProgress = 1f;
    private ValueAnimator mAnimator;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset first, so no path is allocated per frame and no old segments
     * carry over.
     */
    private final Path mPath = new Path();

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both widths are in dp: a 4 dp line and a dot 10 dp across.
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(4 * density);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.module_location_track));
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(ContextCompat.getColor(context, R.color.module_location_track_head));
        // The dot is filled, so this width is only read in onDraw as the dot's diameter.
        mPointPaint.setStrokeWidth(10 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public void setPointList(List<Point> points) {
        mPointList.clear();
        if (points != null) {
            mPointList.addAll(points);
        }
        invalidate();
    }

    public void setLineSmoothness(float lineSmoothness) {
        mLineSmoothness = lineSmoothness;
        invalidate();
    }

    /**
     * Draws the track from nothing to the whole of it in duration milliseconds.
     */
    public void startAnimation(int duration) {
        // Cancels any running animator first, so two animators never write mProgress at the same
        // time.
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Set before start so that a redraw before the first update shows nothing of the track.
        mProgress = 0f;
        mAnimator.start();
    }

    /**
     * Stops drawing further: the part drawn so far stays.
     */
    public void stopAnimation() {
        if (mAnimator != null) {
            // cancel does not reset mProgress, so the track stays as far as it has come.
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer calls invalidate on a view that has left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // Drawn at the origin without scaling, which is why the points are given in the
            // bitmap's pixels.
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        int size = mPointList.size();
        if (size == 0) {
            // With no points, only the bitmap is drawn, with no line and no dot.
            return;
        }
        mPath.reset();
        Point first = mPointList.get(0);
        mPath.moveTo(first.x, first.y);
        float headX = first.x;
        float headY = first.y;
        // A single point gives no line, only the dot on that point.
        if (size > 1) {
            // The track is drawn segment by segment: whole ones, then part of the one it has reached.
            float reached = mProgress * (size - 1);
            for (int i = 0; i < size - 1 && i < reached; i++) {
                float[] c = controls(i);
                // t is the curve's own parameter, not a share of its length, so the dot need not
                // move at a steady pace along a segment.
                float t = Math.min(1f, reached - i);
                if (t < 1f) {
                    c = firstPart(c, t);
                }
                mPath.cubicTo(c[2], c[3], c[4], c[5], c[6], c[7]);
                // The end of the last piece added, whole or cut, is where the dot goes.
                headX = c[6];
                headY = c[7];
            }
            canvas.drawPath(mPath, mLinePaint);
        }
        canvas.drawCircle(headX, headY, mPointPaint.getStrokeWidth() / 2, mPointPaint);
    }

    /**
     * The segment from point i to point i + 1 as x/y pairs: start, two control points, end. The
     * control points lie along the lines through the neighbouring points, mLineSmoothness of the way.
     */
    private float[] controls(int i) {
        // At the ends, the missing neighbour is replaced by the segment's own end point. For i =
        // 0, prev is start, so the first control point lies on the line from start toward end.
        Point prev = mPointList.get(Math.max(i - 1, 0));
        Point start = mPointList.get(i);
        Point end = mPointList.get(i + 1);
        Point next = mPointList.get(Math.min(i + 2, mPointList.size() - 1));
        return new float[]{
                start.x, start.y,
                start.x + mLineSmoothness * (end.x - prev.x), start.y + mLineSmoothness * (end.y - prev.y),
                end.x - mLineSmoothness * (next.x - start.x), end.y - mLineSmoothness * (next.y - start.y),
                end.x, end.y};
    }

    /**
     * The part of a cubic segment from its start to t (de Casteljau), in the same layout.
     */
    private static float[] firstPart(float[] c, float t) {
        float[] part = new float[8];
        // k = 0 handles the x values and k = 1 the y values, since the layout alternates x and y.
        // For x values 0, 16, 84, 100 and t = 0.5, the steps give p01 = 8, p12 = 50, p23 = 92,
        // p012 = 29, p123 = 71 and an end at 50.
        for (int k = 0; k < 2; k++) {
            float p01 = c[k] + t * (c[2 + k] - c[k]);
            float p12 = c[2 + k] + t * (c[4 + k] - c[2 + k]);
            float p23 = c[4 + k] + t * (c[6 + k] - c[4 + k]);
            float p012 = p01 + t * (p12 - p01);
            float p123 = p12 + t * (p23 - p12);
            // The cut piece keeps the original start point. Its control points are p01 and p012,
            // and its end is the point of the whole curve at t.
            part[k] = c[k];
            part[2 + k] = p01;
            part[4 + k] = p012;
            part[6 + k] = p012 + t * (p123 - p012);
        }
        return part;
    }
}
