package com.talroto.csite.vo

/**
 * The one-object envelope beside ResponseDataClass: data is a single value and may be null.
 */
class ResponseObjDataClass<out T>
    (var status: String, var message: String, val data: T?)
