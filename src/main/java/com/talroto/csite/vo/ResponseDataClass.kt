/*
 * Models a response with a status, a message and an optional list of items.
 */
package com.talroto.csite.vo

class ResponseDataClass<out T>
    (var status: String, var message: String, val data: List<T>?)
