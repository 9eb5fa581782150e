/*
 * Part of the stand-in for the app's own server (see Main.kt): the endpoints under v1/api/ that the app's Retrofit
 * interfaces call (app/trip/net, api/, cityapi/), with the shapes of their entities and DTOs (Moshi names =
 * Kotlin property names), each answer in the AppResponse envelope {data, code, msg}.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * Fills a route map from endpoint path to handler; each handler reads a Call and answers through
 * Envelope, mostly by storing or querying JSON records in the Store tables the companion names.
 * New records get their key from ensureId, which takes store.nextId() when the key is missing or
 * zero, and deleting a guide or plan also drops its contents or parts. Sync endpoints find each
 * queued change's table from its fields or biz code, fill a missing owner uid from the header,
 * then remove or store it. Sign-in codes wait in the codes map from sendCode until login or
 * registerUser takes them.
 */
class ApiRoutes(private val store: Store) {
    /** Sign-in codes sent, by phone number or e-mail address. */
    private val codes = ConcurrentHashMap<String, String>()

    fun register(routes: MutableMap<String, (Call) -> JsonElement>) {
        // Trip guides (tips) and their places (contents)
        routes["v1/api/tips/create"] = { c -> Envelope.ok(putTips(c.json().asJsonObject)) }
        routes["v1/api/tips/list"] = { c -> Envelope.ok(tipsOf(c.string("uid"), 0L)) }
        routes["v1/api/tips/list/new"] = { c -> Envelope.ok(tipsOf(c.string("uid"), c.long("lastTime"))) }
        routes["v1/api/tips/archive"] = { c -> Envelope.ok(archiveTips(c.long("tips_id"), c.string("uid"))) }
        routes["v1/api/tips/delete"] = { c -> Envelope.ok(deleteTips(c.long("tips_id"), c.param("uid") ?: uidOfToken(c.header("token")))) }
        routes["v1/api/tips/content/list"] = { c -> Envelope.ok(contentsOf(c.long("tips_id"))) }
        routes["v1/api/tips/content/create"] = { c -> c.json().asJsonArray.forEach { putContent(it.asJsonObject) }; Envelope.ok(true) }
        routes["v1/api/tips/content/update"] = { c -> c.json().asJsonArray.forEach { putContent(it.asJsonObject) }; Envelope.ok(true) }
        routes["v1/api/tips/content/delete"] = { c -> Envelope.ok(store.remove(CONTENTS, c.long("id")) != null) }
        routes["v1/api/tips/sync"] = { c -> sync(c, listOf(TIPS, CONTENTS)) }

        // Trip plans with their flights, trains and hotels
        routes["v1/api/plan/create"] = { c -> Envelope.ok(putPlan(c.json().asJsonObject)) }
        routes["v1/api/plan/list"] = { c -> Envelope.ok(plansOf(c.string("uid")).map { it.data }) }
        routes["v1/api/plan/detail"] = { c -> planDetail(c.long("id")) }
        routes["v1/api/plan/delete"] = { c -> Envelope.ok(deletePlan(c.long("id"))) }
        for ((name, table) in listOf("hotel" to HOTELS, "flight" to FLIGHTS, "train" to TRAINS)) {
            routes["v1/api/plan/$name"] = { c -> Envelope.ok(putPart(table, c.json().asJsonObject)) }
            routes["v1/api/plan/$name/delete"] = { c -> Envelope.ok(deletePart(table, c.long("id"), c.long("planid"))) }
        }
        routes["v1/api/plan/sync"] = { c -> sync(c, listOf(PLANS, FLIGHTS, TRAINS, HOTELS)) }

        // Schedules
        routes["v1/api/schedule/save"] = { c -> Envelope.ok(putSchedule(c.json().asJsonObject)) }
        routes["v1/api/schedule/update"] = { c -> Envelope.ok(putSchedule(c.json().asJsonObject)) }
        routes["v1/api/schedule/delete"] = { c -> Envelope.ok(deleteOwned(SCHEDULES, c.long("scheduleId"), c.param("uid") ?: uidOfToken(c.header("token")))) }
        routes["v1/api/schedule/sync"] = { c -> sync(c, listOf(SCHEDULES)) }

        // Home itinerary
        routes["v1/api/home/itinerary"] = { c -> Envelope.ok(itinerary(c.string("uid"), c.long("atTime"))) }

        // Bookmarks
        routes["v1/api/bookmark/create"] = { c -> Envelope.ok(putKeyed(BOOKMARKS, "id", c.json().asJsonObject)) }
        routes["v1/api/bookmark/update"] = { c -> Envelope.ok(putKeyed(BOOKMARKS, "id", c.json().asJsonObject)) }
        routes["v1/api/bookmark/delete"] = { c -> Envelope.ok(deleteOwned(BOOKMARKS, c.long("id"), c.string("uid"))) }
        routes["v1/api/bookmark/list"] = { c -> Envelope.ok(bookmarks(c)) }
        routes["v1/api/bookmark/sync"] = { c -> sync(c, listOf(BOOKMARKS)) }

        // Road books
        routes["v1/api/road/save"] = { c -> Envelope.ok(putRoadBook(c.json().asJsonObject)) }
        routes["v1/api/road/delete"] = { c -> Envelope.ok(deleteOwned(ROADS, c.string("bookId"), c.string("uid"))) }
        routes["v1/api/road/list"] = { c -> Envelope.ok(roadBooks(c)) }
        routes["v1/api/road/sync"] = { c -> sync(c, listOf(ROADS)) }

        // Trains between two stations, hot cities
        routes["v1/api/train/query"] = { c -> Envelope.ok(Data.trainsBetween(c.string("start"), c.string("end"), c.param("date"))) }
        routes["v1/api/city/hot"] = { c -> Envelope.ok(Data.hotCities(c.param("timestamp")?.toLongOrNull() ?: 0L, c.param("king")?.toIntOrNull() ?: 0)) }
        routes["v1/api/city/hot/list"] = { _ -> Envelope.ok(Data.hotCityList()) }

        // Accounts, VIP packages and orders
        routes["v1/api/user/init"] = { c -> Envelope.ok(initDevice(c.string("clientId"))) }
        routes["v1/api/user/code"] = { c -> Envelope.ok(sendCode(c.string("account"))) }
        routes["v1/api/user/login"] = { c -> login(c.string("account"), c.string("code")) }
        routes["v1/api/user/register"] = { c ->
            val user = c.json().asJsonObject
            registerUser(user, user.str("password") ?: throw BadRequest("missing parameter password"), c.string("code"))
        }
        routes["v1/api/user/login/third"] = { c -> Envelope.ok(signIn("third:" + c.string("account"), c.string("account"))) }
        routes["v1/api/user/info"] = { c ->
            store.get(USERS, c.string("uid"))?.let { Envelope.ok(it.data.deepCopy().apply { remove("password") }) }
                ?: Envelope.fail(404, "用户不存在")
        }
        routes["v1/api/user/report"] = { c -> Envelope.ok(report(c.string("uid"))) }
        routes["v1/api/vip/packages"] = { _ -> Envelope.ok(Data.vipPackages()) }
        routes["v1/api/trip/unified/order"] = { c -> createOrder(c.string("uid"), c.string("productId")) }
    }

