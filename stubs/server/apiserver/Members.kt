// Stand-in for the app's two API servers: members and sessions (login, register, OTP, Facebook,
// forgotten password), profiles, follows, blocks, notification settings, alerts, points and coins.
package apiserver

/**
 * Registers the member routes, each a lambda that reads a Req, changes the shared store and
 * returns data for the JSON envelope. A plain return value is wrapped by ApiServer.handle as
 * status and message "success". A Reply is used where the message or a null data matters. Throwing
 * Refuse answers "error", with data [] on list routes and null on obj routes. handle runs each
 * handler inside synchronized(store), so the in-place changes below need no locking of their own.
 * Absent fields read as "" through Req.s and 0 through Req.i, which the checks rely on.
 */
internal fun ApiServer.memberRoutes() {
    val st = store

    // ---- session ----
    obj("/member/member_login") { r ->
        val m = st.byEmail(r.s("member_email"))
        // An unknown email and a wrong password get the same message; fcm and os are overwritten
        // with what is sent, "" when absent.
        if (m == null || !st.checkPassword(m, r.s("member_password"))) throw Refuse("Wrong email or password")
        m.fcm = r.s("fcm_token"); m.os = r.s("os")
        st.memberMap(st.login(m), true)
    }

    obj("/member/addmember") { r ->
        val email = r.s("member_email").trim()
        val tel = normTel(r.s("member_tel_register"))
        val fbId = r.s("member_facebook_id").trim()
        val pw = r.s("member_password")
        // A member may register with only a phone number or only a Facebook id; an email is
        // demanded only when both are absent.
        if (email.isEmpty() && tel.isEmpty() && fbId.isEmpty()) throw Refuse("Email is required")
        if (email.isNotEmpty() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Refuse("Invalid email")
        // Every refusal comes before st.newMember(), so no member is made for a refused request.
        if (st.byEmail(email) != null) throw Refuse("This email is already registered")
        if (st.byTel(tel) != null) throw Refuse("This phone number is already registered")
        if (fbId.isNotEmpty() && st.members.values.any { it.active && it.fbId == fbId }) throw Refuse("This Facebook account is already registered")
        // A password may be left out only for phone or Facebook sign-ups.
        if (pw.isEmpty() && tel.isEmpty() && fbId.isEmpty()) throw Refuse("Password is required")
        val m = st.newMember()
        // Phone-only members get the address "<tel>@csitemail.local"; Facebook-only members keep
        // an empty email.
        m.email = email.ifEmpty { if (tel.isNotEmpty()) "$tel@csitemail.local" else "" }
        if (pw.isNotEmpty()) st.setPassword(m, pw)
        m.fullname = r.s("member_fullname").trim()
        m.displayname = r.s("member_displayname").trim().ifEmpty { m.fullname.ifEmpty { email.substringBefore('@').ifEmpty { tel } } }
        m.telRegister = tel; m.tel = tel
        m.fbId = fbId; m.fbEmail = r.s("member_facebook_email"); m.fbToken = r.s("member_facebook_token")
        m.device = r.s("member_register_device")
        Reply("success", "Registered", st.memberMap(st.login(m), true))
    }

    obj("/member/member_fblogin") { r ->
        val fbId = r.s("member_facebook_id").trim()
        if (fbId.isEmpty()) throw Refuse("Facebook id is required")
        val m = st.members.values.firstOrNull { it.active && it.fbId == fbId }
        if (m == null) {
            // An unlinked Facebook id is still a success: type 2 and member_id 0 tell the app no
            // member exists, and none is created.
            Reply("success", "No member is linked to this Facebook account",
                linkedMapOf("token" to r.s("member_facebook_token"), "type" to 2, "member_id" to 0,
                    "member_token" to null, "member_img_profile" to null))
        } else {
            // A linked member answers type 1; the sent Facebook token replaces the stored one
            // before the login.
            m.fbToken = r.s("member_facebook_token")
            st.login(m)
            linkedMapOf("token" to m.fbToken, "type" to 1, "member_id" to m.id,
                "member_token" to m.token, "member_img_profile" to st.img(m))
        }
    }

    obj("/member/request_otp") { r ->
        val tel = normTel(r.s("member_tel_register"))
        // Checked after normalising: an optional "+" and then 9 to 15 digits.
        if (!Regex("\\+?[0-9]{9,15}").matches(tel)) throw Refuse("Invalid phone number")
        // A new request replaces any earlier OTP for this number, so only the latest ref and code
        // validate.
        val otp = Otp(st.letters(4), st.digits(6))
        st.otps[tel] = otp
        // The passcode is kept only in smsSent for ApiServer.lastOtp; otp_passcode in the reply is
        // always "".
        st.smsSent[tel] = otp.code
        // Counts requests per number: 1 the first time, then one more each time.
        val count = st.otpCount.merge(tel, 1, Int::plus)!!
        Reply("success", "OTP sent", linkedMapOf("member_id" to (st.byTel(tel)?.id ?: 0), "otp_count" to count,
            "otp_ref" to otp.ref, "otp_passcode" to "", "member_tel_register" to tel,
            "request_cnt" to r.i("request_cnt"), "is_regis" to r.i("is_regis")))
    }

    obj("/member/validate_otp_passcode") { r ->
        val tel = normTel(r.s("member_tel_register"))
        val otp = st.otps[tel]
        // Ref and passcode must both match; a wrong try keeps the OTP, and a right one removes it,
        // so each code works once.
        if (otp == null || otp.ref != r.s("otp_ref").trim() || otp.code != r.s("otp_passcode").trim()) throw Refuse("Wrong OTP")
        st.otps.remove(tel)
        // Validating an unregistered number creates a member for it, with the number as email
        // local part and display name.
        val m = st.byTel(tel) ?: st.newMember().apply {
            telRegister = tel; this.tel = tel; email = "$tel@csitemail.local"; displayname = tel
        }
        st.memberMap(st.login(m), true)
    }

    obj("/member/forget_member_password") { r ->
        val m = st.byEmail(r.s("member_email")) ?: throw Refuse("This email is not registered")
        // The new password is st.letters(4) lowercased plus st.digits(4); it is "sent" only by
        // appending to the outbox that ApiServer.lastMail reads.
        val pw = st.letters(4).lowercase() + st.digits(4)
        st.setPassword(m, pw)
        st.outbox += m.email to "Your new password is $pw"
        Reply("success", "A new password has been sent to ${m.email}", null)
    }

    obj("/member/get_member_token") { r ->
        val m = st.active(r.i("member_id")) ?: throw Refuse("Member not found")
        linkedMapOf("member_id" to m.id, "member_displayname" to m.displayname, "member_token" to m.token, "member_img_profile" to st.img(m))
    }

    obj("/member/member_logout") { r ->
        val m = st.active(r.i("member_id")) ?: throw Refuse("Member not found")
        m.token = ""
        Reply("success", "Logged out", null)
    }

    list("/member/update_member_location") { r ->
        val m = st.auth(r)
        // Absent or non-numeric coordinates keep the old values, while the FCM token is
        // overwritten even with "".
        m.lat = r.d("member_latitude") ?: m.lat; m.lng = r.d("member_longitude") ?: m.lng
        m.fcm = r.s("member_fcm_token")
        emptyList<Any>()
    }

    // ---- profile ----
    obj("/member/get_member_info") { r ->
        val m = st.active(r.i("member_id")) ?: throw Refuse("Member not found")
        val t = r.s("member_token").trim()
        // Only the member's own token gives the own view; no token gives the other view, and a
        // token of no active member is refused.
        val own = t.isNotEmpty() && t == m.token
        if (!own && t.isNotEmpty() && st.members.values.none { it.active && it.token == t }) throw Refuse("Invalid token, please log in again")
        st.memberMap(m, own)
    }

    list("/member/update_member_profile") { r ->
        val m = st.auth(r)
        val email = r.s("member_email").trim()
        val displayname = r.s("member_displayname").trim()
        val birthday = r.s("member_birthday").trim()
        if (displayname.isEmpty()) throw Refuse("Display name is required")
        // Email checks run only when the address changes, ignoring case, so resending one's own
        // address passes the duplicate check.
        if (email.isNotEmpty() && !email.equals(m.email, true)) {
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Refuse("Invalid email")
            if (st.byEmail(email) != null) throw Refuse("This email is already registered")
        }
        // A non-empty birthday that Store.day rejects is refused; an empty one is stored as empty.
        if (birthday.isNotEmpty() && Store.day(birthday) == null) throw Refuse("Birthday must be yyyy-MM-dd")
        m.fullname = r.s("member_fullname").trim(); m.displayname = displayname
        // An empty email keeps the old one, but the other fields are all overwritten, absent ones
        // with "" or 0.
        if (email.isNotEmpty()) m.email = email
        m.emailPublic = r.i("member_email_public"); m.gender = r.i("member_gender"); m.genderPublic = r.i("member_gender_public")
        m.idCard = r.s("member_id_card").trim(); m.birthday = birthday; m.birthdayPublic = r.i("member_birthday_public")
        m.tel = r.s("member_tel").trim(); m.telPublic = r.i("member_tel_public")
        // As a list route, its one member map is wrapped in a list.
        Reply("success", "Saved", listOf(st.memberMap(m, true)))
    }

    obj("/member/update_member_img_profile") { r ->
        val m = st.auth(r)
        val u = r.files["member_img_profile"] ?: throw Refuse("No picture was sent")
        // The reply data is st.img(m) after the new picture is saved.
        m.img = st.saveUpload(u, "profile", m.id)
        st.img(m)
    }

    obj("/member/update_member_password") { r ->
        val m = st.auth(r)
        val pw = r.s("member_password")
        if (pw.isEmpty()) throw Refuse("Password is required")
        st.setPassword(m, pw)
        Reply("success", "Password changed", null)
    }

    obj("/member/delete_member_account") { r ->
        val m = st.auth(r)
        // The record stays; lookups that filter on active skip it from now on.
        m.active = false; m.token = ""
        Reply("success", "Account deleted", null)
    }

    obj("/member/link_facebook") { r ->
        val m = st.auth(r)
        val fbId = r.s("member_facebook_id").trim()
        if (fbId.isEmpty()) throw Refuse("Facebook id is required")
        // Only other active members holding the id refuse the link; relinking one's own id
        // succeeds.
        if (st.members.values.any { it.active && it.id != m.id && it.fbId == fbId }) throw Refuse("This Facebook account is linked to another member")
        m.fbId = fbId; m.fbEmail = r.s("member_facebook_email"); m.fbToken = r.s("member_facebook_token")
        Reply("success", "Facebook linked", fbId)
    }

    obj("/member/unlink_facebook") { r ->
        val m = st.auth(r)
        m.fbId = ""; m.fbEmail = ""; m.fbToken = ""
        Reply("success", "Facebook unlinked", st.memberMap(m, true))
    }

    // ---- follows and blocks ----
    fun rows(m: Member, ids: Collection<Int>, follow: Boolean) = ids.mapNotNull { st.active(it) }.map {
        // member_id is the asking member; the other's id goes in member_id_follow or
        // member_id_block, with 0 in the other; ids that st.active maps to null are dropped.
        linkedMapOf("member_id" to m.id, "member_displayname" to it.displayname, "member_img_profile" to st.img(it),
            "member_id_follow" to (if (follow) it.id else 0), "member_id_block" to (if (follow) 0 else it.id), "is_following" to follow)
    }
    list("/member/member_getfollow") { r -> st.auth(r).let { rows(it, it.follows.reversed(), true) } }
    list("/member/get_member_block") { r -> st.auth(r).let { rows(it, it.blocks.reversed(), false) } }

    obj("/member/member_follow") { r ->
        val m = st.auth(r)
        val o = st.active(r.i("member_id_follow")) ?: throw Refuse("Member not found")
        if (o.id == m.id) throw Refuse("You cannot follow yourself")
        if (r.i("is_follow") == 1) {
            // The follower alert is sent only when add reports a change.
            if (m.follows.add(o.id)) st.alert(o.id, 2, 0, "New follower", "${m.displayname} followed you")
            Reply("success", "Followed", null)
        } else {
            m.follows.remove(o.id)
            Reply("success", "Unfollowed", null)
        }
    }

    obj("/member/member_block") { r ->
        val m = st.auth(r)
        val o = st.active(r.i("member_id_block")) ?: throw Refuse("Member not found")
        if (o.id == m.id) throw Refuse("You cannot block yourself")
        if (r.i("is_block") == 1) {
            // Blocking also drops any follow of that member; unblocking doesn't restore it.
            m.blocks.add(o.id); m.follows.remove(o.id)
            Reply("success", "Blocked", null)
        } else {
            m.blocks.remove(o.id)
            Reply("success", "Unblocked", null)
        }
    }

    // ---- notification settings and alerts ----
    list("/member/get_member_notification") { r ->
        val m = st.auth(r)
        // One row per category id, type 1 for nearby and 2 for home, nearby rows first.
        m.nearbyCats.map { mapOf("category_id" to it, "notification_type" to 1, "member_id" to m.id) } +
            m.homeCats.map { mapOf("category_id" to it, "notification_type" to 2, "member_id" to m.id) }
    }

    list("/member/update_member_notification") { r ->
        val m = st.auth(r)
        m.notiComment = r.i("member_comment_notification"); m.notiLike = r.i("member_like_notification")
        m.notiNearby = r.i("member_nearby_notification"); m.notiHome = r.i("member_home_notification")
        m.nearbyRadius = r.i("member_nearby_radius"); m.homeRadius = r.i("member_home_radius")
        m.homeProvince = r.i("member_home_province_id"); m.homeAmphur = r.i("member_home_amphur_id"); m.homeTambol = r.i("member_home_tambol_id")
        // Absent or non-numeric home coordinates reset to 0.0, unlike update_member_location,
        // which keeps the old ones.
        m.homeLat = r.d("member_home_latitude") ?: 0.0; m.homeLng = r.d("member_home_longitude") ?: 0.0
        // Req.ints drops values that aren't integers, and distinct() removes repeats, e.g.
        // "3","x","3" gives [3].
        m.nearbyCats = r.ints("nearby_notification[]").distinct(); m.homeCats = r.ints("home_notification[]").distinct()
        Reply("success", "Saved", listOf(st.memberMap(m, true)))
    }

    list("/alert/get_alert") { r ->
        val m = st.viewer(r) ?: return@list emptyList<Any>()
        val type = r.i("type")
        // Type 0 returns every type; reversed() puts the last appended alert first.
        st.alerts.filter { it.memberId == m.id && (type == 0 || it.type == type) }.reversed().map {
            linkedMapOf("member_alert_id" to it.id, "member_id" to it.memberId, "member_alert_type" to it.type, "post_id" to it.postId,
                "member_alert_header" to it.header, "member_alert_detail" to it.detail, "member_alert_date" to it.date, "isuse" to 1)
        }
    }

    list("/alert/clear_alert_by_id") { r ->
        val m = st.auth(r)
        // No matching alert of this member refuses with data [].
        if (!st.alerts.removeIf { it.memberId == m.id && it.id == r.i("member_alert_id") }) throw Refuse("Alert not found")
        Reply("success", "Removed", emptyList<Any>())
    }

    list("/alert/clear_alert") { r ->
        val m = st.auth(r)
        st.alerts.removeIf { it.memberId == m.id }
        Reply("success", "Removed", emptyList<Any>())
    }

    // ---- points and coins (the app sends no token with these) ----
    obj("/member/get_member_point") { r -> mapOf("member_point" to st.auth(r).points) }

    // Both filters apply when both are given; the username matches part of a display name or a
    // whole email, ignoring case, and the asking member is left out.
    list("/transfercoin/get_member_for_transfer") { r ->
        val u = r.s("username").trim().lowercase()
        val tel = normTel(r.s("mobile"))
        if (u.isEmpty() && tel.isEmpty()) throw Refuse("Give a username or a mobile number")
        st.members.values.filter {
            it.active && it.id != r.i("member_id") &&
                (u.isEmpty() || it.displayname.lowercase().contains(u) || it.email.equals(u, true)) &&
                (tel.isEmpty() || normTel(it.tel) == tel || it.telRegister == tel)
        }.map { st.transferMap(it) }
    }

    obj("/transfercoin/get_member_by_id") { r ->
        st.transferMap(st.active(r.i("member_id")) ?: throw Refuse("Member not found"))
    }

    obj("/transfercoin/add_transfercoin") { r ->
        val from = st.active(r.i("member_id")) ?: throw Refuse("Member not found")
        val to = st.active(r.i("receive_member_id")) ?: throw Refuse("Receiver not found")
        // Read through Req.i, so "2.9" moves 2 coins and an absent field gives 0, which is
        // refused.
        val n = r.i("point")
        if (from.id == to.id) throw Refuse("You cannot transfer coins to yourself")
        if (n <= 0) throw Refuse("Give at least 1 coin")
        // All checks come before either balance changes, so a refused transfer moves nothing.
        if (n > from.points) throw Refuse("Not enough coins")
        from.points -= n; to.points += n
        st.transfers += Transfer(from.id, to.id, n, r.i("post_id"), st.now())
        st.alert(to.id, 2, r.i("post_id"), "Coins received", "${from.displayname} sent you $n coins")
        Reply("success", "Transferred $n coins", st.transferMap(to))
    }

    obj("/topic/add_point_share_post") { r ->
        val m = st.active(r.i("member_id")) ?: throw Refuse("Member not found")
        val p = st.visiblePost(r.i("post_id"), m)
        val n = st.setting("share_post", 0)
        // Points are given once per post per member; a repeat is still a success, with no points
        // added.
        if (m.shared.add(p.id)) {
            m.points += n
            Reply("success", "+$n points", null)
        } else Reply("success", "Points for sharing this post were already given", null)
    }

    // ---- surveys (answered in a web page; the server gives the token and the survey's flags) ----
    obj("/surveyanswer/update_survey_token") { r ->
        val m = st.viewer(r)
        val t = st.token()
        // Without a viewer the token goes to guestSurveyTokens; either way it is the reply data.
        if (m != null) m.surveyToken = t else st.guestSurveyTokens += t
        t
    }

    obj("/surveyanswer/is_survey_ans_onamp") { r ->
        val t = r.s("member_token").trim()
        if (t.isNotEmpty() && st.members.values.none { it.active && it.token == t }) throw Refuse("Invalid token, please log in again")
        // An unknown survey id or an absent show_on_map answers false.
        st.arr("surveys").firstOrNull { it.int("survey_id") == r.i("survey_id") }?.get("show_on_map")?.asBoolean ?: false
    }

    obj("/surveyanswer/is_survey_ans_onans") { r ->
        st.viewer(r)
        // An unknown survey id or an absent open_for_answers answers false.
        st.arr("surveys").firstOrNull { it.int("survey_id") == r.i("survey_id") }?.get("open_for_answers")?.asBoolean ?: false
    }

    obj("/csitelog/add_exception_log") { r ->
        val e = mapOf("member_id" to r.i("member_id"), "exception_text" to r.s("exception_text"), "device_text" to r.s("device_text"))
        // The logged entry is echoed back as the data.
        st.exceptionLogs += e
        e
    }
}
