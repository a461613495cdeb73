/*
 * Supplies the permission names for a numbered group: group 1 gets storage read/write and phone
 * state, and any other group gets null.
 */
package com.skt.tlife.permission;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PermissionList {
    
    public final static String[] permissions = {
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_PHONE_STATE
    };
    
    public static String[] getPermissions(int execPermissionGroup) {
        switch(execPermissionGroup){
            case 1:
                // Returns the shared array itself, not a copy.
                return permissions;
        }
        return null;
    }
}
