// Stand-in for the app's REST server (api.service.example, newserver.example, preauth.example,
// myip.service.example on one port): in-memory state, answers computed from requests and seed.json.
package localserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * One in-memory HTTP server for the whole JVM: start() binds it, the init block fills the route
 * table, and handle() runs each matched route while holding this object's monitor, so every map
 * below is read and changed by one request at a time. Nothing is saved to disk, so a restart loses
 * accounts, orders and used vouchers.
 */
object RestServer {

    /** Billing stand-in: card, PayPal and 3-D Secure payments answer unpaid unless a test sets this. */
    @JvmStatic @Volatile var billingPaid = false

    /** The card processor that the payment options name: the seed's (Pay360) unless a test picks Adyen with false. */
    @JvmStatic @Volatile var usePay360: Boolean? = null

    /** Called with each new account's number (the XMPP launcher registers it). */
    @JvmStatic var onNewAccount: (String) -> Unit = {}

    /** The upgrade file (versions that must or may upgrade, messages by language); tests may add versions. */
    @JvmStatic val versions: JsonObject by lazy { seed.getAsJsonObject("versions") }

    /** Seconds the tokens' clock runs ahead of the real one; tests move it on to let tokens expire. */
    @JvmStatic @Volatile var tokenClockAhead = 0L

    /**
     * Built without serializeNulls, so a map entry whose value is null is left out of the response
     * JSON rather than written as null.
     */
    private val gson: Gson = GsonBuilder().create()
    /**
     * Read from a path relative to the working directory, so the server must be started from the
     * folder that holds stubs/; a missing or malformed file throws on first use.
     */
    private val seed: JsonObject by lazy { JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject }
    private val random = SecureRandom()
    /**
     * A fresh HMAC key for each JVM run: tokens issued before a restart no longer verify and
     * bearer() treats them as absent.
     */
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    /**
     * Keyed by the number without a leading '+'; each lookup trims '+' first so "+44..." and
     * "44..." reach the same account.
     */
    private val accounts = HashMap<String, Account>()
    /**
     * Number to the hex HMAC that the pre-auth call must echo; an entry is removed on its first
     * check, right or wrong.
     */
    private val pendingAuth = HashMap<String, String>()
    /**
     * Orders are never removed, so an order id stays valid for its owner for the life of the
     * process.
     */
    private val orders = HashMap<Int, Order>()
    /**
     * Shared by all accounts: a voucher code pays once in total, not once per account.
     */
    private val usedVouchers = HashSet<String>()
    /**
     * One counter for orders, cart items, photo URLs, transfer ids and 3-D Secure transaction ids,
     * so their values interleave; callers hold the monitor when they bump it.
     */
    private var nextId = 1000
    private var server: HttpServer? = null

    /**
     * Mutable state of one number; handlers change it in place while holding RestServer's monitor.
     */
    class Account(val msisdn: String) {
        /**
         * pin is the last PIN sent and is also returned as the SIP password at login; deleted
         * keeps the account in the map but makes bearer() and login ignore it.
         */
        var pin = ""; var balance = 0.0; var points = 0; var emailVerified = false; var deleted = false
        var profile = JsonObject()
        /**
         * Every channel starts enabled; the notification routes only overwrite keys whose value is
         * a boolean.
         */
        var notifications = JsonObject().apply { addProperty("canSms", true); addProperty("canEmail", true); addProperty("canPush", true) }
        /**
         * Each card map holds at least cardToken, maskedPan, expiryDate (MMYY), cardScheme and
         * isPrimary, which the payment-method builders read back with casts.
         */
        val cards = ArrayList<MutableMap<String, Any?>>()
        /** The PayPal accounts that paid once (e-mail and token), paying again by their token. */
        val paypal = ArrayList<Map<String, Any?>>()
        /**
         * threshold and topupAmount must stay Double: autoTopUpBrief and the top-up amounts route
         * cast them, and setAutoTopUp only stores Doubles.
         */
        var autoTopUp = mutableMapOf<String, Any?>("status" to false, "threshold" to 0.0, "topupAmount" to 0.0, "cardMaskedPAN" to "")
        /**
         * Active bundles; buying the same bundle again replaces its entry instead of adding a
         * second one.
         */
        val bundles = ArrayList<MutableMap<String, Any?>>()
        /**
         * Items are looked up by their "id" key; fulfil() removes an order's item once paid.
         */
        val cart = ArrayList<MutableMap<String, Any?>>()
        /**
         * Newest first (lines are added at index 0); an empty history means no payment yet, which
         * gates the referral bonus and canEnterReferralCode.
         */
        val history = ArrayList<Map<String, Any?>>()
        /**
         * Oldest first; the transaction list route reverses it for display.
         */
        val transactions = ArrayList<Map<String, Any?>>()
        /**
         * Filled when another account validates this account's referral code, one entry per
         * friend's number.
         */
        val referrals = ArrayList<Map<String, Any?>>()
        /**
         * Country codes the user turned offer alerts on for.
         */
        val alerts = HashSet<String>()
        val logs = ArrayList<JsonObject>()
        val ratings = ArrayList<JsonObject>()
        val pushes = ArrayList<JsonObject>()
        val messages = ArrayList<Map<String, Any?>>()
        /**
         * returning is set at each pre-auth to whether a live account already existed for the
         * number.
         */
        var referralCode = ""; var fcmToken = ""; var returning = false
        /** The uploaded profile photo, served at the profile's imageUrl. */
        var photo: ByteArray? = null
    }

    /**
     * type codes follow the history labels in fulfil(): 1 top-up, 2 bundle, 3 mobile top-up, 4
     * top-up renewal, 5 bundle renewal, 6 gift card; method is one of the payment constants below.
     */
    class Order(val id: Int, val user: Account, val type: Int, val productId: String?, val name: String, val amount: Double,
                val discount: Double, val fee: Double, val method: Int, val item: Map<String, Any?>?, val subscribe: Boolean) {
        /**
         * status 1 is new, 2 declined or unpaid, 3 paid; date is reset when the order is
         * fulfilled.
         */
        var status = 1; var pinCode: String? = null; var date = now()
        /** Auto top-up (threshold to amount) that the order starts once paid, the card that pays, and the referral bonus it credits (to the inviter too). */
        var autoTopUp: Pair<Double, Double>? = null; var card: String? = null; var bonus = 0.0; var inviter: Account? = null
        /**
         * Example: amount 10.0, discount 2.0 and fee 0.5 give a total of 8.5, which is what
         * balance and card payments charge.
         */
        val total get() = amount - discount + fee
    }

    /**
     * Thrown by handlers to end a request; handle() turns code 200 into a failure envelope under
     * HTTP 200 and any other code into that HTTP status.
     */
    private class HttpError(val code: Int, message: String) : Exception(message)

    // ---- start, stop, and what tests and the start command read

    /** Starts on localhost (port 0: a free one) and returns the base URL. */
    @JvmStatic @JvmOverloads @Synchronized
    fun start(port: Int = 0): String {
        /**
         * A second call returns the running server's URL and ignores the port it is given.
         */
        server?.let { return url() }
        /**
         * Touches the lazy seed so a missing or broken seed file fails here, not on the first
         * request.
         */
        seed.size()
        val s = HttpServer.create(InetSocketAddress("localhost", port), 0)
        /**
         * The HTTP server picks the context with the longest matching path prefix, so profile
         * photos and the PayPal page reach their own handlers even though "/" catches everything
         * else.
         */
        s.createContext("/profile/") { photo(it) }
        s.createContext("/") { handle(it) }
        s.createContext("/paypal/checkout") { payPalPage(it) }
        /**
         * Requests run on a pool of daemon threads; the monitor in handle() still lets only one
         * handler change state at a time, and daemon threads do not keep the JVM alive.
         */
        s.executor = Executors.newCachedThreadPool { Thread(it, "rest-stand-in").apply { isDaemon = true } }
        s.start()
        server = s
        /**
         * Sets the app's server property so tests in this JVM reach this port without further
         * set-up.
         */
        pointAppHere()
        return url()
    }

    /**
     * Throws if called before start(), since server is null then.
     */
    @JvmStatic fun url() = "http://localhost:${server!!.address.port}/"

    /** The value of the app's one server setting, "ellara.server": this server, and prosody's port once it runs. */
    @JvmStatic fun setting() = "localhost:${server!!.address.port}" + (Prosody.running?.let { ":${it.port}" } ?: "")

    /** Points the app in this JVM (tests) at this server and prosody. */
    @JvmStatic fun pointAppHere() { if (server != null) System.setProperty("ellara.server", setting()) }

    /**
     * Includes accounts marked deleted; Prosody registers each of them at start.
     */
    @JvmStatic @Synchronized fun accountNumbers() = accounts.keys.toList()

    /**
     * Delay 0 stops at once without waiting for exchanges in progress.
     */
    @JvmStatic @Synchronized fun stop() { server?.stop(0); server = null }

    /** The sign-in stand-in's last PIN sent to a number (also printed to stdout). */
    @JvmStatic @Synchronized fun pin(msisdn: String): String? = accounts[msisdn.trimStart('+')]?.pin

    /** The pushes sent to a number and the ratings it gave, as the app posted them. */
    @JvmStatic @Synchronized fun pushes(msisdn: String): List<JsonObject> = accounts[msisdn.trimStart('+')]?.pushes.orEmpty()
    @JvmStatic @Synchronized fun ratings(msisdn: String): List<JsonObject> = accounts[msisdn.trimStart('+')]?.ratings.orEmpty()

    /**
     * Null for an unknown number; a leading '+' is ignored.
     */
    @JvmStatic @Synchronized fun balance(msisdn: String): Double? = accounts[msisdn.trimStart('+')]?.balance

    @JvmStatic fun main(args: Array<String>) {
        // The first argument made only of digits is the port, for example "8080 --no-xmpp" listens
        // on 8080 without XMPP; with no such argument a free port is taken.
        val base = start(args.firstOrNull { it.all(Char::isDigit) }?.toInt() ?: 0)
        val xmpp = if (args.contains("--no-xmpp")) null else Prosody.start()
        println("REST stand-in on $base, XMPP on ${xmpp?.port ?: "-"}; app setting: -Dellara.server=${setting()}")
        // The hook stops both servers when the process is interrupted.
        Runtime.getRuntime().addShutdownHook(Thread { stop(); xmpp?.stop() })
        // Joining the current thread never returns, so main blocks until the JVM is shut down.
        Thread.currentThread().join()
    }

    // ---- HTTP plumbing

