/*
 * Models a response whose data is a single nullable string instead of a list.
 */
package com.talroto.csite.vo

class ResponseStringClass<out T>
    (var status: String, var message: String, var data: String?)
