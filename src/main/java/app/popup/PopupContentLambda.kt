/*
 * Composes a two-line popup body inside a ConstraintLayout scope. The first line is a bold
 * monospace title with "年" appended, pinned by ParentTopStartConstraint. The second line sits
 * below it through ItemConstraints and is an annotated line built from text, a fixed phrase and
 * count. Each composition resets the scope and creates fresh references. A helper hash is taken
 * before and after the layout, and if it differs, updater is scheduled as a SideEffect.
 */
package app.popup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.mood.ui.ItemConstraints
import app.mood.ui.ParentTopStartConstraint
import app.mood.ui.ToggleStateAction
import app.theme.AppFonts
import app.ui.appendSizedText
import app.ui.appendStyledText

/**
 * All inputs are fixed at construction, and each invoke() rebuilds the whole layout from them.
 */
internal class PopupContentLambda(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val updater: ToggleStateAction,
    private val title: String,
    private val text: String,
    private val count: Int
) {

    @Composable
    operator fun invoke() {
        val tempState = state
        tempState.value = Unit
        val localState = scope
        with(localState) {
            // Takes a snapshot of the scope's helper hash before any constraints are added, so it
            // can be compared after both Text calls.
            val helpersHashCode = ConstraintHelpers.helpersHashCode(localState)
            // Clearing the scope first keeps references from the previous composition out of this
            // pass before createRefs runs.
            localState.reset()
            val (bodyTextRef, footerTextRef) = localState.createRefs()
            // For a title of "5", the text shown is "5年".
            val formattedTitle = title + "年"
            val titleStyle = TextStyle.Default.copy(fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
            Text(
                modifier = Modifier
                    .constrainAs(ref = bodyTextRef, constrainBlock = ParentTopStartConstraint),
                text = formattedTitle,
                color = Color.Black,
                fontSize = 18.sp,
                style = titleStyle
            )
            val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
            val counterStyle = SpanStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
            val builder = AnnotatedString.Builder()
            // For text "A" and count 12, the line reads "A 足迹遍布 12 处", with "A" bold and "12" bold
            // at 18sp against the 16sp base size.
            appendStyledText(builder, text, boldStyle)
            appendSizedText(builder, " 足迹遍布 ")
            appendStyledText(builder, count.toString(), counterStyle)
            appendSizedText(builder, " 处")
            val detailText = builder.toAnnotatedString()
            Text(
                text = detailText,
                fontSize = 16.sp,
                fontFamily = AppFonts.defaultFontFamily,
                modifier = Modifier.constrainAs(
                    ref = footerTextRef,
                    constrainBlock = remember(bodyTextRef) { ItemConstraints(bodyTextRef) }
                )
            )
            val changedHash = ConstraintHelpers.helpersHashCode(localState)
            // Updater runs after composition commits only when the helpers changed during this
            // pass, and an unchanged hash skips it.
            if (changedHash != helpersHashCode) {
                SideEffect(effect = updater)
            }
        }
    }
}
