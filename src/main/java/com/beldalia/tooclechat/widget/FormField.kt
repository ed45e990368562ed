/*
 * Builds a settings-style form from Compose pieces. FormGroup indents a column of rows.
 * FormFieldRow lays out one single-line input row with a label, a placeholder, and either a
 * password eye toggle or other trailing content. FormHint and FormCodeButton add helper text and a
 * compact action button around those rows. rememberFormLabelWidth measures a set of label strings
 * once and returns one shared width in dp. Text state is not kept here: each row shows the value
 * the caller passes and reports edits through onValueChange, so the caller must feed the new value
 * back for typing to appear.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText

/**
 * FormSidePadding is reused as the group indent, the label inset and the trailing gap, so changing
 * it shifts every row, hint and button together.
 */
private val FormSidePadding = 12.dp
private val FormRowHeight = 55.dp
private val FormLabelGap = 12.dp
private val FormMinLabelWidth = 79.dp
private val FormLabelSize = 15.sp
private val FormInputSize = 15.sp
private val FormPlaceholderSize = 14.sp
private val FormHintSize = 14.sp
private val CodeButtonWidth = 79.dp
private val CodeButtonHeight = 27.dp

/**
 * Column that fills the width and insets every child 12dp on each side; children stack from the
 * top in call order.
 */
@Composable
fun FormGroup(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = FormSidePadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}

@Composable
fun FormHint(
    text: String,
    isError: Boolean,
    modifier: Modifier = Modifier
) {
    // Start padding doubles FormSidePadding to 24dp so the hint lines up past the group indent
    // plus the row's own 12dp spacer; the color switches to colorError only while isError is true.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = FormSidePadding + FormSidePadding, top = 12.dp, end = FormSidePadding),
        text = text,
        color = if (isError) colorError else colorSecondaryText,
        fontSize = FormHintSize,
        lineHeight = 20.sp
    )
}

/**
 * Fixed 79 by 27dp tappable box with one line of centered text, sized to sit at the end of a row
 * through trailingContent.
 */
@Composable
fun FormCodeButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before width, so the 12dp end gap lies outside the 79dp box. When disabled,
    // the same primary color is drawn at 45% alpha and clickable is turned off, so taps never
    // reach onClick.
    Box(
        modifier = modifier
            .padding(end = FormSidePadding)
            .width(CodeButtonWidth)
            .height(CodeButtonHeight)
            .clip(RoundedCornerShape(5.dp))
            .background(if (enabled) colorPrimary else colorPrimary.copy(alpha = 0.45f))
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colorOnAccent,
            fontSize = 13.sp,
            maxLines = 1
        )
    }
}

/**
 * One 55dp input row followed by RowDivider. Password dots appear only while isPassword is true
 * and passwordVisible is false; the caller flips passwordVisible in response to
 * onVisibilityToggle.
 */
@Composable
fun FormFieldRow(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    labelWidth: Dp,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester? = null,
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    onVisibilityToggle: (() -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A requester is always remembered so the row can focus itself without one from the
        // caller; when focusRequester is passed, that one is used instead, so the caller can also
        // move focus here, for instance from another field's keyboard action.
        val rememberedFocusRequester = remember { FocusRequester() }
        val actualFocusRequester = focusRequester ?: rememberedFocusRequester

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(FormRowHeight)
                // Tapping anywhere on the row focuses the text field.
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        actualFocusRequester.requestFocus()
                    })
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(FormSidePadding))

            Text(
                text = label,
                modifier = Modifier.width(labelWidth),
                color = colorOnSurface,
                fontSize = FormLabelSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // weight(1f) gives the field all the width left after the spacer, the label and the
            // trailing slot, and fillMaxHeight makes the whole 55dp height part of the field.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .focusRequester(actualFocusRequester),
                textStyle = TextStyle(
                    color = colorOnSurface,
                    fontSize = FormInputSize
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = if (isPassword && !passwordVisible) {
                    PasswordVisualTransformation()
                } else {
                    VisualTransformation.None
                },
                cursorBrush = SolidColor(colorPrimary),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder is drawn only while value is empty and shares the
                        // CenterStart box with the inner field, so the cursor sits over its first
                        // letter; it disappears as soon as one character is typed.
                        if (value.isEmpty()) {
                            Text(
                                text = placeholder,
                                color = colorSecondaryText,
                                fontSize = FormPlaceholderSize,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // innerTextField must be called exactly once here, or the editable text
                        // and cursor are not shown.
                        innerTextField()
                    }
                }
            )

            // The eye toggle takes the trailing slot only when isPassword is true and a handler is
            // given; in that case trailingContent is not shown, so a password row cannot have
            // both.
            if (isPassword && onVisibilityToggle != null) {
                Box(
                    modifier = Modifier
                        .padding(start = 6.dp, end = FormSidePadding)
                        .size(22.dp)
                        .clickable(onClick = onVisibilityToggle),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the open eye while the password is visible and the crossed eye while
                    // it is masked.
                    Icon(
                        imageVector = if (passwordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorOnSurface
                    )
                }
            } else {
                trailingContent?.invoke()
            }
        }
        RowDivider(0.dp, 0.dp)
    }
}

/**
 * Returns one width for every label in a form so the inputs line up. The widest label is measured
 * in px at the label font size, converted to dp, raised to at least 67dp, and then the 12dp gap is
 * added.
 */
@Composable
fun rememberFormLabelWidth(labels: List<String>): Dp {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val textStyle = TextStyle(fontSize = FormLabelSize)
    // Measurement reruns only when the label list or the density changes, not on every
    // recomposition.
    return remember(labels, density) {
        // An empty list gives 0px, which falls back to the minimum: 0dp becomes 67dp, plus 12dp
        // gives 79dp. A label measuring 100dp gives 112dp.
        val maxWidthPx = labels.maxOfOrNull {
            // softWrap false and maxLines 1 measure each label as one unbroken line, matching the
            // single-line label Text in FormFieldRow.
            textMeasurer.measure(AnnotatedString(it), textStyle, softWrap = false, maxLines = 1).size.width
        } ?: 0
        val maxWidthDp = with(density) { maxWidthPx.toDp() }
        // Widest label plus the gap, never narrower than FormMinLabelWidth.
        maxOf(FormMinLabelWidth - FormLabelGap, maxWidthDp) + FormLabelGap
    }
}

/**
 * Preview of a single empty row on the theme background, so the placeholder is what is shown.
 */
@Preview
@Composable
fun FormFieldRowPreview() {
    Box(
        modifier = Modifier.fillMaxSize().background(background),
        contentAlignment = Alignment.Center
    ) {
        FormFieldRow(
            label = "Label:",
            value = "",
            onValueChange = {},
            placeholder = "Placeholder",
            labelWidth = 79.dp
        )
    }
}
