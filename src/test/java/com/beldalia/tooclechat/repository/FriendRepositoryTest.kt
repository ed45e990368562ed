/*
 * Checks FriendRepository against the backend replacement: a complete friend list is served from
 * the cache until a change through the repository marks it stale, and the tag list fetched page
 * by page holds each tag once, in the server's page order, even when a tag moves to a later page
 * between the page requests.
 */
package com.beldalia.tooclechat.repository

import android.app.Application
import com.beldalia.tooclechat.BackendRule
import com.beldalia.tooclechat.data.api.MemberApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendRepositoryTest {
    @get:Rule val backend = BackendRule()

    private val alice get() = backend.server.state.account("alice@example.com")!!

    private fun friends(repository: FriendRepository) =
        runBlocking { repository.loadAllFriends().getOrThrow().map { it.friendLogin }.toSet() }

    @Test
    fun completeFriendListIsCachedUntilAChange() {
        backend.signIn("alice@example.com")
        val repository = FriendRepository(backend.memberApi(), backend.tokens)
        val before = friends(repository)

        // Removed behind the repository's back: the cached list still holds it.
        synchronized(backend.server.state.lock) { alice.friends.remove("dave@example.com") }
        assertEquals(before, friends(repository))

        runBlocking { repository.addFriend("frozen@example.com").getOrThrow() }
        assertEquals(before - "dave@example.com" + "frozen@example.com", friends(repository))
    }

    @Test
    fun tagPagesAreDeduplicated() {
        val token = backend.signIn("alice@example.com")
        val state = backend.server.state
        synchronized(state.lock) { repeat(25) { state.addTag(alice, "Tag $it") } }
        val api = backend.memberApi()
        var firstPage = emptyList<Int>()
        // Once page 1 has been read, its last tag moves to the end of the list, so page 3 repeats it.
        val moving = object : MemberApi by api {
            override suspend fun getTagList(module: String, function: String, login: String, token: String, page: Int) =
                api.getTagList(module, function, login, token, page).also {
                    if (page == 1) synchronized(state.lock) {
                        firstPage = it.body()!!.data!!.tagsList.map { tag -> tag.id }
                        val last = firstPage.last()
                        alice.tags[last] = alice.tags.remove(last)!!
                    }
                }
        }

        val tags = runBlocking {
            FriendRepository(moving, backend.tokens).getTagList("alice@example.com", token).getOrThrow().tagsList
        }

        assertEquals(tags.map { it.id }.distinct(), tags.map { it.id })
        assertEquals(26, tags.size)
        assertEquals(firstPage, tags.take(firstPage.size).map { it.id })
    }
}
