/*
 * Pairs a database location with one listener so callers can start and stop live updates.
 * unsubscribe removes that same listener instance, so each unsubscribe should match a subscribe.
 */
package com.evrolor.evrolor.data.client

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class FirebaseClient(private val databaseReference: DatabaseReference,
                     private val valueEventListener: ValueEventListener) {

    fun subscribe() {

        databaseReference.addValueEventListener(valueEventListener)
    }

    fun unsubscribe() {

        databaseReference.removeEventListener(valueEventListener)
    }
}
