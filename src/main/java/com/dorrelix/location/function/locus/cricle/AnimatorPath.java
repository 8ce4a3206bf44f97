/*
 * Records a path as a list of MOVE and LINE points, in the order they are added, for PathEvaluator
 * to step through.
 */
package com.dorrelix.location.function.locus.cricle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A path kept as its points, for an ObjectAnimator (with {@link PathEvaluator}) to move a view along.
 */
public class AnimatorPath {

    private final ArrayList<PathPoint> mPoints = new ArrayList<>();

    public void moveTo(float x, float y) {
        mPoints.add(PathPoint.moveTo(x, y));
    }

    public void lineTo(float x, float y) {
        mPoints.add(PathPoint.lineTo(x, y));
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change the path.
     */
    public Collection<PathPoint> getPoints() {
        return mPoints;
    }
}
