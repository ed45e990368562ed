/*
 * Shows the user's business card screen: a view model loads the card and QR payload, and a
 * template slot saved in local storage styles the card. On every recomposition the screen picks
 * one of three states from the view model. These are a centered loading indicator, an error
 * message whose retry button calls load again, or a scrollable column with the card, a QR block
 * and the login id line. The QR block renders the payload into a bitmap sized in device pixels and
 * shows a labeled placeholder when the payload is blank.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.hilt.navigation.compose.hiltViewModel

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.getCountryName
import com.beldalia.tooclechat.ui.theme.colorBackground
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorQrCanvas
import com.beldalia.tooclechat.ui.theme.colorQrContent
import com.beldalia.tooclechat.ui.theme.colorQrSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.utils.CardQrCode
import com.beldalia.tooclechat.viewmodel.MyCardViewModel
import com.beldalia.tooclechat.widget.BusinessCard
import com.beldalia.tooclechat.widget.CARD_TEMPLATE_COUNT
import com.beldalia.tooclechat.widget.LoadingIndicator
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.ToocleChatTextButton

@Composable
fun MyCardScreen(navCtrl: NavHostController) {
    val viewModel: MyCardViewModel = hiltViewModel()
    // Starts at 0, so the card uses the first template until a stored value is restored; remember
    // keeps it across recompositions only while the screen stays composed.
    var themeSlot by remember { mutableIntStateOf(0) }
    // Keyed on Unit, so it runs once when the screen enters composition; the template read starts
    // only after load() returns, since both run in the same coroutine.
    LaunchedEffect(Unit) {
        viewModel.load()
        // Restore the saved card template only if it is a known slot
        val raw = TokenManager.instance.getAsync(TokenManager.cardTemplate)
        // A null value or one outside the template slots leaves themeSlot unchanged, so a stored 2
        // is ignored and slot 0 stays.
        raw?.takeIf { it in 0 until CARD_TEMPLATE_COUNT }?.let { themeSlot = it }
    }
    // Read on each recomposition; because loading is tested first in the when below, a null card
    // during loading shows the spinner rather than the error state.
    val card = viewModel.card
    val qrPayload = viewModel.getQrPayload()

    val onBack: () -> Unit = { navCtrl.popBackStack() }

    Column(modifier = Modifier.fillMaxSize().background(colorBackground)) {
        ScreenTitleBar(title = stringResource(R.string.my_card_title), onBack = onBack)
        when {
            viewModel.loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) { LoadingIndicator() }
            }
            card == null -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(80.dp))
                    Text(
                        stringResource(R.string.api_error_other),
                        color = colorSecondaryText,
                        fontSize = 14.sp
                    )
                    Spacer(Modifier.height(16.dp))
                    // Retrying reuses the same load() call as the initial effect, so the when
                    // switches back to loading and then to the card or the error.
                    ToocleChatTextButton(stringResource(R.string.retry)) { viewModel.load() }
                }
            }
            else -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    BusinessCard(
                        company = card.company,
                        name = card.name,
                        position = card.position,
                        country = card.getCountryName(),
                        address = card.address,
                        mobile = card.mobile,
                        email = card.email,
                        template = themeSlot,
                        avatar = card.pic
                    )
                    Spacer(Modifier.height(40.dp))
                    QrCodeBlock(
                        payload = qrPayload,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    Spacer(Modifier.height(16.dp))
                    // ifBlank swaps an empty or whitespace-only id for a dash, so a blank loginId
                    // still yields the label followed by " —".
                    val idLine = stringResource(R.string.my_card_id) + " " + card.loginId.ifBlank { "—" }
                    Text(
                        text = idLine,
                        color = colorOnSurface,
                        fontSize = 16.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 24.dp)
                    )
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
    }
}

@Composable
private fun QrCodeBlock(payload: String, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    // Converts 165dp to whole pixels for the current density, so at density 3.0 the QR bitmap is
    // 495 pixels wide and matches the displayed Image one to one.
    val pixels = with(density) { 165.dp.roundToPx() }
    // Keyed on payload and pixels, so the QR bitmap is rebuilt only when the payload changes or
    // the density gives a different pixel size.
    val bitmap = remember(payload, pixels) {
        if (payload.isBlank()) null else CardQrCode.bitmap(payload, pixels)
    }
    // The 185dp canvas around the 165dp image leaves a 10dp margin on each side of the code.
    Box(modifier = modifier.size(185.dp).background(colorQrCanvas), contentAlignment = Alignment.Center) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.my_card_qr),
                modifier = Modifier.size(165.dp),
                filterQuality = FilterQuality.None
            )
        } else {
            // The placeholder fills the whole 185dp canvas, so colorQrSurface covers colorQrCanvas
            // when there is no bitmap.
            Box(modifier = Modifier.size(185.dp).background(colorQrSurface), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.my_card_qr), color = colorQrContent, fontSize = 16.sp)
            }
        }
    }
}
