/*
 * Stand-in for the app's backend, for the tests and the start command: the functions behind app/
 * (chosen by the _a and f query parameters: accounts, friends, messages, tags, card, languages,
 * version), the AI-shop functions (_a=company_move on /), the uploads on api/ and the push binding.
 * Every POST outside ApiInterceptor's skip set needs the login and token form fields (query as a
 * fallback) of a logged-in account, else it answers code 401 in the body.
 */
package com.beldalia.tooclechat.stubs.backend

import com.beldalia.tooclechat.stubs.backend.BackendState.Companion.fmt
import com.beldalia.tooclechat.stubs.backend.BackendState.Companion.now
import kotlinx.serialization.json.JsonObject
import java.util.Base64
import kotlin.random.Random

object AppFunctions {
    /** The functions ApiInterceptor sends without credentials. */
    private val PUBLIC = setOf("check_login", "register", "language_list", "global_index", "get_search", "get_company",
        "send_assistant", "get_code", "reset_pwd", "set_language", "version")
    private val PASSWORD = Regex("[a-zA-Z0-9_]{6,16}")
    private val EMAIL = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")
    private const val CODE_TTL_SECONDS = 600

    fun dispatch(s: BackendState, r: Req): Reply = synchronized(s.lock) {
        val f = r.query["f"]?.firstOrNull() ?: r.p("f") ?: ""
        if ((r.query["_a"]?.firstOrNull() ?: r.p("_a")) == "company_move") return AiShop.handle(s, r, f)
        if (f in PUBLIC) return public(s, r, f)
        val me = s.session(r.p("login"), r.p("token")) ?: return tokenError()
        member(s, r, me, f)
    }

    private fun public(s: BackendState, r: Req, f: String): Reply = when (f) {
        "check_login" -> login(s, r.p("login").orEmpty(), r.p("passwd").orEmpty())
        "register" -> register(s, r)
        "language_list" ->
            if (r.method == "GET") Reply.json(obj("exp" to "successful", "list" to s.languages)) else Reply.json(j(s.languages))
        "version" -> ok(obj("id" to 1, "app" to "android", "version" to s.appVersion,
            "url" to "${r.baseUrl}files/app-${s.appVersion}.apk", "ctime" to fmt(now())))
        "get_code" -> {
            val a = s.account(r.p("login")) ?: s.accounts.values.firstOrNull { it.email == r.p("login") }
            if (a == null) fail(1901, "login_error") else {
                val code = (100000 + Random.nextInt(900000)).toString()
                s.emailCodes[a.login] = code to now()
                s.lastEmailCode = code
                ok()
            }
        }
        "reset_pwd" -> resetPassword(s, r)
        "set_language" -> {
            val a = s.account(r.p("my_login"))
            val lang = r.p("language").orEmpty()
            when {
                s.languages.none { it[0] == lang } -> fail(1004, "language_error")
                else -> { a?.language = lang; ok() }
            }
        }
        "global_index" -> Reply.json(obj("exp" to "successful", "list" to Discover.globalIndex()))
        "get_search" -> Reply.json(obj("exp" to "successful", "list" to Discover.companiesFor(r.p("index_keyword").orEmpty())))
        "get_company" -> Discover.companyInfo(r.p("cid").orEmpty())?.let { ok(it) } ?: fail(404, "not_found")
        "send_assistant" -> ok(Discover.replyFor(r.p("content").orEmpty()).text)
        else -> fail(404, "unknown_function")
    }

    private fun login(s: BackendState, login: String, passwd: String): Reply {
        val a = s.account(login) ?: return Reply.json(obj("code" to 1001, "exp" to "login_error"))
        if (a.frozen) return Reply.json(obj("code" to 1003, "exp" to "login_frozen", "login_failed_left" to 0))
        if (a.password != passwd) {
            a.failedLeft = maxOf(0, a.failedLeft - 1)
            if (a.failedLeft == 0) { a.frozen = true; return Reply.json(obj("code" to 1003, "exp" to "login_frozen", "login_failed_left" to 0)) }
            return Reply.json(obj("code" to 1010, "exp" to "passwd_error", "login_failed_left" to a.failedLeft))
        }
        a.failedLeft = BackendState.MAX_LOGIN_ATTEMPTS
        return Reply.json(obj("code" to 200, "exp" to "successful", "token" to s.newToken(a)))
    }