    // ---- trip guides ----

    /** Stores a guide with its cities; a bare TripTipsEntity (from sync) keeps the cities stored before. */
    private fun putTips(body: JsonObject): Boolean {
        val whole = if (body.has("tripTips")) body else if (body.has("tipsId")) JsonObject().apply {
            add("tripTips", body)
            add("destinationCity", store.get(TIPS, body.num("tipsId"))?.data?.get("destinationCity") ?: JsonArray())
        } else throw BadRequest("tripTips missing")
        val id = ensureId(whole.getAsJsonObject("tripTips"), "tipsId")
        store.put(TIPS, id, whole)
        return true
    }

    /** The user's guides that are not archived, changed after [since] (server time), newest first. */
    private fun tipsOf(uid: String, since: Long): List<JsonObject> =
        store.all(TIPS)
            .filter { !it.archived && it.changed > since && it.data.getAsJsonObject("tripTips").str("uid") == uid }
            .sortedByDescending { it.data.getAsJsonObject("tripTips").num("createTime") }
            .map { it.data }

    private fun archiveTips(id: Long, uid: String): Boolean {
        val record = store.get(TIPS, id) ?: return false
        if (record.data.getAsJsonObject("tripTips").str("uid") != uid) return false
        return store.archive(TIPS, id)
    }

