/*
 * Holds the custom permission name string used for JPush messages.
 */
package com.belnotec.truck;

public final class Manifest {
    public final static class permission {
        public final static java.lang.String JPUSH_MESSAGE="com.belnotec.truck.permission.JPUSH_MESSAGE";
    }
}
