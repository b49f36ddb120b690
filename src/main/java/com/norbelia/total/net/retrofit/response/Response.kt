package com.norbelia.total.net.retrofit.response

/**
 * The envelope every endpoint answers with: a status code, a message and the payload.
 */
data class Response<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