    private fun register(s: BackendState, r: Req): Reply {
        val login = r.p("login").orEmpty().trim()
        val pw = r.p("npasswd").orEmpty()
        val lang = r.p("language").orEmpty()
        return when {
            !EMAIL.matches(login) -> fail(1104, "login_error")
            s.accounts.containsKey(login) -> fail(1102, "login_exists")
            !PASSWORD.matches(pw) -> fail(1105, "passwd_not_standard")
            pw != r.p("cpasswd") -> fail(1106, "passwd_not_match")
            s.languages.none { it[0] == lang } -> fail(1107, "language_error")
            else -> {
                val a = Account(login, pw, lang).also { it.gid = r.p("gid").orEmpty(); s.accounts[login] = it }
                Reply.json(obj("code" to 200, "exp" to "successful", "token" to s.newToken(a)))
            }
        }
    }

    private fun resetPassword(s: BackendState, r: Req): Reply {
        val a = s.account(r.p("login")) ?: s.accounts.values.firstOrNull { it.email == r.p("login") } ?: return fail(2001, "login_error")
        val pw = r.p("npasswd").orEmpty()
        val issued = s.emailCodes[a.login]
        return when {
            issued == null || issued.first != r.p("code")?.trim() -> fail(2006, "code_error")
            now() - issued.second > CODE_TTL_SECONDS -> fail(2008, "code_expired")
            !PASSWORD.matches(pw) -> fail(2002, "passwd_not_standard")
            pw != r.p("cpasswd") -> fail(2004, "passwd_not_match")
            else -> {
                a.password = pw; a.frozen = false; a.failedLeft = BackendState.MAX_LOGIN_ATTEMPTS
                s.emailCodes.remove(a.login)
                ok()
            }
        }
    }

    private fun member(s: BackendState, r: Req, me: Account, f: String): Reply {
        val friend = r.p("friend_login")?.trim().orEmpty()
        return when (f) {
            "friends_list" -> friendsList(s, r, me)
            "friend_detail" -> me.friends[friend]?.let { ok(friendDetail(s, me, it)) } ?: fail(1404, "not_friend")
            "friend_change" -> friendChange(r, me, friend)
            "friend_card" -> s.account(friend)?.let { ok(card(it)) } ?: fail(1402, "login_not_exist")
            "add_friend" -> when {
                friend == me.login -> fail(1403, "add_self")
                s.account(friend) == null -> fail(1402, "login_not_exist")
                me.friends.containsKey(friend) -> fail(1401, "already_friend")
                else -> { s.addFriend(me, friend); ok() }
            }
            "del_friend" -> me.friends[friend]?.takeIf { l -> r.int("id").let { it == null || it == l.id } }
                ?.let { me.friends.remove(friend); me.pinned.remove(friend); ok() } ?: fail(1404, "not_friend")
            "add_black" -> if (s.account(friend) == null) fail(1402, "login_not_exist") else { me.blacklist += friend; ok() }
            "del_black" -> { me.blacklist -= friend; ok() }
            "open_talk" -> { me.openTalk = friend; ok() }
            "close_talk" -> { if (friend.isEmpty() || me.openTalk == friend) me.openTalk = null; ok() }
            "message_stick" -> { if (r.int("rank") == 1) me.pinned += friend else me.pinned -= friend; ok() }
            "chat_detail" -> chatDetail(s, me, friend)
            "send" -> send(s, r, me, friend)
            "get_new", "get_new_app" -> {
                val unread = s.unreadFrom(me.login, friend)
                if (f == "get_new") unread.forEach { it.read = true }
                Reply.json(obj("exp" to "successful", "msg" to unread.map { newMessage(it) }))
            }
            "my_new" -> ok(s.messages.filter { it.receiver == me.login && !it.read }.groupBy { it.sender }.map { (from, list) ->
                obj("friend_login" to from, "no_read" to list.size, "content" to list.last().body, "time" to list.last().time.toString())
            })
            "get_history" -> history(s, r, me, friend)
            "friend_msg" -> conversations(s, r, me)
            "trans_content" -> translate(s, r, me, friend)
            "card_detail" -> ok(myCard(s, me))
            "card_change" -> { cardChange(r, me); ok() }
            "passwd_change" -> {
                val pw = r.p("npasswd").orEmpty()
                when {
                    r.p("opasswd") != me.password -> fail(1602, "passwd_error")
                    !PASSWORD.matches(pw) -> fail(1604, "passwd_not_standard")
                    pw != r.p("cpasswd") -> fail(1605, "passwd_not_match")
                    else -> { me.password = pw; Reply.json(obj("code" to 200, "exp" to "successful", "token" to s.newToken(me))) }
                }
            }
            "delete_login" -> { s.accounts.remove(me.login); me.token = null; ok() }
            "tag_list" -> tagList(s, r, me)
            "tag_change" -> {
                val name = r.p("name")?.trim().orEmpty()
                val id = r.int("id")
                when {
                    name.isEmpty() -> fail(2301, "tag_name_empty")
                    me.tags.values.any { it.name == name && it.id != id } -> fail(2302, "tag_exists")
                    id == null -> ok(obj("id" to s.addTag(me, name).id))
                    else -> me.tags[id]?.let { it.name = name; ok(obj("id" to id)) } ?: fail(2303, "tag_not_exist")
                }
            }
            "tag_delete" -> {
                val ids = split(r.p("tag_ids")).mapNotNull { it.toIntOrNull() }.toSet()
                ids.forEach { me.tags.remove(it) }
                me.friends.values.forEach { it.tagIds.removeAll(ids) }
                ok()
            }
            "tag_friend_list" -> me.tags[r.int("tag_id")]?.let { tag ->
                ok(obj("tag" to tagJson(s, me, tag, withFriends = false), "list" to tagFriends(s, me, tag)))
            } ?: fail(2303, "tag_not_exist")
            "tag_friend_add", "tag_friend_delete" -> {
                val tag = me.tags[r.int("tag_id")] ?: return fail(2303, "tag_not_exist")
                for (login in split(r.p(f))) {
                    val link = me.friends[login] ?: continue
                    if (f == "tag_friend_add") link.tagIds += tag.id else link.tagIds -= tag.id
                }
                ok()
            }
            else -> fail(404, "unknown_function")
        }
    }

