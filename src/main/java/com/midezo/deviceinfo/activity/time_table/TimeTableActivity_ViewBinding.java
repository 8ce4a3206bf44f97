/*
 * Wires a TimeTableActivity to its layout. The constructor looks up each required view in a source
 * view and stores it in the matching activity field. It also attaches click listeners to the two
 * edit views, and both listeners call the activity's editLessonTime. unbind reverses this by
 * clearing every field and both listeners, and it may run only once per binding.
 */
package com.midezo.deviceinfo.activity.time_table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

/**
 * Holds the activity and the two clickable views from construction until unbind, so that their
 * click listeners can be detached later.
 */
public class TimeTableActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks a binding that has
     * already been released.
     */
    private TimeTableActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it; the activity's own field for
     * the same view is cleared separately.
     */
    private View ivEditLessonView;
    private View rlEditLessonTimeView;

    @UiThread
    public TimeTableActivity_ViewBinding(TimeTableActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception naming the field if the id is missing or the view has
     * the wrong type, so every listed id must exist under source.
     */
    @UiThread
    public TimeTableActivity_ViewBinding(final TimeTableActivity target, View source) {
        this.target = target;

        target.rlAmClassRoot = Utils.findRequiredViewAsType(source, R.id.rl_am_class_root, "field 'rlAmClassRoot'", RelativeLayout.class);
        target.rlPmClassRoot = Utils.findRequiredViewAsType(source, R.id.rl_pm_class_root, "field 'rlPmClassRoot'", RelativeLayout.class);
        target.rlAmTimeLineRoot = Utils.findRequiredViewAsType(source, R.id.rl_am_time_line_root, "field 'rlAmTimeLineRoot'", RelativeLayout.class);
        target.rlPmTimeLineRoot = Utils.findRequiredViewAsType(source, R.id.rl_pm_time_line_root, "field 'rlPmTimeLineRoot'", RelativeLayout.class);
        View view;
        // The view is fetched once, then cast for the field and reused for the listener, so the
        // field and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.iv_edit_lesson, "field 'ivEditLessonTime' and method 'editLessonTime'");
        target.ivEditLessonTime = Utils.castView(view, R.id.iv_edit_lesson, "field 'ivEditLessonTime'", ImageView.class);
        ivEditLessonView = view;
        // The debouncing listener drops repeat clicks that arrive before the earlier one has been
        // handled; the clicked view is passed on so editLessonTime can tell the icon from the row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editLessonTime(p0);
            }
        });

        // A second entry point into the same handler, bound the same way as the icon above.
        view = Utils.findRequiredView(source, R.id.rl_edit_lesson_time, "field 'rlEditLessonTime' and method 'editLessonTime'");
        target.rlEditLessonTime = Utils.castView(view, R.id.rl_edit_lesson_time, "field 'rlEditLessonTime'", RelativeLayout.class);
        rlEditLessonTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editLessonTime(p0);
            }
        });

        target.recyAmClass = Utils.findRequiredViewAsType(source, R.id.recy_am_class, "field 'recyAmClass'", RecyclerView.class);
        target.recyPmClass = Utils.findRequiredViewAsType(source, R.id.recy_pm_class, "field 'recyPmClass'", RecyclerView.class);
        target.tvAmFirstBegin = Utils.findRequiredViewAsType(source, R.id.tv_am_first_begin_time, "field 'tvAmFirstBegin'", TextView.class);
        target.tvAmSecondBegin = Utils.findRequiredViewAsType(source, R.id.tv_am_second_begin_time, "field 'tvAmSecondBegin'", TextView.class);
        target.tvAmThirdBegin = Utils.findRequiredViewAsType(source, R.id.tv_am_third_begin_time, "field 'tvAmThirdBegin'", TextView.class);
        target.tvAmFourthBegin = Utils.findRequiredViewAsType(source, R.id.tv_am_fourth_begin_time, "field 'tvAmFourthBegin'", TextView.class);
        target.tvPmFirstBegin = Utils.findRequiredViewAsType(source, R.id.tv_pm_first_begin_time, "field 'tvPmFirstBegin'", TextView.class);
        target.tvPmSecondBegin = Utils.findRequiredViewAsType(source, R.id.tv_pm_second_begin_time, "field 'tvPmSecondBegin'", TextView.class);
        target.tvPmThirdBegin = Utils.findRequiredViewAsType(source, R.id.tv_pm_third_begin_time, "field 'tvPmThirdBegin'", TextView.class);
        target.tvPmFourthBegin = Utils.findRequiredViewAsType(source, R.id.tv_pm_fourth_begin_time, "field 'tvPmFourthBegin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeTableActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        target.rlAmClassRoot = null;
        target.rlPmClassRoot = null;
        target.rlAmTimeLineRoot = null;
        target.rlPmTimeLineRoot = null;
        target.ivEditLessonTime = null;
        target.rlEditLessonTime = null;
        target.recyAmClass = null;
        target.recyPmClass = null;
        target.tvAmFirstBegin = null;
        target.tvAmSecondBegin = null;
        target.tvAmThirdBegin = null;
        target.tvAmFourthBegin = null;
        target.tvPmFirstBegin = null;
        target.tvPmSecondBegin = null;
        target.tvPmThirdBegin = null;
        target.tvPmFourthBegin = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable after unbind.
        ivEditLessonView.setOnClickListener(null);
        ivEditLessonView = null;
        rlEditLessonTimeView.setOnClickListener(null);
        rlEditLessonTimeView = null;
    }
}
