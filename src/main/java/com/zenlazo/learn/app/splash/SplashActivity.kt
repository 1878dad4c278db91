/*
 * Gates app start on two checks before anything is shown: the package name with its first signing
 * certificate, then a stored user-agreement flag. If both pass, a DelayedAction is posted on the
 * splash icon after 300 ms. If the flag is unset, the splash layout is swapped for a privacy panel
 * whose text carries three clickable agreement links, each opening WebActivity via openWebPage.
 * Agreeing fades the panel out and the splash in, saves the flag when the fade-in ends, then posts
 * the same delayed action. A failed package or signature check shows a toast and closes the
 * activity.
 */
package com.zenlazo.learn.app.splash

import signature.SignatureHelper
import app.base.BaseActivity
import app.base.DelayedAction
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.app.web.WebActivity
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.ActivitySplashBinding
import textspan.appendClickableText
import views.ViewUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {


    override fun checkAgreement() {
        // When the system marks this launch as bringing an existing task to the front, the splash
        // closes at once so the task's current screen stays visible.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT !=0){
            finish()
            return
        }

        // Only the official package signed with the official key may run
        if (appContext().packageName.equals("com.studyapp.english")) {
            val signatures = SignatureHelper.getSignatures(appContext(), appContext().packageName)
            // Only the first returned signature is compared; an empty list falls through to the
            // toast path.
            val s = if (signatures.isNotEmpty()) signatures[0] else ""
            if (s.equals("cff018339f0f57d0411f0ce29dbdafb8")) {
                val preferences =
                    sp(this, "shared_file_config_all")
                // Defaults to false, so a first install or cleared preferences shows the privacy
                // panel.
                val agree = preferences.getBoolean("shared_key_user_agreement", false)
                if (agree) {
                    binding.splashImgIcon.postDelayed(
                        DelayedAction(
                            this,
                            4
                        ), 300L
                    )
                } else {
                    val binding= this.binding
                    ViewUtils.hide(binding.layoutSplash)
                    ViewUtils.show(binding.layoutPrivacy)
                    binding.textPrivacyTitle.paint.isFakeBoldText = true
                    val text=binding.textPrivacy
                    val color = text.context.getColor(R.color.blue_text)
                    // Links and plain text are appended in sequence, so the call order here is the
                    // order the reader sees.
                    text.text =
                        "我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，请您在使用我们的产品前，认真阅读并充分理解"
                    appendClickableText(text, "《用户协议》", color) {
                        openWebPage(this, "https://en.studyapp.example/enlearn_user_agreement.html")
                    }
                    text.append("和")
                    appendClickableText(text, "《隐私政策》", color) {
                        openWebPage(this, "https://en.studyapp.example/enlearn_privacy_agreement.html")
                    }
                    text.append("，以便我们更好的为您提供服务。\n\n请确保您在全面了解、知晓协议内容的情况下点击同意。\n\n")
                    text.append("如您是未满14周岁的儿童用户，请通知您的监护人共同阅读")
                    appendClickableText(text, "《儿童隐私政策》", color) {
                        openWebPage(this, "https://en.studyapp.example/enlearn_children_privacy.html")
                    }
                    text.append("，并在使用我们的产品、提交个人信息之前，寻求他们的同意和指导。点击“同意”，即表示您和您的监护人同意并接受全部协议。")
                    ViewUtils.clickNoRepeat(binding.buttonAgree) {
                        // Both buttons are disabled so a second tap cannot restart the fade or
                        // finish the activity mid-animation.
                        binding.buttonAgree.isClickable=false
                        binding.buttonDisagree.isClickable=false
                        YoYo.with(Techniques.FadeOut).duration(300).playOn(binding.layoutPrivacy)
                        YoYo.with(Techniques.FadeIn).duration(300).withListener(object :
                            Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                                // Alpha starts at 0 so the fade-in begins from invisible rather
                                // than flashing the full layout first.
                                binding.layoutSplash.alpha=0f
                                ViewUtils.show(binding.layoutSplash)
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                // The flag is saved only when the fade-in ends, so leaving during
                                // the animation brings the panel back on the next launch.
                                sp(this, "shared_file_config_all").putBoolean(
                                    "shared_key_user_agreement", true
                                )
                                binding.splashImgIcon.postDelayed(
                                    DelayedAction(
                                        this@SplashActivity,
                                        4
                                    ), 300L
                                )
                            }

                            // A cancelled fade-in never saves the flag or posts the action.
                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        }).playOn(binding.layoutSplash)
                    }
                    ViewUtils.clickNoRepeat(binding.buttonDisagree) {
                        // Disagreeing closes the activity without saving anything, so the panel
                        // appears again next time.
                        finish()
                    }
                }
                // Skips the toast and finish below, which are meant only for a failed package or
                // signature check.
                return
            }
        }
        showActivityToast("盗版应用，请下载正版")
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the Back key is consumed; every other key goes to the default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回按钮事件
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val INITIAL_FLAG = 0
        /**
         * The URL is passed to WebActivity as an extra named bundle_key_url.
         */
        private fun openWebPage(activity: SplashActivity, url:String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("bundle_key_url",url)
            activity.startActivity(intent)
        }
    }
}
