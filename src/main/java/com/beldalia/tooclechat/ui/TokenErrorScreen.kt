/*
 * Stands in for a screen's content once its login has expired: the token_error message above a
 * login button, centred in the area the caller gives it. The button only runs onLogin; where it
 * leads is up to the caller.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorBackground
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.widget.ToocleChatTextButton

@Composable
fun TokenErrorScreen(modifier: Modifier = Modifier, onLogin: () -> Unit) {
    Column(
        modifier = modifier.background(colorBackground).padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.token_error),
            color = colorSecondaryText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        ToocleChatTextButton(text = stringResource(R.string.login), onClick = onLogin)
    }
}
