// Stand-in for the app's two API servers: the AutoVideo side (video templates from the seed,
// my-videos, their uploads, and a renderer stand-in that serves a copy of the uploaded media as the
// rendered 320 and 720 files).
package apiserver

import com.google.gson.JsonParser

internal fun ApiServer.videoRoutes() {
    val st = store

    fun template(id: Int) = st.arr("templates").firstOrNull { it.int("template_id") == id } ?: throw Refuse("Template not found")

    list("/template/get_template_list") { r ->
        st.viewer(r)
        val type = r.i("template_type")
        st.arr("templates").filter { type == 0 || it.int("template_type") == type }.map {
            linkedMapOf("template_id" to it.int("template_id"), "template_name" to it.str("template_name"),
                "template_detail" to it.str("template_detail"), "template_date" to it.str("template_date"),
                "template_type" to it.int("template_type"), "template_preview" to st.url(it.str("template_preview")),
                "template_thumbnail" to st.url(it.str("template_thumbnail")))
        }
    }

    list("/template/get_template_detail") { r ->
        st.viewer(r)
        val t = template(r.i("template_id"))
        // template_obj is the template as a JSON string (AutoVideoDataClass: scenes of areas, sounds).
        val o = t.getAsJsonObject("object").deepCopy()
        o.addProperty("template_id", t.int("template_id"))
        if (!o.has("template_name")) o.addProperty("template_name", t.str("template_name"))
        if (!o.has("template_detail")) o.addProperty("template_detail", t.str("template_detail"))
        listOf(linkedMapOf("template_id" to t.int("template_id"), "template_name" to t.str("template_name"),
            "template_detail" to t.str("template_detail"), "template_type" to t.int("template_type").toString(),
            "template_date" to t.str("template_date"), "template_obj" to st.gson.toJson(o),
            "template_preview" to st.url(t.str("template_preview"))))
    }

    fun own(m: Member, id: Int) = st.myVideos[id]?.takeIf { it.memberId == m.id } ?: throw Refuse("Video not found")

    list("/template/get_mytemplate_list") { r ->
        val m = st.auth(r)
        st.myVideos.values.filter { it.memberId == m.id }.sortedByDescending { it.id }.map { st.videoMap(it) }
    }

    list("/template/get_mytemplate_detail") { r -> listOf(st.videoMap(own(st.auth(r), r.i("my_video_id")))) }

    list("/template/get_video_list") { r ->
        val v = st.viewer(r)
        st.myVideos.values.filter { it.publish != 10 && st.active(it.memberId) != null && (v == null || it.memberId !in v.blocks) }
            .sortedByDescending { it.id }.page(r).map { st.videoMap(it) }
    }

    list("/render/uploadFile") { r ->
        val m = st.auth(r)
        val u = r.files["file_upload"] ?: throw Refuse("No file was sent")
        val name = st.saveUpload(u, if (r.s("file_type") == "vdo") "render_vdo" else "render_img", m.id)
        // The editor keeps this value in the video object and loads it back as a URL, so it is one.
        listOf(mapOf("file_name" to st.url(name)))
    }

    /** The stored files of the picked video and image areas of a video object, videos first. */
    fun media(obj: String): Pair<List<String>, List<String>> {
        val o = try { JsonParser().parse(obj).asJsonObject } catch (e: Exception) { null }
        val scenes = o?.get("scenes")?.takeIf { it.isJsonArray }?.asJsonArray ?: throw Refuse("The video object is not valid")
        val vdo = mutableListOf<String>(); val img = mutableListOf<String>()
        for (s in scenes.map { it.asJsonObject }.filter { it.get("isModify")?.asBoolean != false }) {
            for (a in s.getAsJsonArray("areas").map { it.asJsonObject }) {
                val type = a.str("type")
                if (type != "video" && type != "image") continue
                val f = st.ref(a.str("value")) ?: throw Refuse("Pick a file for every $type area")
                (if (type == "video") vdo else img) += f
            }
        }
        if (vdo.isEmpty() && img.isEmpty()) throw Refuse("The video needs a picture or a clip")
        return vdo to img
    }

    fun details(r: Req, v: MyVideo) {
        val cover = r.s("my_video_cover_img").trim()
        v.cover = if (cover.isEmpty()) "" else st.ref(cover) ?: throw Refuse("Unknown cover picture")
        v.name = r.s("my_video_name").trim(); v.detail = r.s("my_video_detail").trim()
        v.publish = r.i("my_video_publish"); v.lat = r.d("my_video_latitude") ?: 0.0; v.lng = r.d("my_video_longitude") ?: 0.0
        v.lastEdit = st.now()
    }

    // The app takes a null data as done (EditorActivity closes); an error keeps it open with data [].
    list("/render/save_my_video2") { r ->
        val m = st.auth(r)
        val id = r.i("my_video_id")
        val old = if (id == 0) null else own(m, id)
        val obj = r.s("videoObject")
        val (vdo, img) = media(obj)
        val v = old ?: MyVideo(st.next("myvideo"), m.id, st.now())
        details(r, v)
        st.myVideos[v.id] = v
        v.obj = obj
        v.templateId = try { JsonParser().parse(obj).asJsonObject.int("template_id") } catch (e: Exception) { 0 }
        val src = (vdo + img).first()
        v.v320 = st.copyFile(src, "myvideo_${v.id}_320", m.id)
        v.thumb = img.firstOrNull() ?: VIDEO_THUMB
        v.v720 = if (r.i("quality") >= 720) st.copyFile(src, "myvideo_${v.id}_720", m.id) else ""
        Reply("success", "Saved", null)
    }

    list("/render/save_my_video_detail") { r ->
        val m = st.auth(r)
        details(r, own(m, r.i("my_video_id")))
        Reply("success", "Saved", null)
    }

    // As with saving, a null data is the app's sign that the render is done.
    list("/render/render720") { r ->
        val m = st.auth(r)
        val v = own(m, r.i("my_video_id"))
        val (vdo, img) = media(v.obj)
        v.v720 = st.copyFile((vdo + img).first(), "myvideo_${v.id}_720", m.id)
        Reply("success", "Rendered", null)
    }

    list("/render/remove_my_video") { r ->
        val m = st.auth(r)
        st.myVideos.remove(own(m, r.i("my_video_id")).id)
        Reply("success", "Removed", emptyList<Any>())
    }
}
