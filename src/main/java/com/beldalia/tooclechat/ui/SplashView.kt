/*
 * Shows the splash image for the current theme, asks the splash view model for global state, then
 * navigates after one second. The route depends on whether a token is present. Private colours,
 * shapes and the stats and feature lists define the welcome visuals.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.SmartToy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.ui.theme.AppThemeState
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.SplashViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun SplashScreen(navCtrl: NavHostController, tokenManager: TokenManager) {
    val viewModel = hiltViewModel<SplashViewModel>()
    // The initial value "1" is not null. If the token flow has not emitted within the one-second
    // wait, the check below sees "1" and chooses "message".
    val token by tokenManager.token.collectAsStateWithLifecycle("1")
    // The Unit key runs this once per entry into composition, so token changes do not restart the
    // delay.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SplashViewModel.SplashAction.GetGlobalState)

        delay(1000.milliseconds)
        // The token is read after the delay. A stored null token leads to "login".
        RouteUtils.navTo(navCtrl, if (token != null) "message" else "login")
    }

    Image(
        painter = painterResource(if (AppThemeState.isDark) R.drawable.splash else R.drawable.splash_light),
        contentDescription = "ToocleChat",
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * The background colours run from a top shade to a bottom shade, with orange and blue brand
 * accents.
 */
private val WelcomeBgTop = Color(0xFF0F1A34)
private val WelcomeBgBottom = Color(0xFF0C1428)
private val BrandOrange = Color(0xFFF38F33)
private val BrandBlueDeep = Color(0xFF4A6FE3)

private val CardShape = RoundedCornerShape(16.dp)
private val FeatureShape = RoundedCornerShape(14.dp)

/**
 * The stats are headline figures shown as value and label pairs.
 */
private val stats = listOf(
    Stat("60+", "Languages"),
    Stat("1M+", "Global Suppliers"),
    Stat("10M+", "Global Buyers")
)

private val features = listOf(
    Feature(Icons.Outlined.Email, "Trading", "Tap global markets"),
    Feature(Icons.Outlined.SmartToy, "Toocle", "Talk business online"),
    Feature(Icons.Outlined.Language, "Translation", "Translate instantly")
)
