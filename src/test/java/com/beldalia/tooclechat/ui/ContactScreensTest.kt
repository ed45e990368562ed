/*
 * The jobs of the contact screens, run from the app's start against the backend
 * replacement: the contact list with its search and paging, opening a friend; adding a friend by
 * account (an empty account is rejected); editing a friend's remarks and tags, sending a message
 * from the detail and deleting the friend; tags (create, a taken name refused, rename in a dialog,
 * delete, add and remove friends); a card QR read from an album picture opening the friend card,
 * add contact; my card with its QR code (the picture its QR image paints decodes to my account);
 * editing the business card with an avatar cropped from the album, loaded back for Me and for the
 * card. The album the picker reads is MediaStore's image collection, here a content provider
 * holding one picture. Robolectric's default (legacy) graphics keeps the pixels a bitmap is given
 * and decodes and compresses pictures, but drawing a view paints no pixels: nothing here reads the
 * drawn screen.
 */
package com.beldalia.tooclechat.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.beldalia.tooclechat.AppStartTestBase
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.stubs.backend.Account
import com.beldalia.tooclechat.utils.CardQrCode
import com.beldalia.tooclechat.utils.QrImageDecoder
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

class ContactScreensTest : AppStartTestBase() {

    private fun <T> backend(block: () -> T): T = synchronized(backend.lock) { block() }
    private fun alice() = backend.account(ALICE)!!