    private class Req(val ex: HttpExchange, val path: List<String>) {
        /**
         * Read eagerly because the request stream can be read only once; both the JSON body and
         * the multipart parser work from these bytes.
         */
        val raw: ByteArray = ex.requestBody.readBytes()
        /**
         * Keys are lowercased so q() matches any case; pairs without '=' are dropped and a value
         * keeps everything after the first '=', for example "?Id=5&x" gives {"id":"5"}.
         */
        val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8").lowercase() to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        /**
         * A body that is not a JSON object becomes an empty object, so handlers see missing fields
         * instead of a parse error.
         */
        val body: JsonObject = runCatching { JsonParser.parseString(String(raw)).asJsonObject }.getOrElse { JsonObject() }
        /**
         * Evaluated only when a handler asks, so routes that need no sign-in never check the
         * token.
         */
        val user: Account? by lazy { bearer(false) }
        /** The signed-in app's account, its token expired or not: a login with it is a refresh. */
        val signedIn: Account? by lazy { bearer(true) }
        fun header(name: String): String? = ex.requestHeaders.getFirst(name)
        fun q(name: String) = query[name.lowercase()]
        /**
         * Routes that require sign-in call this first; a missing, forged, expired or
         * deleted-account token answers HTTP 401.
         */
        fun me() = user ?: throw HttpError(401, "Unauthorized")
        /**
         * Accepts "Bearer h.p.s" where s is the HMAC-SHA256 of "h.p" under this run's secret in
         * unpadded URL-safe base64, then reads sub (the number) and exp (epoch seconds) from the
         * payload.
         */
        private fun bearer(expiredToo: Boolean): Account? {
            val token = header("Authorization")?.removePrefix("Bearer ")?.split(".") ?: return null
            if (token.size != 3 || sign("${token[0]}.${token[1]}") != token[2]) return null
            val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(token[1]))).asJsonObject
            // Expiry is checked against the shifted token clock, so raising tokenClockAhead past a
            // day expires every token issued so far.
            if (!expiredToo && claims["exp"].asLong < tokenNow()) return null
            return accounts[claims["sub"].asString]?.takeIf { !it.deleted }
        }
        /**
         * Text of a form field, trimmed; null when the field is absent or the request is not
         * multipart.
         */
        fun part(name: String): String? = multipart()[name]?.let { String(it).trim() }
        /**
         * Decodes as ISO-8859-1 so each byte maps to one char and image bytes survive the round
         * trip; parts without a blank line after their headers (preamble and the closing "--") are
         * skipped, and a repeated field name keeps its last value.
         */
        fun multipart(): Map<String, ByteArray> {
            val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
            if (boundary.isEmpty()) return emptyMap()
            val text = String(raw, Charsets.ISO_8859_1)
            return text.split("--$boundary").mapNotNull { p ->
                val head = p.substringBefore("\r\n\r\n", "")
                // The first name="..." in the part headers is taken, which is the field name even
                // when a filename follows it.
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                name to p.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            }.toMap()
        }
    }

    /**
     * pattern holds the path segments, with {name} segments captured into the map the handler
     * receives.
     */
    private class Route(val method: String, val pattern: List<String>, val handler: Req.(Map<String, String>) -> Any?)
    private val routes = ArrayList<Route>()
    /**
     * Registers one handler under each of several paths, as for the v1 and v2 routes.
     */
    private fun on(method: String, vararg paths: String, handler: Req.(Map<String, String>) -> Any?) =
        paths.forEach { routes += Route(method, it.trim('/').split("/"), handler) }

    /**
     * Picks the first registered route with the same method and segment count whose literal
     * segments match case-insensitively, so order of registration matters: "/bundles/validate" is
     * registered before "/bundles/{id}" and so is not read as a bundle id.
     */
    private fun handle(ex: HttpExchange) {
        var code = 200
        val out: Any? = try {
            val path = ex.requestURI.path.trim('/').split("/")
            val (route, params) = routes.asSequence().filter { it.method == ex.requestMethod && it.pattern.size == path.size }
                .mapNotNull { r -> match(r.pattern, path)?.let { r to it } }.firstOrNull() ?: throw HttpError(404, "Not found")
            // Built only for a matched route, so an unknown path answers 404 without reading the
            // body.
            val req = Req(ex, path)
            // All route handlers run under the object's monitor because the state maps are plain
            // HashMaps.
            synchronized(this) { route.handler(req, params) }
        } catch (e: HttpError) { code = e.code; fail(e.message ?: "", errorCode = if (code == 200) -1 else code) }
        catch (e: Exception) { e.printStackTrace(); code = 500; fail(e.toString(), errorCode = 500) }
        // The handler's value is sent as is: most return an ok()/fail() envelope, some a bare map
        // that the app reads directly.
        val bytes = gson.toJson(out).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The PayPal stand-in's page that the app's WebView opens (with no sign-in: the address names the order): it settles
     * the order and hands its result back as the card's result page does. */
    private fun payPalPage(ex: HttpExchange) {
        val page = synchronized(this) {
            // The order id is the number after "orderId=" in the query; a missing or non-numeric
            // id gives the 404 page.
            ex.requestURI.query?.substringAfter("orderId=")?.toIntOrNull()?.let { orders[it] }?.let { o -> if (o.status == 1) payPal(o); resultPage(o) }
        }
        val bytes = (page ?: "<html><body><p>Order not found</p></body></html>").toByteArray()
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(if (page == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Example: pattern [bundles, {id}] against path [bundles, B1] gives {id=B1}; any literal that
     * differs (ignoring case) gives null.
     */
    private fun match(pattern: List<String>, path: List<String>): Map<String, String>? {
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            if (pattern[i].startsWith("{")) params[pattern[i].trim('{', '}')] = URLDecoder.decode(path[i], "UTF-8")
            else if (!pattern[i].equals(path[i], true)) return null
        }
        return params
    }

    /**
     * Success and failure envelopes carry the same four keys; a null payload is dropped from the
     * JSON by gson.
     */
    private fun ok(payload: Any?, message: String = "Success") = mapOf("message" to message, "status" to "Success", "result" to "success", "errorCode" to 0, "payload" to payload)
    private fun fail(message: String, payload: Any? = null, errorCode: Int = -1) = mapOf("message" to message, "status" to "Failure", "result" to "failure", "errorCode" to errorCode, "payload" to payload)

    // ---- small helpers

    private fun JsonObject?.get(key: String, ignoreCase: Boolean): JsonElement? =
        this?.entrySet()?.firstOrNull { it.key.equals(key, ignoreCase) }?.value?.takeIf { !it.isJsonNull }
    /**
     * A primitive comes back as its text (5 becomes "5"); an object or array comes back as its
     * JSON text.
     */
    private fun JsonObject?.str(key: String): String? = get(key, true)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    /**
     * Parses the text form, so both 12.5 and "12.50" read as 12.5; anything unparseable is null.
     */
    private fun JsonObject?.num(key: String): Double? = str(key)?.toDoubleOrNull()
    private fun JsonObject?.obj(key: String): JsonObject? = get(key, true)?.takeIf { it.isJsonObject }?.asJsonObject
    /**
     * Only the exact strings "true" and "false" count; "1" or "True" give null.
     */
    private fun JsonObject?.bool(key: String): Boolean? = str(key)?.toBooleanStrictOrNull()
    /**
     * Elements of a seed array as objects; the seed objects themselves, so callers must copy
     * before changing them (see with()).
     */
    private fun list(key: String) = seed.getAsJsonArray(key).map { it.asJsonObject }
    /**
     * US locale keeps a dot as decimal mark and two places: 7.5 becomes "7.50".
     */
    private fun money(x: Double) = String.format(Locale.US, "%.2f", x)
    /**
     * Epoch seconds plus the test-controlled offset; used both to issue and to check tokens.
     */
    private fun tokenNow() = System.currentTimeMillis() / 1000 + tokenClockAhead
    /**
     * Local time with a colon before the milliseconds; offsetDays shifts by whole days in
     * milliseconds as a Long.
     */
    private fun now(offsetDays: Int = 0) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", Locale.US).format(Date(System.currentTimeMillis() + offsetDays * 86_400_000L))
    private fun id() = nextId++
    private fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")
    private fun hex(n: Int) = (1..n).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    private fun b64(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())
    /**
     * Token signature: HMAC-SHA256 under this run's secret, in unpadded URL-safe base64 to match
     * the token parts.
     */
    private fun sign(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(secret, s))
    private fun hmac(key: ByteArray, s: String) = Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(s.toByteArray()) }
    /**
     * Throws, and so answers 500, if the seed has no currency.
     */
    private fun currency() = seed.str("currency")!!
    /**
     * Copies the source object (or starts empty when it is null or not an object) before adding
     * the pairs, so seed data is never changed.
     */
    private fun JsonElement?.with(vararg values: Pair<String, Any?>) = (this?.deepCopy() as? JsonObject ?: JsonObject()).also { o -> values.forEach { (k, v) -> o.add(k, gson.toJsonTree(v)) } }
    /**
     * Two lowercase hex digits per byte; a negative byte prints as its unsigned value, -1 as "ff".
     */
    private fun ByteArray.hexString() = joinToString("") { "%02x".format(it) }
    /**
     * Matches the seed country by ISO code or by name, ignoring case.
     */
    private fun country(code: String?) = list("countries").firstOrNull { it.str("code").equals(code, true) || it.str("name").equals(code, true) }
    /**
     * Strips '+' and leading zeros, then keeps the longest matching dial prefix: with dials "4"
     * and "44", a number starting 447 picks "44".
     */
    private fun countryOf(msisdn: String) = list("countries").filter { msisdn.trimStart('+', '0').startsWith(it.str("dial")!!) }.maxByOrNull { it.str("dial")!!.length }
    /**
     * Keeps digits and dots; a price ending in 'p' is read as pence, so "10p" gives 0.10, and an
     * unreadable price gives 0.0.
     */
    private fun pence(price: String?) = price?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull()?.let { if (price.endsWith("p")) it / 100 else it } ?: 0.0

    private fun balanceOf(a: Account) = mapOf("balance" to money(a.balance), "currencySymbol" to seed.str("currencySymbol"), "currency" to currency(),
        "isShowRewards" to true, "shoppingCartDetails" to mapOf("totalCount" to a.cart.size, "isEnable" to true))

    /**
     * The stored profile is copied before msisdn and emailVerified are added, so those keys never
     * enter it.
     */
    private fun profileOf(a: Account) = a.profile.with("msisdn" to a.msisdn, "emailVerified" to a.emailVerified)

    /** A profile photo at its imageUrl, in the type that its bytes are. */
    private fun photo(ex: HttpExchange) {
        // Finds the account whose current imageUrl equals the request path; an older photo URL no
        // longer matches and answers 404.
        val bytes = synchronized(this) { accounts.values.firstOrNull { it.profile.str("imageUrl") == ex.requestURI.path }?.photo }
        // The type is guessed from the first bytes; bytes of unknown type and the 404 case are
        // sent as text/plain.
        ex.responseHeaders.add("Content-Type", bytes?.let { URLConnection.guessContentTypeFromStream(it.inputStream()) } ?: "text/plain")
        // A length of -1 means no body is sent with the 404.
        ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        ex.responseBody.use { out -> bytes?.let(out::write) }
    }

    private fun token(a: Account): Map<String, String> {
        // Tokens last one day on the shifted token clock.
        val exp = tokenNow() + 86_400
        // Header and payload are built as literal JSON text; the number goes into sub unescaped.
        val body = "${b64("""{"alg":"HS256","typ":"JWT"}""")}.${b64("""{"sub":"${a.msisdn}","exp":$exp}""")}"
        // The expiry is formatted in the local time zone with no zone marker.
        return mapOf("token" to "$body.${sign(body)}", "expiry" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(exp * 1000)))
    }

    /**
     * getOrPut makes the seeding and onNewAccount happen only for a number that is not yet in the
     * map.
     */
    private fun newAccount(msisdn: String) = accounts.getOrPut(msisdn) {
        Account(msisdn).apply {
            balance = seed.num("signupBalance")!!; points = seed.num("signupPoints")!!.toInt()
            // Example: a number ending 1234 gets "REF1234" followed by four random uppercase hex
            // digits.
            referralCode = "REF" + msisdn.takeLast(4) + hex(4).uppercase()
        }.also { onNewAccount(msisdn) }
    }

    /**
     * Each call replaces the previous PIN, so only the latest one signs in.
     */
    private fun sendPin(a: Account): String {
        a.pin = digits(4)
        println("[sign-in stand-in] PIN for ${a.msisdn}: ${a.pin}")
        return a.pin
    }

    // ---- catalogue: destinations, rates, bundles, operators, gift cards

    private fun destination(c: JsonObject) = mapOf("id" to list("countries").indexOf(c) + 1, "name" to c.str("name"), "isoCode" to c.str("code"),
        "flagImageUrl" to "https://assets.example/flags/${c.str("code")!!.lowercase()}.png", "showOffpeak" to false,
        "hasBundles" to list("bundles").any { it.str("country") == c.str("code") },
        "hasOffers" to list("offers").any { it.str("country") == c.str("code") },
        "rates" to listOf("Mobile" to "mobile", "Landline" to "landline", "SMS" to "sms").map { (n, k) -> mapOf("name" to n, "price" to c.str(k), "offpeakPrice" to c.str(k)) })

    /**
     * Throws for a bundle whose country is not in the seed, or whose type or category lies outside
     * the name lists.
     */
    private fun bundle(b: JsonObject): Map<String, Any?> {
        val c = country(b.str("country"))!!
        return mapOf("id" to b.str("id"), "bundle_id" to b.str("id"), "bundle_name" to b.str("name"), "bundle_price" to money(bundlePrice(b)),
            "bundle_minutes" to b.str("minutes"), "bundle_days" to b.str("days"), "dest_country_name" to c.str("name"), "dest_iso_code" to c.str("code"),
            "flagImageUrl" to destination(c)["flagImageUrl"], "hasBundles" to true, "bundleMobileRate" to c.str("mobile"),
            "details" to listOf("${b.str("minutes")} Minutes", "${b.str("days")} Days"), "isOffer" to (b.num("discount")!! > 0),
            "rewardPoints" to b.num("rewardPoints")!!.toInt(), "discountPercentage" to b.num("discount")!!.toInt(),
            "type" to b.num("type")!!.toInt(), "typeName" to listOf("", "Welcome", "Monthly", "PAYG", "Trial")[b.num("type")!!.toInt()],
            "category" to b.num("category")!!.toInt(), "categoryName" to listOf("", "Platinum", "Gold", "Silver")[b.num("category")!!.toInt()],
            "trialBundle" to b.obj("trial"), "terms" to "Valid ${b.str("days")} days", "description" to "${b.str("minutes")} minutes to ${c.str("name")}")
    }

    /**
     * The same bundle data under the key names of the welcome-bundle list, with an expiry of its
     * days from now.
     */
    private fun welcome(b: JsonObject) = bundle(b).let { t -> mapOf("id" to t["id"], "name" to t["bundle_name"], "price" to t["bundle_price"],
        "category" to t["category"], "categoryName" to t["categoryName"], "description" to t["description"], "terms" to t["terms"],
        "destinationFlag" to t["flagImageUrl"], "destinationISOCode" to t["dest_iso_code"], "discountPercentage" to t["discountPercentage"],
        "expiry" to now(b.num("days")!!.toInt()), "mobileLandlineMinutes" to t["bundle_minutes"], "rewardPoints" to t["rewardPoints"]) }

    /**
     * Null for an unknown or null id.
     */
    private fun findBundle(id: String?) = list("bundles").firstOrNull { it.str("id") == id }

    private fun popup(heading: String) = mapOf("heading" to heading, "description" to seed.obj("topupPopup").str("description"))

    private fun operator(o: JsonObject, identified: Boolean = false) = mapOf("name" to o.str("name"), "description" to o.str("name"),
        "operatorId" to o.str("operatorId"), "destinationCountry" to o.str("country"), "shortCode" to o.str("shortCode"),
        "logoUrl" to "https://assets.example/operators/${o.str("shortCode")}.png", "isIdentified" to identified, "isPopular" to true,
        "category" to o.obj("category"))

    /**
     * A product in the plans tab is flagged popular; the discounted price equals the price.
     */
    private fun product(p: JsonObject) = mapOf("productId" to p.str("productId"), "price" to p.str("price"), "name" to p.str("name"),
        "isFixedProduct" to true, "deliveryType" to 2, "isPopular" to (p.str("tab") == "plans"), "popularTitle" to "Popular",
        "type" to p.num("type")!!.toInt(), "discountedPrice" to p.str("price"), "shortCode" to p.str("productId"),
        "promotionDetails" to mapOf("isPromotion" to (p.str("promotion") != null), "title" to p.str("promotion")), "validity" to p.str("validity"), "benefits" to p.obj("benefits"))

    /**
     * Searches every operator's products and returns the first operator and product holding the
     * id.
     */
    private fun mobileProduct(id: String?) = list("operators").firstNotNullOfOrNull { o ->
        o.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it.str("productId") == id }?.let { o to it } }

    /**
     * Returns operator, product and variation for the first variation with that id.
     */
    private fun giftVariation(id: String?) = list("giftCardOperators").firstNotNullOfOrNull { o ->
        o.getAsJsonArray("products").map { it.asJsonObject }.firstNotNullOfOrNull { p ->
            p.getAsJsonArray("variations").map { it.asJsonObject }.firstOrNull { it.str("variationId") == id }?.let { Triple(o, p, it) } } }

    // ---- orders, prices, payments

    /** The app's payment-method codes (PaymentMethod) and the names that the histories show for them. */
    private const val PAYPAL = 1; private const val CARD = 2; private const val BALANCE = 3; private const val ADYEN = 4
    /**
     * Indexed by the method code, so ADYEN shows as "Card" like CARD; an unknown code throws.
     */
    private val methodNames = listOf("", "Paypal", "Card", "Balance", "Card")

    /** The promotion that GetPromotions answers, and the offer price of a bundle: what the app shows is what is charged. */
    private fun promotionCode() = seed.obj("discounts")!!.keySet().first()
    /**
     * Offer price: price 10.0 with discount 20 gives 8.0.
     */
    private fun bundlePrice(b: JsonObject) = b.num("price")!! * (100 - b.num("discount")!!) / 100

    /**
     * Type 2 is a percentage, any other type a fixed amount capped at the price: 10 percent of 5.0
     * is 0.5, a fixed 8.0 on 5.0 is 5.0.
     */
    private fun discountFor(code: String?, amount: Double): Pair<Double, JsonObject>? {
        // A null or unknown code gives null, which callers read as no discount.
        val d = seed.obj("discounts").obj(code ?: return null) ?: return null
        return (if (d.num("type") == 2.0) amount * d.num("value")!! / 100 else minOf(amount, d.num("value")!!)) to d
    }

    /**
     * item is set only when the price came from a cart item, so the paid order can later remove
     * that item.
     */
    private class Priced(val amount: Double, val name: String, val type: Int, val productId: String?, val item: Map<String, Any?>? = null)

    /** Price, name and type of what a request names: a cart item, a bundle, a product, a gift card or a top-up amount. */
    private fun priced(a: Account, body: JsonObject): Priced {
        body.num("cartItemId")?.let { cid ->
            val item = a.cart.firstOrNull { it["id"] == cid.toInt() } ?: throw HttpError(200, "Cart item not found")
            return Priced((item["price"] as String).toDouble(), item["name"] as String, item["productType"] as Int, item["productId"].toString(), item)
        }
        val type = body.num("productType")?.toInt() ?: body.num("checkoutType")?.toInt()
        val id = body.str("productId") ?: body.str("bundleRef")
        /**
         * A bundle is type 5 only when the request says 5 (a renewal), otherwise a plain purchase,
         * type 2.
         */
        findBundle(id)?.let { return Priced(bundlePrice(it), it.str("name")!!, if (type == 5) 5 else 2, id) }
        mobileProduct(id)?.let { return Priced(it.second.num("price")!!, it.second.str("name")!!, 3, id) }
        val variation = body.str("variationId") ?: body.obj("giftCardDetails").str("variationId")
        giftVariation(variation)?.let { return Priced(it.third.num("price")!!, it.second.str("name")!!, 6, variation) }
        /**
         * A productId that matches nothing but reads as a number is a top-up: "15" becomes 15.0
         * named "Top up 15.00", type from the request or 1.
         */
        val amount = body.num("amount") ?: id?.toDoubleOrNull() ?: throw HttpError(200, "Unknown product")
        /**
         * Zero and negative amounts are refused as a business error.
         */
        if (amount <= 0) throw HttpError(200, "Enter an amount")
        return Priced(amount, "Top up ${money(amount)}", type ?: 1, money(amount))
    }

    /**
     * Only mobile top-ups (type 3) carry the seed's service fee; every other type is fee-free.
     */
    private fun fees(type: Int?) = mapOf("serviceFee" to if (type == 3) seed.num("serviceFee") else 0.0,
        "totalServiceFee" to if (type == 3) seed.num("serviceFee") else 0.0, "serviceFeeDiscount" to 0.0, "transactionCharges" to 0.0)

    /**
     * Prices the request, applies a discount code, stores the order at status 1 and returns it;
     * payment happens in a later call.
     */
    private fun createOrder(a: Account, body: JsonObject): Order {
        val p = priced(a, body)
        // The gift-card flow names no code: it is charged the promotion that GetPromotions made it show.
        val code = body.str("discountCode")?.ifEmpty { null } ?: if (p.type == 6) promotionCode() else null
        // The payment method defaults to BALANCE when the request names none.
        val o = Order(id(), a, p.type, p.productId, p.name, p.amount, discountFor(code, p.amount)?.first ?: 0.0,
            fees(p.type)["serviceFee"] as Double, body.num("paymentMethod")?.toInt() ?: BALANCE, p.item, body.obj("subscription").bool("isSubscription") == true)
        val sub = body.obj("subscription")
        // Only top-up orders (types 1 and 4) can subscribe: threshHold gives the threshold and
        // subscriptionId the amount, for example threshHold 5 and subscriptionId 20 give (5.0,
        // 20.0); fulfil() switches it on once paid.
        if (o.subscribe && (p.type == 1 || p.type == 4)) o.autoTopUp = (sub.num("threshHold") ?: 0.0) to (sub.num("subscriptionId") ?: p.amount)
        // Another user's referral code, which the app verified and sends with promotion type 3, earns the bonus that it showed.
        if (body.num("discountCodeType") == 3.0) o.inviter = accounts.values.firstOrNull { it !== a && it.referralCode.equals(code, true) }?.also { o.bonus = seed.num("referralValue")!! }
        orders[o.id] = o
        return o
    }

    /**
     * Only PayPal orders get a token, formed from the order id.
     */
    private fun orderResponse(o: Order) = mapOf("orderId" to o.id, "paypalToken" to if (o.method == PAYPAL) "PAYPAL-${o.id}" else null)

    /**
     * Another user's order answers the same as a missing one.
     */
    private fun order(a: Account, body: JsonObject) = orders[body.num("orderId")?.toInt()]?.takeIf { it.user === a } ?: throw HttpError(200, "Order not found")

    /**
     * The details the result page and payment answers share; topUpDetails shows the balance as it
     * is now, not at payment time.
     */
    private fun orderDetails(o: Order): Map<String, Any?> {
        val item = o.item
        // The mobile top-up and gift-card details are read back with the types cartItem() stored:
        // a Kotlin map and a JsonObject.
        return mapOf("msisdn" to o.user.msisdn, "message" to if (o.status == 3) "Payment successful" else "Payment not completed",
            "amount" to o.total, "currency" to currency(), "orderSuccess" to (o.status == 3), "productType" to o.type, "paymentMethod" to o.method,
            "productId" to o.productId, "orderId" to o.id.toString(), "transactionId" to "TX${o.id}", "transactionDate" to o.date,
            "mobileTopupDetails" to (item?.get("mobileTopupDetails") as? Map<*, *>)?.plus("fulfillmentStatus" to o.status), "giftCardDetails" to (item?.get("giftCardDetails") as? JsonObject)?.with("pinCode" to o.pinCode, "fulfillmentStatus" to o.status),
            "topUpDetails" to if (o.type == 1) mapOf("origination" to money(o.amount), "destination" to money(o.user.balance)) else null,
            "bundleDetails" to findBundle(o.productId)?.let { mapOf("origination" to it.str("name"), "destination" to country(it.str("country"))?.str("name"), "bundleType" to it.num("type")!!.toInt()) },
            "referFriendEligible" to true)
    }

    /** Delivers a paid order: credit, bundle, mobile top-up or gift card, and its history line. */
    private fun fulfil(o: Order) {
        // An order already paid is left alone, so a second settle path cannot credit it twice.
        if (o.status == 3) return
        val a = o.user
        o.status = 3; o.date = now()
        // Ten points per whole unit of the price before discount and fee: an amount of 7.99 gives
        // 70.
        a.points += o.amount.toInt() * 10
        when (o.type) {
            // Top-ups and top-up renewals credit the order's amount, not its discounted total.
            1, 4 -> a.balance += o.amount
            // A bought bundle replaces any active entry with the same id; when the order's card is
            // a saved one, its method and masked number are copied onto the bundle.
            2, 5 -> findBundle(o.productId)?.let { b -> a.bundles.removeAll { it["id"] == b.str("id") }
                a.bundles += activeBundle(b, o.subscribe).also { n -> a.cards.firstOrNull { it["cardToken"] == o.card }?.let { n["paymentMethod"] = o.method; n["cardMaskedPAN"] = it["maskedPan"] } } }
            // A mobile top-up adds a transaction line instead of changing the balance.
            3 -> a.transactions += mapOf("trxtimestamp" to System.currentTimeMillis() / 1000, "customerServiceid" to "sent",
                "recipientNumber" to ((o.item?.get("mobileTopupDetails") as? Map<*, *>)?.get("toMsisdn")), "amount" to money(o.amount),
                "transactioncurrency" to currency(), "status" to "Sent", "operatorName" to ((o.item?.get("mobileTopupDetails") as? Map<*, *>)?.get("operatorDetails") as? Map<*, *>)?.get("name"),
                "trxDateTIme" to now(), "reference" to "MT${o.id}", "nowtelTransactionReference" to "MT${o.id}", "transactionRef" to "MT${o.id}",
                "paymentMethod" to listOf("", "Paypal", "Card", "AccountBalance", "Card")[o.method])
            // A gift card's PIN is twelve random digits, returned by the wallet and status
            // answers.
            6 -> o.pinCode = digits(12)
        }
        // A subscribed order turns on auto top-up with the order's card, or the primary card when
        // none was named.
        o.autoTopUp?.let { (threshold, amount) -> setAutoTopUp(a, true, threshold, amount, o.card ?: a.cards.firstOrNull { it["isPrimary"] == true }?.get("cardToken") as String?) }
        // The referral bonus comes with the first payment only, to the friend and to the inviter ("You both get").
        if (a.history.isEmpty()) { a.balance += o.bonus; o.inviter?.let { it.balance += o.bonus } }
        // Removes the paid cart item by content equality, since the order holds the cart's own
        // map.
        o.item?.let { a.cart.remove(it) }
        // The history line goes first; voucher lines share this list, so a voucher redeemed before
        // any order also ends the referral bonus window above.
        a.history.add(0, mapOf("reference" to "TX${o.id}", "method" to methodNames[o.method], "transDate" to o.date,
            "amount" to o.total, "type" to listOf("", "Topup", "BundlePurchase", "AirTimeTransfer", "Topup", "BundlePurchase", "GiftCard")[o.type],
            "successfull" to true, "orderStatus" to 3, "msisdn" to a.msisdn, "productName" to o.name, "pinCode" to o.pinCode,
            "bundleName" to findBundle(o.productId)?.str("name"), "bundleId" to findBundle(o.productId)?.str("id"),
            "bundleDestination" to findBundle(o.productId)?.str("country"), "totalServiceFee" to o.fee, "serviceFee" to o.fee, "serviceFeeDiscount" to 0.0,
            "discount" to o.discount, "totalAmount" to o.total, "rewardPoints" to o.amount.toInt() * 10, "bundleType" to (findBundle(o.productId)?.num("type")?.toInt() ?: 0),
            "bundleTypeName" to "", "bundleCategory" to 0, "bundleCategoryName" to "", "toCountryCode" to (o.item?.get("countryCode")), "operatorLogoUrl" to null, "toEmail" to null))
    }

    /**
     * A trial uses the trial's minutes and days and is typed 4; otherwise the bundle's own values
     * apply.
     */
    private fun activeBundle(b: JsonObject, autoRenew: Boolean, trial: Boolean = false): MutableMap<String, Any?> {
        val t = bundle(b)
        val minutes = if (trial) b.obj("trial").num("minutes")!!.toInt() else b.num("minutes")!!.toInt()
        val days = if (trial) b.obj("trial").num("days")!!.toInt() else b.num("days")!!.toInt()
        // Each bundle starts with all its minutes remaining and expires its validity days from
        // now.
        return mutableMapOf("id" to b.str("id"), "name" to b.str("name"), "price" to money(bundlePrice(b)), "expiry" to now(days),
            "details" to listOf(mapOf("name" to "Minutes", "value" to "$minutes", "unit" to "min")), "allowances" to listOf(mapOf("remaining" to "$minutes Minutes")),
            "destinations" to listOf(t["dest_country_name"]), "countryName" to t["dest_country_name"], "flag" to t["flagImageUrl"],
            "bundleCategory" to t["category"], "bundleCategoryName" to t["categoryName"], "bundleType" to if (trial) 4 else t["type"], "bundleTypeName" to t["typeName"],
            "isAutoRenew" to autoRenew, "validityDays" to days, "totalMinutes" to minutes, "countryCode" to t["dest_iso_code"], "remainingMinutes" to minutes,
            "paymentMethod" to 0, "discountPercentage" to t["discountPercentage"], "isOffer" to t["isOffer"], "terms" to t["terms"], "description" to t["description"],
            "cardMaskedPAN" to null, "isLastRenewalFailed" to false)
    }

    /** A new Adyen card's field, which the card form sends in Adyen's test form ("test_" + value) in place of its encryption. */
    private fun adyen(card: JsonObject, field: String) = card.str("encrypted$field")?.removePrefix("test_")

    /** Card, PayPal and 3-D Secure: the billing stand-in pays only when a test has set billingPaid. */
    private fun cardPayment(a: Account, o: Order, newCard: JsonObject?): Map<String, Any?> {
        val payload = mapOf("amount" to o.total, "orderId" to o.id, "currency" to currency(), "nowtelTransactionRef" to "TX${o.id}",
            "resultCode" to if (billingPaid) "Authorised" else "Refused", "orderDetails" to null)
        // Nothing is charged or saved when billingPaid is false.
        if (!billingPaid) { o.status = 2; return fail("Payment declined", payload) }
        // A card is saved unless shouldSaveCard is exactly false, so a missing flag saves it.
        if (newCard != null && newCard.bool("shouldSaveCard") != false)
            // The expiry is taken as given, or built from month and the last two digits of the
            // year as MM/YY; saveCard then drops the slash.
            o.card = saveCard(a.msisdn, newCard.str("nameOnCard") ?: newCard.str("holderName") ?: "", adyen(newCard, "CardNumber") ?: newCard.str("cardNumber") ?: "",
                newCard.str("expiryDate") ?: "${adyen(newCard, "ExpiryMonth")}/${adyen(newCard, "ExpiryYear")?.takeLast(2)}")
        fulfil(o)
        return ok(payload + mapOf("orderDetails" to orderDetails(o)))
    }

    /** PayPal's billing stand-in: pays only when a test has set billingPaid, and keeps the PayPal account for later payments. */
    private fun payPal(o: Order) {
        if (!billingPaid) { o.status = 2; return }
        fulfil(o)
        // The account's e-mail, or an address made from the number when the profile has none.
        val email = o.user.profile.str("email") ?: "${o.user.msisdn}@paypal.example"
        // One stored entry per e-mail; its token lets later orders pay without the checkout page.
        if (o.user.paypal.none { it["email"] == email }) o.user.paypal += mapOf("email" to email, "token" to "PP" + hex(12))
    }

    /** The page that ends a Pay360 or PayPal payment: its script hands the order's result to the app's "AnalyticsWebInterface". */
    private fun resultPage(o: Order) = "<html><body><p>${orderDetails(o)["message"]}</p><script>\n" +
        "var result = ${gson.toJson(mapOf("orderDetails" to orderDetails(o)))};\n" +
        "AnalyticsWebInterface.logEvent(\"order_app_details\", JSON.stringify(result));\n</script></body></html>"

    /** Saves a card to an account, the first one primary, its expiry as MMYY (the form the app reads); used by the card flows (and by tests). */
    @JvmStatic @Synchronized
    fun saveCard(msisdn: String, holder: String, pan: String, expiry: String): String {
        val a = accounts[msisdn.trimStart('+')]!!
        // Tokens are "CARD" plus ten random hex digits.
        val token = "CARD" + hex(10)
        // A PAN starting with 5 is shown as Mastercard, any other as Visa; only its last four
        // digits are kept.
        a.cards += mutableMapOf("cardToken" to token, "cardType" to "Debit", "new" to false, "cardUsageType" to "Consumer",
            "cardScheme" to if (pan.startsWith("5")) "Mastercard" else "Visa", "maskedPan" to "**** **** **** " + pan.takeLast(4),
            "expiryDate" to expiry.replace("/", ""), "issuer" to "Bank", "issuerCountry" to "GB", "cardHolderName" to holder, "cardLogo" to "/card_logo/${if (pan.startsWith("5")) "mc" else "visa"}.png",
            "isPrimary" to a.cards.isEmpty())
        return token
    }

    /**
     * isPrimary is moved out of the card map into the wrapper the app reads.
     */
    private fun cardsOf(a: Account) = mapOf("paymentMethodResponses" to a.cards.map {
        mapOf("registered" to true, "isPrimary" to it["isPrimary"], "card" to it - "isPrimary", "paymentClass" to "card") })

    /** The card processor of a product type's flow: the gift-card flow pays Adyen cards only. */
    private fun pay360(type: String?) = type != "6" && (usePay360 ?: seed.bool("usePay360")) == true

    /** The methods of a product type's flow (the flows that take the balance list it themselves) and its card processor. */
    private fun paymentMethods(a: Account, type: String? = null) = mapOf("pay360" to pay360(type), "usePay360" to pay360(type), "voucher" to true,
        "ivr" to seed.obj("config").str("bundlesms"), "buttons" to seed.getAsJsonArray("paymentButtons"), "pay360PaymentMethods" to cardsOf(a),
        "paypalPaymentMethods" to mapOf("storedTokens" to a.paypal),
        "adyenPaymentMethods" to mapOf("componentKey" to "test_local_stand_in", "defaultCard" to a.cards.firstOrNull { it["isPrimary"] == true }?.get("cardToken"),
            "paymentMethodResponses" to gson.toJson(mapOf("paymentMethods" to listOf(mapOf("name" to "Cards", "type" to "scheme", "brands" to listOf("visa", "mc"))),
                "storedPaymentMethods" to a.cards.map { mapOf("id" to it["cardToken"], "type" to "scheme", "name" to it["cardScheme"], "brand" to if (it["cardScheme"] == "Mastercard") "mc" else "visa",
                    "lastFour" to (it["maskedPan"] as String).takeLast(4), "expiryMonth" to (it["expiryDate"] as String).take(2),
                    "expiryYear" to "20" + (it["expiryDate"] as String).drop(2), "holderName" to it["cardHolderName"],
                    "supportedShopperInteractions" to listOf("Ecommerce", "ContAuth")) }))))

    /**
     * The spend limit and payment method are fixed values; the threshold options come from the
     * seed.
     */
    private fun autoTopUpOf(a: Account) = mapOf("autoTopupOptions" to mapOf("thresholdAmounts" to seed.getAsJsonArray("autoTopupThresholds"),
        "topupAmounts" to seed.getAsJsonArray("autoTopupAmounts")), "userAutoTopup" to a.autoTopUp + mapOf("lastAutoTopupFailed" to false,
        "maximumSpendLimit" to 100.0, "paymentMethod" to 1), "usePay360" to (usePay360 ?: seed.bool("usePay360")), "pay360PaymentMethods" to cardsOf(a),
        "adyenPaymentMethods" to paymentMethods(a)["adyenPaymentMethods"])

    /**
     * A null threshold or amount keeps the stored one; an unknown card token clears the masked
     * number.
     */
    private fun setAutoTopUp(a: Account, active: Boolean, threshold: Double?, amount: Double?, card: String? = null) {
        a.autoTopUp["status"] = active
        threshold?.let { a.autoTopUp["threshold"] = it }
        amount?.let { a.autoTopUp["topupAmount"] = it }
        card?.let { t -> a.autoTopUp["cardMaskedPAN"] = a.cards.firstOrNull { it["cardToken"] == t }?.get("maskedPan") ?: "" }
    }

    /**
     * No challenge is ever returned (type "none"); each call still uses up one id for its
     * transaction id.
     */
    private fun threeDs(a: Account) = mapOf("html" to "", "threeDSecureData" to mapOf("pareq" to "", "redirectUrl" to "", "returnUrl" to "",
        "transactionId" to "AT" + id(), "type" to "none"))

    /**
     * The latest Topup line in the history, voucher lines included, becomes the last top-up; the
     * amount cast holds because every history amount is a Double.
     */
    private fun subscriptionsOf(a: Account): Map<String, Any?> {
        val last = a.history.firstOrNull { it["type"] == "Topup" }
        return mapOf("topup" to last?.let { mapOf("transDate" to it["transDate"], "amount" to money(it["amount"] as Double), "method" to it["method"],
            "reference" to it["reference"], "autoTopUp" to autoTopUpBrief(a)) }, "bundles" to a.bundles, "autoTopup" to autoTopUpOf(a))
    }

    /**
     * The threshold is sent as a whole number, truncating any fraction.
     */
    private fun autoTopUpBrief(a: Account) = mapOf("topup" to a.autoTopUp["topupAmount"], "threshold" to (a.autoTopUp["threshold"] as Double).toInt(),
        "currency" to currency(), "autoTopUpStatus" to a.autoTopUp["status"], "msisdn" to a.msisdn)

    /**
     * Adds or updates a cart item: a given cartItemId updates that item, otherwise a new id is
     * drawn; the product type defaults to 3, mobile top-up.
     */
    private fun cartItem(a: Account, body: JsonObject): MutableMap<String, Any?> {
        val type = body.num("productType")?.toInt() ?: 3
        val mt = body.obj("mobileTopupDetails")
        val gc = body.obj("giftCardDetails")
        val item: MutableMap<String, Any?> = mutableMapOf("id" to (body.num("cartItemId")?.toInt() ?: id()), "productType" to type,
            "isProductAvailable" to true, "currency" to currency())
        if (type == 6) {
            // The gift variation is found by the details' variationId or by productId; an unknown
            // one is a business error.
            val (o, p, v) = giftVariation(gc.str("variationId") ?: body.str("productId")) ?: throw HttpError(200, "Gift card not found")
            item += mapOf("productId" to p.str("productId")!!.toInt(), "price" to money(v.num("price")!!), "discountedPrice" to money(v.num("price")!!), "name" to p.str("name"),
                "giftCardDetails" to gc.with("operatorName" to o.str("name"), "operatorShortCode" to o.str("shortCode"),
                    "operatorId" to o.str("operatorId"), "productName" to p.str("name"), "giftCardPrice" to money(v.num("price")!!), "productType" to 6, "countryCode" to o.str("country"), "benefitsDescription" to o.str("benefitsDescription")))
        } else {
            // A mobile product needs both a known product and a recipient number.
            val (o, p) = mobileProduct(body.str("productId") ?: mt.str("variationId")) ?: throw HttpError(200, "Product not found")
            val to = mt.str("toMsisdn") ?: throw HttpError(200, "Number missing")
            item += mapOf("productId" to p.str("productId")!!.toInt(), "price" to p.str("price"), "discountedPrice" to p.str("price"), "name" to p.str("name"), "countryCode" to o.str("country"),
                "mobileTopupDetails" to mapOf("toMsisdn" to to, "name" to p.str("name"), "isFixedProduct" to true, "category" to listOf("topups", "plans", "data").indexOf(p.str("tab")) + 1, "deliveryType" to 2,
                    "rewardPoints" to p.num("price")!!.toInt() * 10, "destinationCountry" to country(o.str("country"))?.str("name"), "validity" to p.str("validity"),
                    "benefits" to p.obj("benefits"), "operatorDetails" to mapOf("name" to o.str("name"), "operatorId" to o.str("operatorId")!!.toInt(),
                        "logoUrl" to operator(o)["logoUrl"], "shortCode" to o.str("shortCode"))))
        }
        // Removing any item with the same id before adding keeps one entry per id, moving an
        // updated item to the end.
        a.cart.removeAll { it["id"] == item["id"] }
        a.cart += item
        return item
    }

    /**
     * Country ids are 1-based strings; the default country is the one of the caller's number, and
     * each country shows whether its alert is on.
     */
    private fun offersOf(a: Account): Map<String, Any?> {
        val countries = list("countries").mapIndexed { i, c -> mapOf("countryId" to "${i + 1}", "countryName" to c.str("name"),
            "countryCode" to c.str("code"), "index" to i, "isActive" to (c.str("code") in a.alerts)) }
        return mapOf("country" to countries, "defaultCountry" to countries.firstOrNull { it["countryCode"] == countryOf(a.msisdn)?.str("code") }, "channel" to mapOf("items" to list("offers").map { o ->
            val c = countries.first { it["countryCode"] == o.str("country") }
            // Upcoming offers start seven days ahead, others started seven days ago; all end
            // thirty days ahead.
            mapOf("title2" to o.str("title"), "description" to o.str("description"), "promotionStatus" to o.str("promotionStatus"), "dateFrom" to offerDate(if (o.str("promotionStatus") == "UpComing") 7 else -7), "dateTo" to offerDate(30),
                "countryName" to c["countryName"], "countryId" to c["countryId"], "flagUrl" to "https://assets.example/flags/${o.str("country")!!.lowercase()}.png") }))
    }

    /** Offers carry their dates as the offers screen reads them. */
    private fun offerDate(offsetDays: Int) = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH).format(Date(System.currentTimeMillis() + offsetDays * 86_400_000L))

    private fun rewardsOf(a: Account) = mapOf("customerPoints" to a.points, "loyaltyCampaigns" to seed.obj("rewards")!!.getAsJsonArray("campaigns"),
        "rewardProducts" to seed.obj("rewards")!!.getAsJsonArray("products"), "loyaltyTermsInfo" to seed.obj("rewards").obj("terms"))

    // ---- the endpoints

    init {
        // Sign-up: the pre-auth token names the HMAC the app must prove (parts joined by '.').
        on("POST", "/Auth/PreAuth") {
            // Sign-up step one: keeps the HMAC-SHA256, keyed by the 16 hex characters of key, of
            // h1 + h2 + the number as sent, and hands the app "h1.h2.1.0.key" to compute the same.
            val msisdn = body.str("msisdn") ?: throw HttpError(200, "Number missing")
            val (h1, h2, key) = Triple(hex(8), hex(8), hex(16))
            // The map key drops a leading '+', but the HMAC covers the number exactly as sent; a
            // second call replaces the pending value.
            pendingAuth[msisdn.trimStart('+')] = hmac(key.toByteArray(), h1 + h2 + msisdn).hexString()
            ok(mapOf("token_tx" to "$h1.$h2.1.0.$key"))
        }
        on("POST", "/useraccount/pre-auth") {
            // The pending value is removed whether or not it matches, so a wrong authTx needs a
            // fresh PreAuth.
            val msisdn = body.str("msisdn")?.trimStart('+') ?: throw HttpError(200, "Number missing")
            if (pendingAuth.remove(msisdn) != body.str("authTx")) return@on fail("Invalid sign-up token")
            val existing = accounts[msisdn]?.takeIf { !it.deleted }
            // A deleted account is discarded and the number starts over with a fresh account and
            // signup balance.
            val a = existing ?: run { accounts.remove(msisdn); newAccount(msisdn) }
            a.returning = existing != null
            // A PIN is sent to new and returning numbers alike; login then checks it.
            sendPin(a)
            ok(mapOf("msisdn" to msisdn, "isExistingUser" to (existing != null)))
        }
        on("POST", "/sms/resend/pin/{attempt}/{msisdn}") { p ->
            val a = accounts[p["msisdn"]!!.trimStart('+')] ?: return@on fail("Unknown number")
            sendPin(a)
            ok(mapOf("responseCode" to "200", "message" to "PIN sent", "statuscode" to 200))
        }
        on("POST", "/useraccount/login") {
            // Unknown and deleted numbers both answer HTTP 401.
            val msisdn = body.str("msisdn")?.trimStart('+') ?: throw HttpError(401, "Unauthorized")
            val a = accounts[msisdn]?.takeIf { !it.deleted } ?: throw HttpError(401, "Unauthorized")
            // The SMS PIN signs in (AuthTx); a signed-in app logs in again with its token.
            if (signedIn !== a && body.str("AuthTx") != a.pin) throw HttpError(401, "Unauthorized")
            val cfg = seed.obj("config")!!
            // The PIN doubles as SIP password, and the JWT returned here is what bearer() later
            // checks.
            ok(mapOf("msisdn" to a.msisdn, "pin" to a.pin, "accountID" to "ACC${a.msisdn}", "subscriberId" to a.msisdn.takeLast(6).toInt(),
                "isReturningUser" to a.returning, "sipUserName" to a.msisdn, "sipPassword" to a.pin, "jwt" to token(a),
                "emailRegistration" to mapOf("canBeContacted" to a.notifications.bool("canEmail"), "msisdn" to a.msisdn, "email" to a.profile.str("email")),
                "a2ACallSettings" to cfg.obj("a2ACallSettings"), "paidCallSettings" to cfg.obj("paidCallSettings"),
                "localaccess" to cfg.getAsJsonArray("localaccess"), "stunServers" to seed.getAsJsonArray("stunServers"),
                "userAccountBalance" to balanceOf(a), "userProfile" to profileOf(a), "signupPoints" to seed.num("signupPoints")!!.toInt(),
                "canEnterReferralCode" to (a.history.isEmpty()), "canShowApp2APP" to true, "isSIPCallLockedIPV6" to cfg.bool("isSIPCallLockedIPV6"),
                "isIPV6MsgDisplay" to cfg.bool("isIPV6MsgDisplay"), "multiStepFO" to false, "scdisable" to "false",
                "userAccountDetails" to mapOf("firstName" to a.profile.str("firstName"), "lastName" to a.profile.str("lastName"),
                    "emailAddress" to a.profile.str("email"), "telephoneOne" to a.msisdn, "country" to countryOf(a.msisdn)?.str("code"), "referralCode" to a.referralCode)))
        }
        // Echoes the caller's address and whether it is IPv4 or IPv6; only the bare root path
        // matches this route.
        on("GET", "/") { mapOf("ip_address" to ex.remoteAddress.address.hostAddress, "family" to if (ex.remoteAddress.address is Inet4Address) "ipv4" else "ipv6") }
        on("GET", "/appconfig") { ok(seed.obj("config")) }
        // The upgrade data is sent bare, without the success envelope.
        on("GET", "/appconfig/master/versions.json") { versions }
        on("POST", "/Startup") { ok(seed.getAsJsonArray("menus")) }

        // Profile, e-mail, notifications, device token, account deletion
        on("GET", "/useraccount/getprofile") { ok(profileOf(me())) }
        /** Sets the account's e-mail; an address that changes is unverified again. */
        fun Req.email(a: Account): String? {
            // A missing address is treated as empty and fails the check.
            val email = body.str("email")?.trim() ?: ""
            // Needs one '@' and a dot after it, with no spaces; an invalid address leaves the
            // profile unchanged.
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return null
            if (email != a.profile.str("email")) a.emailVerified = false
            a.profile.addProperty("email", email)
            return email
        }
        on("POST", "/useraccount/email") {
            val a = me()
            val email = email(a) ?: return@on fail("Invalid e-mail address")
            // A missing canSend turns e-mail contact on.
            a.notifications.addProperty("canEmail", body.bool("canSend") ?: true)
            ok(mapOf("email" to email))
        }
        on("POST", "/useraccount/verifyEmail") {
            val a = me()
            // Also stores the address, so a changed one is unverified again before the answer
            // reports it.
            email(a) ?: return@on fail("Invalid e-mail address")
            // The verification mail's link counts as followed at once.
            ok(mapOf("isAlreadyVerified" to a.emailVerified)).also { a.emailVerified = true }
        }
        on("POST", "/useraccount/updateProfile", "/v2/useraccount/updateProfile") {
            val a = me()
            // Multipart text fields; a field not sent keeps its stored value.
            for (k in listOf("firstName", "lastName", "email")) part(k)?.let { a.profile.addProperty(k, it) }
            // Date-of-birth parts that are not whole numbers are ignored.
            for (k in listOf("dobDay", "dobMonth", "dobYear")) part(k)?.toIntOrNull()?.let { a.profile.addProperty(k, it) }
            // Each upload gets a new URL with a fresh id, so the previous photo URL stops
            // resolving; the ".jpg" suffix is kept whatever the bytes are.
            multipart()["image"]?.let { a.photo = it; a.profile.addProperty("imageUrl", "/profile/${a.msisdn}-${id()}.jpg") }
            // Checked after the upload, so a request with both an image and isImageDelete ends
            // with no photo.
            if (part("isImageDelete") == "true") { a.profile.remove("imageUrl"); a.photo = null }
            ok(mapOf("firstName" to a.profile.str("firstName"), "lastName" to a.profile.str("lastName"), "email" to a.profile.str("email"),
                "dobDay" to a.profile.num("dobDay")?.toInt(), "dobMonth" to a.profile.num("dobMonth")?.toInt(), "dobYear" to a.profile.num("dobYear")?.toInt(),
                "isImageDelete" to (part("isImageDelete") == "true")))
        }
        on("POST", "/useraccount/FCMToken") {
            val a = me()
            a.fcmToken = body.str("token") ?: ""
            // Not in the usual envelope: payload only tells whether a non-empty token was stored.
            mapOf("message" to "Success", "status" to "Success", "payload" to a.fcmToken.isNotEmpty())
        }
        on("GET", "/useraccount/getNotifications") { ok(me().notifications) }
        on("POST", "/useraccount/updateNotifications") {
            val a = me()
            // Only boolean values change a setting; other keys and types are ignored.
            for (k in listOf("canSms", "canEmail", "canPush")) body.bool(k)?.let { a.notifications.addProperty(k, it) }
            ok(a.notifications)
        }
        on("GET", "/DeleteAccount/GetDeleteAccountReasons") { me(); ok(seed.getAsJsonArray("deleteReasons")) }
        // True when the PIN is the account's current one and the number ends with phoneNumber
        // minus leading zeros (phoneNumber "0123" matches a number ending 123).
        on("POST", "/UserAccount/VerifyPinCode") { val a = me(); ok(body.str("pinCode") == a.pin && a.msisdn.endsWith(body.str("phoneNumber")?.trimStart('0') ?: "-")) }
        on("POST", "/DeleteAccount/CreateDeleteAccountRequest") {
            val a = me()
            // Each comma-separated reason must equal a seed reason's id or text; one unknown
            // reason fails the whole request.
            if (body.str("deleteAccountReason").orEmpty().split(",").any { r -> list("deleteReasons").none { it.str("reason") == r || it.str("id") == r } })
                return@on fail("Choose a reason", false)
            // Marking deleted makes the caller's token and login stop working at once; the data
            // stays until pre-auth replaces the account.
            a.deleted = true
            ok(true)
        }

        // Balance, history, auto top-up, bundles of the account, subscriptions
        on("GET", "/useraccount/balance") { ok(balanceOf(me())) }
        on("GET", "/useraccount/getEntirePaymentHistory", "/v3/useraccount/getEntirePaymentHistory") { ok(mapOf("paymentHistory" to me().history)) }
        // The topup entry of the subscriptions answer, null when no top-up is in the history.
        on("GET", "/useraccount/lasttopup") { val a = me(); ok(subscriptionsOf(a)["topup"]) }
        on("GET", "/useraccount/getautotopup") { ok(autoTopUpOf(me())) }
        on("POST", "/SetAutoTopup") {
            val a = me()
            // Turning auto top-up on needs at least one saved card; turning it off does not.
            if (body.bool("isActive") == true && a.cards.isEmpty()) return@on fail("Add a card first", false)
            // Always uses the primary card; a missing isActive turns auto top-up off.
            setAutoTopUp(a, body.bool("isActive") ?: false, body.num("thresholdBalanceAmount"), body.num("amount"), a.cards.firstOrNull { it["isPrimary"] == true }?.get("cardToken") as String?)
            ok(true)
        }
        on("GET", "/useraccount/bundles", "/v2/useraccount/bundles") { ok(me().bundles) }
        on("GET", "/useraccount/subscriptions", "/v2/useraccount/subscriptions") { ok(subscriptionsOf(me())) }
        on("POST", "/bundles/setautorenewal", "/v2/bundles/setautorenewal") {
            // Only an active bundle with that id can change; the flag defaults to off when
            // AutoRenewal is missing.
            val b = me().bundles.firstOrNull { it["id"] == body.str("BundleId") } ?: return@on fail("Bundle not active")
            b["isAutoRenew"] = body.bool("AutoRenewal") ?: false
            ok(emptyMap<String, Any>())
        }

        // Destinations, rates and bundles
        on("GET", "/rateswithtop") { val all = list("countries").map(::destination); ok(mapOf("countryDestinations" to all, "topCountryDestinations" to all.take(2))) }
        on("POST", "/bundleswithtop", "/v2/bundleswithtop") {
            val codes = body.getAsJsonArray("countryCodes")?.map { it.asString.uppercase() } ?: emptyList()
            // Bundles of the requested countries sort first; the stable sort keeps seed order
            // within each group.
            val bundles = list("bundles").sortedBy { if (it.str("country") in codes) 0 else 1 }
            // Welcome bundles (type 1) go to their own list, every other type to the top list.
            ok(mapOf("countryDestinations" to list("countries").filter { c -> bundles.any { it.str("country") == c.str("code") } }.map(::destination),
                "topBundleDestinations" to bundles.filter { it.num("type") != 1.0 }.map(::bundle),
                "topWelcomeBundleDestinations" to bundles.filter { it.num("type") == 1.0 }.map(::welcome),
                "welcomeBundlePopup" to popup("Welcome bundles"), "paygBundlePopup" to popup("Pay as you go")))
        }
        on("POST", "/bundles", "/v2/bundles") {
            // isoCode may be a country code or a country name.
            val c = country(body.str("isoCode")) ?: return@on fail("Unknown destination")
            val bundles = list("bundles").filter { it.str("country") == c.str("code") }
            ok(mapOf("rate" to mapOf("id" to c.str("code"), "destination" to c.str("name"), "showOffpeak" to false, "flagImageUrl" to destination(c)["flagImageUrl"],
                "bundlesms" to seed.obj("config").str("bundlesms"), "bundlesmstitle" to "Buy by SMS", "rates" to destination(c)["rates"]),
                "bundles" to bundles.filter { it.num("type") != 1.0 }.map(::bundle), "welcomeBundles" to bundles.filter { it.num("type") == 1.0 }.map(::welcome),
                "globalCredit" to mapOf("title" to "Global credit", "description" to "Credit for any destination", "landlineRate" to c.str("landline"),
                    "mobileRate" to c.str("mobile"), "topups" to seed.getAsJsonArray("globalCredit")),
                "bundleDestinationRates" to mapOf("landline" to c.str("landline"), "mobile" to c.str("mobile"), "sms" to c.str("sms")),
                "globalCreditPopup" to popup("Global credit"), "welcomeBundlePopup" to popup("Welcome bundles"), "paygBundlePopup" to popup("Pay as you go")))
        }
        on("GET", "/bundles/validate") {
            val a = me()
            // Unlike most routes, failures here set the HTTP status: 404 for an unknown bundle,
            // 409 for a welcome bundle already bought.
            val b = findBundle(q("bundleid")) ?: throw HttpError(404, "Unknown bundle")
            // A welcome bundle counts as used once any history line names its id.
            if (b.num("type") == 1.0 && a.history.any { it["bundleId"] == b.str("id") }) throw HttpError(409, "Welcome bundle already used")
            ok(mapOf("errorCode" to 0, "errorMessage" to ""))
        }
        on("GET", "/bundles/{id}") { p ->
            val b = findBundle(p["id"]) ?: return@on fail("Unknown bundle")
            ok(bundle(b) + mapOf("name" to b.str("name"), "price" to money(bundlePrice(b)), "destinations" to listOf(country(b.str("country"))?.str("name"))))
        }
        on("POST", "/bundles/purchase/{id}", "/v2/bundles/purchase/{id}") { p ->
            val a = me()
            val b = findBundle(p["id"]) ?: return@on fail("Unknown bundle")
            // Paid from the balance at the bundle's offer price, with no discount code and no fee.
            val o = Order(id(), a, 2, b.str("id"), b.str("name")!!, priced(a, JsonObject().apply { addProperty("productId", b.str("id")) }).amount, 0.0, 0.0, BALANCE, null, body.bool("IsBundleAutoRenew") == true)
            // A short balance stores no order at all.
            if (a.balance < o.total) return@on fail("Insufficient balance")
            // Stored, charged and fulfilled in one step, so the answer already shows the new
            // balance and the bundle.
            orders[o.id] = o; a.balance -= o.total; fulfil(o)
            ok(mapOf("balance" to money(a.balance), "orderDetails" to orderDetails(o)))
        }
        on("POST", "/bundles/activate") {
            val a = me()
            val b = findBundle(body.obj("BundleInfo").str("BundleId")) ?: return@on fail("Unknown bundle")
            // Only bundles with trial data, and only while no bundle with that id (trial or paid)
            // is active.
            if (b.obj("trial") == null || a.bundles.any { it["id"] == b.str("id") }) return@on fail("Trial not available")
            // A trial goes straight to the active bundles: no order, history line or points.
            a.bundles += activeBundle(b, false, trial = true)
            ok(threeDs(a) + mapOf("html" to "<p>${b.str("name")} trial active</p>"))
        }

        // Legacy PayPal / Pay360 payments and auto top-up set-up (billing stand-in)
        on("POST", "/PaypalPayment", "/v2/PaypalPayment") {
            // An empty BundleId falls back to TopUpAmount, which priced() then reads as a plain
            // top-up amount.
            val o = createOrder(me(), JsonObject().apply { addProperty("productId", body.str("BundleId")?.ifEmpty { null } ?: body.str("TopUpAmount")); addProperty("paymentMethod", PAYPAL) })
            // The checkout page settles the order; the app is sent there instead of paying here.
            ok(mapOf("clientRedirectUrl" to url() + "paypal/checkout?orderId=${o.id}"))
        }
        on("POST", "/pay360/ExistingCardPayment", "/v2/pay360/ExistingCardPayment", "/pay360/NewCustomerPayment", "/v2/pay360/NewCustomerPayment") {
            val a = me()
            // Both capitalisations of the bundle and top-up fields are accepted.
            val bundleId = body.obj("BundleInfo").str("BundleId") ?: body.obj("bundleInfo").str("bundleId")
            val amount = body.obj("TopupInfo").str("topUpAmount") ?: body.obj("topupInfo").str("topUpAmount") ?: body.str("TopUpAmount")
            val o = createOrder(a, JsonObject().apply { addProperty("productId", bundleId?.ifEmpty { null } ?: amount); addProperty("paymentMethod", CARD)
                addProperty("discountCode", body.str("discountCode")) })
            // CardInfo is treated as a new card and saved if the payment goes through.
            val r = cardPayment(a, o, body.obj("CardInfo"))
            // Only the envelope tells success; the payload is always the empty 3-D Secure data.
            if (r["status"] == "Success") ok(threeDs(a), "Payment successful") else fail("Payment declined")
        }
        on("POST", "/pay360/NewCustomerAutoTopup", "/pay360/NewCustomerBundleRenewal", "/pay360/ExistingCardAutoTopup", "/pay360/ExistingCardBundleRenewal") {
            val a = me()
            // An existing card token is used as is; a new card is saved first, so its token then
            // passes the check below.
            val token = body.obj("ExistingCardInfo").str("CardToken") ?: body.obj("NewCardInfo")?.let { c ->
                saveCard(a.msisdn, c.str("NameOnCard") ?: "", c.str("CardNumber") ?: "", c.str("ExpiryDate") ?: "") }
            if (a.cards.none { it["cardToken"] == token }) return@on fail("Card not found")
            // Threshold and amount are read under either spelling; the saved card becomes the auto
            // top-up card.
            body.obj("AutoTopupInfo")?.let { setAutoTopUp(a, true, it.num("ThresholdAmount") ?: it.num("thresholdBalanceAmount"), it.num("TopupAmount") ?: it.num("amount"), token) }
            // Only an active bundle with that id is switched to renew by card.
            body.obj("AutoRenewalInfo")?.let { r -> a.bundles.firstOrNull { it["id"] == r.str("bundleId") }?.let { it["isAutoRenew"] = true; it["paymentMethod"] = CARD; it["cardMaskedPAN"] = a.cards.first { c -> c["cardToken"] == token }["maskedPan"] } }
            ok(threeDs(a))
        }

        // Top-up: amounts, options, cards, vouchers, addresses
        on("GET", "/v2/topup/amounts") {
            val a = me()
            ok(mapOf("currency" to currency(), "topupAmounts" to seed.getAsJsonArray("topupAmounts"),
                "autoTopupThresholdAmount" to seed.getAsJsonArray("autoTopupThresholds"), "autoTopupAmounts" to seed.getAsJsonArray("autoTopupAmounts"),
                "autoTopupSettings" to mapOf("msisdn" to a.msisdn, "threshold" to money(a.autoTopUp["threshold"] as Double), "topup" to money(a.autoTopUp["topupAmount"] as Double),
                    "currency" to currency(), "autoTopUpStatus" to a.autoTopUp["status"]), "accountTopupPopup" to seed.obj("topupPopup")))
        }
        // type picks the card flow for the product type, as pay360() decides.
        on("GET", "/topup/android/options", "/useraccount/cards") { ok(paymentMethods(me(), q("type"))) }
        on("GET", "/pay360/cards") { ok(cardsOf(me())) }
        on("POST", "/useraccount/cards/default") {
            val a = me()
            if (a.cards.none { it["cardToken"] == body.str("cardToken") }) return@on fail("Card not found", false)
            // Exactly one card is primary afterwards; the check above makes sure the token exists.
            a.cards.forEach { it["isPrimary"] = it["cardToken"] == body.str("cardToken") }
            ok(true)
        }
        on("POST", "/useraccount/cards/remove") {
            val a = me()
            if (!a.cards.removeAll { it["cardToken"] == body.str("cardToken") }) return@on fail("Card not found", false)
            // Removing the primary card promotes the first remaining one.
            if (a.cards.none { it["isPrimary"] == true }) a.cards.firstOrNull()?.set("isPrimary", true)
            ok(true)
        }
        on("GET", "/address/postcode/{postCode}") { p ->
            val pc = p["postCode"]!!.uppercase().replace(" ", "")
            if (!Regex("[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}").matches(pc)) return@on fail("Unknown post code")
            // Three made-up addresses rebuilt with a space before the last three characters:
            // "AB12CD" gives "AB1 2CD".
            ok(mapOf("addressData" to mapOf("addresses" to (1..3).map { "$it High Street, Town, ${pc.dropLast(3)} ${pc.takeLast(3)}" }, "latitude" to "51.5", "longitude" to "-0.1")))
        }
        on("POST", "/topup/voucher") {
            // Works signed in, or with the number and current PIN in the body for callers without
            // a token.
            val a = user ?: accounts[body.str("msisdn")?.trimStart('+')]?.takeIf { it.pin == body.str("pin") } ?: throw HttpError(401, "Unauthorized")
            val code = body.str("vouchercode") ?: ""
            // The code's value comes from the seed's vouchers; an unknown code has no value.
            val value = seed.obj("vouchers").num(code)
            // An unknown or already-used code answers "invalid" with the balance unchanged; the
            // answer has no envelope.
            if (value == null || !usedVouchers.add(code)) return@on mapOf("result" to "invalid", "balancebefore" to money(a.balance), "balanceafter" to money(a.balance))
            val before = a.balance
            a.balance += value
            // A redeemed voucher adds a history line, which also counts as a first payment for the
            // referral checks.
            a.history.add(0, mapOf("reference" to "V$code", "method" to "Voucher", "transDate" to now(), "amount" to value, "type" to "Topup", "successfull" to true,
                "orderStatus" to 3, "msisdn" to a.msisdn, "productName" to "Voucher", "totalAmount" to value, "serviceFee" to 0.0, "totalServiceFee" to 0.0,
                "serviceFeeDiscount" to 0.0, "discount" to 0.0, "rewardPoints" to 0, "bundleType" to 0, "bundleTypeName" to "", "bundleCategory" to 0, "bundleCategoryName" to ""))
            mapOf("result" to "success", "balancebefore" to money(before), "creditapplied" to money(value), "balanceafter" to money(a.balance))
        }

        // Orders, promotions and payments
        on("POST", "/api/Order/checkout") { ok(orderResponse(createOrder(me(), body))) }
        on("POST", "/api/Order/renew") {
            val a = me()
            // A bundle id makes this a bundle renewal (type 5); any other value is a top-up
            // renewal (type 4) whose amount is subscriptionId read as a number.
            val b = findBundle(body.str("subscriptionId"))
            // A top-up renewal charges the chosen amount (subscriptionId) and, once paid, keeps topping up at the threshold.
            ok(orderResponse(createOrder(a, JsonObject().apply { addProperty("productType", if (b != null) 5 else 4); addProperty("paymentMethod", ADYEN)
                addProperty("productId", body.str("subscriptionId")); add("subscription", body.deepCopy().apply { addProperty("isSubscription", true) }) })))
        }
        on("POST", "/api/Order/GetPromotions") {
            val a = me()
            val p = priced(a, body)
            val amount = p.amount
            val code = promotionCode()
            // Uses the first seed promotion whatever the request names; the not-null assertion
            // throws if that code has no seed entry.
            val (off, d) = discountFor(code, amount)!!
            // discountAmount and amount are formatted money; value is the promotion's raw value
            // text.
            ok(mapOf("promotions" to mapOf("discountCode" to code, "banner" to d.str("campaignName"), "value" to d.str("value"), "discountAmount" to money(off),
                "amount" to money(amount - off), "discountType" to d.num("type")!!.toInt()), "rewards" to mapOf("rewardPoints" to amount.toInt() * 10),
                "details" to fees(p.type)))
        }
        on("POST", "/api/Order/ValidatePromotion") {
            val a = me()
            val p = priced(a, body)
            val amount = p.amount
            // An unknown or missing code is a failure envelope, not an HTTP error.
            val (off, d) = discountFor(body.str("discountCode"), amount) ?: return@on fail("Invalid discount code")
            ok(mapOf("amount" to money(amount - off), "discountAmount" to money(off), "discountCode" to body.str("discountCode"), "discountType" to d.num("type")!!.toInt(),
                "value" to d.num("value"), "campaignName" to d.str("campaignName"), "details" to fees(p.type)))
        }
        on("POST", "/api/OrderPayment/Wallet") {
            val a = me()
            val o = order(a, body)
            // A short balance marks the order declined without charging it.
            if (a.balance < o.total) { o.status = 2; return@on fail("Insufficient balance") }
            a.balance -= o.total
            fulfil(o)
            // isFirst is true when this payment's line is the only one in the history.
            ok(mapOf("reference" to "TX${o.id}", "amount" to money(o.total), "currency" to currency(), "pinCode" to o.pinCode, "pinSerial" to o.pinCode?.let { "S${o.id}" },
                "message" to "Payment successful", "status" to o.status, "isFirst" to (a.history.size == 1), "orderDetails" to orderDetails(o)))
        }
        on("POST", "/api/OrderPayment/Card") {
            val a = me()
            // A cardToken must be one of the caller's saved cards; without it,
            // storedPaymentMethodId becomes the order's card.
            val token = body.obj("existingCardDetails").str("cardToken")
            if (token != null && a.cards.none { it["cardToken"] == token }) return@on fail("Card not found")
            val o = order(a, body)
            o.card = token ?: body.obj("existingCardDetails").str("storedPaymentMethodId")
            // New card details may arrive nested under cardData or flat.
            val answer = cardPayment(a, o, body.obj("newCardDetails")?.let { it.obj("cardData") ?: it })
            // Pay360 (a card token or card data) answers, paid or declined, with the page that hands the order's result to the app.
            if (token == null && body.obj("newCardDetails").obj("cardData") == null) answer
            else ok(mapOf("orderId" to o.id, "amount" to o.total, "currency" to currency(), "html" to resultPage(o)))
        }
        // Ends a 3-D Secure step: pays the order by the billing flag with no new card to save.
        on("POST", "/api/OrderPayment/Details") { val a = me(); cardPayment(a, order(a, body), null) }
        on("POST", "/api/OrderPaymentPaypal/Create") {
            val a = me()
            val o = order(a, body)
            // A PayPal account that paid before pays by its stored token; a new one goes to the PayPal stand-in's page.
            if (a.paypal.none { it["token"] == body.str("paypalToken") }) return@on ok(mapOf("redirectUrl" to url() + "paypal/checkout?orderId=${o.id}"))
            // May still decline, leaving status 2 and "Payment not completed" in the details.
            payPal(o)
            ok(mapOf("redirectUrl" to "", "orderDetails" to orderDetails(o)))
        }
        on("GET", "/api/Order/GetStatus") {
            val a = me()
            // The id query is wrapped into the body shape that order() reads, so only the caller's
            // own orders are found.
            val o = order(a, JsonObject().apply { addProperty("orderId", q("id")) })
            // A PayPal order still at status 1 is settled when polled, so polling alone completes
            // it without opening the checkout page.
            if (o.status == 1 && o.method == PAYPAL) payPal(o)
            ok(mapOf("reference" to "TX${o.id}", "amount" to money(o.total), "currency" to currency(), "pinCode" to o.pinCode, "pinSerial" to o.pinCode?.let { "S${o.id}" },
                "message" to if (o.status == 3) "Payment successful" else "Payment failed", "status" to o.status, "isFirst" to false, "orderDetails" to orderDetails(o)))
        }

        // Mobile top-up, cart, gift cards, transfers
        on("GET", "/api/mobiletopup/GetOperators") { ok(mapOf("operators" to list("operators").filter { it.str("country").equals(q("countryCode"), true) }.map { operator(it) })) }
        on("GET", "/api/mobiletopup/GetOperatorDetails") {
            // Operators match by country and by a number prefix after leading '+' and zeros are
            // removed.
            val number = q("msisdn")?.trimStart('+', '0') ?: ""
            val found = list("operators").filter { it.str("country").equals(q("countryCode"), true) && it.getAsJsonArray("prefixes").any { p -> number.startsWith(p.asString) } }
            // No match answers a failure that still carries an empty operator list.
            if (found.isEmpty()) fail("Operator not found", mapOf("operators" to emptyList<Any>())) else ok(mapOf("operators" to found.map { operator(it, true) }))
        }
        on("GET", "/api/v2/mobiletopup/GetProducts") {
            // Operators are found by short code; products are split by their tab.
            val o = list("operators").firstOrNull { it.str("shortCode") == q("operatorShortCode") } ?: return@on fail("Operator not found")
            val products = o.getAsJsonArray("products").map { it.asJsonObject }
            ok(mapOf("rewards" to mapOf("heading" to "Reward points", "description" to "Earn 10 points for each ${seed.str("currencySymbol")}1"),
                "topups" to products.filter { it.str("tab") == "topups" }.map(::product), "plans" to products.filter { it.str("tab") == "plans" }.map(::product),
                "data" to products.filter { it.str("tab") == "data" }.map(::product), "defaultProductTab" to 0))
        }
        on("POST", "/api/shoppingcart/addorupdateitem") { ok(cartItem(me(), body)) }
        on("GET", "/api/shoppingcart/GetAllItems") {
            // inclusionType lists product kinds by name; unknown names are dropped, and none left
            // means every cart item.
            val types = (q("inclusionType") ?: "").lowercase().split(",").mapNotNull { mapOf("mobiletopup" to 3, "giftcard" to 6)[it.trim()] }
            ok(mapOf("items" to me().cart.filter { types.isEmpty() || it["productType"] in types }))
        }
        // Ids are compared as text; the payload tells whether anything was removed.
        on("DELETE", "/api/shoppingcart/RemoveItem") { ok(me().cart.removeAll { it["id"].toString() == q("id") }) }
        on("GET", "/api/giftcard/GetOperators") {
            // The countries list always covers every gift-card operator, while operators and
            // categories follow the country filter.
            val ops = list("giftCardOperators").filter { q("countryCode").isNullOrEmpty() || it.str("country").equals(q("countryCode"), true) }
            ok(mapOf("operators" to ops.map { operator(it) }, "countries" to list("giftCardOperators").map { it.str("country") }.distinct().map { mapOf("name" to country(it)?.str("name"), "code" to it) },
                "categories" to ops.map { (it.obj("category")) }.distinct()))
        }
        on("GET", "/api/giftcard/GetProducts") {
            val o = list("giftCardOperators").firstOrNull { it.str("shortCode") == q("operatorShortCode") } ?: return@on fail("Operator not found")
            // Each variation is copied and given a discounted price equal to its price.
            ok(mapOf("products" to o.getAsJsonArray("products").map { it.asJsonObject }.map { p -> mapOf("productId" to p.str("productId"), "name" to p.str("name"),
                "isFixedProduct" to true, "isPopular" to true, "rewardPoints" to p.num("rewardPoints")!!.toInt(), "promotionDetails" to mapOf("isPromotion" to false),
                "variations" to p.getAsJsonArray("variations").map { v -> v.with("discountedPrice" to v.asJsonObject.num("price"), "deliveryType" to 1,
                    "benefits" to mapOf("giftCard" to v.asJsonObject.str("name"), "giftCardUnit" to currency())) }) }))
        }
        on("POST", "/transfer/balance/summary") {
            val a = me()
            // Only a positive amount passes; the summary checks but moves no money.
            val amount = body.num("transferAmount")?.takeIf { it > 0 } ?: return@on fail("Enter an amount")
            // Leading '+' and zeros are stripped from the destination; an unknown, deleted or own
            // number fails.
            val to = accounts[body.str("destinationMsisdn")?.trimStart('+', '0')]?.takeIf { !it.deleted && it !== a } ?: return@on fail("The number has no account")
            if (a.balance < amount) return@on fail("Insufficient balance")
            val side = { x: Account, name: String? -> mapOf("accountId" to "ACC${x.msisdn}", "msisdn" to x.msisdn, "name" to name, "amount" to money(amount), "currency" to currency()) }
            // The message is the question that the app's confirm dialog asks.
            val recipient = body.str("destinationName")?.ifBlank { null }?.let { "$it (+${to.msisdn})" } ?: "+${to.msisdn}"
            // The second argument becomes the envelope's message, the question the confirm dialog
            // shows.
            ok(mapOf("id" to "BT${id()}", "source" to side(a, a.profile.str("firstName")), "destination" to side(to, body.str("destinationName")), "fxRate" to "1.00", "appsFlyerId" to "", "deviceType" to 2),
                "Transfer ${seed.str("currencySymbol")}${money(amount)} to $recipient?")
        }
        on("POST", "/transfer/balance/confirm") {
            val a = me()
            // The amount and numbers come back from the summary's source and destination objects;
            // the destination number is looked up exactly as sent.
            val amount = body.obj("source").num("amount") ?: return@on fail("Enter an amount")
            val to = accounts[body.obj("destination").str("msisdn")]?.takeIf { !it.deleted && it !== a } ?: return@on fail("The number has no account")
            // The source must be the signed-in caller, and the balance is checked again since it
            // may have changed since the summary.
            if (body.obj("source").str("msisdn") != a.msisdn) return@on fail("Not your transfer")
            if (a.balance < amount) return@on fail("Insufficient balance")
            a.balance -= amount; to.balance += amount
            val line = { other: Account, dir: String -> mapOf("trxtimestamp" to System.currentTimeMillis() / 1000, "customerServiceid" to dir, "recipientNumber" to other.msisdn,
                "amount" to money(amount), "transactioncurrency" to currency(), "status" to "Sent", "operatorName" to "Balance transfer", "trxDateTIme" to now(),
                "reference" to body.str("id"), "transactionRef" to body.str("id"), "paymentMethod" to "AccountBalance") }
            // Each side gets a line, marked sent or received, in its transaction list.
            a.transactions += line(to, "sent"); to.transactions += line(a, "received")
            ok(mapOf("currency" to currency(), "balance" to money(a.balance), "currencySymbol" to seed.str("currencySymbol")))
        }
        // Newest first; a missing or non-positive maxItems returns all lines.
        on("POST", "/transfer/Airtime/transactionList") { val t = me().transactions.reversed(); ok(mapOf("transactions" to t.take(body.num("maxItems")?.toInt()?.takeIf { it > 0 } ?: t.size))) }

        // Offers, rewards, referrals
        on("GET", "/useraccount/promotions") { ok(offersOf(me())) }
        on("POST", "/useraccount/promotions") {
            val a = me()
            // The country may be named by code or name; isActive false removes the alert, anything
            // else adds it.
            val code = country(body.str("countryCode") ?: body.str("countryName"))?.str("code") ?: return@on fail("Unknown country")
            if (body.bool("isActive") == false) a.alerts.remove(code) else a.alerts.add(code)
            ok(mapOf("countryCode" to code, "isActive" to (code in a.alerts)))
        }
        on("GET", "/rewards") { ok(rewardsOf(me())) }
        on("POST", "/rewards/redeem") {
            val a = me()
            // Rewards are found by skuId; redeeming spends the reward's points and credits its
            // price to the balance.
            val p = seed.obj("rewards")!!.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it.str("skuId") == body.str("skuId") } ?: return@on fail("Unknown reward")
            if (a.points < p.num("points")!!) return@on fail("Not enough points", mapOf("isRedeemed" to false))
            a.points -= p.num("points")!!.toInt(); a.balance += p.num("price")!!
            ok(mapOf("isRedeemed" to true))
        }
        on("GET", "/v2/Voucherify/invite", "/useraccount/referralcode") { ok(mapOf("referralCode" to me().referralCode)) }
        // Eligible once the history holds any line.
        on("GET", "/v2/Voucherify/invite/eligible") { ok(mapOf("isEligibile" to me().history.isNotEmpty())) }
        on("POST", "/v2/Voucherify/referral/validate", "/useraccount/referralcode") {
            val a = me()
            // Codes match ignoring case; the caller's own code is not valid.
            val from = accounts.values.firstOrNull { it.referralCode.equals(body.str("referralCode"), true) && it !== a }
                ?: return@on ok(mapOf("isValid" to false, "discountType" to 1, "value" to 0.0))
            // The friend is listed once with the inviter; the bonus itself is paid only when an
            // order carries the code (see createOrder).
            if (from.referrals.none { it["msisdn"] == a.msisdn })
                from.referrals += mapOf("msisdn" to a.msisdn, "displayName" to a.profile.str("firstName"), "amount" to money(seed.num("referralValue")!!),
                    "date" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).format(Date()))
            ok(mapOf("isValid" to true, "discountType" to 1, "value" to seed.num("referralValue")))
        }
        on("GET", "/useraccount/referrals") { ok(mapOf("referrals" to me().referrals)) }
        // Only builds the messages the app would send; nothing is delivered or charged.
        on("POST", "/sms/send/referral") { val a = me(); ok(body.getAsJsonArray("msisdns")?.map { mapOf("destination" to it.asString, "message" to "Use ${a.referralCode}") }) }

        // Calls, ratings, logs, SMS
        on("POST", "/call/localaccess") {
            me()
            // via must equal some seed local-access number's online value, and the destination
            // must be digits after an optional '+'.
            val known = seed.obj("config")!!.getAsJsonArray("localaccess").any { it.asJsonObject.str("online") == body.str("via") }
            val ok = known && body.str("destination")?.trimStart('+')?.all(Char::isDigit) == true
            mapOf("status" to if (ok) "Success" else "Failure", "message" to if (ok) "Dial ${body.str("via")}" else "Unknown access number")
        }
        on("POST", "/push/notification/{msisdn}") { p ->
            me()
            // The pushed body is kept on the recipient so tests can read it through pushes().
            val to = accounts[p["msisdn"]!!.trimStart('+')]
            to?.pushes?.add(body)
            // An unknown recipient answers Failure, not an HTTP error.
            mapOf("status" to if (to != null) "Success" else "Failure", "message" to if (to != null) "Ready sent to ${to.msisdn}" else "Unknown number")
        }
        on("GET", "/feedback/active") { ok(seed.obj("feedback")) }
        on("GET", "/Rating/GetCustomerRatings") {
            val a = me()
            // An event needs a rating until a rating with that RatingEvent has been stored.
            ok(seed.getAsJsonArray("ratingEvents").map { e -> mapOf("ratingEvent" to e.asString, "isRatingRecordRequired" to a.ratings.none { it.str("RatingEvent") == e.asString }) })
        }
        on("POST", "/Rating/AddCustomerRating") {
            val a = me()
            val r = body.num("CustomerRating") ?: return@on fail("Rating missing")
            // Ratings run from 1 to TotalRating, which defaults to 5.
            if (r < 1 || r > (body.num("TotalRating") ?: 5.0)) return@on fail("Rating out of range")
            a.ratings += body
            ok("Rating saved")
        }
        // Each posted log body is kept; the message counts them.
        on("POST", "/SaveClientCallLogs") { val a = me(); a.logs += body; ok(mapOf("msisdn" to a.msisdn, "isExistingUser" to true), "Saved ${a.logs.size} logs") }
        on("POST", "/sms/send") {
            // Works signed in, or with the number and current PIN in the body.
            val a = user ?: accounts[body.str("strMsisdn")?.trimStart('+')]?.takeIf { it.pin == body.str("strPIN") } ?: throw HttpError(401, "Unauthorized")
            // Each recipient costs the SMS price of its country, or 10p when the country or its
            // price is unknown; a blank message or short balance fails that recipient, while those
            // before it stay charged.
            val results = (body.str("strContacts") ?: "").split(",").map { it.trim().trimStart('+') }.filter { it.isNotEmpty() }.map { to ->
                val cost = pence(countryOf(to)?.str("sms") ?: "10p")
                when {
                    body.str("strMessage").isNullOrBlank() -> mapOf("destination" to to, "status" to "failed", "message" to "Empty message")
                    a.balance < cost -> mapOf("destination" to to, "status" to "failed", "message" to "Insufficient balance")
                    else -> { a.balance -= cost; a.messages += mapOf("to" to to, "text" to body.str("strMessage"), "cost" to cost, "date" to now())
                        mapOf("destination" to to, "status" to "Success", "message" to "Sent") }
                }
            }
            // Not in the usual envelope: the balance after all sends and one result per recipient.
            mapOf("balance" to money(a.balance), "results" to results)
        }
    }
}