    /** The user a sign-in token was given to (the guide and schedule deletes may name the user by the "token" header). */
    private fun uidOfToken(token: String?): String =
        token?.let { store.get(TOKENS, it)?.data?.str("uid") } ?: throw BadRequest("missing parameter uid")

    private fun deleteTips(id: Long, uid: String): Boolean {
        val record = store.get(TIPS, id) ?: return false
        if (record.data.getAsJsonObject("tripTips").str("uid") != uid) return false
        store.remove(TIPS, id)
        store.removeWhere(CONTENTS) { it.num("tipsId") == id }
        return true
    }

    private fun putContent(content: JsonObject) {
        store.put(CONTENTS, ensureId(content, "contentId"), content)
    }

    private fun contentsOf(tipsId: Long): List<JsonObject> =
        store.all(CONTENTS).map { it.data }.filter { it.num("tipsId") == tipsId }
            .sortedWith(compareBy({ it.num("day") }, { it.str("startDate") }, { it.str("startTime") }))

    // ---- the user's figures (ReportApi) ----

    /**
     * The user's figures, computed from what is stored: trip plans, distinct places and cities of the guides, the
     * guides' days, bookmarks counted by source, and the cities with most guides (ReportData, BookmarkReport, TopCity).
     */
    private fun report(uid: String): JsonObject {
        val tips = tipsOf(uid, 0L)
        val tipsIds = tips.map { it.getAsJsonObject("tripTips").num("tipsId") }.toSet()
        val places = store.all(CONTENTS).map { it.data }.filter { it.num("tipsId") in tipsIds }
            .mapNotNull { it.str("address")?.takeIf { a -> a.isNotEmpty() } }.toSet()
        val citiesPerTips = tips.map { t ->
            (t.get("destinationCity")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray())
                .mapNotNull { it.asJsonObject.str("cityName")?.takeIf { n -> n.isNotEmpty() } }.toSet()
        }
        val cityCounts = citiesPerTips.flatten().groupingBy { it }.eachCount()
        fun named(name: String, num: Long) = JsonObject().apply { addProperty("name", name); addProperty("num", num) }
        return JsonObject().apply {
            addProperty("planCount", plansOf(uid).size.toLong())
            addProperty("placeCount", places.size.toLong())
            addProperty("cityCount", cityCounts.size.toLong())
            addProperty("sumDay", tips.sumOf { it.getAsJsonObject("tripTips").num("days") })
            add("bookmarkReport", array(store.all(BOOKMARKS).map { it.data }.filter { it.str("uid") == uid }
                .groupingBy { it.str("source") ?: "" }.eachCount().map { (source, n) -> named(source, n.toLong()) }))
            add("topCities", array(cityCounts.entries.sortedByDescending { it.value }.take(10)
                .map { named(it.key, it.value.toLong()) }))
        }
    }

    // ---- trip plans ----

    private fun putPlan(plan: JsonObject): Boolean {
        store.put(PLANS, ensureId(plan, "planId"), plan)
        return true
    }

    private fun plansOf(uid: String): List<Record> =
        store.all(PLANS).filter { it.data.str("uid") == uid }.sortedByDescending { it.data.num("startTime") }

    private fun partsOf(table: String, planId: Long): List<JsonObject> =
        store.all(table).map { it.data }.filter { it.num("planId") == planId }

    private fun planDetail(id: Long): JsonObject {
        if (store.get(PLANS, id) == null) return Envelope.fail(404, "计划不存在")
        return Envelope.ok(JsonObject().apply {
            add("trains", array(partsOf(TRAINS, id)))
            add("hotels", array(partsOf(HOTELS, id)))
            add("flights", array(partsOf(FLIGHTS, id)))
        })
    }

    private fun deletePlan(id: Long): Boolean {
        val removed = store.remove(PLANS, id) != null
        for (table in listOf(FLIGHTS, TRAINS, HOTELS)) store.removeWhere(table) { it.num("planId") == id }
        return removed
    }

