// A small replacement for TedPermission's PermissionListener (com.gun0912.tedpermission), not served here.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
