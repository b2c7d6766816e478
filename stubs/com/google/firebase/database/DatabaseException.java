// Stand-in for Firebase Realtime Database: a failed read, such as a node that does not map onto a class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
