/*
 * Shows a full-screen loading placeholder: the box fills all available space with the background
 * colour and centres a circular spinner tinted with the theme's purple.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.beldalia.tooclechat.ui.theme.Background
import com.beldalia.tooclechat.ui.theme.Purple80

@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize().background(Background),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Purple80)
    }
}
