/*
 * Holds the package's C2D_MESSAGE permission name as a constant string.
 */
package com.BelmeTor.Nirvana2020;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.BelmeTor.Nirvana2020.permission.C2D_MESSAGE";
    }
}
