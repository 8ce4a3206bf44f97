/*
 * A path point: coordinates plus whether to jump to them or draw a line to them.
 */
package com.dorrelix.location.function.locus.cricle;

/**
 * One step of an {@link AnimatorPath}: a jump to (mX, mY) or a straight line to it.
 */
public class PathPoint {

    public static final int MOVE = 0;
    public static final int LINE = 1;

    public float mX;
    public float mY;
    /**
     * Holds MOVE or LINE. The fields are public and can be changed after creation.
     */
    public int mOperation;

    /**
     * Private, so points are made only through moveTo and lineTo, which always set a valid
     * operation.
     */
    private PathPoint(int operation, float x, float y) {
        mOperation = operation;
        mX = x;
        mY = y;
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }

    public static PathPoint lineTo(float x, float y) {
        return new PathPoint(LINE, x, y);
    }
}
