/*
 * The jobs of the discover tab and the AI shop, run from the app's start against the backend
 * replacement: a question answered by a streamed reply with product results, a filter and a page
 * change, a history conversation reopened and deleted, a product's quick view; the AI shop's guide
 * for an account without one, an application by website address (an empty one refused) and by
 * PDF upload, an application's detail, and a language application submitted and shown in the
 * history.
 */
package com.beldalia.tooclechat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.beldalia.tooclechat.AppStartTestBase
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.stubs.backend.Discover
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DiscoverScreensTest : AppStartTestBase() {


    @Test
    fun aQuestionGetsAStreamedAnswerAndProducts() {
        backend.streamDelayMs = 300
        val reply = ask()
        // Part of the answer shows while it streams, then all of it and the products under it.
        waitForText(reply.substringBefore(" for "))
        check(!screenText().contains(reply))
        waitForText(reply)
        waitForText("USD 780-920 / ton")
    }

    @Test
    fun aFilterAndAPageChangeTheProducts() {
        backend.searchPageSize = 1
        ask()
        waitForText(text(R.string.discover_products_page, 1, 2))
        tap(text(R.string.discover_products_next))
        waitForText(text(R.string.discover_products_page, 2, 2))
        check(!screenText().contains("USD 780-920 / ton"))
        // Only the Chinese mill's pipe is left, on one page.
        tap("China")
        tap(text(R.string.discover_filter_confirm))
        waitForText(text(R.string.discover_products_selected, 1))
        waitForText("USD 780-920 / ton")
        check(!screenText().contains(text(R.string.discover_products_page, 1, 1)))
    }

    @Test
    fun aHistoryConversationIsReopenedAndDeleted() {
        val reply = ask()
        waitForText("USD 780-920 / ton")
        openHistory()
        tap(text(R.string.discover_new_conversation))
        tap(text(R.string.yes))
        waitForText(text(R.string.discover_prompt1_title))
        openHistory()
        tap(QUESTION)
        waitForText(reply)
        waitForText("USD 780-920 / ton")
        openHistory()
        compose.onNodeWithContentDescription(text(R.string.discover_history_delete)).performClick()
        waitForText(text(R.string.discover_history_empty))
    }

    @Test
    fun aProductOpensInTheQuickView() {
        ask()
        waitForText("USD 780-920 / ton")
        tap("Seamless Steel Pipe")
        waitForText(text(R.string.discover_product_quick_view))
        waitForText("DN15-DN600, ASTM A106")
        back()
        check(!screenText().contains("DN15-DN600, ASTM A106"))
    }

    @Test
    fun theAiShopGuidesAnAccountWithoutOneThenAnApplicationByWebsite() {
        openAiShop(BOB)
        waitForText(text(R.string.ai_shop_guide_title))
        tap(text(R.string.ai_shop_new_apply))
        tap(text(R.string.submit))
        waitForText(text(R.string.ai_shop_err_empty))
        waitUntilGone(text(R.string.ai_shop_err_empty))
        type("#0", "https://martin-steel.example")
        tap(text(R.string.submit))
        waitForText(text(R.string.ai_shop_title))
        waitForText("https://martin-steel.example")
        assertEquals(listOf("https://martin-steel.example"), synchronized(backend.lock) { backend.shopTasks.filter { it.login == BOB }.map { it.url } })
    }

    @Test
    fun anApplicationByPdfUpload() {
        openAiShop(BOB)
        tap(text(R.string.ai_shop_new_apply))
        tap(text(R.string.ai_shop_channel_pdf))
        tap(text(R.string.ai_shop_pdf_hint))
        // The document picker answers with a small PDF.
        val pdf = File(app.cacheDir, "catalogue.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        scenario!!.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        }
        waitForText("catalogue.pdf")
        tap(text(R.string.submit))
        waitForText(text(R.string.ai_shop_title))
        val task = synchronized(backend.lock) { backend.shopTasks.single { it.login == BOB } }
        assertEquals("%PDF-1.4\n%%EOF\n", synchronized(backend.lock) { String(backend.uploads.values.single().bytes) })
        waitForText(text(R.string.ai_shop_channel_pdf))
        check(task.file.isNotBlank())
    }

    @Test
    fun anApplicationShowsItsDetail() {
        openAiShop(ALICE)
        tap("https://harbor-trading.example")
        waitForText(text(R.string.ai_shop_detail_title))
        waitForText(text(R.string.ai_shop_status_approved))
        waitForText("https://harbor-trading.example")
    }

    @Test
    fun aLanguageApplicationIsSubmittedAndShownInTheHistory() {
        openAiShop(ALICE)
        tap(text(R.string.ai_shop_lang_config))
        tap("German")
        tap(text(R.string.submit))
        waitForText(text(R.string.ai_shop_lang_submit_done))
        waitUntilGone(text(R.string.ai_shop_lang_submit_done))
        tap(text(R.string.ai_shop_lang_config))
        tap(text(R.string.ai_shop_lang_history_title))
        waitForText(text(R.string.ai_shop_lang_target_label))
        check(screenText().contains("German") && !screenText().contains("Spanish"))
        assertEquals(listOf("de"), synchronized(backend.lock) { backend.transApplies.last().targetLan })
    }

    /** Alice asks the discover tab for steel pipe; returns the answer as the app shows it. */
    private fun ask(): String {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.discover))
        type("#0", QUESTION)
        compose.onNodeWithContentDescription(text(R.string.send)).performClick()
        return Discover.replyFor(QUESTION).text.substringBefore("<SEARCH_JSON>").trim()
    }

    /** A snackbar covers the bottom bar until it goes. */
    private fun waitUntilGone(text: String) = waitUntil(failure = "\"$text\" stayed") { !screenText().contains(text) }

    private fun openHistory() {
        compose.onNodeWithContentDescription(text(R.string.discover_history_title)).performClick()
        waitMs(500)
    }

    private fun openAiShop(login: String) {
        loggedInAs(login)
        start()
        tap(text(R.string.my))
        tap(text(R.string.ai_shop_title))
    }

    private companion object {
        const val ALICE = "alice@example.com"
        const val BOB = "bob@example.com"
        const val QUESTION = "Do you have steel pipe?"
    }
}
