/*
 * Gives the animated position between two path points: straight interpolation toward a LINE point,
 * and a jump toward a MOVE point.
 */
package com.dorrelix.location.function.locus.cricle;

import android.animation.TypeEvaluator;

/**
 * Where a view is between two points of an {@link AnimatorPath}: along the line to a LINE point, and
 * at once at a MOVE point.
 */
public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float fraction, PathPoint startValue, PathPoint endValue) {
        // The operation of startValue is never read; only the end point's operation decides
        // between a jump and a line.
        if (endValue.mOperation == PathPoint.MOVE) {
            return PathPoint.moveTo(endValue.mX, endValue.mY);
        }
        // For example, fraction 0.25 from (0,0) to (100,40) gives (25,10). The result is always
        // tagged MOVE, since only its coordinates are used.
        float x = startValue.mX + fraction * (endValue.mX - startValue.mX);
        float y = startValue.mY + fraction * (endValue.mY - startValue.mY);
        return PathPoint.moveTo(x, y);
    }
}