    @Test
    fun contactListPagesSearchesAndOpensAFriend() {
        // 24 friends: two pages of the app's 15.
        backend { repeat(20) { backend.addFriend(alice(), "buyer$it@example.com").name = "Buyer $it" } }
        loggedInAs(ALICE)
        start()
        tap(text(R.string.contact))
        waitForText("Bob Martin")
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text(R.string.contact_count, 24)))
        waitForText("Buyer 19")
        compose.onNodeWithContentDescription(text(R.string.search)).performClick()
        type("#0", "Keller")
        tap("Dave Keller")
        waitForText(text(R.string.company) + ":Keller Maschinenbau")
    }

    @Test
    fun addFriendByAccount() {
        backend { backend.accounts["erin@example.com"] = Account("erin@example.com", "erin123", "en").apply { name = "Erin Wu" } }
        loggedInAs(ALICE)
        start()
        // From the message tab's menu: an empty account is not sent.
        menu()
        tap(text(R.string.add_friend))
        tap(text(R.string.submit))
        waitMs(1000)
        assertEquals(4, backend { alice().friends.size })
        type("#0", FROZEN)
        tap(text(R.string.submit))
        waitForText(text(R.string.success))
        assertTrue(backend { FROZEN in alice().friends })
        // From the contact tab's add-friend row; the list then shows the new friend.
        tap(text(R.string.contact))
        tap(text(R.string.add_friend))
        type("#0", "erin@example.com")
        tap(text(R.string.submit))
        waitForText("Erin Wu", 15_000)
        assertTrue(backend { "erin@example.com" in alice().friends })
    }

    @Test
    fun friendDetailEditsRemarksAndTagsSendsAMessageAndDeletes() {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.contact))
        tap("Bob Martin")
        tap(text(R.string.edit_remarks))
        type(text(R.string.remarks), "Ordered 20 tons")
        tap("Suppliers")
        tap(text(R.string.submit))
        waitForText(text(R.string.remarks) + ":Ordered 20 tons")
        backend {
            val link = alice().friends.getValue(BOB)
            assertEquals("Ordered 20 tons", link.remark)
            assertEquals(setOf("Customers", "Suppliers"), link.tagIds.map { alice().tags.getValue(it).name }.toSet())
        }

        tap(text(R.string.send_message))
        type("#0", "Quote attached")
        compose.onNodeWithContentDescription(text(R.string.send_message)).performClick()
        waitUntil { backend.messages.any { it.sender == ALICE && it.receiver == BOB && it.body == "Quote attached" } }
        back()
        tap(text(R.string.delete_friend))
        tap(text(R.string.yes))
        waitUntil { BOB !in alice().friends }
        waitForText(text(R.string.contact_tag))
    }

    @Test
    fun tagsGetAndLoseFriendsAndAreDeleted() {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.contact))
        tap(text(R.string.contact_tag))
        tap("Customers (2)")
        tap(text(R.string.add))
        tap("Dave Keller")
        tap(text(R.string.confirm))
        waitForText("Dave Keller")
        waitUntil { !screenText().contains(text(R.string.success)) }
        tap(text(R.string.remove))
        tap("Bob Martin")
        tap(text(R.string.remove))
        waitUntil { tagged("Customers") == setOf(CAROL, DAVE) && !screenText().contains(text(R.string.success)) }
        back()
        waitForText("Customers (2)")

        tap(text(R.string.manage))
        toggle(1)
        tap(text(R.string.delete))
        tap(text(R.string.yes))
        waitUntil { alice().tags.values.map { it.name } == listOf("Customers") }
    }

    @Test
    fun tagIsCreatedAndRenamedInItsDialog() {
        loggedInAs(ALICE)
        start()
        tap(text(R.string.contact))
        tap(text(R.string.contact_tag))
        tap(text(R.string.new_tag))
        type(text(R.string.new_tag), "Suppliers")
        tap(text(R.string.confirm))
        waitForText(text(R.string.api_error_2302))
        waitUntil { !screenText().contains(text(R.string.api_error_2302)) }
        tap(text(R.string.new_tag))
        type(text(R.string.new_tag), "Partners")
        tap(text(R.string.confirm))
        waitUntil { alice().tags.values.any { it.name == "Partners" } }
        // The success snackbar covers the bottom bar until it closes.
        waitUntil { !screenText().contains(text(R.string.success)) }
        tap(text(R.string.manage))
        compose.onAllNodesWithContentDescription(text(R.string.edit_tag)).onFirst().performClick()
        waitMs(300)
        type(text(R.string.edit_tag), "Buyers")
        tap(text(R.string.confirm))
        waitUntil { alice().tags.values.map { it.name }.toSet() == setOf("Buyers", "Suppliers", "Partners") }
    }

    @Test
    fun cardQrFromAnAlbumPictureOpensTheFriendCardAndAddsTheContact() {
        album(CardQrCode.bitmap(CardQrCode.encode(CardQrCode.Payload(FROZEN, "Fred Frost")), 600)!!)
        loggedInAs(ALICE)
        start()
        menu()
        tap(text(R.string.scan_title))
        // No camera under Robolectric: the scanner shows its permission state, the album still works.
        waitForText(text(R.string.scan_camera_denied))
        tap(text(R.string.scan_from_album))
        pickAlbumPhoto()
        waitForText(text(R.string.friend_card_title, "Fred Frost"))
        tap(text(R.string.friend_card_add_contact))
        waitForText(text(R.string.success))
        assertTrue(backend { FROZEN in alice().friends })
    }

    @Test
    fun myCardShowsItsQrCode() {
        loggedInAs(ALICE)
        start()
        menu()
        tap(text(R.string.my_card_title))
        waitForText("Alice Chen")
        // The QR on the screen decodes to the own account.
        assertEquals(ALICE, CardQrCode.parse(QrImageDecoder.decode(app, album(shownQr())))?.login)
    }

    @Test
    fun editBusinessCardWithAnAvatarCroppedFromTheAlbum() {
        album(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        loggedInAs(ALICE)
        // The card template that shows the avatar.
        runBlocking { TokenManager.instance.setAsync(TokenManager.cardTemplate, 1) }
        start()
        tap(text(R.string.my))
        tap(text(R.string.edit_business_card_title))
        tap(text(R.string.avatar))
        tap(text(R.string.pick_photo))
        pickAlbumPhoto()
        waitForText(text(R.string.crop_title))
        waitUntil { compose.onAllNodes(hasContentDescription(text(R.string.confirm)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(text(R.string.confirm)).performClick()
        // The square crop is uploaded as a JPEG.
        waitUntil { backend.uploads.values.any { it.contentType == "image/jpg" && BitmapFactory.decodeByteArray(it.bytes, 0, it.bytes.size)?.let { b -> b.width == b.height } == true } }
        type("Harbor Trading Co.", "Harbor Trading Group")
        tap(text(R.string.submit))
        waitUntil { alice().company == "Harbor Trading Group" && alice().pic in backend.uploads }
        // The uploaded avatar is loaded back, on Me and on my card.
        val avatar = "/0-0/" + backend { alice().pic }
        waitUntil { loadedPictures.any { it.toString().endsWith(avatar) } }
        loadedPictures.clear()
        tap(text(R.string.message))
        menu()
        tap(text(R.string.my_card_title))
        waitUntil { loadedPictures.any { it.toString().endsWith(avatar) } }
    }

    /** The picture my card's QR image paints: its painter drawn onto a canvas that keeps the bitmap it is given. */
    private fun shownQr(): Bitmap {
        val node = compose.onAllNodesWithContentDescription(text(R.string.my_card_qr)).onFirst().fetchSemanticsNode()
        val painter = node.layoutInfo.getModifierInfo().firstNotNullOf { info ->
            (info.modifier as? InspectableValue)?.inspectableElements?.firstOrNull { it.name == "painter" }?.value as? Painter
        }
        var drawn: Bitmap? = null
        val canvas = object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) { drawn = bitmap }
        }
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, ComposeCanvas(canvas), painter.intrinsicSize) {
            with(painter) { draw(size) }
        }
        return drawn!!
    }

    /** The logins of the friends that carry the tag. */
    private fun tagged(tag: String): Set<String> = alice().let { a ->
        val id = a.tags.values.single { it.name == tag }.id
        a.friends.values.filter { id in it.tagIds }.map { it.friendLogin }.toSet()
    }

    /** Puts one picture into the album (MediaStore's images) and grants reading it; returns its Uri. */
    private fun album(picture: Bitmap): Uri {
        val file = File(app.cacheDir, PHOTO).apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Attached as Android attaches a provider, so that the app may open its files.
        val provider = Album(file).apply { attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY }) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
    }

    /** Opens the message tab's top-bar menu once the tab shows. */
    private fun menu() {
        waitUntil { compose.onAllNodesWithContentDescription(text(R.string.more)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(text(R.string.more)).performClick()
        waitMs(300)
    }

    /** Taps the album's one picture once the picker shows it. */
    private fun pickAlbumPhoto() {
        waitUntil { compose.onAllNodesWithContentDescription(PHOTO).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(PHOTO).performClick()
        waitMs(500)
    }

    /** MediaStore's image collection as the album picker lists it: one picture. */
    private class Album(private val picture: File) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf<Any>(1L, PHOTO, 1L)) }
        override fun getType(uri: Uri) = "image/png"
        // The image loaders read the picture through its file.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private companion object {
        const val ALICE = "alice@example.com"
        const val BOB = "bob@example.com"
        const val CAROL = "carol@example.com"
        const val DAVE = "dave@example.com"
        const val FROZEN = "frozen@example.com"
        const val PHOTO = "album.png"
    }
}