    private fun putPart(table: String, part: JsonObject): Boolean {
        store.put(table, ensureId(part, "id"), part)
        return true
    }

    private fun deletePart(table: String, id: Long, planId: Long): Boolean {
        val record = store.get(table, id) ?: return false
        if (record.data.num("planId") != planId) return false
        return store.remove(table, id) != null
    }

    // ---- schedules, bookmarks, road books ----

    private fun putSchedule(schedule: JsonObject): Boolean {
        store.put(SCHEDULES, ensureId(schedule, "scheduleId"), schedule)
        return true
    }

    private fun putKeyed(table: String, key: String, body: JsonObject): Long {
        val id = ensureId(body, key)
        store.put(table, id, body)
        return id
    }

    private fun putRoadBook(book: JsonObject): Boolean {
        if (book.str("bookId").isNullOrEmpty()) book.addProperty("bookId", UUID.randomUUID().toString())
        if (book.num("id") == 0L) book.addProperty("id", store.nextId())
        // The app's adapter (RoadBookConverAdapter) sends and reads the route as a JSON string
        book.get("route")?.takeIf { it.isJsonArray }?.let { book.addProperty("route", it.toString()) }
        store.put(ROADS, book.str("bookId")!!, book)
        return true
    }

    private fun deleteOwned(table: String, key: Any, uid: String): Boolean {
        val record = store.get(table, key) ?: return false
        if (record.data.str("uid") != uid) return false
        return store.remove(table, key) != null
    }

    /** A page of bookmarks: the newest after [recent] when lastest, else the ones older than [recent]. */
    private fun bookmarks(c: Call): List<JsonObject> {
        val uid = c.string("uid")
        val recent = c.param("recent")?.toLongOrNull() ?: 0L
        val limit = c.param("limit")?.toIntOrNull() ?: 20
        val lastest = c.param("lastest")?.toBoolean() ?: true
        return store.all(BOOKMARKS).map { it.data }
            .filter { it.str("uid") == uid }
            .filter { recent <= 0 || if (lastest) it.num("createTime") > recent else it.num("createTime") < recent }
            .sortedByDescending { it.num("createTime") }
            .take(limit)
    }

    /** Road books of the user named by fromTime, changed after updateAt (refresh) or before it, from startRows on. */
    private fun roadBooks(c: Call): List<JsonObject> {
        val uid = c.string("fromTime")
        val updateAt = c.param("updateAt")?.toLongOrNull() ?: 0L
        val startRows = c.param("startRows")?.toIntOrNull() ?: 0
        val refresh = c.param("isRefresh")?.toBoolean() ?: true
        return store.all(ROADS).map { it.data }
            .filter { it.str("uid") == uid }
            .filter { updateAt <= 0 || if (refresh) it.num("updateTime") > updateAt else it.num("updateTime") < updateAt }
            .sortedByDescending { it.num("updateTime") }
            .drop(startRows).take(PAGE)
    }

    // ---- sync: queued changes (SyncDataSetEntity: id, biz, op, data = the entity as JSON); the user is the "uid" header ----

    private fun sync(c: Call, tables: List<String>): JsonObject {
        val items = c.json().asJsonArray
        val uid = c.header("uid")
        for (item in items) {
            val set = item.asJsonObject
            val op = set.str("op") ?: ""
            val data = set.get("data")?.takeIf { it.isJsonPrimitive }?.asString
                ?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
            val entity = data?.takeIf { it.isJsonObject }?.asJsonObject
            val table = entity?.let { tableOf(it) ?: BIZ[set.num("biz").toInt()] }?.takeIf { it in tables }
            // kotlinx.serialization leaves out properties at their defaults, such as an empty uid
            if (entity != null && !uid.isNullOrEmpty() && table in OWNED) {
                val owned = entity.getAsJsonObject("tripTips") ?: entity
                if (owned.str("uid").isNullOrEmpty()) owned.addProperty("uid", uid)
            }
            if (op.contains("delete", true)) {
                val key = entity?.let { e -> table?.let { t -> (e.getAsJsonObject("tripTips") ?: e).get(KEYS[t]) }?.asString }
                    ?: set.str("id")
                (if (table != null) listOf(table) else tables).forEach { store.remove(it, key ?: return@forEach) }
                if (table == TIPS || (table == null && TIPS in tables)) key?.toLongOrNull()?.let { id ->
                    store.removeWhere(CONTENTS) { it.num("tipsId") == id }
                }
            } else if (entity != null && table != null) {
                when (table) {
                    TIPS -> putTips(entity)
                    ROADS -> putRoadBook(entity)
                    else -> store.put(table, ensureId(entity, KEYS.getValue(table)), entity)
                }
            } else {
                return Envelope.fail(400, "unreadable sync item ${set.str("id")}")
            }
        }
        return Envelope.ok(true)
    }

