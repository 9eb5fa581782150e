/*
 * Shows a consent popup at launch unless the KEY_FRIST_READ_TIPS flag is stored as false; when it
 * is false, it registers the device id and starts a navigation coroutine instead. The popup holds
 * a clickable agreement text, three styled permission notes, and agree and disagree buttons. Both
 * button listeners get one shared ActionLambda and the popup itself. The popup's views are looked
 * up one by one right after it is shown, and if one is absent, onCreate ends with a
 * NullPointerException naming that view's resource.
 */
package com.seldevex.v

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.click.ClickHandler
import com.blankj.utilcode.util.SpanUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.databinding.DialogServiceInfoLayout2Binding
import com.seldevex.datasource.AppPreferences
import kotlinx.coroutines.launch
import app.lambdas.ActionLambda
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import ui.ConfirmClickListener
import app.travel.WelcomeLinkClickListener
import app.travel.WelcomeNavigationCoroutine

class WelcomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as true, so a fresh install shows the popup; only a stored false
        // takes the else branch.
        var fristRead = AppPreferences.mmkv().decodeBool(KEY_FRIST_READ_TIPS, true)
        if (fristRead) {
            // SpanUtils applies each style call to the segment appended just before it, so the two
            // titles become red clickable links without underline while the text between them
            // stays plain.
            val build = SpanUtils().apply {
                append("使用前，请认真阅读")
                append("《用户协议》")
                // The second argument tells the two links apart: 0 goes with the user agreement
                // link, 1 with the privacy policy link below.
                setClickSpan(Color.RED, false, WelcomeLinkClickListener(this@WelcomeActivity, 0))
                append("和")
                append("《隐私政策》")
                setClickSpan(Color.RED, false, WelcomeLinkClickListener(this@WelcomeActivity, 1))
                append("内的所有条款,如您有任何疑问，可发邮件至help@mail.example与我们联系,点击“同意”即表示您已阅读并同意全部条款")
            }.create()
            // This single ActionLambda is handed to both button listeners further down.
            val action = ActionLambda(this, 14)
            val builder = QuickPopupBuilder(this)
            builder.contentView(2131558784)
            // Neither an outside tap nor the back key closes this popup, so the user must use one
            // of its buttons, whose listeners each receive the popup.
            builder.config(
                QuickPopupConfig()
                    .outSideDismiss(false)
                    .outSideTouchable(false)
                    .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                    .fadeInAndOut(true)
                    .backpressEnable(false)
                    .overlayNavigationBar(true)
            )
            // The popup is shown first because every view below is searched for inside its content
            // view.
            val popup = builder.show()
            val root = popup.contentView
            // Each required view is looked up in turn; the id of the first missing one is reported.
            var missingId = 2131362001
            val agreeButton = ViewBindings.findChildViewById<MaterialButton>(root, 2131362001)
            if (agreeButton != null) {
                missingId = 2131362011
                val disagreeButton = ViewBindings.findChildViewById<MaterialButton>(root, 2131362011)
                if (disagreeButton != null) {
                    missingId = 2131362244
                    if (ViewBindings.findChildViewById<Flow>(root, 2131362244) != null) {
                        missingId = 2131362619
                        val timelineText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131362619)
                        if (timelineText != null) {
                            missingId = 2131362778
                            val tripText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131362778)
                            if (tripText != null) {
                                missingId = 2131362796
                                val albumText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131362796)
                                if (albumText != null) {
                                    missingId = 2131363163
                                    val agreementText =
                                        ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363163)
                                    if (agreementText != null) {
                                        missingId = 2131363208
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363208) != null) {
                                            missingId = 2131363253
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363253) != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws a ClassCastException.
                                                val binding = DialogServiceInfoLayout2Binding(
                                                    root as ConstraintLayout,
                                                    agreeButton,
                                                    disagreeButton,
                                                    timelineText,
                                                    tripText,
                                                    albumText,
                                                    agreementText
                                                )
                                                // Each note is an 18sp bold black title, a line
                                                // break, plain text, a red quoted permission name
                                                // and then a tail; setFontSize(13, true) reaches
                                                // only that last tail segment.
                                                timelineText.text = SpanUtils().apply {
                                                    append("时间线日记")
                                                    setForegroundColor(Color.BLACK)
                                                    setFontSize(18, true)
                                                    setBold()
                                                    appendLine()
                                                    append("将申请")
                                                    append("“始终定位权限”")
                                                    setForegroundColor(Color.RED)
                                                    append(",显示你去过的地点以及运动轨迹")
                                                    setFontSize(13, true)
                                                }.create()
                                                albumText.text = SpanUtils().apply {
                                                    append("相册")
                                                    setForegroundColor(Color.BLACK)
                                                    setFontSize(18, true)
                                                    setBold()
                                                    appendLine()
                                                    append("将申请")
                                                    append("“始终允许存储权限”")
                                                    setForegroundColor(Color.RED)
                                                    append(",便于自动记录新的照片,浏览回忆盲盒")
                                                    setFontSize(13, true)
                                                }.create()
                                                tripText.text = SpanUtils().apply {
                                                    append("行程和攻略")
                                                    setForegroundColor(Color.BLACK)
                                                    setFontSize(18, true)
                                                    setBold()
                                                    appendLine()
                                                    append("将申请")
                                                    append("“始终允许存储权限”")
                                                    setForegroundColor(Color.RED)
                                                    append(",便于导出旅游攻略和行程计划")
                                                    setFontSize(13, true)
                                                }.create()
                                                // Without LinkMovementMethod the click spans in the
                                                // agreement text would not respond to taps.
                                                agreementText.movementMethod = LinkMovementMethod.getInstance()
                                                agreementText.text = build
                                                // Both listeners share the action and the popup;
                                                // only the agree listener also gets the binding.
                                                disagreeButton.setOnClickListener(ClickHandler(action, popup, 1))
                                                agreeButton.setOnClickListener(ConfirmClickListener(binding, action, popup))
                                                // Returning here skips the throw below, which is
                                                // reached only when some lookup came back null.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId still holds the id of the failed lookup; for example, if the trip text is
            // absent it is 2131362778, and that id's resource name goes into the message.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            // AppInitProvider checks the same key before doing its own analytics and device
            // identifier setup.
            DeviceID.register(application)
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            lifecycleScope.launch(block = WelcomeNavigationCoroutine(this, null))
        }
    }

    companion object {
        /**
         * AppInitProvider declares the same key string; the two must match for both to read one
         * flag.
         */
        private const val KEY_FRIST_READ_TIPS = "key_frist_read_tips"
    }
}
