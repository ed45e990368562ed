/*
 * Provides the login screen's text labels: user agreement and privacy policy in accent colour with
 * the small body style, plus a 16 sp on-surface register label. Each is a RowScope extension, so
 * it must sit inside a Row.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface

@Composable
fun RowScope.userAgreementText() {
    Text(
        text = stringResource(R.string.user_aggreement),
        color = colorAccent,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
fun RowScope.registerText() {
    // Only the size is set here, so the other text attributes come from the surrounding text
    // style.
    Text(
        text = stringResource(R.string.register),
        color = colorOnSurface,
        fontSize = 16.sp
    )
}

@Composable
fun RowScope.privacyPolicyText() {
    Text(
        text = stringResource(R.string.privacy_policy),
        color = colorAccent,
        style = MaterialTheme.typography.bodySmall
    )
}