    private fun tableOf(o: JsonObject): String? = when {
        o.has("tripTips") || (o.has("tipsId") && o.has("days")) -> TIPS
        o.has("contentId") -> CONTENTS
        o.has("planId") && o.has("travelId") -> PLANS
        o.has("flightNumber") || o.has("startCityName") -> FLIGHTS
        o.has("trainNumber") || o.has("trainSeat") || (o.has("startName") && o.has("planId")) -> TRAINS
        o.has("planId") && o.has("phone") -> HOTELS
        o.has("scheduleId") -> SCHEDULES
        o.has("bookId") -> ROADS
        o.has("url") -> BOOKMARKS
        else -> null
    }

    // ---- home itinerary: as the app's local query (plans starting or ending from atTime on, schedules by day) ----

    private fun itinerary(uid: String, atTime: Long): JsonObject {
        val plans = store.all(PLANS).map { it.data }
            .filter { it.str("uid") == uid && (it.num("startTime") >= atTime || it.num("endTime") >= atTime) }
            .sortedByDescending { it.num("createTime") }
        val planIds = plans.map { it.num("planId") }.toSet()
        val withTips = plans.map { plan ->
            val id = plan.num("planId")
            JsonObject().apply {
                add("tripPlan", plan)
                add("tips", array(contentsOf(plan.num("travelId"))))
                add("trains", array(partsOf(TRAINS, id)))
                add("flights", array(partsOf(FLIGHTS, id)))
                add("hotels", array(partsOf(HOTELS, id)))
            }
        }
        val day = dayOf(atTime)
        val schedules = store.all(SCHEDULES).map { it.data }
            .filter { it.str("uid") == uid && (dayOf(it.num("startTime")) >= day || dayOf(it.num("endTime")) >= day) }
            .sortedBy { it.num("startTime") }
        fun parts(table: String) = array(store.all(table).map { it.data }.filter { it.num("planId") in planIds })
        return JsonObject().apply {
            add("plans", array(withTips))
            add("flightList", parts(FLIGHTS))
            add("hotelList", parts(HOTELS))
            add("trainList", parts(TRAINS))
            add("scheduleList", array(schedules))
        }
    }

    private fun dayOf(ms: Long): LocalDate = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate()

    // ---- accounts ----

    /** Registers a device: a datacenter id (0..31) for the app's id generator, fixed per client id. */
    private fun initDevice(clientId: String): JsonObject {
        val record = store.get(DEVICES, clientId) ?: store.put(DEVICES, clientId, JsonObject().apply {
            addProperty("datacenterId", (store.all(DEVICES).size % 32).toLong())
            addProperty("nextIdStartTime", System.currentTimeMillis())
        })
        return record.data
    }

    /** Makes a 6-digit code for the account and prints it, as there is no SMS or mail here. */
    private fun sendCode(account: String): Boolean {
        val code = String.format("%06d", Random.nextInt(1_000_000))
        codes[account] = code
        store.put(CODES, account, JsonObject().apply { addProperty("code", code) })
        println("sign-in code for $account: $code")
        return true
    }

    private fun login(account: String, code: String): JsonObject {
        if (codes[account] == null || codes[account] != code) return Envelope.fail(401, "验证码错误")
        codes.remove(account)
        return Envelope.ok(signIn("account:$account", account))
    }