    /** Logins or ids sent as one string: comma, semicolon or space separated, or a JSON array. */
    fun split(raw: String?): List<String> =
        raw.orEmpty().split(',', ';', ' ', '|', '[', ']', '"').map { it.trim() }.filter { it.isNotEmpty() }

    private fun friendsList(s: BackendState, r: Req, me: Account): Reply {
        val term = r.p("search_terms")?.trim().orEmpty()
        val all = me.friends.values.filter { l ->
            term.isEmpty() || listOf(l.friendLogin, l.name, l.company, l.remark).any { it.contains(term, ignoreCase = true) }
        }
        val size = (r.int("page_record") ?: 100).coerceAtLeast(1)
        val total = (all.size + size - 1) / size
        val page = (r.int("page") ?: 1).coerceAtLeast(1)
        val list = all.drop((page - 1) * size).take(size).map { friendJson(s, me, it) }
        return ok(obj("pw_page_total" to total, "pw_next" to if (page < total) page + 1 else 0, "curr_page" to page, "friends_list" to list))
    }

    fun friendJson(s: BackendState, me: Account, l: FriendLink): JsonObject = obj(
        "id" to l.id, "login" to me.login, "name" to l.name, "py" to l.name.take(1).uppercase(),
        "card_id" to (s.account(l.friendLogin)?.cardId?.toString() ?: ""), "friend_login" to l.friendLogin, "group_id" to 0,
        "company" to l.company, "position" to l.position, "address" to l.address, "tel" to l.tel, "mobile" to l.mobile,
        "fax" to "", "email" to l.email, "qq" to "", "tag" to l.tagIds.mapNotNull { me.tags[it] }.map { tagJson(s, me, it, false) },
        "remark" to l.remark, "ctime" to fmt(l.ctime), "cdate" to fmt(l.ctime).take(10), "post_time" to fmt(l.ctime),
        "poster_id" to me.login, "post_ip" to "127.0.0.1", "friend_pic" to s.account(l.friendLogin)?.pic.orEmpty(),
        "rank" to if (l.friendLogin in me.pinned) 1 else 0,
    )

