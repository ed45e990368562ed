/*
 * Provides the login action label for a snackbar's row, drawn in colorOnAccent rather than the
 * primary colour the dialog login label uses.
 *
 * Shows app-styled short messages in two forms: a Material3 Snackbar driven by SnackbarData, and a
 * full-screen toast overlay. Both pick their container color from the action label, so the label
 * serves as a style key as well as button text. The toast closes itself after a delay and also
 * closes on any tap, calling the same onDismiss either way.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorScrim
import com.beldalia.tooclechat.ui.theme.purple80
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// helper: trailing login button (SnackBar action slot)
@Composable
internal fun RowScope.snackBarLoginButton() {
    Text(
        text = stringResource(R.string.login),
        color = colorOnAccent,
    )
}

@Composable
fun AppSnackBar(data: SnackbarData) {
    val actionText = data.visuals.actionLabel
    // The color is chosen by exact label match. A single space gives yellow, two spaces or "Login"
    // give colorError, and anything else, null included, gives purple80.
    val stringRes = when (actionText) {
        " " -> Color.Yellow
        "  " -> colorError
        "Login" -> colorError
        else -> purple80
    }

    Snackbar(
        action =
        when (actionText) {
            " " -> {
                null
            }
            "  " -> {
                null
            }
            "ok" -> {
                null
            }
            "Login" -> {
                {
                    TextButton(onClick = {
                        data.performAction()
                    }) { snackBarLoginButton() }
                }
            }
            "" -> {
                null
            }
            null -> {
                null
            }
            else -> {
                {
                    TextButton(onClick = {
                        data.performAction()
                    }) {
                        Text(
                            text = actionText,
                            color = colorOnAccent
                        )
                    }
                }
            }
        },
        containerColor = stringRes,
        contentColor = colorOnAccent
    ) {
        // The message is shown whichever action branch was taken.
        Text(text = data.visuals.message)
    }
}

// dialog
@Composable
fun ToastView(
    message: String,
    actionLabel: String?,
    onDismiss: () -> Unit
) {
    // These are the same color keys as the snackbar except "Login", so a "Login" label here falls
    // back to purple80.
    val stringRes = when (actionLabel) {
        " " -> Color.Yellow
        "  " -> colorError
        else -> purple80
    }

    // 定义定时器，显示三秒自动消失
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit starts once per entry into composition, so recomposition
        // does not restart the three-second countdown.
        delay(3000.milliseconds)
        // A tap before the delay ends also calls onDismiss. If the caller does not remove this
        // view then, onDismiss runs again here.
        onDismiss()
    }

    // 全屏遮罩，点击关闭
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorScrim)
            .clickable { onDismiss() },
        contentAlignment = Alignment.Center,
    ) {
        // The panel takes 70% of the width, and its height wraps the text.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .background(
                    color = stringRes,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // align(Center) overrides the box's TopStart for this child, so the text is centered
            // within the panel.
            Text(
                text = message, modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.Center),
                color = colorOnAccent
            )
        }
    }
}
