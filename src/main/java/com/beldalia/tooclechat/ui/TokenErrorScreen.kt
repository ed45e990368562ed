/*
 * Full-screen stand-in for a page whose login has expired: the token_error message centred on the
 * background, with one login button under it. Nothing is kept here; the caller decides what the
 * button does, normally navigating to the login route.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.widget.ToocleChatTextButton

@Composable
fun TokenErrorScreen(modifier: Modifier = Modifier, onLogin: () -> Unit) {
    Column(
        modifier = modifier
            .background(background)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.token_error),
            modifier = Modifier.fillMaxWidth(),
            color = colorOnSurface,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        ToocleChatTextButton(
            text = stringResource(R.string.login),
            modifier = Modifier.fillMaxWidth(0.8f),
            onClick = onLogin
        )
    }
}
