// Stand-in for Firebase Authentication: an account's identity at one sign-in provider.
package com.google.firebase.auth;

public class UserInfo {

    private final String providerId;
    private final String uid;

    UserInfo(String providerId, String uid) {
        this.providerId = providerId;
        this.uid = uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getUid() {
        return uid;
    }
}
