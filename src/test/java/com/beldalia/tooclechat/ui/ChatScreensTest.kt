/*
 * The jobs of the chat screens, run from the app's start against the backend replacement: the
 * conversation list (unread counts, search), a chat's history, sending a text and receiving a
 * reply, resending a failed message, sending an album image (shown once loaded back) and a file
 * picked in another app, previewing a received file, the chat settings (block, pin, history
 * search with the jump to the message, delete friend) and the history load worker that runs when
 * a chat is left. A small content provider stands in
 * for the phone's media store and document picker, which Robolectric does not have.
 */
package com.beldalia.tooclechat.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.beldalia.tooclechat.AppStartTestBase
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.stubs.backend.Upload
import com.beldalia.tooclechat.utils.BackendUrl
import com.beldalia.tooclechat.work.ChatHistoryLoadWorker
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.abs
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ChatScreensTest : AppStartTestBase() {

    private fun name(login: String) = synchronized(backend.lock) { backend.account(login)!!.displayName }
    private fun <T> store(read: () -> T): T = synchronized(backend.lock) { read() }

    @Test
    fun conversationListShowsUnreadCountsAndSearches() {
        loggedInAs(ALICE)
        start()
        waitUntil { row(name(DAVE), "1") && row(BOB_REMARK, "2") }
        tap(text(R.string.search))
        type("#0", "dave")
        waitUntil { !screenText().contains(BOB_REMARK) }
        waitForText(name(DAVE))
    }

    @Test
    fun chatShowsHistorySendsATextAndReceivesTheReply() {
        loggedInAs(ALICE)
        start()
        tap(BOB_REMARK)
        waitForText("Yes, 200 tons of seamless pipe. Which size do you need?")
        waitForText("Can you send a quote today?")
        // A blank text is no message: the button opens the attach panel instead of sending.
        type("#0", "   ")
        check(!exists(hasContentDescription(text(R.string.send_message))))
        send("DN100 is in stock.")
        waitUntil { sent("DN100 is in stock.") == 1 }
        waitUntil { !exists(isSending) }
        waitForText("DN100 is in stock.")
        store { backend.addMessage(BOB, ALICE, "Great, please send the quote.") }
        waitForText("Great, please send the quote.")
    }

    /** The send worker fails while Bob blocks Alice; the failed message's mark sends it again (a retry run of the worker). */
    @Test
    fun aFailedMessageIsResent() {
        store { backend.account(BOB)!!.blacklist += ALICE }
        loggedInAs(ALICE)
        start()
        tap(BOB_REMARK)
        send("Are you there?")
        val failedMark = hasClickAction() and hasAnySibling(hasAnyChild(hasText("Are you there?")))
        waitUntil { exists(failedMark) }
        store { backend.account(BOB)!!.blacklist -= ALICE }
        click(failedMark)
        waitUntil { sent("Are you there?") == 1 && !exists(failedMark) && !exists(isSending) }
    }

    @Test
    fun sendsAnAlbumImageAndAFile() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(PhoneFiles::class.java, MediaStore.AUTHORITY)
        loggedInAs(ALICE)
        start()
        tap(BOB_REMARK)
        openAttachPanel()
        tap(text(R.string.pick_image))
        click(hasContentDescription("harbor.jpg"))
        tap(text(R.string.send))
        waitUntil { store { backend.messages.any { it.sender == ALICE && it.body.startsWith("[IMG]") } } }
        // The bubble takes the 2:1 picture's shape once the picture has loaded from the backend; tapped, it shows full screen.
        click(hasClickAction() and SemanticsMatcher("a 2:1 picture") { SemanticsProperties.Text !in it.config && abs(it.size.width - 2 * it.size.height) <= 2 })
        waitUntil { exists(hasContentDescription(text(R.string.attachment_image))) }
        check(!screenText().contains(text(R.string.image_load_failed)))
        back()
        // A file from the phone, picked in another app through the system's document picker, goes out at once.
        openAttachPanel()
        tap(text(R.string.pick_file))
        tap(text(R.string.file_source_phone))
        tap(text(R.string.file_source_pick))
        click(hasContentDescription(text(R.string.more)))
        tap(text(R.string.picker_browse_apps))
        pick("offer.pdf")
        waitUntil { store { backend.messages.any { it.sender == ALICE && it.body.endsWith("[FILE_NAME]offer.pdf[/FILE_NAME]") } } }
        check(store { backend.uploads.values.any { it.originalName == "offer.pdf" } })
        waitForText("offer.pdf")
    }

    @Test
    fun previewsAReceivedFile() {
        val base = System.getProperty(BackendUrl.PROPERTY)!!
        store {
            backend.uploads["u1_bob.txt"] = Upload("u1_bob.txt", "specs.txt", "text/plain", "Wall thickness 6 mm".toByteArray())
            backend.addMessage(BOB, ALICE, "[FILE]$base/files/u1_bob.txt[/FILE][FILE_NAME]specs.txt[/FILE_NAME]")
        }
        loggedInAs(ALICE)
        start()
        tap(BOB_REMARK)
        tap("specs.txt")
        waitForText("Wall thickness 6 mm")
    }

    @Test
    fun chatSettingsBlockPinSearchAndDeleteTheFriend() {
        loggedInAs(ALICE)
        start()
        tap(BOB_REMARK)
        waitForText("Can you send a quote today?")
        click(hasContentDescription(text(R.string.chat_detail_title)))
        waitForText(text(R.string.block_user))
        toggle(0)
        waitUntil { store { BOB in backend.account(ALICE)!!.blacklist } }
        toggle(1)
        waitUntil { store { BOB in backend.account(ALICE)!!.pinned } }
        tap(text(R.string.search_chat_history))
        type("#0", "seamless")
        tap("Yes, 200 tons of seamless pipe. Which size do you need?")
        waitForText(text(R.string.chat_input_hint))
        waitForText("Yes, 200 tons of seamless pipe. Which size do you need?")
        click(hasContentDescription(text(R.string.chat_detail_title)))
        tap(text(R.string.delete_friend))
        tap(text(R.string.yes))
        waitUntil { store { !backend.account(ALICE)!!.friends.containsKey(BOB) } }
        waitForText(text(R.string.search))
    }

    /** Leaving a chat runs the history load worker, which stores what the backend holds for the next visit. */
    @Test
    fun leavingAChatLoadsItsHistory() {
        loggedInAs(ALICE)
        start()
        tap(name(CAROL))
        waitForText("Thanks Carol, I will check it tomorrow.")
        store { backend.addMessage(CAROL, ALICE, "面料样品明天到。").read = true }
        back()
        waitUntil {
            WorkManager.getInstance(app).getWorkInfosByTag(ChatHistoryLoadWorker.WORK_NAME).get()
                .any { it.state == WorkInfo.State.SUCCEEDED }
        }
        tap(name(CAROL))
        waitForText("面料样品明天到。")
    }

    private val isSending = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)

    private fun sent(body: String) = store { backend.messages.count { it.sender == ALICE && it.body == body } }

    private fun send(body: String) {
        type("#0", body)
        click(hasContentDescription(text(R.string.send_message)))
    }

    /** The "+" button (the last clickable of the bottom bar while the text is empty), unless the panel is open. */
    private fun openAttachPanel() {
        waitForText(text(R.string.chat_input_hint))
        if (!screenText().contains(text(R.string.pick_image))) click(hasClickAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Role).not() and hasSetTextAction().not(), last = true)
        waitForText(text(R.string.pick_image))
    }

    private fun row(vararg texts: String) =
        exists(texts.map { hasText(it) }.reduce { a, b -> a and b } and hasClickAction())

    private fun exists(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun click(matcher: SemanticsMatcher, last: Boolean = false) {
        waitUntil { exists(matcher) }
        val nodes = compose.onAllNodes(matcher)
        nodes[if (last) nodes.fetchSemanticsNodes().size - 1 else 0].performClick()
        waitMs(300)
    }

    /** The phone's media store and document picker: one photo and one PDF. */
    class PhoneFiles : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.Images.Media._ID, OpenableColumns.DISPLAY_NAME)
            val cursor = MatrixCursor(columns)
            val ids = uri.lastPathSegment?.takeIf { it in files }?.let { listOf(it) } ?: listOf("1")
            for (id in ids) {
                val (name, _, bytes) = files.getValue(id)
                cursor.addRow(columns.map {
                    when (it) {
                        MediaStore.Images.Media._ID -> id.toLong()
                        OpenableColumns.DISPLAY_NAME -> name
                        OpenableColumns.SIZE -> bytes.size
                        else -> 1_700_000_000L
                    }
                })
            }
            return cursor
        }

        override fun getType(uri: Uri) = files[uri.lastPathSegment]?.second

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File.createTempFile("phone", uri.lastPathSegment).apply { writeBytes(files.getValue(uri.lastPathSegment!!).third) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /** By id (the last segment of content://media/external/file/ID): name, type, bytes. */
            val files = mapOf("1" to Triple("harbor.jpg", "image/jpeg", landscapeJpeg()), "2" to Triple("offer.pdf", "application/pdf", ByteArray(3000) { 7 }))
        }
    }

    private companion object {
        const val ALICE = "alice@example.com"
        const val BOB = "bob@example.com"
        const val CAROL = "carol@example.com"
        const val BOB_REMARK = "Met at the spring fair"
        const val DAVE = "dave@example.com"

        fun landscapeJpeg(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.ORANGE; fillRect(0, 0, 400, 200) } }, "jpg", it) }.toByteArray()
    }
}
