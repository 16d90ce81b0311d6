/*
 * Sealed set of login failures: a numeric code, blank input, or server error.
 */
package com.norrato.hukao.user.login

import androidx.annotation.Keep

@Keep
sealed class LoginError :Exception(){
    class CodeError(val code:Int):LoginError()
    class BlankInputError():LoginError()
    class ServerError():LoginError()
}
