/*
 * Stand-in for the app's backend, for the tests and the start command: the discover service
 * (api.php?action=stream|search|briefs) answered from a small product catalogue held here. The
 * stream is server-sent events: "delta" frames carrying pieces of a reply computed from the last
 * user message, then a "done" frame with the whole reply and the search parameters (or an "error"
 * frame). Also the assistant stream (stream/) and the global index, search and company lookups of
 * app/ that read the same catalogue.
 */
package com.beldalia.tooclechat.stubs.backend

import com.beldalia.tooclechat.stubs.backend.BackendState.Companion.fmt
import com.beldalia.tooclechat.stubs.backend.BackendState.Companion.now
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object Discover {
    class Supplier(val id: String, val name: String, val url: String, val region: String, val intro: String)
    class Product(val id: String, val name: String, val category: String, val spec: String, val uses: String, val tag: String,
                  val price: String?, val supplier: Supplier) {
        val words: Set<String> = tokens("$name $category $tag")
    }

    /** A computed reply: its text and the search it proposes (search=false when nothing matched). */
    class Answer(val text: String, val search: Boolean, val type: String, val product: String, val reason: String)

    // Declared before the catalogue, whose products tokenise their names when built.
    private val STOP = setOf("the", "and", "for", "you", "your", "need", "want", "looking", "find", "have", "any", "some", "please",
        "can", "buy", "with", "from", "about", "supplier", "suppliers", "product", "products", "price", "which", "what", "who", "sell")

    private val S1 = Supplier("s1", "Martin Steel Works", "https://martin-steel.example", "United Kingdom", "Steel pipes and sheet since 1962.")
    private val S2 = Supplier("s2", "Jiangsu Pipe Co., Ltd.", "https://jiangsu-pipe.example", "China", "Seamless pipe mill, 300,000 t a year.")
    private val S3 = Supplier("s3", "Li Textiles Ltd.", "https://li-textiles.example", "China", "Yarn, fabric and silk goods.")
    private val S4 = Supplier("s4", "Keller Maschinenbau GmbH", "https://keller-mb.example", "Germany", "Machine tools and pumps.")
    private val S5 = Supplier("s5", "Sunrise Chemicals", "https://sunrise-chem.example", "India", "Food and industrial chemicals.")
    private val S6 = Supplier("s6", "Bright LED Factory", "https://bright-led.example", "China", "Lighting, batteries and solar.")

    val catalogue = listOf(
        Product("p1", "Seamless Steel Pipe", "Steel", "DN15-DN600, ASTM A106", "oil and gas lines", "pipe", "USD 780-920 / ton", S2),
        Product("p2", "Welded Steel Pipe", "Steel", "ERW, DN20-DN300", "water transmission", "pipe", null, S1),
        Product("p3", "Stainless Steel Sheet", "Steel", "304/316L, 0.5-6 mm", "kitchen equipment", "sheet", "USD 2100 / ton", S1),
        Product("p4", "Steel Rebar", "Steel", "HRB400, 8-32 mm", "construction", "rebar", "USD 560 / ton", S2),
        Product("p5", "Cotton Yarn", "Textiles", "Ne 30/1 combed", "knitting", "yarn", "USD 3.1 / kg", S3),
        Product("p6", "Polyester Fabric", "Textiles", "150D, 120 gsm", "garments", "fabric", null, S3),
        Product("p7", "Silk Scarf", "Textiles", "100% mulberry silk, 90x90 cm", "fashion accessories", "scarf", null, S3),
        Product("p8", "CNC Lathe", "Machinery", "max. swing 400 mm", "metal turning", "lathe", "USD 18,500 / set", S4),
        Product("p9", "Centrifugal Water Pump", "Machinery", "15 kW, 50 m head", "irrigation", "pump", null, S4),
        Product("p10", "Citric Acid", "Chemicals", "anhydrous, 99.5%", "food additive", "acid", "USD 900 / ton", S5),
        Product("p11", "Titanium Dioxide", "Chemicals", "rutile, 94%", "paint pigment", "pigment", null, S5),
        Product("p12", "LED Strip Light", "Electronics", "SMD5050, 12 V, 60 LEDs/m", "decoration lighting", "led", "USD 1.2 / m", S6),
        Product("p13", "Lithium Battery Pack", "Electronics", "48 V 20 Ah", "e-bikes", "battery", null, S6),
        Product("p14", "Solar Panel", "Electronics", "450 W mono", "rooftop power", "solar", null, S6),
    )
    private val suppliers = catalogue.map { it.supplier }.distinct()

    /** Lower-case words of 3+ letters with a plural "s" dropped; stop words left out. */
    fun tokens(text: String): Set<String> = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+"))
        .filter { it.length >= 3 && it !in STOP }.map { if (it.length > 3 && it.endsWith("s") && !it.endsWith("ss")) it.dropLast(1) else it }.toSet()

    /** Products sharing the most words with the query (none when no word matches). */
    private fun best(query: String): Pair<List<Product>, Set<String>> {
        val q = tokens(query)
        val scored = catalogue.map { p -> p to q.intersect(p.words) }.filter { it.second.isNotEmpty() }
        val top = scored.maxOfOrNull { it.second.size } ?: return emptyList<Product>() to emptySet()
        val hits = scored.filter { it.second.size == top }
        return hits.map { it.first } to hits.flatMap { it.second }.toSet()
    }

    fun replyFor(text: String): Answer {
        val (hits, words) = best(text)
        if (hits.isEmpty()) {
            val cats = catalogue.map { it.category }.distinct().joinToString(", ")
            return Answer("I could not find \"${text.trim()}\" in the catalogue. I can source: $cats. Which product do you need?",
                false, "", "", "no match")
        }
        val type = hits.groupBy { it.category }.maxBy { it.value.size }.key
        val product = words.filter { w -> hits.any { w in tokens(it.name + " " + it.tag) } }.ifEmpty { words }.joinToString(" ")
        // The reply counts and lists what the search for its type and product shows.
        val shown = matching(type, product)
        val listed = shown.joinToString("; ") { "${it.name} (${it.supplier.name}, ${it.supplier.region})" }
        val reason = "matched: ${words.sorted().joinToString(", ")}"
        val block = Json.encodeToString(JsonObject.serializer(), obj("search" to true, "type" to type, "product" to product))
        return Answer("I found ${shown.size} ${if (shown.size == 1) "product" else "products"} for \"$product\" in $type from " +
            "${shown.map { it.supplier }.distinct().size} ${if (shown.map { it.supplier }.distinct().size == 1) "supplier" else "suppliers"}: " +
            "$listed. Open the results to compare them.\n<SEARCH_JSON>$block</SEARCH_JSON>", true, type, product, reason)
    }

    fun handle(s: BackendState, r: Req): Reply {
        val body = runCatching { Json.parseToJsonElement(r.bodyText).jsonObject }.getOrNull() ?: JsonObject(emptyMap())
        return when (r.query["action"]?.firstOrNull()) {
            "stream" -> stream(s, body)
            "search" -> Reply.json(search(s, body))
            "briefs" -> Reply.json(briefs(body))
            else -> Reply.json(obj("success" to false, "message" to "unknown action"))
        }
    }

    private fun stream(s: BackendState, body: JsonObject): Reply {
        val messages = runCatching { body["messages"]!!.jsonArray.map { it.jsonObject } }.getOrNull().orEmpty()
        val last = messages.lastOrNull()
        val text = last?.get("content")?.jsonPrimitive?.contentOrNull.orEmpty()
        if (last?.get("role")?.jsonPrimitive?.contentOrNull != "user" || text.isBlank()) {
            return Reply.sse { it.event("error", obj("message" to "the last message must be a non-empty user message")) }
        }
        val answer = replyFor(text)
        return Reply.sse { w ->
            for (piece in Regex("\\S+\\s*").findAll(answer.text).map { it.value }.chunked(3)) {
                w.event("delta", obj("delta" to piece.joinToString("")))
                if (s.streamDelayMs > 0) Thread.sleep(s.streamDelayMs)
            }
            w.event("done", obj("reply" to answer.text, "search_params" to obj("search" to answer.search,
                "type" to answer.type, "product" to answer.product, "reason" to answer.reason)))
        }
    }

    private fun str(o: JsonObject, k: String) = (o[k] as? JsonPrimitive)?.contentOrNull.orEmpty().trim()

    private fun search(s: BackendState, body: JsonObject): JsonObject {
        val type = str(body, "type")
        val product = str(body, "product")
        val page = ((body["page"] as? JsonPrimitive)?.intOrNull ?: 1).coerceAtLeast(1)
        val size = (s.searchPageSize ?: (body["page_record"] as? JsonPrimitive)?.intOrNull ?: 20).coerceAtLeast(1)
        val filters = (body["filters"] as? JsonObject).orEmpty().mapValues { (_, v) ->
            (v as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
        }.filterValues { it.isNotEmpty() }
        val base = matching(type, product)
        val keys = listOf("category_name" to "Category", "regional_name" to "Region", "tag" to "Type")
        fun valueOf(p: Product, key: String) = when (key) { "category_name" -> p.category; "regional_name" -> p.supplier.region; else -> p.tag }
        val filtered = base.filter { p -> filters.all { (k, vs) -> valueOf(p, k) in vs } }
        val total = maxOf(1, (filtered.size + size - 1) / size)
        return obj("success" to true, "message" to "ok", "data" to obj(
            "type" to type, "product" to product, "pw_curr_page" to page, "pw_rec_total" to filtered.size, "pw_page_total" to total,
            "list" to filtered.drop((page - 1) * size).take(size).map { item(it) },
            "suppliers" to filtered.groupBy { it.supplier }.map { (sup, list) ->
                obj("name" to sup.name, "url" to sup.url, "regional_name" to sup.region, "product_count" to list.size, "products" to list.map { item(it) })
            },
            "available_filters" to keys.map { (k, label) ->
                obj("key" to k, "label" to label, "values" to base.groupingBy { valueOf(it, k) }.eachCount().map { (v, n) -> obj("value" to v, "count" to n) })
            },
        ))
    }

    /** The products a search for the type and product finds, before the user's filters. */
    private fun matching(type: String, product: String): List<Product> {
        val q = tokens(product)
        // Every product word first, then any of them; the type narrows to a category unless nothing is left.
        fun matches(p: Product, all: Boolean, withType: Boolean) = (q.isEmpty() || if (all) q.all { it in p.words } else q.any { it in p.words }) &&
            (!withType || type.isEmpty() || p.category.equals(type, true) || type.lowercase() in p.words)
        val tries = if (q.isEmpty()) listOf(true to true) else listOf(true to true, false to true, true to false, false to false)
        return tries.asSequence()
            .map { (all, withType) -> catalogue.filter { matches(it, all, withType) } }.firstOrNull { it.isNotEmpty() }.orEmpty()
    }

    private fun item(p: Product) = obj(
        "id" to p.id, "product_name" to p.name, "product_url" to "${p.supplier.url}/products/${p.id}",
        "company" to obj("id" to p.supplier.id, "name" to p.supplier.name, "url" to p.supplier.url, "intro" to p.supplier.intro, "regional_name" to p.supplier.region),
        "product" to obj("id" to p.id, "name" to p.name, "intro" to "${p.spec}; for ${p.uses}", "pic1" to "", "pics" to emptyList<String>()),
        "attrs" to obj("product" to p.name, "spec" to p.spec, "category_name" to p.category, "uses" to p.uses, "tag" to p.tag, "price_text" to p.price),
    )

    /** One brief per name, in order; a name the catalogue does not hold gets "". */
    private fun briefs(body: JsonObject): JsonObject {
        val names = (body["names"] as? JsonArray)?.map { (it as? JsonPrimitive)?.contentOrNull.orEmpty() }.orEmpty()
        val hint = str(body, "hint")
        return obj("success" to true, "data" to obj("briefs" to names.map { n ->
            catalogue.firstOrNull { it.name.equals(n.trim(), true) }?.let { p ->
                "${p.name}: ${p.spec}, used for ${p.uses}. Supplied by ${p.supplier.name} (${p.supplier.region})" +
                    if (hint.isNotEmpty()) " - matches \"$hint\"." else "."
            }.orEmpty()
        }))
    }

    /** stream/ (AssistantApi): send_assistant streams a reply as delta frames; search_page sends one page of companies. */
    fun assistantStream(s: BackendState, r: Req): Reply = when (r.query["f"]?.firstOrNull()) {
        "search_page" -> {
            val product = r.p("product").orEmpty()
            val companies = companiesFor(product)
            val page = (r.int("page") ?: 1).coerceAtLeast(1)
            Reply.sse { it.event(null, obj("company_list" to companies.drop((page - 1) * 10).take(10), "curr_page" to page,
                "page_total" to maxOf(1, (companies.size + 9) / 10), "product" to product)) }
        }
        else -> {
            val answer = replyFor(r.p("content").orEmpty())
            Reply.sse { w ->
                Regex("\\S+\\s*").findAll(answer.text).forEach { w.event("delta", obj("delta" to it.value)) }
                w.event("done", obj("reply" to answer.text))
            }
        }
    }

    fun globalIndex() = catalogue.map { it.category }.distinct().mapIndexed { i, c ->
        val t = fmt(now())
        obj("id" to "${i + 1}", "name" to c, "keyword" to c.lowercase(), "state" to "1", "rank" to "${i + 1}", "url" to "",
            "remark" to catalogue.filter { it.category == c }.joinToString(", ") { it.name }, "poster_id" to "admin",
            "post_ip" to "127.0.0.1", "ctime" to t, "post_time" to t)
    }

    /** Suppliers of the products matching the keyword (or whose name holds it), as Company records. */
    fun companiesFor(keyword: String): List<JsonObject> {
        val q = tokens(keyword)
        return suppliers.filter { sup -> sup.name.contains(keyword.trim(), true) && keyword.isNotBlank() ||
            catalogue.any { it.supplier == sup && q.any { w -> w in it.words } } }.map { sup ->
            val products = catalogue.filter { it.supplier == sup }
            obj("name" to sup.name, "cid" to sup.id, "login" to "", "type" to products.first().category,
                "pro_str" to products.joinToString(", ") { it.name }, "type_name" to products.first().category)
        }
    }

    fun companyInfo(cid: String): JsonObject? {
        val sup = suppliers.firstOrNull { it.id == cid } ?: return null
        val products = catalogue.filter { it.supplier == sup }
        return obj("company_pic" to "", "cid" to sup.id, "type" to products.first().category, "name" to sup.name, "login" to "",
            "contact" to "Sales", "email" to "sales@${sup.url.substringAfter("//")}", "category" to products.first().category,
            "ctime" to fmt(now()), "pro_str" to products.joinToString(", ") { it.name }, "intro" to sup.intro,
            "contact_pinyin" to "", "contact_py" to "", "type_name" to products.first().category, "msg_id" to "", "rank" to 0)
    }
}
