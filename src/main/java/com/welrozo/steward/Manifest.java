/*
 * Holds one permission name string, nested in a permission class so it reads as
 * Manifest.permission.JPUSH_MESSAGE.
 */
package com.welrozo.steward;

public final class Manifest {

    public final static class permission {

        public static final String JPUSH_MESSAGE = "com.welrozo.steward.permission.JPUSH_MESSAGE";
    }
}
