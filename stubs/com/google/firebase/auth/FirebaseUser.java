// Stand-in for Firebase Authentication: a signed-in account.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.List;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private final List<UserInfo> providerData;

    FirebaseUser(String uid, String email, String providerId, String providerUid) {
        this.uid = uid;
        this.email = email;
        this.providerData = Collections.singletonList(new UserInfo(providerId, providerUid));
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** No account here has a display name. */
    public String getDisplayName() {
        return null;
    }

    /** No account here has a phone number. */
    public String getPhoneNumber() {
        return null;
    }

    public List<UserInfo> getProviderData() {
        return providerData;
    }
}
