package com.lantavel.voice.typing.keyboard.ads.repository

/** The state of a value being loaded: the value once it is there, or why it is not. */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