    private fun tagJson(s: BackendState, me: Account, t: Tag, withFriends: Boolean): JsonObject = obj(
        "id" to t.id, "login" to me.login, "name" to t.name, "ctime" to fmt(t.ctime), "poster_id" to me.login,
        "friend_list" to if (withFriends) tagFriends(s, me, t) else emptyList(),
    )

    private fun tagFriends(s: BackendState, me: Account, t: Tag): List<JsonObject> = me.friends.values.filter { t.id in it.tagIds }
        .map { obj("friend" to friendJson(s, me, it), "friend_pic" to s.account(it.friendLogin)?.pic.orEmpty()) }

    private fun tagList(s: BackendState, r: Req, me: Account): Reply {
        val size = 10
        val tags = me.tags.values.toList()
        val page = (r.int("page") ?: 1).coerceAtLeast(1)
        return ok(obj(
            "no_tag_list" to if (page == 1) me.friends.values.filter { it.tagIds.isEmpty() }.map { friendJson(s, me, it) } else emptyList(),
            "tag_list" to tags.drop((page - 1) * size).take(size).map { tagJson(s, me, it, true) },
            "curr_page" to page, "page_record" to size, "pw_rec_total" to tags.size,
            "pw_page_total" to maxOf(1, (tags.size + size - 1) / size),
        ))
    }

    private fun friendDetail(s: BackendState, me: Account, l: FriendLink) = obj(
        "id" to l.id, "login" to me.login, "name" to l.name, "friend_login" to l.friendLogin,
        "friend_pic" to s.account(l.friendLogin)?.pic.orEmpty(), "company" to l.company, "position" to l.position,
        "address" to l.address, "tel" to l.tel, "mobile" to l.mobile, "email" to l.email, "remark" to l.remark,
        "ctime" to fmt(l.ctime), "friend_tag" to l.tagIds.toList(), "my_tag" to me.tags.values.map { tagJson(s, me, it, false) },
    )

    private fun friendChange(r: Req, me: Account, friend: String): Reply {
        val l = me.friends[friend] ?: return fail(2201, "not_friend")
        if (r.int("id").let { it != null && it != l.id }) return fail(2202, "id_error")
        r.p("name")?.let { l.name = it }; r.p("company")?.let { l.company = it }; r.p("position")?.let { l.position = it }
        r.p("address")?.let { l.address = it }; r.p("tel")?.let { l.tel = it }; r.p("mobile")?.let { l.mobile = it }
        r.p("email")?.let { l.email = it }; r.p("remark")?.let { l.remark = it }
        val tagIds = r.all("tag_ids[]").mapNotNull { it.toIntOrNull() }
        if (tagIds.any { it !in me.tags }) return fail(2203, "tag_not_exist")
        l.tagIds.clear(); l.tagIds += tagIds
        return ok()
    }

    private fun card(a: Account) = obj("pic1" to a.pic, "name" to a.displayName, "company" to a.company, "position" to a.position,
        "mobile" to a.mobile, "tel" to a.tel, "email" to a.email, "address" to a.address, "country" to a.country, "url" to a.url)

    private fun myCard(s: BackendState, a: Account) = obj(
        "id" to a.cardId, "poster" to a.login, "login" to a.login, "name" to a.name, "py" to a.name.take(1).uppercase(),
        "position" to a.position, "company" to a.company, "email" to a.email, "address" to a.address, "url" to a.url,
        "mobile" to a.mobile, "tel" to a.tel, "phone" to a.mobile, "state" to 1, "type" to 1, "origin_login" to a.login,
        "name2" to "", "company2" to "", "ctime" to fmt(a.ctime), "cdate" to fmt(a.ctime).take(10), "post_time" to fmt(a.ctime),
        "pic1" to a.pic, "nick_name" to a.nick, "country" to a.country, "language" to a.language, "login_id" to a.cardId.toString(),
        "country_array" to s.countries.map { obj("zh" to it[0], "en" to it[1], "code" to it[2]) },
    )

    private fun cardChange(r: Req, a: Account) {
        r.p("name")?.let { a.name = it }; r.p("nick_name")?.let { a.nick = it }; r.p("company")?.let { a.company = it }
        r.p("position")?.let { a.position = it }; r.p("email")?.let { a.email = it }; r.p("address")?.let { a.address = it }
        r.p("url")?.let { a.url = it }; r.p("mobile")?.let { a.mobile = it }; r.p("tel")?.let { a.tel = it }
        r.p("country")?.let { a.country = it }; r.p("pic1")?.let { a.pic = it }
        r.p("language")?.takeIf { it.isNotBlank() }?.let { a.language = it }
    }

