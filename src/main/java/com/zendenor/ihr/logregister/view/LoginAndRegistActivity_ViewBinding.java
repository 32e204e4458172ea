/*
 * Binds the views of a LoginAndRegistActivity to its fields, wires seven of them to click
 * handlers, and undoes both on unbind. The constructor finds each required view by resource id
 * under the source view, casts it to the declared widget type and stores it on the target. Views
 * that also trigger an action are kept in fields of this class, and each gets a
 * DebouncingOnClickListener that forwards to a target method. Construction must come first; unbind
 * may then be called exactly once, and it nulls the target fields and detaches every listener.
 */
package com.zendenor.ihr.logregister.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ClearFocusEditText;
import com.common.widget.LoadingTextView;
import com.common.widget.MyImageView;
import com.zendenor.ihr.R;

public class LoginAndRegistActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared, which unbind uses to
   * reject a second call.
   */
  private LoginAndRegistActivity target;

  /**
   * The clickable views are kept here as well as on the target, because unbind nulls the target
   * fields before it removes the listeners and still needs these references.
   */
  private View backgroundRegisterClickView;
  private View registerVCodeClickView;
  private View showHidePwdClickView;
  private View verificationCodeImgClickView;
  private View forgetPwdClickView;
  private View regLoginBtnClickView;
  private View loginRegistClickView;

  @UiThread
  public LoginAndRegistActivity_ViewBinding(LoginAndRegistActivity target) {
    // Binding against the decor view searches the whole window, so this form only works after
    // setContentView has inflated the layout; a missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAndRegistActivity_ViewBinding(final LoginAndRegistActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing or has the
    // wrong type; it names both the field and the handler method bound to this view.
    view = Utils.findRequiredView(source, R.id.backgroundregister, "field 'backgroundregister' and method 'touchBg'");
    target.backgroundregister = Utils.castView(view, R.id.backgroundregister, "field 'backgroundregister'", LinearLayout.class);
    backgroundRegisterClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a double tap calls touchBg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.touchBg();
      }
    });
    target.ly_user_title2 = Utils.findRequiredViewAsType(source, R.id.ly_user_title2, "field 'ly_user_title2'", RelativeLayout.class);
    target.mRegisterheadLogo = Utils.findRequiredViewAsType(source, R.id.mRegisterheadLogo, "field 'mRegisterheadLogo'", MyImageView.class);
    target.mRegisterheadImage = Utils.findRequiredViewAsType(source, R.id.mRegisterheadImage, "field 'mRegisterheadImage'", MyImageView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", ClearFocusEditText.class);
    target.rl_checkcode = Utils.findRequiredViewAsType(source, R.id.rl_checkcode, "field 'rl_checkcode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRegisterVCode, "field 'mRegisterVCode' and method 'getCheckCode'");
    target.mRegisterVCode = Utils.castView(view, R.id.mRegisterVCode, "field 'mRegisterVCode'", TextView.class);
    registerVCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getCheckCode();
      }
    });
    // The field name does not match the layout id (et_checkcode is bound to mRegisterVCodeEts), so
    // renaming either side means updating this line.
    target.et_checkcode = Utils.findRequiredViewAsType(source, R.id.mRegisterVCodeEts, "field 'et_checkcode'", ClearFocusEditText.class);
    target.mRlRegisterPswEt = Utils.findRequiredViewAsType(source, R.id.mRlRegisterPswEt, "field 'mRlRegisterPswEt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRegLoginShow_hide, "field 'ib_pwd_showhide' and method 'showHidePwd'");
    target.ib_pwd_showhide = Utils.castView(view, R.id.mRegLoginShow_hide, "field 'ib_pwd_showhide'", ImageButton.class);
    showHidePwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showHidePwd();
      }
    });
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", ClearFocusEditText.class);
    // tv_protocol is bound to the id mRegisterProtocol_view; the field and the id are named
    // differently.
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.mRegisterProtocol_view, "field 'tv_protocol'", TextView.class);
    target.rlVerificationCode = Utils.findRequiredViewAsType(source, R.id.rlVerificationCode, "field 'rlVerificationCode'", RelativeLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.mVerificationCodeEts = Utils.findRequiredViewAsType(source, R.id.mVerificationCodeEts, "field 'mVerificationCodeEts'", ClearFocusEditText.class);
    view = Utils.findRequiredView(source, R.id.mVerificationCodeImg, "field 'mVerificationCodeImg' and method 'getImageCode'");
    target.mVerificationCodeImg = Utils.castView(view, R.id.mVerificationCodeImg, "field 'mVerificationCodeImg'", ImageView.class);
    verificationCodeImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getImageCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordTv, "field 'tv_forget_pwd' and method 'go2ForgetPwd'");
    // tv_forget_pwd comes from the id forgetPasswordTv; a click calls go2ForgetPwd.
    target.tv_forget_pwd = Utils.castView(view, R.id.forgetPasswordTv, "field 'tv_forget_pwd'", TextView.class);
    forgetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.go2ForgetPwd();
      }
    });
    // regLoginBtn (handler turn2LoginOrRegist) and loginRegBtn below (handler loginOrRegist) are
    // separate views with mirrored names; do not swap them.
    view = Utils.findRequiredView(source, R.id.regLoginBtn, "field 'regLoginBtn' and method 'turn2LoginOrRegist'");
    target.regLoginBtn = Utils.castView(view, R.id.regLoginBtn, "field 'regLoginBtn'", TextView.class);
    regLoginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.turn2LoginOrRegist();
      }
    });
    target.mRegLoginTv = Utils.findRequiredViewAsType(source, R.id.mRegLogin_tv, "field 'mRegLoginTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginRegBtn, "field 'btn_loginRegist' and method 'loginOrRegist'");
    // castView throws if the view in the layout is not a LoadingTextView, so the layout and this
    // type must stay in step.
    target.btn_loginRegist = Utils.castView(view, R.id.loginRegBtn, "field 'btn_loginRegist'", LoadingTextView.class);
    loginRegistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginOrRegist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // unbind finds null and throws instead of clearing again.
    LoginAndRegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null means the activity no longer holds these views; any later
    // access from the activity gets null.
    target.backgroundregister = null;
    target.ly_user_title2 = null;
    target.mRegisterheadLogo = null;
    target.mRegisterheadImage = null;
    target.et_username = null;
    target.rl_checkcode = null;
    target.mRegisterVCode = null;
    target.et_checkcode = null;
    target.mRlRegisterPswEt = null;
    target.ib_pwd_showhide = null;
    target.et_pwd = null;
    target.tv_protocol = null;
    target.rlVerificationCode = null;
    target.rl_root = null;
    target.mVerificationCodeEts = null;
    target.mVerificationCodeImg = null;
    target.tv_forget_pwd = null;
    target.regLoginBtn = null;
    target.mRegLoginTv = null;
    target.btn_loginRegist = null;

    // Each anonymous listener captures the target, so removing the listeners drops the views'
    // references back to the activity.
    backgroundRegisterClickView.setOnClickListener(null);
    backgroundRegisterClickView = null;
    registerVCodeClickView.setOnClickListener(null);
    registerVCodeClickView = null;
    showHidePwdClickView.setOnClickListener(null);
    showHidePwdClickView = null;
    verificationCodeImgClickView.setOnClickListener(null);
    verificationCodeImgClickView = null;
    forgetPwdClickView.setOnClickListener(null);
    forgetPwdClickView = null;
    regLoginBtnClickView.setOnClickListener(null);
    regLoginBtnClickView = null;
    loginRegistClickView.setOnClickListener(null);
    loginRegistClickView = null;
  }
}
