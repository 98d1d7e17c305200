/*
 * Library version and build strings, logged by MCGC after initialization.
 */
package com.my.mcgc;

public class MCGCVersion {
    public static final String LIB_VERSION = "1.1.5";
    public static final String LIB_BUILD = "7280";
}
