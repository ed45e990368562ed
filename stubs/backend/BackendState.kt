/*
 * Stand-in for the app's backend, for the tests and the start command: the in-memory store of the
 * replacement server (accounts, friends, tags, messages, AI-shop records, uploads, push bindings)
 * and its seed data. Every handler works under the state's lock. Tests read it for assertions,
 * e.g. lastEmailCode or messages.
 */
package com.beldalia.tooclechat.stubs.backend

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Accounts are keyed by login and hold their own friends, blacklist, pins and tags, while
 * messages, uploads and shop records sit in shared collections of BackendState. Card, friend-link,
 * tag and shop ids come from one companion counter shared by every BackendState instance, whereas
 * message ids come from a per-state counter whose first value is 1001. Times are epoch seconds
 * from now(), and fmt renders them in the system time zone. session accepts a login only when the
 * given token is non-blank and equals the one newToken last stored. addMessage attaches a
 * "[language] text" translation when both accounts exist and their languages differ. seed combines
 * it with addFriend and addTag to build six accounts, one of them frozen and one globally
 * blacklisted.
 */
class Account(val login: String, var password: String, var language: String) {
    var token: String? = null
    var failedLeft = BackendState.MAX_LOGIN_ATTEMPTS
    var frozen = false
    /** Blacklisted by the service itself: sending answers 1306 global_black. */
    var globalBlack = false
    var gid = "14"
    val cardId = BackendState.ids.incrementAndGet()
    var name = ""; var nick = ""; var company = ""; var position = ""; var email = login; var address = ""
    var url = ""; var mobile = ""; var tel = ""; var country = "US"; var pic = ""
    val ctime: Long = BackendState.now()
    val friends = LinkedHashMap<String, FriendLink>()
    val blacklist = mutableSetOf<String>()
    val pinned = mutableSetOf<String>()
    val tags = LinkedHashMap<Int, Tag>()
    /** The peer of the conversation opened with open_talk, cleared by close_talk. */
    var openTalk: String? = null
    var pushDevice: String? = null
    val displayName: String get() = name.ifBlank { login.substringBefore('@') }
}

class FriendLink(val id: Int, val friendLogin: String, var name: String, val ctime: Long) {
    var company = ""; var position = ""; var address = ""; var tel = ""; var mobile = ""; var email = ""; var remark = ""
    val tagIds = linkedSetOf<Int>()
}

class Tag(val id: Int, var name: String, val ctime: Long)

class Msg(val id: Long, val sender: String, val receiver: String, val body: String, val time: Long, val clientId: String?) {
    var read = false
    var translate: String? = null
}

class Upload(val name: String, val originalName: String, val contentType: String, val bytes: ByteArray)

class ShopCompany(val id: Int, val login: String, var name: String, var state: Int, var url: String)

class ShopTask(val id: Int, val login: String, var type: String, var url: String, var file: String, val ctime: Long) {
    var state = 0; var status = 0; var reason = ""; var postTime = ctime
}

class TransApply(val id: Int, val login: String, val cid: Int, var targetLan: List<String>, val ctime: Long) {
    var state = 0; var reason = ""; var postTime = ctime
}

class BackendState {
    companion object {
        const val MAX_LOGIN_ATTEMPTS = 5
        val ids = AtomicInteger(100)
        fun now(): Long = System.currentTimeMillis() / 1000
        private val FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
        fun fmt(seconds: Long): String = FORMAT.format(Instant.ofEpochSecond(seconds))
    }

    val lock = Any()
    val accounts = LinkedHashMap<String, Account>()
    val messages = mutableListOf<Msg>()
    private val msgIds = AtomicLong(1000)
    val uploads = LinkedHashMap<String, Upload>()
    val companies = LinkedHashMap<String, ShopCompany>()
    val shopTasks = mutableListOf<ShopTask>()
    val transApplies = mutableListOf<TransApply>()
    /** Codes sent by get_code, by login, with the time they were issued. */
    val emailCodes = LinkedHashMap<String, Pair<String, Long>>()
    @Volatile var lastEmailCode: String? = null
    /** Answer of number/ (1 = open). */
    @Volatile var globalState = 1
    /** The version main/version announces; the app compares it with "1.0.9". */
    @Volatile var appVersion = "1.0.9"
    /** Pause between streamed frames of the discover stream, in milliseconds. */
    @Volatile var streamDelayMs = 10L
    /** Page size of the discover search in place of the app's page_record (null = the app's). */
    @Volatile var searchPageSize: Int? = null

    /** [code, native name, target language, Chinese name, English name], as LanguageItem reads them. */
    val languages = listOf(
        listOf("en", "English", "en", "英语", "English"),
        listOf("zh", "中文", "zh", "中文", "Chinese"),
        listOf("fr", "Français", "fr", "法语", "French"),
        listOf("de", "Deutsch", "de", "德语", "German"),
        listOf("es", "Español", "es", "西班牙语", "Spanish"),
        listOf("ja", "日本語", "ja", "日语", "Japanese"),
        listOf("ru", "Русский", "ru", "俄语", "Russian"),
        listOf("ar", "العربية", "ar", "阿拉伯语", "Arabic"),
    )

