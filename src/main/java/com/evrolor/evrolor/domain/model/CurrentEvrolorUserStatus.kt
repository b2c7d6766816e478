/*
 * Enum of the three login states the current user can be in.
 */
package com.evrolor.evrolor.domain.model

enum class CurrentEvrolorUserStatus {
    LOGGED_IN,
    LOGGED_OUT,
    PARTIALLY_LOGGED_IN,
}