    /** Signs up with a profile; the code must be one sent to the profile's name as account, or else to any account. */
    private fun registerUser(user: JsonObject, password: String, code: String): JsonObject {
        val name = user.str("name") ?: throw BadRequest("name missing")
        val account = if (codes[name] == code) name else codes.entries.firstOrNull { it.value == code }?.key
            ?: return Envelope.fail(401, "验证码错误")
        codes.remove(account)
        val login = signIn("account:$account", name)
        val saved = store.get(USERS, login.getAsJsonObject("user").str("uid")!!)!!.data
        saved.addProperty("avatar", user.str("avatar") ?: "")
        saved.addProperty("level", user.num("level").toInt())
        saved.addProperty("password", password)
        login.add("user", saved.deepCopy().apply { remove("password") })
        return Envelope.ok(login)
    }

    /** The user of [key] (made on first sign-in) with a new token. */
    private fun signIn(key: String, name: String): JsonObject {
        val uid = store.get(ACCOUNTS, key)?.data?.str("uid") ?: run {
            val now = System.currentTimeMillis()
            val uid = store.nextId().toString()
            store.put(USERS, uid, JsonObject().apply {
                addProperty("name", name)
                addProperty("avatar", "")
                addProperty("level", 0)
                addProperty("uid", uid)
                addProperty("endTime", 0L)
                addProperty("forever", 0)
                addProperty("createTime", now)
                addProperty("timeString", "")
            })
            store.put(ACCOUNTS, key, JsonObject().apply { addProperty("uid", uid) })
            uid
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        store.put(TOKENS, token, JsonObject().apply { addProperty("uid", uid) })
        val user = store.get(USERS, uid)!!.data.deepCopy().apply { remove("password") }
        return JsonObject().apply {
            add("user", user)
            addProperty("token", token)
        }
    }

    /** An order for a VIP package: created unpaid, and it stays so (there is no payment here). */
    private fun createOrder(uid: String, productId: String): JsonObject {
        if (store.get(USERS, uid) == null) return Envelope.fail(404, "用户不存在")
        val pack = Data.vipPackages().firstOrNull { it.str("productId") == productId }
            ?: return Envelope.fail(404, "套餐不存在")
        val orderId = "T" + store.nextId()
        store.put(ORDERS, orderId, JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("uid", uid)
            addProperty("productId", productId)
            addProperty("price", pack.str("price"))
            addProperty("status", "unpaid")
            addProperty("createTime", System.currentTimeMillis())
        })
        println("order $orderId for $uid, package $productId: unpaid")
        return Envelope.ok(orderId)
    }

    private fun ensureId(o: JsonObject, key: String): Long {
        var id = o.num(key)
        if (id == 0L) {
            id = store.nextId()
            o.addProperty(key, id)
        }
        return id
    }

    private fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

    companion object {
        const val TIPS = "tips"
        const val CONTENTS = "contents"
        const val PLANS = "plans"
        const val FLIGHTS = "flights"
        const val TRAINS = "trains"
        const val HOTELS = "hotels"
        const val SCHEDULES = "schedules"
        const val BOOKMARKS = "bookmarks"
        const val ROADS = "roads"
        const val USERS = "users"
        const val ACCOUNTS = "accounts"
        const val TOKENS = "tokens"
        const val DEVICES = "devices"
        const val ORDERS = "orders"
        /** The last sign-in code sent to each account (read by tests, as there is no SMS or mail here). */
        const val CODES = "codes"
        const val PAGE = 20
        val KEYS = mapOf(
            TIPS to "tipsId", CONTENTS to "contentId", PLANS to "planId", FLIGHTS to "id", TRAINS to "id",
            HOTELS to "id", SCHEDULES to "scheduleId", BOOKMARKS to "id", ROADS to "bookId"
        )

        /** The kinds of queued change (SyncDataSetEntity.biz) the app's sync worker sends, for records the fields leave unclear. */
        val BIZ = mapOf(
            1 to BOOKMARKS, 2 to TIPS, 3 to CONTENTS, 4 to PLANS, 5 to FLIGHTS, 6 to TRAINS, 7 to HOTELS,
            8 to ROADS, 10 to SCHEDULES
        )

        /** Tables whose records name their user (uid). */
        val OWNED = setOf(TIPS, PLANS, SCHEDULES, BOOKMARKS, ROADS)
    }
}

/** A string member, or null. */
fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

/** A number member (also from a numeric string), or 0. */
fun JsonObject.num(key: String): Long =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull() ?: 0L
