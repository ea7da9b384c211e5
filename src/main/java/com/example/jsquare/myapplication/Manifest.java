/*
 * Declares permission name strings as constants, grouped in a nested class, for use from code.
 */
package com.example.jsquare.myapplication;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.videoplayer.HDvideoplayer6.permission.C2D_MESSAGE";
        public static final String MOUNT_UNMOUNT_FILESYSTEMS = "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
    }
}
