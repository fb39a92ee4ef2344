/*
 * Holds the app's cloud-message permission name as a string constant.
 */
package com.ellara;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ellara.permission.C2D_MESSAGE";
    }
}
