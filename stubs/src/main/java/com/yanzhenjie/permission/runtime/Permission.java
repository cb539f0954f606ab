// Stand-in for AndPermission's permission names (see com.yanzhenjie.permission.AndPermission).
package com.yanzhenjie.permission.runtime;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    private Permission() {
    }

    /** The names a person reads for the given permissions, each named once. */
    public static List<String> transformText(Context context, List<String> permissions) {
        // This stub uses fixed Chinese names and ignores the context, while AndPermission takes
        // the names from its resources in the device's language.
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            if (CAMERA.equals(permission)) {
                name = "相机";
            } else if (RECORD_AUDIO.equals(permission)) {
                name = "麦克风";
            } else if (READ_EXTERNAL_STORAGE.equals(permission) || WRITE_EXTERNAL_STORAGE.equals(permission)) {
                name = "存储";
            } else {
                name = permission;
            }
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
