/*
 * The discover chat's input row: a growing text field and a round send button. The text is held
 * by the caller, which gets each edit through onTextChange. Sending, by the button or the
 * keyboard's send key, is offered only for non-blank text while no answer is streaming; during a
 * stream the button shows the stop mark and takes no taps.
 */
package com.beldalia.tooclechat.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorChip
import com.beldalia.tooclechat.ui.theme.colorDisabled
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorOnSurfaceFaint
import com.beldalia.tooclechat.ui.theme.colorSurface

@Composable
fun DiscoverInputBar(text: String, sending: Boolean, onTextChange: (String) -> Unit, onSend: () -> Unit) {
    val canSend = !sending && text.isNotBlank()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorSurface)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(20.dp))
                .background(colorChip)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            textStyle = TextStyle(color = colorOnSurface, fontSize = 14.sp),
            cursorBrush = SolidColor(colorAccent),
            maxLines = 4,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { if (canSend) onSend() }),
            decorationBox = { field ->
                Box {
                    if (text.isEmpty()) {
                        Text(stringResource(R.string.discover_input_placeholder), color = colorOnSurfaceFaint, fontSize = 14.sp)
                    }
                    field()
                }
            }
        )
        Box(Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(if (canSend) colorAccent else colorDisabled)
                .noRippleClick { if (canSend) onSend() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(if (sending) R.drawable.ic_stop else R.drawable.i_send),
                stringResource(R.string.send),
                modifier = Modifier.size(18.dp),
                tint = colorOnAccent
            )
        }
    }
}