    private fun chatDetail(s: BackendState, me: Account, friend: String): Reply {
        val other = s.account(friend) ?: return fail(1402, "login_not_exist")
        val tags = me.friends[friend]?.tagIds?.mapNotNull { me.tags[it]?.name }.orEmpty()
        return Reply.json(obj("exp" to "successful", "data" to obj(
            "my_pic" to me.pic, "friend_pic" to other.pic, "rank" to if (friend in me.pinned) 1 else 0,
            "tag" to tags.joinToString(","), "friend_name" to (me.friends[friend]?.name ?: other.displayName),
            "is_friend" to if (me.friends.containsKey(friend)) 1 else 0, "is_black" to if (friend in me.blacklist) 1 else 0,
        )))
    }

    private fun send(s: BackendState, r: Req, me: Account, friend: String): Reply {
        val content = r.p("content").orEmpty()
        val clientId = r.p("content_id")
        val to = s.account(friend)
        return when {
            friend.isEmpty() -> fail(1302, "friend_login_empty")
            to == null -> fail(1302, "login_not_exist")
            content.isBlank() -> fail(1301, "content_empty")
            me.globalBlack -> fail(1306, "global_black")
            me.login in to.blacklist -> fail(1304, "friend_black")
            else -> {
                // A retried send with the same content_id is stored once.
                val m = s.messages.firstOrNull { clientId != null && it.sender == me.login && it.clientId == clientId }
                    ?: s.addMessage(me.login, friend, content, clientId = clientId)
                Reply.json(obj("code" to 200, "exp" to "send_success",
                    "data" to obj("id" to m.id, "content_id" to clientId, "time" to m.time)))
            }
        }
    }

    private fun newMessage(m: Msg) = obj("id" to m.id.toString(), "sender" to m.sender, "receiver" to m.receiver, "body" to m.body,
        "time" to m.time.toString(), "translate" to m.translate)

    /** Newest page first: offset is the id of the oldest message already held; the reply's offset is the oldest id sent. */
    private fun history(s: BackendState, r: Req, me: Account, friend: String): Reply {
        val before = r.p("offset")?.trim()?.toLongOrNull()?.takeIf { it > 0 }
        val limit = (r.int("limit") ?: 10).coerceAtLeast(1)
        val page = s.conversation(me.login, friend).filter { before == null || it.id < before }.takeLast(limit)
        return ok(obj("offset" to (page.firstOrNull()?.id ?: 0).toString(), "msg" to page.map {
            obj("id" to it.id.toString(), "receiver" to it.receiver, "sender" to it.sender, "source" to "app", "body" to it.body,
                "translate" to it.translate, "sendtime" to it.time.toString(), "time" to fmt(it.time))
        }))
    }

    /** The conversation list: one row per peer, pinned first, then newest; unread counts per row and in total. */
    private fun conversations(s: BackendState, r: Req, me: Account): Reply {
        val rows = s.messages.filter { it.sender == me.login || it.receiver == me.login }
            .groupBy { if (it.sender == me.login) it.receiver else it.sender }
            .map { (peer, list) -> Triple(peer, list.last(), s.unreadFrom(me.login, peer).size) }
            .sortedWith(compareByDescending<Triple<String, Msg, Int>> { it.first in me.pinned }.thenByDescending { it.second.time })
        val size = (r.int("page_record") ?: 10).coerceAtLeast(1)
        val page = (r.int("page") ?: 1).coerceAtLeast(1)
        val total = (rows.size + size - 1) / size
        val list = rows.drop((page - 1) * size).take(size).map { (peer, last, unread) ->
            val other = s.account(peer)
            val link = me.friends[peer]
            val name = link?.name ?: other?.displayName ?: peer
            obj("id" to last.id.toString(), "sender" to me.login, "receiver" to peer, "rec_name" to name,
                "rank" to if (peer in me.pinned) 1 else 0, "tag_pro" to "", "is_friend" to if (link != null) "1" else "0",
                "tag" to link?.tagIds?.mapNotNull { me.tags[it]?.name }.orEmpty().joinToString(","), "remark" to link?.remark.orEmpty(),
                "agent" to 0, "ctime" to fmt(last.time), "content" to last.body, "no_count" to unread.toString(),
                "poster_id" to me.login, "post_ip" to "127.0.0.1", "card_name" to name, "friend_pic" to other?.pic.orEmpty(), "no_read" to unread)
        }
        return ok(obj("curr_page" to page, "page_record" to size, "pw_curr_page" to page,
            "noread_total" to s.messages.count { it.receiver == me.login && !it.read }, "pw_rec_total" to rows.size,
            "pw_page_total" to total, "list" to list))
    }

