// Stand-in for the app's two API servers: posts (create, edit, lists with their filters, sort
// orders and paging), uploads, likes, bookmarks, history, comments, translation, and the read-only
// lists from the seed (categories, places, slideshows, menus, announcements).
package apiserver

internal fun ApiServer.postRoutes() {
    val st = store

    // ---- read-only lists from the seed ----
    list("/topic/get_category") { r ->
        st.viewer(r)
        st.arr("categories").map { mapOf("category_id" to it.int("category_id"), "category_name" to it.str("category_name")) }
    }
    list("/common/get_province") { r -> st.viewer(r); st.arr("provinces") }
    list("/common/get_amphur") { r -> st.viewer(r); st.arr("amphurs") }
    list("/common/get_district") { r -> st.viewer(r); st.arr("districts") }
    obj("/common/get_announce") { r ->
        st.viewer(r)
        st.arr("announcements").maxByOrNull { it.int("announce_id") }?.let { st.withUrls(it, "announce_mobile_pic_path") }
    }
    list("/pagemanage/get_slideshow_list_by_type") { r ->
        st.viewer(r)
        st.arr("slideshows").filter { it.int("type") == r.i("type") }.sortedBy { it.int("slideshow_order") }
            .map { st.withUrls(it, "slideshow_img_path") }
    }
    list("/pagemanage/get_other_menu") { r ->
        st.viewer(r)
        st.arr("other_menus").filter { it.int("menu_type") == r.i("menu_type") }.map { st.withUrls(it, "menu_img_path_url") }
    }

    // ---- uploads and posting ----
    list("/topic/uploadFile") { r ->
        val m = st.auth(r)
        val u = r.files["file_upload"] ?: throw Refuse("No file was sent")
        val dir = r.s("file_dir").filter { it.isLetterOrDigit() || it == '_' }.ifEmpty { if (r.s("file_type") == "vdo") "post_vdo" else "post_img" }
        listOf(mapOf("file_name" to st.saveUpload(u, dir, m.id)))
    }

    list("/topic/add_topic_mb") { r ->
        val m = st.auth(r)
        val id = r.i("post_id")
        val old = if (id == 0) null else st.posts[id]?.takeIf { it.alive } ?: throw Refuse("Post not found")
        if (old != null && old.by != m.id) throw Refuse("You can only edit your own posts")
        val header = r.s("post_header").trim()
        val cat = r.i("post_category_id")
        if (header.isEmpty()) throw Refuse("Header is required")
        if (st.category(cat) == null) throw Refuse("Choose a category")
        fun own(v: String): String {
            val n = st.ref(v) ?: throw Refuse("Unknown file $v")
            if (st.files[n]!!.owner.let { it != 0 && it != m.id }) throw Refuse("Unknown file $v")
            return n
        }
        val newImgs = r.all("post_img_real_path[]").filter { it.isNotBlank() }.map { own(it) }
        val vdoPath = r.s("post_vdo_real_path").trim()
        val newVdo = if (vdoPath.isEmpty()) null else own(vdoPath)
        val del = r.ints("post_img_del_req[]").toSet()
        val kept = old?.imgs?.filter { it.id !in del } ?: emptyList()
        if (kept.size + newImgs.size == 0) throw Refuse("Add at least one photo")
        val now = st.now()
        val p = old ?: Post(st.next("post"), m.id, now).also { st.posts[it.id] = it }
        p.category = cat; p.header = header; p.detail = r.s("post_detail").trim()
        p.lat = r.d("post_latitude") ?: 0.0; p.lng = r.d("post_longitude") ?: 0.0
        p.publish = r.i("post_publish"); p.anonymous = r.i("post_anonymous")
        p.tags = r.all("post_tag[]").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        p.imgs = kept + newImgs.map { Img(st.next("img"), it, now) }
        val delVdo = r.i("post_vdo_del_req")
        if (delVdo != 0 && p.vdo?.id == delVdo) p.vdo = null
        if (newVdo != null) p.vdo = Vdo(st.next("vdo"), newVdo, now)
        p.autoVideo = r.i("is_auto_video"); p.edited = now
        if (old == null) st.alertNewPost(p)
        Reply("success", "Saved", listOf(st.postMap(p, m)))
    }

    obj("/topic/delete_topic") { r ->
        val m = st.auth(r)
        val p = st.visiblePost(r.i("post_id"), m)
        if (p.by != m.id) throw Refuse("You can only delete your own posts")
        p.alive = false
        Reply("success", "Deleted", null)
    }

    // ---- lists ----
    fun search(r: Req, explore: Boolean): List<Map<String, Any?>> {
        val v = st.viewer(r)
        var s = st.posts.values.filter { st.canSee(it, v) && (v == null || it.by !in v.blocks) }
        if (explore) s = s.filter { it.lat != 0.0 || it.lng != 0.0 }
        val q = r.s("q").trim().lowercase()
        if (q.isNotEmpty()) s = s.filter { p ->
            p.header.lowercase().contains(q) || p.detail.lowercase().contains(q) || p.tags.any { it.lowercase().contains(q) }
        }
        val cats = r.ints("category_id[]")
        if (cats.isNotEmpty()) s = s.filter { it.category in cats }
        Store.day(r.s("datefrom"))?.let { from -> s = s.filter { Store.day(it.created)!! >= from } }
        Store.day(r.s("dateto"))?.let { to -> s = s.filter { Store.day(it.created)!! <= to } }
        val lastId = r.i("lastID")
        if (lastId > 0) s = s.filter { it.id < lastId }
        s = s.sortedByDescending { it.id }
        if (r.s("sorttype") == "near") {
            // No coordinates in the request: the member's last reported location, if any.
            val here = v?.takeIf { it.lat != 0.0 || it.lng != 0.0 }
            val lat = r.d("latitude") ?: here?.lat
            val lng = r.d("longitude") ?: here?.lng
            if (lat != null && lng != null) s = s.sortedBy { Store.km(lat, lng, it.lat, it.lng) }
        }
        return s.page(r).map { st.postMap(it, v) }
    }
    list("/topic/get_topic_list_mb") { r -> search(r, false) }
    list("/topic/get_topic_list_explore") { r -> search(r, true) }

    fun byAuthor(r: Req, v: Member?, author: Int) = st.posts.values
        .filter { it.by == author && st.canSee(it, v) && (v?.id == author || it.anonymous != 10) }
        .sortedByDescending { it.id }.page(r).map { st.postMap(it, v) }
    list("/topic/get_mytopic_list") { r -> val m = st.auth(r); byAuthor(r, m, r.i("post_by").takeIf { it != 0 } ?: m.id) }
    list("/topic/get_usertopic_list") { r -> byAuthor(r, st.viewer(r), r.i("post_by")) }

    list("/topic/get_topicview_list") { r ->
        val m = st.auth(r)
        m.views.reversed().mapNotNull { st.posts[it] }.filter { st.canSee(it, m) }.page(r).map { st.postMap(it, m) }
    }
    list("/topic/get_followtopic_list") { r ->
        val m = st.auth(r)
        m.bookmarks.reversed().mapNotNull { st.posts[it] }.filter { st.canSee(it, m) }.page(r).map { st.postMap(it, m) }
    }
    list("/topic/clear_history") { r ->
        st.auth(r).views.clear()
        Reply("success", "History cleared", emptyList<Any>())
    }

    // ---- one post ----
    obj("/topic/get_topic_by_id") { r ->
        val v = st.viewer(r)
        val p = st.visiblePost(r.i("post_id"), v)
        p.views++
        if (v != null) { v.views.remove(p.id); v.views.add(p.id) }
        st.postMap(p, v)
    }

    obj("/topic/topic_like") { r ->
        val m = st.auth(r)
        val p = st.visiblePost(r.i("post_id"), m)
        if (r.i("is_like") == 1) {
            val owner = st.members[p.by]!!
            if (p.likes.add(m.id) && p.by != m.id && owner.notiLike == 1)
                st.alert(p.by, 2, p.id, "New like", "${m.displayname} liked: ${p.header}")
        } else p.likes.remove(m.id)
        st.postMap(p, m)
    }

    obj("/topic/topic_bookmark") { r ->
        val m = st.auth(r)
        val p = st.visiblePost(r.i("post_id"), m)
        if (r.i("is_bookmark") == 1) { m.bookmarks.remove(p.id); m.bookmarks.add(p.id) } else m.bookmarks.remove(p.id)
        st.postMap(p, m)
    }

    // ---- comments (multipart; the picture is optional) ----
    obj("/topic/add_comment") { r ->
        val m = st.auth(r)
        val p = st.visiblePost(r.i("post_id"), m)
        val text = r.s("post_comment_text").trim()
        if (text.isEmpty()) throw Refuse("Write a comment")
        val c = Comment(st.next("comment"), m.id, p.id, st.now())
        c.text = text
        r.files["comment_file"]?.let { c.file = st.saveUpload(it, "comment", m.id); c.fileOriginal = it.fileName }
        p.comments += c
        val owner = st.members[p.by]!!
        if (p.by != m.id && owner.notiComment == 1) st.alert(p.by, 2, p.id, "New comment", "${m.displayname} commented on: ${p.header}")
        Reply("success", "Comment added", st.commentMap(c, p, m))
    }

    obj("/topic/edit_comment") { r ->
        val m = st.auth(r)
        val p = st.visiblePost(r.i("post_id"), m)
        val c = p.comments.firstOrNull { it.id == r.i("post_comment_id") } ?: throw Refuse("Comment not found")
        if (c.by != m.id) throw Refuse("You can only edit your own comments")
        val text = r.s("post_comment_text").trim()
        if (text.isEmpty()) throw Refuse("Write a comment")
        val upload = r.files["comment_file"]
        if (upload != null) { c.file = st.saveUpload(upload, "comment", m.id); c.fileOriginal = upload.fileName }
        else if (r.s("post_comment_file_path").isBlank()) { c.file = ""; c.fileOriginal = "" }
        c.text = text; c.editText = text
        Reply("success", "Comment saved", st.commentMap(c, p, m))
    }

    obj("/topic/delete_comment") { r ->
        val m = st.auth(r)
        val p = st.visiblePost(r.i("post_comment_post_id"), m)
        val c = p.comments.firstOrNull { it.id == r.i("post_comment_id") } ?: throw Refuse("Comment not found")
        if (c.by != m.id && p.by != m.id) throw Refuse("You can only delete your own comments")
        p.comments.remove(c)
        Reply("success", "Comment deleted", null)
    }

    list("/topic/get_comment_list_by_postid") { r ->
        val v = st.viewer(r)
        val p = st.visiblePost(r.i("post_id"), v)
        p.comments.map { st.commentMap(it, p, v) }
    }

    obj("/translatepost/get_post_translate") { r ->
        val p = st.posts[r.i("post_id")]?.takeIf { it.alive } ?: throw Refuse("Post not found")
        val lang = r.s("lang_target").trim().lowercase()
        mapOf("post_header" to st.translate(p.header, lang), "post_detail" to st.translate(p.detail, lang))
    }
}
