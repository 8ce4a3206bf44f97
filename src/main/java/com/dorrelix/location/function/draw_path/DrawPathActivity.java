/*
 * Shows a recorded route by reading screen points from the launching intent and giving them, with
 * the bitmap held in Staits.shootcut, to a BezierView. That view then plays its animation for 500
 * ms per point. The same points also feed an AnimatorPath, which startAnimatorPath can play
 * through an ObjectAnimator on a named property of this activity; with the tag "fab" that would
 * call setFab and move the floating image. Tapping the stop card halts the BezierView animation
 * and leaves the screen open.
 */
package com.dorrelix.location.function.draw_path;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.location.R;
import com.dorrelix.location.function.locus.BezierView;
import com.dorrelix.location.function.locus.cricle.AnimatorPath;
import com.dorrelix.location.function.locus.cricle.PathEvaluator;
import com.dorrelix.location.function.locus.cricle.PathPoint;
import com.dorrelix.location.utils.Staits;
import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.L;
import com.lk.baselibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawPathActivity extends BaseActivity {

    @BindView(R.id.bezier)
    BezierView mBezierView;

    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.iv_history_stop)
    ImageView ivHistoryStop;
    @BindView(R.id.card_stop_history)
    CardView cardHistoryStop;

    /**
     * Built by setPath from mPoints; holds the start point and then a line segment to each point
     * in order.
     */
    private AnimatorPath animatorPath;
    /**
     * Set to 500 ms per point, so 6 points give 3000 ms.
     */
    private int mDuration;
    private ArrayList<Point> mPoints;
    Bitmap mBitmap;
    public static final int RESULT_CODE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Raises the floating image above its sibling views, so the drawn route never covers it.
        fab.bringToFront();
        mBitmap = Staits.shootcut;
        initTitleView();
        // If the "points" extra is absent, the method returns early. The title is already set, but
        // the BezierView gets no bitmap or points and never animates.
        mPoints = getIntent().getParcelableArrayListExtra("points");

        L.TempL("==>" + new Gson().toJson(mPoints));
        if (mPoints == null) {
            LogUtil.i("mPoints", "mPoints：null");
            return;
        } else {
            setPath(mPoints);
            for (int i = 0; i < mPoints.size(); i++) {
                LogUtil.i("mPoints", "point x :" + mPoints.get(i).x);
                LogUtil.i("mPoints", "point y :" + mPoints.get(i).y);
            }

        }

        mBezierView.setBitmap(mBitmap);
        mBezierView.setPointList(mPoints);
        // The animation length grows with the number of points; for example 12 points give 500 ×
        // 12 = 6000 ms.
        mDuration = 500 * mPoints.size();

        try {
            mBezierView.setLineSmoothness(0.0f);//控制线的样式
        } catch (NumberFormatException e) {
        }

        mBezierView.startAnimation(mDuration);
    }

    /**
     * Copies the view's current size into margin params, then sets left and top to x and y and
     * right and bottom to x + width and y + height. With x = 10, y = 20, width 40 and height 30,
     * the margins are 10, 20, 50, 50. The result is FrameLayout params, so they only take effect
     * in a FrameLayout parent.
     */
    public static void setLayoutX(View view, int x, int y) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margin.setMargins(x, y, x + margin.width, y + margin.height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(margin);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void onPause() {
        // Passing 0, 0 turns off the window transition animation for this activity as it leaves
        // the foreground.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    private void initTitleView() {
        // The title comes from the "title" extra and is null when the launcher didn't set one.
        titlebarView.setTitle(getIntent().getStringExtra("title"));
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @OnClick({R.id.card_stop_history})
    public void onClick(View view) {
        mBezierView.stopAnimation();
    }


    /**
     * Acts as the setter for an ObjectAnimator property named "fab"; each frame shifts the image
     * by the point's x and y from its layout position.
     */
    public void setFab(PathPoint newLoc) {
        fab.setTranslationX(newLoc.mX);
        fab.setTranslationY(newLoc.mY);
    }

    public void setPath(List<Point> points) {
        L.TempL(new Gson().toJson(points));
        animatorPath = new AnimatorPath();
        // An empty list leaves the path with no points. The loop starts at index 0, so the first
        // lineTo repeats the moveTo point: points A, B give moveTo A, lineTo A, lineTo B.
        if (!points.isEmpty()) {
            animatorPath.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 0; i < points.size(); i++) {
                animatorPath.lineTo(points.get(i).x, points.get(i).y);
            }
        }
    }

    /**
     * ObjectAnimator finds a method named "set" plus the capitalised tag on this activity.
     * PathEvaluator then feeds it PathPoint values between the path's points over the duration.
     */
    private void startAnimatorPath(final View view, String tag, final AnimatorPath path, long duration) {
        ObjectAnimator anim = ObjectAnimator.ofObject(this, tag, new PathEvaluator(),
                path.getPoints().toArray());
        anim.setDuration(duration);
        anim.start();
    }

}