    /** Translates the given text, or the message named by time_id (its id or send time), into the caller's language. */
    private fun translate(s: BackendState, r: Req, me: Account, friend: String): Reply {
        val timeId = r.p("time_id")?.trim().orEmpty()
        val msg = s.conversation(me.login, friend).lastOrNull { m ->
            timeId == m.id.toString() || timeId == m.time.toString() || timeId == (m.time * 1000).toString()
        }
        val text = r.p("content")?.takeIf { it.isNotBlank() } ?: msg?.body ?: return fail(1304, "content_empty")
        val out = s.translate(text, me.language)
        msg?.translate = out
        return Reply.json(obj("code" to 200, "exp" to "successful", "trans_content" to out))
    }

    /** push/: binds (or, with an empty token64, unbinds) the push device id of a login. */
    fun push(s: BackendState, r: Req): Reply = synchronized(s.lock) {
        val a = s.account(r.query["login"]?.firstOrNull() ?: r.p("login")) ?: return fail(1001, "login_error")
        if (r.form.containsKey("token") && a.token != r.form["token"]?.firstOrNull()) return tokenError()
        a.pushDevice = r.p("token64")?.takeIf { it.isNotBlank() }
        ok()
    }

    /** api/: multipart message assets and AI-shop files, and base64 pictures (image_input). Stored and served on /0-0/ and /files/. */
    fun upload(s: BackendState, r: Req): Reply = synchronized(s.lock) {
        val f = r.query["f"]?.firstOrNull().orEmpty()
        val me = s.session(r.p("login") ?: r.p("u_alias"), r.p("token")) ?: return tokenError()
        when (f) {
            "upload_global" -> {
                val bytes = runCatching { Base64.getMimeDecoder().decode(r.p("file").orEmpty().substringAfter("base64,")) }.getOrNull()
                    ?: return fail(2301, "file_error")
                if (bytes.isEmpty()) return fail(2301, "file_error")
                val suffix = r.p("file_suffix").orEmpty().trimStart('.').ifBlank { "jpg" }
                val name = store(s, me, "avatar.$suffix", "image/$suffix", bytes)
                Reply.json(obj("code" to 200, "exp" to "successful", "pic" to name))
            }
            "image_upload_msg_app" -> {
                val part = r.parts["pic"]?.takeIf { it.fileName != null } ?: r.parts["file"]?.takeIf { it.fileName != null }
                    ?: return fail(2301, "file_error")
                val name = store(s, me, part.fileName.orEmpty(), part.contentType ?: "application/octet-stream", part.bytes)
                val dir = if (part.name == "pic") "0-0" else "files"
                Reply.json(obj("code" to 200, "exp" to "successful", "url" to "${r.baseUrl}$dir/$name",
                    "name" to part.fileName, "type" to part.name))
            }
            "upload_file_app" -> {
                val part = r.parts["file"]?.takeIf { it.fileName != null } ?: return fail(2301, "file_error")
                val name = store(s, me, part.fileName.orEmpty(), part.contentType ?: "application/pdf", part.bytes)
                Reply.json(obj("code" to 200, "exp" to "successful", "file" to name, "file_url" to "${r.baseUrl}files/$name", "name" to part.fileName))
            }
            else -> fail(404, "unknown_function")
        }
    }

    private fun store(s: BackendState, me: Account, original: String, type: String, bytes: ByteArray): String {
        val ext = original.substringAfterLast('.', "").filter { it.isLetterOrDigit() }.take(8)
        val name = "u${BackendState.ids.incrementAndGet()}_${me.login.substringBefore('@').filter { it.isLetterOrDigit() }}" +
            if (ext.isEmpty()) "" else ".$ext"
        s.uploads[name] = Upload(name, original, type, bytes)
        return name
    }
}
