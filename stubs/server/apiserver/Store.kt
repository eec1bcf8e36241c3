// Stand-in for the app's two API servers (RedesignApiService and AutoVideoApiService): the
// in-memory store, the seed data that an operator fills on the real servers, and the JSON shapes
// of members, posts, comments and my-videos as the app's vo classes read them.
package apiserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

const val DEFAULT_PROFILE = "default_profile.png"
const val VIDEO_THUMB = "video_thumb.png"
const val ANONYMOUS = "ไม่ระบุตัวตน"

class StoredFile(val name: String, val type: String, val bytes: ByteArray, val owner: Int)

class Member(val id: Int) {
    var active = true
    var email = ""; var salt = ""; var passHash = ""
    var fullname = ""; var displayname = ""
    var emailPublic = 0; var gender = 0; var genderPublic = 0; var idCard = ""
    var birthday = ""; var birthdayPublic = 0; var tel = ""; var telPublic = 0
    var img = ""
    var fbEmail = ""; var fbId = ""; var fbToken = ""
    var fcm = ""; var os = ""; var device = ""
    var lat = 0.0; var lng = 0.0
    var notiComment = 1; var notiLike = 1; var notiNearby = 0; var nearbyRadius = 5
    var notiHome = 0; var homeProvince = 0; var homeAmphur = 0; var homeTambol = 0
    var homeLat = 0.0; var homeLng = 0.0; var homeRadius = 5
    var nearbyCats = listOf<Int>(); var homeCats = listOf<Int>()
    var telRegister = ""; var token = ""; var points = 0
    var created = ""; var lastActive = ""; var surveyToken = ""
    val follows = LinkedHashSet<Int>(); val blocks = LinkedHashSet<Int>()
    val views = LinkedHashSet<Int>(); val bookmarks = LinkedHashSet<Int>(); val shared = HashSet<Int>()
}

class Img(val id: Int, val file: String, val created: String)
class Vdo(val id: Int, val file: String, val created: String)

class Comment(val id: Int, val by: Int, val postId: Int, val created: String) {
    var text = ""; var editText: String? = null
    var file = ""; var fileOriginal = ""
}

class Post(val id: Int, val by: Int, val created: String) {
    var alive = true
    var category = 0; var header = ""; var detail = ""
    var lat = 0.0; var lng = 0.0; var publish = 0; var anonymous = 0
    var tags = listOf<String>(); var imgs = listOf<Img>(); var vdo: Vdo? = null
    var autoVideo = 0; var edited = created; var views = 0
    val likes = LinkedHashSet<Int>(); val comments = mutableListOf<Comment>()
}

class Alert(val id: Int, val memberId: Int, val type: Int, val postId: Int, val header: String, val detail: String, val date: String)
class Otp(val ref: String, val code: String)
class Transfer(val from: Int, val to: Int, val point: Int, val postId: Int, val date: String)

class MyVideo(val id: Int, val memberId: Int, val date: String) {
    var templateId = 0; var name = ""; var detail = ""; var obj = ""
    var v320 = ""; var v720 = ""; var thumb = ""; var cover = ""
    var publish = 0; var lat = 0.0; var lng = 0.0; var lastEdit = date
}

fun normTel(t: String) = t.filter { it.isDigit() || it == '+' }

class Store(seedText: String) {
    val seed: JsonObject = JsonParser().parse(seedText).asJsonObject
    var base = ""
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    val files = HashMap<String, StoredFile>()
    val members = LinkedHashMap<Int, Member>()
    val posts = LinkedHashMap<Int, Post>()
    val alerts = mutableListOf<Alert>()
    val myVideos = LinkedHashMap<Int, MyVideo>()
    val otps = HashMap<String, Otp>()
    val otpCount = HashMap<String, Int>()
    val smsSent = HashMap<String, String>()
    val outbox = mutableListOf<Pair<String, String>>()
    val exceptionLogs = mutableListOf<Map<String, Any>>()
    val transfers = mutableListOf<Transfer>()
    val guestSurveyTokens = mutableListOf<String>()
    private val counters = HashMap<String, Int>()
    private val rnd = SecureRandom()

