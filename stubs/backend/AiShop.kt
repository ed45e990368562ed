/*
 * Stand-in for the app's backend, for the tests and the start command: the AI-shop functions
 * (GET / with _a=company_move and the login and token query parameters): the list of shop
 * applications with the caller's company, one application's detail, submitting or editing an
 * application (shop URL or uploaded file), and the AI translation settings: details (code 2601
 * when the caller has no active shop) and applying for target languages.
 */
package com.beldalia.tooclechat.stubs.backend

import com.beldalia.tooclechat.stubs.backend.BackendState.Companion.fmt
import com.beldalia.tooclechat.stubs.backend.BackendState.Companion.now
import kotlinx.serialization.json.JsonObject

object AiShop {
    fun handle(s: BackendState, r: Req, f: String): Reply {
        val me = s.session(r.p("login"), r.p("token")) ?: return tokenError()
        val mine = s.shopTasks.filter { it.login == me.login }
        return when (f) {
            "list" -> ok(obj("company" to s.companies[me.login]?.let { company(it) }, "list" to mine.sortedByDescending { it.id }.map { task(it) }))
            "detail" -> mine.firstOrNull { it.id == r.int("id") }?.let { t ->
                ok(JsonObject(task(t) + obj("use_model" to "", "product_json" to "", "poster_id" to me.login,
                    "post_ip" to "127.0.0.1", "company" to s.companies[me.login]?.let { company(it) })))
            } ?: fail(2404, "not_found")
            "change" -> change(s, r, me, mine)
            "company_trans_detail" -> transDetail(s, me)
            "company_trans_change" -> transChange(s, r, me)
            else -> fail(404, "unknown_function")
        }
    }

    private fun company(c: ShopCompany) = obj("id" to c.id, "login" to c.login, "name" to c.name, "state" to c.state, "company_url" to c.url)

    private fun task(t: ShopTask) = obj("id" to t.id, "login" to t.login, "language" to "", "country" to "", "type" to t.type,
        "url" to t.url, "file" to t.file, "state" to t.state, "status" to t.status, "reason" to t.reason,
        "ctime" to fmt(t.ctime), "post_time" to fmt(t.postTime))

    /** New application, or an edit of a pending one (id); needs a shop URL or an uploaded file name. */
    private fun change(s: BackendState, r: Req, me: Account, mine: List<ShopTask>): Reply {
        val url = r.p("url")?.trim().orEmpty()
        val file = r.p("file")?.trim().orEmpty()
        val type = r.p("type")?.takeIf { it.isNotBlank() } ?: if (url.isNotEmpty()) "url" else "file"
        val id = r.int("id")
        if (url.isEmpty() && file.isEmpty()) return fail(2401, "empty")
        if (id != null) {
            val t = mine.firstOrNull { it.id == id && it.status == 0 } ?: return fail(2404, "not_editable")
            t.url = url; t.file = file; t.type = type; t.postTime = now()
            return ok()
        }
        if (mine.any { (url.isNotEmpty() && it.url == url) || (file.isNotEmpty() && it.file == file) }) return fail(2403, "exists")
        s.shopTasks += ShopTask(BackendState.ids.incrementAndGet(), me.login, type, url, file, now())
        s.companies.getOrPut(me.login) { ShopCompany(BackendState.ids.incrementAndGet(), me.login, me.company.ifBlank { me.displayName }, 0, url) }
        return ok()
    }

    private fun activeCompany(s: BackendState, me: Account) = s.companies[me.login]?.takeIf { it.state == 1 }

    private fun transDetail(s: BackendState, me: Account): Reply {
        val c = activeCompany(s, me) ?: return Reply.json(obj("code" to 2601, "exp" to "no_active_shop"))
        val applies = s.transApplies.filter { it.login == me.login }
        val latest = applies.lastOrNull()
        val names = s.languages.associate { it[0] to it[4] }
        return Reply.json(obj(
            "code" to 200, "exp" to "successful", "toocle_lang" to me.language,
            "have_target_lan" to applies.filter { it.state == 1 }.flatMap { it.targetLan }.distinct(),
            "id" to (latest?.id ?: 0), "login" to me.login, "cid" to c.id, "target_lan" to latest?.targetLan.orEmpty(),
            "state" to (latest?.state ?: 0), "ctime" to latest?.let { fmt(it.ctime) }.orEmpty(),
            "post_time" to latest?.let { fmt(it.postTime) }.orEmpty(), "company" to company(c),
            "language_array" to s.languages.map { obj("1" to it[0], "2" to it[4]) },
            "apply_list" to applies.map { a ->
                obj("id" to a.id, "login" to a.login, "cid" to a.cid, "target_lan" to j(a.targetLan).toString(), "state" to a.state,
                    "state_reason" to a.reason, "ctime" to fmt(a.ctime), "post_time" to fmt(a.postTime),
                    "target_lan_str" to a.targetLan.joinToString(", ") { names[it] ?: it })
            },
        ))
    }

    /** Applies for the comma-joined lan_str languages, editing the pending application (id, or the one pending) if any. */
    private fun transChange(s: BackendState, r: Req, me: Account): Reply {
        val c = activeCompany(s, me) ?: return Reply.json(obj("code" to 2601, "exp" to "no_active_shop"))
        val mine = s.transApplies.filter { it.login == me.login }
        val locked = mine.filter { it.state == 1 }.flatMap { it.targetLan }.toSet() + me.language
        val langs = AppFunctions.split(r.p("lan_str")).distinct().filter { l -> s.languages.any { it[0] == l } && l !in locked }
        if (langs.isEmpty()) return Reply.json(obj("code" to 2602, "exp" to "lang_error"))
        val id = r.int("id")
        val pending = if (id != null) mine.firstOrNull { it.id == id && it.state == 0 } ?: return Reply.json(obj("code" to 2602, "exp" to "not_editable"))
        else mine.firstOrNull { it.state == 0 }
        if (pending != null) { pending.targetLan = langs; pending.postTime = now() }
        else s.transApplies += TransApply(BackendState.ids.incrementAndGet(), me.login, c.id, langs, now())
        return Reply.json(obj("code" to 200, "exp" to "successful"))
    }
}
