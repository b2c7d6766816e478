/*
 * Reads and writes venue and waiting-list data in a Firebase Realtime Database under dbRef. Each
 * subscribe method only builds a listener and wraps it, with its path, in a FirebaseClient;
 * nothing is read until that client's subscribe is called. Callbacks turn snapshots into response
 * items, map them to domain models and pass them to the interactor. The venue-list listener also
 * caches the latest list for fetchVenueInfoById, and the wait-list listener writes the entry count
 * back onto the venue node.
 */
package com.evrolor.evrolor.data.datasource.impl

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.evrolor.evrolor.data.client.FirebaseClient
import com.evrolor.evrolor.data.datasource.VenueDataSource
import com.evrolor.evrolor.data.model.response.VenueResponse
import com.evrolor.evrolor.data.model.response.VenueResponseItem
import com.evrolor.evrolor.data.model.response.WaitListResponseItem
import com.evrolor.evrolor.domain.controller.VenueDetailController
import com.evrolor.evrolor.domain.controller.VenueListController
import com.evrolor.evrolor.domain.controller.WaitListController
import com.evrolor.evrolor.domain.mapper.VenueListMapper
import com.evrolor.evrolor.domain.mapper.WaitlistMapper
import com.evrolor.evrolor.domain.mapper.VenueMapper
import com.evrolor.evrolor.domain.model.Venue
import javax.inject.Inject
import timber.log.Timber

class VenueDataSourceImpl @Inject constructor(private val dbRef: DatabaseReference) : VenueDataSource {

    companion object {

        const val CHILD_VENUES = "venues"
        /**
         * For venue "v1" and user "u9", JOIN_WAIT_LIST_FORMATTER gives "waitingList/v1/u9" and
         * CURRENT_VENUE_FORMATTER gives "venues/v1".
         */
        const val WAIT_LIST_FOR_VENUE_FORMATTER = "waitingList/%s"
        const val JOIN_WAIT_LIST_FORMATTER = "waitingList/%s/%s"
        const val CURRENT_VENUE_FORMATTER = "venues/%s"
    }

    /**
     * Holds the last venue list delivered by the venue-list listener. It is empty until the first
     * onDataChange and is replaced whole on each one.
     */
    private var venueList = listOf<Venue>()

    override fun subscribeToVenueList(listener: VenueListController.Interactor) : FirebaseClient {

        val eventListener = object : ValueEventListener {

            override fun onCancelled(databaseError: DatabaseError?) {
                Log.e("Error fetching venues", databaseError?.toException().toString())
            }

            override fun onDataChange(dataSnapshot: DataSnapshot?) {

                val children = dataSnapshot!!.children

                val responseList = ArrayList<VenueResponseItem>()

                for (venue in children) {
                    val key = venue.key
                    try {
                       val venueResponseItem = venue.getValue(VenueResponseItem::class.java)
                        // The snapshot key becomes the item id, so each mapped venue carries its
                        // node key as its id.
                        venueResponseItem!!.id = key
                        responseList.add(venueResponseItem)
                    } catch (exception: DatabaseException) {
                        // Venues that can't be deserialised are skipped
                    }
                }

                // The cache is updated before the interactor is notified, so fetchVenueInfoById
                // sees the same list the interactor has just received.
                venueList = VenueListMapper.map(VenueResponse(responseList))

                listener.onVenueListUpdated(venueList)


            }
        }

        val databaseReference: DatabaseReference = dbRef.child(CHILD_VENUES)
        return FirebaseClient(databaseReference, eventListener)
    }

