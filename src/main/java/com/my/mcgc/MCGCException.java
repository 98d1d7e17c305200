/*
 * Checked MCGC failure; only code in com.my.mcgc can construct it.
 */
package com.my.mcgc;

public class MCGCException extends Exception {

    MCGCException(String message, Throwable cause) {
        super(message, cause);
    }
}
