/*
 * Binds QrCodeActivity's annotated views in the ButterKnife style: the constructor looks up each
 * id in the source view (the window's decor view by default), casts it into the matching field,
 * and attaches debouncing click listeners that call input and lostCode. unbind clears those fields
 * and listeners, and it may run only once.
 */
package com.midezo.adddevice.activity.qr_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View btnInputImeiView;
  private View codeRightView;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source, with a message that names the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.qrcode_btn_input_imei, "field 'btnInputImei' and method 'input'");
    target.btnInputImei = Utils.castView(view, R.id.qrcode_btn_input_imei, "field 'btnInputImei'", FilletButton.class);
    btnInputImeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.input();
      }
    });
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.qrcode_ib_back, "field 'ibBack'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qr_code_right, "field 'tv_codeRight' and method 'lostCode'");
    target.tv_codeRight = Utils.castView(view, R.id.tv_qr_code_right, "field 'tv_codeRight'", TextView.class);
    codeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lostCode();
      }
    });
    target.rlQrTitle = Utils.findRequiredViewAsType(source, R.id.rl_qr_titlebar, "field 'rlQrTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInputImei = null;
    target.ibBack = null;
    target.tv_title = null;
    target.tv_codeRight = null;
    target.rlQrTitle = null;

    btnInputImeiView.setOnClickListener(null);
    btnInputImeiView = null;
    codeRightView.setOnClickListener(null);
    codeRightView = null;
  }
}
