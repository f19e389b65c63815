// A stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid), not served here.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