    init {
        val colours = seed.getAsJsonObject("images")?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
        val all = mapOf(DEFAULT_PROFILE to "#9E9E9E", VIDEO_THUMB to "#424242") + colours
        for ((name, hex) in all) files[name] = StoredFile(name, "image/png", solidPng(hex.removePrefix("#").toInt(16)), 0)
    }

    // ---- seed ----
    fun arr(k: String): List<JsonObject> = seed.getAsJsonArray(k)?.map { it.asJsonObject } ?: emptyList()
    fun setting(k: String, def: Int) = seed.getAsJsonObject("points")?.get(k)?.asInt ?: def
    fun withUrls(o: JsonObject, vararg keys: String): JsonObject = o.deepCopy().also { c ->
        for (k in keys) if (c.has(k) && c[k].isJsonPrimitive) c.addProperty(k, url(c[k].asString))
    }
    fun category(id: Int) = arr("categories").firstOrNull { it.int("category_id") == id }
    fun surveyFor(category: Int) = arr("surveys").firstOrNull { it.int("category_id") == category }?.int("survey_id") ?: 0

    // ---- basics ----
    fun next(kind: String): Int = counters.merge(kind, 1, Int::plus)!!
    fun now(): String = LocalDateTime.now().format(FMT)
    fun token(bytes: Int = 16) = ByteArray(bytes).also { rnd.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun digits(n: Int) = (1..n).map { rnd.nextInt(10) }.joinToString("")
    fun letters(n: Int) = (1..n).map { 'A' + rnd.nextInt(26) }.joinToString("")
    fun url(name: String) = if (name.isEmpty() || name.startsWith("http")) name else "$base/files/$name"
    fun img(m: Member) = url(m.img.ifEmpty { DEFAULT_PROFILE })

    /** The stored file that a value the app sends back names: a bare file name or its full URL. */
    fun ref(v: String): String? {
        val n = v.trim().removePrefix("$base/files/")
        return if (files.containsKey(n)) n else null
    }

    fun saveUpload(u: Upload, prefix: String, owner: Int): String {
        var ext = u.fileName.substringAfterLast('.', "").lowercase().filter { it.isLetterOrDigit() }.take(5)
        if (ext.isEmpty()) ext = when {
            u.type.startsWith("video") -> "mp4"
            u.type.contains("png") -> "png"
            else -> "jpg"
        }
        return putFile("${prefix}_${next("file")}_${letters(4).lowercase()}.$ext", u.type, u.bytes, owner)
    }

    /** The renderer's stand-in: the source file served again under a new name. */
    fun copyFile(src: String, prefix: String, owner: Int): String {
        val f = files[src]!!
        return putFile("${prefix}_${letters(4).lowercase()}.${src.substringAfterLast('.')}", f.type, f.bytes, owner)
    }

    private fun putFile(name: String, type: String, bytes: ByteArray, owner: Int): String {
        val ext = name.substringAfterLast('.')
        val t = if (type.startsWith("image/") || type.startsWith("video/")) type else when (ext) {
            "png" -> "image/png"; "gif" -> "image/gif"; "heic" -> "image/heic"
            "mp4" -> "video/mp4"; "mov" -> "video/quicktime"; "3gp" -> "video/3gpp"
            else -> "image/jpeg"
        }
        files[name] = StoredFile(name, t, bytes, owner)
        return name
    }

    // ---- members and tokens ----
    fun active(id: Int) = members[id]?.takeIf { it.active }
    fun byEmail(e: String) = members.values.firstOrNull { it.active && e.isNotBlank() && it.email.equals(e.trim(), true) }
    fun byTel(t: String) = members.values.firstOrNull { it.active && t.isNotEmpty() && it.telRegister == t }

    fun newMember(): Member {
        val m = Member(next("member"))
        m.created = now(); m.lastActive = m.created
        m.points = setting("start", 0)
        members[m.id] = m
        for (a in arr("announcements")) alert(m.id, 1, 0, a.str("announce_name"), a.str("announce_detail"))
        return m
    }

    fun setPassword(m: Member, pw: String) { m.salt = token(8); m.passHash = hash(m.salt + pw) }
    fun checkPassword(m: Member, pw: String) = m.passHash.isNotEmpty() && m.passHash == hash(m.salt + pw)
    private fun hash(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Logs in: a token is issued when the member has none (first login, or after logout) and is then
     *  shared by every login until logout, so several devices can stay logged in. */
    fun login(m: Member): Member { if (m.token.isEmpty()) m.token = token(); m.lastActive = now(); return m }

    /** The member that member_id and member_token name; refuses a guest or a wrong token. */
    fun auth(r: Req): Member {
        val id = r.i("member_id")
        if (id == 0) throw Refuse("Please log in")
        val m = active(id) ?: throw Refuse("Member not found")
        val t = r.s("member_token").trim()
        if (t.isEmpty() || t != m.token) throw Refuse("Invalid token, please log in again")
        m.lastActive = now()
        return m
    }

    /** null for a guest (member_id 0); otherwise as auth. */
    fun viewer(r: Req): Member? = if (r.i("member_id") == 0) null else auth(r)

    fun badges(m: Member): List<Map<String, Any>> {
        val n = posts.values.count { it.alive && it.by == m.id }
        return arr("badges").filter { n >= it.int("min_posts") }.map {
            mapOf("badge_id" to it.int("badge_id"), "badge_name" to it.str("badge_name"),
                "badge_img" to it.str("badge_img"), "badge_img_url" to url(it.str("badge_img")))
        }
    }

    /** MemberDataClass; another member's view shows only the fields marked public (10). */
    fun memberMap(m: Member, own: Boolean): Map<String, Any?> {
        fun pub(flag: Int, v: String) = if (own || flag == 10) v else ""
        return linkedMapOf(
            "member_id" to m.id, "member_fullname" to (if (own) m.fullname else ""),
            "member_displayname" to m.displayname, "member_password" to "",
            "member_email" to pub(m.emailPublic, m.email), "member_email_public" to m.emailPublic,
            "member_gender" to (if (own || m.genderPublic == 10) m.gender else 0), "member_gender_public" to m.genderPublic,
            "member_id_card" to (if (own) m.idCard else ""),
            "member_birthday" to pub(m.birthdayPublic, m.birthday), "member_birthday_public" to m.birthdayPublic,
            "member_tel" to pub(m.telPublic, m.tel), "member_tel_public" to m.telPublic,
            "member_img_profile" to img(m),
            "member_facebook_email" to (if (own) m.fbEmail else ""), "member_facebook_id" to (if (own) m.fbId else ""),
            "member_facebook_token" to "", "member_fcm_token" to "",
            "member_latitude" to (if (own) m.lat else 0.0), "member_longitude" to (if (own) m.lng else 0.0),
            "member_comment_notification" to m.notiComment, "member_like_notification" to m.notiLike,
            "member_nearby_notification" to m.notiNearby, "member_nearby_radius" to m.nearbyRadius,
            "member_home_notification" to m.notiHome, "member_home_province_id" to m.homeProvince,
            "member_home_amphur_id" to m.homeAmphur, "member_home_tambol_id" to m.homeTambol,
            "member_home_latitude" to m.homeLat, "member_home_longitude" to m.homeLng, "member_home_radius" to m.homeRadius,
            "member_activate" to 1, "member_activate_image" to "", "member_activate_date" to m.created,
            "member_last_active_date" to m.lastActive, "member_create_date" to m.created,
            "member_score" to (if (own) m.points else 0), "member_isuse" to 1,
            "nearby_notification" to m.nearbyCats, "home_notification" to m.homeCats,
            "member_id_follow" to 0, "member_id_block" to 0,
            "member_tel_register" to (if (own) m.telRegister else ""), "member_token" to (if (own) m.token else ""),
            "badge" to badges(m))
    }

    fun transferMap(m: Member) = mapOf("member_id" to m.id, "member_displayname" to m.displayname, "member_img_profile" to img(m))

    // ---- alerts ----
    fun alert(to: Int, type: Int, postId: Int, header: String, detail: String) {
        alerts += Alert(next("alert"), to, type, postId, header, detail, now())
    }

    /** Feed alerts (type 3) for a new public post: followers, and members whose nearby or home area and categories take it. */
    fun alertNewPost(p: Post) {
        if (p.publish == 10) return
        val a = members[p.by]!!
        for (m in members.values) {
            if (!m.active || m.id == p.by || p.by in m.blocks) continue
            val why = when {
                p.anonymous != 10 && p.by in m.follows -> "${a.displayname} posted"
                m.notiNearby == 1 && p.category in m.nearbyCats && (m.lat != 0.0 || m.lng != 0.0) &&
                    km(m.lat, m.lng, p.lat, p.lng) <= m.nearbyRadius -> "New post near you"
                m.notiHome == 1 && p.category in m.homeCats && (m.homeLat != 0.0 || m.homeLng != 0.0) &&
                    km(m.homeLat, m.homeLng, p.lat, p.lng) <= m.homeRadius -> "New post near your home"
                else -> null
            } ?: continue
            alert(m.id, 3, p.id, why, p.header)
        }
    }

    // ---- posts ----
    fun canSee(p: Post, v: Member?) = p.alive && members[p.by]?.active == true && (p.publish != 10 || v?.id == p.by)

    fun visiblePost(id: Int, v: Member?) = posts[id]?.takeIf { canSee(it, v) } ?: throw Refuse("Post not found")

    fun commentMap(c: Comment, p: Post, v: Member?): Map<String, Any?> {
        val a = members[c.by]!!
        val hide = p.anonymous == 10 && c.by == p.by && v?.id != p.by
        return linkedMapOf(
            "post_comment_id" to c.id, "post_comment_by" to c.by, "post_comment_post_id" to c.postId,
            "post_comment_text" to c.text, "post_comment_edit_text" to c.editText,
            "member_img_profile" to (if (hide) url(DEFAULT_PROFILE) else img(a)),
            "post_comment_file_name" to c.file, "post_comment_file_path" to url(c.file),
            "post_comment_file_original_path" to c.fileOriginal, "post_comment_file_type" to (if (c.file.isEmpty()) "" else "image"),
            "post_comment_create_date" to c.created, "member_fullname" to "",
            "member_displayname" to (if (hide) ANONYMOUS else a.displayname), "member_email" to "",
            "member_email_public" to 0, "member_gender" to 0, "member_gender_public" to 0, "member_birthday" to "",
            "member_birthday_public" to 0, "member_tel" to "", "member_tel_public" to 0, "member_level" to 0,
            "member_isuse" to 1, "member_id" to c.by, "post_id" to c.postId, "comment_id" to c.id)
    }

    /** PostDataClass as viewer v sees it; an anonymous post hides its author from everyone else. */
    fun postMap(p: Post, v: Member?): Map<String, Any?> {
        val a = members[p.by]!!
        val hide = p.anonymous == 10 && v?.id != p.by
        return linkedMapOf(
            "post_id" to p.id, "post_by" to p.by, "post_category_id" to p.category,
            "post_header" to p.header, "post_detail" to p.detail,
            "post_latitude" to p.lat, "post_longitude" to p.lng,
            "post_view_count" to p.views, "post_like_count" to p.likes.size, "post_comment_count" to p.comments.size,
            "post_publish" to p.publish, "post_anonymous" to p.anonymous, "post_star_avg" to 0.0,
            "post_create_date" to p.created, "post_create_date_fm" to fm(p.created),
            "post_last_edit_date" to p.edited, "post_active_date" to p.created, "post_isuse" to 1,
            "member_fullname" to "", "member_displayname" to (if (hide) ANONYMOUS else a.displayname),
            "member_email" to "", "member_email_public" to 0, "member_gender" to 0, "member_gender_public" to 0,
            "member_birthday" to "", "member_birthday_public" to 0, "member_tel" to "", "member_tel_public" to 0,
            "member_level" to 0, "member_img_profile" to (if (hide) url(DEFAULT_PROFILE) else img(a)), "member_isuse" to 1,
            "survey_id" to surveyFor(p.category),
            "img" to p.imgs.map {
                val u = url(it.file)
                linkedMapOf("post_img_id" to it.id, "post_id" to p.id, "post_img_path" to u, "post_img_original_path" to u,
                    "post_img_order" to p.imgs.indexOf(it) + 1, "post_img_create_date" to it.created,
                    "post_img_thumb_path" to u, "post_img_hd_path" to u, "post_img_thumb_wm_path" to u, "post_img_hd_wm_path" to u)
            },
            "vdo" to listOfNotNull(p.vdo).map {
                linkedMapOf("post_video_id" to it.id, "post_id" to p.id, "post_video_path" to url(it.file),
                    "post_video_original_path" to url(it.file), "post_video_create_date" to it.created,
                    "post_video_thumb_path" to url(VIDEO_THUMB))
            },
            "tag" to p.tags.map { mapOf("post_tag_detail" to it) }, "tag_display" to p.tags.joinToString(" "),
            "comment" to p.comments.map { commentMap(it, p, v) },
            "is_like" to (v != null && v.id in p.likes), "is_bookmark" to (v?.bookmarks?.contains(p.id) == true),
            "is_member_follow" to (v?.follows?.contains(p.by) == true), "is_member_block" to (v?.blocks?.contains(p.by) == true),
            "rating" to 0, "badge" to (if (hide) emptyList() else badges(a)))
    }

    // ---- my videos ----
    fun videoMap(v: MyVideo): Map<String, Any?> {
        val m = members[v.memberId]!!
        return linkedMapOf(
            "my_video_id" to v.id, "member_id" to v.memberId, "project_id" to v.templateId,
            "my_video_name" to v.name, "my_video_detail" to v.detail, "my_video_date" to v.date,
            "my_video_object" to v.obj, "my_video_320" to url(v.v320), "my_video_720" to url(v.v720), "my_video_1080" to "",
            "my_video_thumbnail" to url(v.thumb), "my_video_publish" to v.publish,
            "my_video_latitude" to v.lat, "my_video_longitude" to v.lng, "my_video_cover_img" to url(v.cover),
            "my_video_last_edit_date" to v.lastEdit, "member_fullname" to "", "member_displayname" to m.displayname,
            "member_email" to "", "member_img_profile" to img(m), "my_video_date_fm" to fm(v.date))
    }

    /** Translation: the target language's word table from the seed applied to the text; Thai (the posts' own language) and unknown languages give the text back. */
    fun translate(text: String, lang: String): String {
        val table = seed.getAsJsonObject("translations")?.getAsJsonObject(lang) ?: return text
        var t = text
        for ((k, v) in table.entrySet().sortedByDescending { it.key.length }) t = t.replace(k, " ${v.asString} ")
        return t.replace(Regex(" {2,}"), " ").lines().joinToString("\n") { it.trim() }
    }

    companion object {
        val FMT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        fun fm(d: String): String = try {
            LocalDateTime.parse(d, FMT).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))
        } catch (e: Exception) { d }
        fun day(s: String): LocalDate? = try { LocalDate.parse(s.trim().take(10)) } catch (e: Exception) { null }

        fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = Math.toRadians(1.0)
            val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(h))
        }

        /** A plain one-colour square PNG, for the seed's pictures and the default profile picture. */
        fun solidPng(rgb: Int, size: Int = 64): ByteArray {
            val out = ByteArrayOutputStream()
            val d = DataOutputStream(out)
            fun chunk(type: String, data: ByteArray) {
                val td = type.toByteArray() + data
                d.writeInt(data.size); d.write(td)
                d.writeInt(CRC32().apply { update(td) }.value.toInt())
            }
            d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
            val row = ByteArray(1 + size * 3)
            for (x in 0 until size) {
                row[1 + 3 * x] = (rgb shr 16).toByte(); row[2 + 3 * x] = (rgb shr 8).toByte(); row[3 + 3 * x] = rgb.toByte()
            }
            val z = ByteArrayOutputStream()
            DeflaterOutputStream(z).use { s -> repeat(size) { s.write(row) } }
            chunk("IDAT", z.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
    }
}

fun JsonObject.int(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asInt ?: 0
fun JsonObject.str(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""

/** page counts from 0, as every screen of the app sends it. */
fun <T> List<T>.page(r: Req): List<T> {
    val max = r.i("max_per_page").let { if (it > 0) it else 20 }
    return drop(maxOf(0, r.i("page")) * max).take(max)
}