    override fun subscribeToWaitList(venueId: String, listener: WaitListController.Interactor?) : FirebaseClient {

        val pathDb = String.format(WAIT_LIST_FOR_VENUE_FORMATTER, venueId)

        val eventListener = object : ValueEventListener {

            override fun onCancelled(databaseError: DatabaseError?) {
                listener?.onWaitListError()
            }

            override fun onDataChange(dataSnapshot: DataSnapshot?) {

                // A null snapshot leaves the list empty, so the interactor gets an empty wait list
                // and the stored count becomes 0.
                val children = dataSnapshot?.children

                val responseList = ArrayList<WaitListResponseItem>()

                children?.forEach { user ->

                    val key = user.key
                    val waitListResponseItem = user.getValue(WaitListResponseItem::class.java)
                    // Entries that deserialise to null are dropped, and every other entry gets its
                    // node key, the user id, as userId.
                    waitListResponseItem?.userId = key
                    if (waitListResponseItem != null) {
                        responseList.add(waitListResponseItem)
                    }
                }

                // Entries are sorted by time ascending, so entries with times 300 and 100 arrive
                // as 100 then 300.
                listener?.onVenueWaitListUpdated(WaitlistMapper.map(responseList.sortedBy { it.time }))

                // The count is the number of parsed entries, not the raw child count, so children
                // that came back null are not counted.
                updateVenueWaitingCount(responseList.size, venueId)

                Log.e("YAy","worked")
            }
        }

        val databaseReference: DatabaseReference = dbRef.child(pathDb)
        return FirebaseClient(databaseReference, eventListener)
    }

    private fun updateVenueWaitingCount(childrenCount: Int, venueId: String) {

        Timber.e("Updated count = " + childrenCount)

        // The count is stored as a string, so three entries write currentListCount = "3".
        val waitingCountMap = mapOf("currentListCount" to childrenCount.toString())

        val pathDb = String.format(CURRENT_VENUE_FORMATTER, venueId)
        // updateChildren merges into venues/<id> and leaves the venue's other fields as they are.
        // The write also fires any listener on that venue or on the venue list.
        dbRef.child(pathDb).updateChildren(waitingCountMap)
    }

    override fun subscribeToCurrentVenue(venueId: String, listener: VenueDetailController.Interactor?) : FirebaseClient {

        val pathDb = String.format(CURRENT_VENUE_FORMATTER, venueId)
        val databaseReference: DatabaseReference = dbRef.child(pathDb)

        val valueEventListener = object : ValueEventListener {

            override fun onCancelled(databaseError: DatabaseError?) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot?) {

                val venueResponse : VenueResponseItem? = dataSnapshot!!.getValue(VenueResponseItem::class.java)
                venueResponse?.id = dataSnapshot.key

                // When the node holds no value, getValue yields null and the interactor is not
                // called.
                venueResponse?.let {
                    listener?.onCurrentVenueUpdated(VenueMapper.map(it))
                }
            }
        }

        return FirebaseClient(databaseReference, valueEventListener)
    }

    override fun addWaitingUserToVenue(venueId: String, userId: String, firstname: String, mobile: String, notificationToken: String, numberOfPeople: String, specialRequest: String?, time: Long, estimatedTime: Long, username: String) : Task<Void> {

        val pathDb = String.format(JOIN_WAIT_LIST_FORMATTER, venueId, userId)

        // bookingType and status are the same for every entry added here, and toMap turns the item
        // into field-value pairs for the write.
        val waitingPersonMap = WaitListResponseItem(
                bookingType = "evrolor",
                firstName = firstname,
                numberOfPeople = numberOfPeople,
                username = username,
                time = time,
                status = "waiting",
                mobile = mobile,
                specialRequest = specialRequest,
                notificationToken = notificationToken,
                estimatedTime = estimatedTime)
                .toMap()

        // updateChildren merges these fields into the user's entry, so stored fields missing from
        // the map are kept.
        return dbRef.child(pathDb).updateChildren(waitingPersonMap)
    }

    override fun removeUserFromList(authenticatedUserId: String, venueId: String) {

        val pathDb = String.format(JOIN_WAIT_LIST_FORMATTER, venueId, authenticatedUserId)

        // Deletes the user's whole entry, and completion is not reported to the caller.
        dbRef.child(pathDb).removeValue()
    }

    override fun fetchVenueInfoById(venueId: String): Venue? {
        // Searches only the cached list, so it returns null before the venue list first arrives or
        // when no venue matches.
        return venueList.firstOrNull { it.venueId == venueId }
    }
}