    val countries = listOf(listOf("中国", "China", "CN"), listOf("美国", "United States", "US"), listOf("德国", "Germany", "DE"),
        listOf("法国", "France", "FR"), listOf("日本", "Japan", "JP"), listOf("英国", "United Kingdom", "GB"))

    init { seed() }

    fun account(login: String?): Account? = login?.let { accounts[it.trim()] }

    /** The account whose stored token matches, or null (the caller answers 401). */
    fun session(login: String?, token: String?): Account? =
        account(login)?.takeIf { !token.isNullOrBlank() && it.token == token }

    fun newToken(a: Account): String = UUID.randomUUID().toString().replace("-", "").also { a.token = it }

    fun conversation(a: String, b: String): List<Msg> =
        messages.filter { (it.sender == a && it.receiver == b) || (it.sender == b && it.receiver == a) }

    fun unreadFrom(me: String, friend: String): List<Msg> = messages.filter { it.receiver == me && it.sender == friend && !it.read }

    /** Stores a message; the receiver gets a marked copy in its language when the two languages differ. */
    fun addMessage(sender: String, receiver: String, body: String, time: Long = now(), clientId: String? = null): Msg {
        val m = Msg(msgIds.incrementAndGet(), sender, receiver, body, time, clientId)
        val from = account(sender); val to = account(receiver)
        if (from != null && to != null && from.language != to.language) m.translate = translate(body, to.language)
        messages += m
        return m
    }

    fun translate(text: String, language: String) = "[$language] $text"

    fun addFriend(owner: Account, friendLogin: String): FriendLink {
        val other = account(friendLogin)
        val link = FriendLink(ids.incrementAndGet(), friendLogin, other?.displayName ?: friendLogin, now())
        if (other != null) { link.company = other.company; link.position = other.position; link.email = other.email; link.mobile = other.mobile }
        owner.friends[friendLogin] = link
        return link
    }

    fun addTag(owner: Account, name: String): Tag = Tag(ids.incrementAndGet(), name, now()).also { owner.tags[it.id] = it }

    private fun seed() {
        fun acc(login: String, pw: String, lang: String, name: String, company: String, position: String, country: String) =
            Account(login, pw, lang).also {
                it.name = name; it.nick = name.substringBefore(' '); it.company = company; it.position = position
                it.country = country; it.mobile = "+1 555 01${accounts.size}0"; it.address = "${accounts.size + 1} Harbour Road"
                accounts[login] = it
            }
        val alice = acc("alice@example.com", "alice123", "en", "Alice Chen", "Harbor Trading Co.", "Sales Manager", "US")
        val bob = acc("bob@example.com", "bob123", "en", "Bob Martin", "Martin Steel Works", "Buyer", "GB")
        val carol = acc("carol@example.com", "carol123", "zh", "Carol Li", "Li Textiles Ltd.", "Director", "CN")
        val dave = acc("dave@example.com", "dave123", "de", "Dave Keller", "Keller Maschinenbau", "Engineer", "DE")
        acc("frozen@example.com", "frozen123", "en", "Fred Frost", "Frost Logistics", "Clerk", "US").apply { frozen = true; failedLeft = 0 }
        val blocked = acc("blocked@example.com", "blocked123", "en", "Ben Block", "Block Imports", "Owner", "US").apply { globalBlack = true }

        for (f in listOf(bob, carol, dave, blocked)) { addFriend(alice, f.login); addFriend(f, alice.login) }
        addFriend(bob, carol.login); addFriend(carol, bob.login)
        val customers = addTag(alice, "Customers")
        val suppliers = addTag(alice, "Suppliers")
        alice.friends.getValue(bob.login).tagIds += customers.id
        alice.friends.getValue(carol.login).tagIds += customers.id
        alice.friends.getValue(dave.login).tagIds += suppliers.id
        alice.friends.getValue(bob.login).remark = "Met at the spring fair"
        alice.pinned += carol.login

        val t = now() - 3 * 3600
        addMessage(bob.login, alice.login, "Hi Alice, do you have steel pipes in stock?", t).read = true
        addMessage(alice.login, bob.login, "Yes, 200 tons of seamless pipe. Which size do you need?", t + 60).read = true
        addMessage(bob.login, alice.login, "DN100, about 20 tons.", t + 3600)
        addMessage(bob.login, alice.login, "Can you send a quote today?", t + 3660)
        addMessage(carol.login, alice.login, "样品已经寄出了。", t + 1800).read = true
        addMessage(alice.login, carol.login, "Thanks Carol, I will check it tomorrow.", t + 1900).read = true
        addMessage(dave.login, alice.login, "Die Maschine ist fertig.", t + 7000)
        addMessage(carol.login, bob.login, "Bob, the fabric catalogue is ready.", t + 500)

        val company = ShopCompany(ids.incrementAndGet(), alice.login, alice.company, 1, "https://harbor-trading.example")
        companies[alice.login] = company
        shopTasks += ShopTask(ids.incrementAndGet(), alice.login, "url", company.url, "", t).apply { state = 1; status = 1 }
        transApplies += TransApply(ids.incrementAndGet(), alice.login, company.id, listOf("fr"), t).apply { state = 1 }
    }
}
