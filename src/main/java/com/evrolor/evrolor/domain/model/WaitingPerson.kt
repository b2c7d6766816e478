/*
 * One waiting entry; unless given, currentStatus is "Waiting" and expiryTime is 0.
 */
package com.evrolor.evrolor.domain.model

data class WaitingPerson(
    val capacity: Int,
    val name: String,
    val currentStatus: String? = "Waiting",
    val waitTime: String? = "",
    val userId: String?,
    val expiryTime: Long = 0L,
)
