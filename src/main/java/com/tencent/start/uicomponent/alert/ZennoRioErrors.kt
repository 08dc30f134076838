/*
 * Turns a cloud-game error, given as type, code and subCode, into a user-facing message.
 * startHandleError looks up the exact code and subCode pair in the table first. It then tries the
 * code with a null subCode as a code-wide default, and finally falls back to a rule based on login
 * expiry and the code range. The chosen string is formatted with the three numbers when it
 * contains the placeholder pattern, then handed to the caller's handler. The object at the end
 * exposes the same table and checks under a single name.
 */
package com.tencent.start.uicomponent.alert

import android.content.Context
import com.tencent.start.uicomponent.R

// (code, subCode) to message resId
val defaultCode: Int? = null
/**
 * An entry whose subCode is defaultCode acts as a catch-all for its code, because the lookup
 * retries with a null subCode. Code 20403 has no such entry, so an unlisted subCode under it skips
 * the table entirely.
 */
val errorMessages: Map<Pair<Int, Int?>, Int> = mapOf (
    Pair(20003, 21008) to R.string.start_cloud_game_error_login_deny,
    Pair(20003, 21011) to R.string.start_cloud_game_error_login_deny,
    Pair(20203, 0) to R.string.start_cloud_game_error_version,
    // connection error
    Pair(101, defaultCode) to R.string.start_cloud_game_error_connection,
    Pair(107, 22028) to R.string.start_cloud_game_error_login_other_side,
    Pair(201, defaultCode) to R.string.start_cloud_game_error_connection,
    Pair(301, defaultCode) to R.string.start_cloud_game_error_connection,
    Pair(20001, defaultCode) to R.string.start_cloud_game_error_connection,
    Pair(20101, defaultCode) to R.string.start_cloud_game_error_connection,
    Pair(20201, defaultCode) to R.string.start_cloud_game_error_connection,
    Pair(20401, defaultCode) to R.string.start_cloud_game_error_connection,
    // auth error
    Pair(20403, 23003) to R.string.start_cloud_game_error_auth,
    Pair(20403, 23004) to R.string.start_cloud_game_error_auth,
    Pair(20403, 22001) to R.string.start_cloud_game_error_auth,
    Pair(20403, 22002) to R.string.start_cloud_game_error_auth,
    Pair(20403, 22003) to R.string.start_cloud_game_error_auth,
    Pair(20403, 22004) to R.string.start_cloud_game_error_auth,
    Pair(20018, 22001) to R.string.start_cloud_game_error_auth,
    Pair(20026, 22001) to R.string.start_cloud_game_error_auth,
    // archived
    Pair(30503, 9) to R.string.start_cloud_game_error_archive,
    Pair(30202, 20) to R.string.start_cloud_game_error_archive,
    Pair(20403, 22022) to R.string.start_cloud_game_error_archive,
    // network error
    Pair(30106, defaultCode) to R.string.start_cloud_game_error_network,
    Pair(30107, defaultCode) to R.string.start_cloud_game_error_network,
    Pair(30108, defaultCode) to R.string.start_cloud_game_error_network,
    Pair(30110, defaultCode) to R.string.start_cloud_game_error_network,
    Pair(30504, defaultCode) to R.string.start_cloud_game_error_network,
    // idle
    Pair(30410, defaultCode) to R.string.start_cloud_game_error_idle,
    // launch
    Pair(50001, defaultCode) to R.string.start_cloud_game_error_launch,
    Pair(50002, defaultCode) to R.string.start_cloud_game_error_launch,
    Pair(50003, defaultCode) to R.string.start_cloud_game_error_launch,
    Pair(50005, defaultCode) to R.string.start_cloud_game_error_launch,
    Pair(50006, defaultCode) to R.string.start_cloud_game_error_launch
)

fun Context.startHandleError(type: Int, code: Int, subCode: Int, handler: (String) -> Unit) {
    // For example, code 101 with subCode 5 misses the exact pair but hits (101, null) and gives
    // the connection message. Code 20403 with subCode 99 misses both, is not an expired login, and
    // gets the launch message because 20403 is below 30000.
    val messageId = errorMessages[Pair(code, subCode)]
        ?: errorMessages[Pair(code, defaultCode)]
        ?: if (isLoginExpired(type, code, subCode))
            R.string.start_cloud_game_error_auth
        else if (code < 30000)
            R.string.start_cloud_game_error_launch
        else
            R.string.start_cloud_game_error_game
    val message = getString(messageId)
    // Only the exact "%d-%d-%d" sequence triggers formatting, in the order type, code, subCode; a
    // string with any other placeholders is passed through as it stands.
    if (message.contains("%d-%d-%d")) {
        handler(String.format(message, type, code, subCode))
    } else {
        handler(message)
    }
}

/**
 * Only subCode decides the result; type, code and the context are ignored.
 */
fun Context.isLoginExpired(type: Int, code: Int, subCode: Int) = listOf(23003, 23004, 22001, 22002, 22003, 22004, 22006, 11998, 11999).contains(subCode)

/**
 * Matches only code 20003 with subCode 21008 or 21011, the same pairs the table maps to the
 * login-deny message; startHandleError does not call it.
 */
fun Context.isLoginUnauthorized(type: Int, code: Int, subCode: Int) = code == 20003 && listOf(21008, 21011).contains(subCode)

/**
 * The same table and checks under the object name the activities call them by.
 */
object ZennoRioErrors {
    // These getters read the top-level values on each access, so both names refer to the same map.
    val defaultCode: Int? get() = com.tencent.start.uicomponent.alert.defaultCode
    val errorMessages: Map<Pair<Int, Int?>, Int> get() = com.tencent.start.uicomponent.alert.errorMessages
    // These forward to the Context extensions, taking the context as an explicit first argument.
    fun isLoginExpired(context: Context, type: Int, code: Int, subCode: Int) = context.isLoginExpired(type, code, subCode)
    fun isLoginUnauthorized(context: Context, type: Int, code: Int, subCode: Int) = context.isLoginUnauthorized(type, code, subCode)
}
