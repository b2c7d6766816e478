// Stand-in for Firebase Authentication: the result of a sign-in; the signed-in user is
// FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
