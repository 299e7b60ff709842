/*
 * Declares an empty interface, so implementers gain no members or behavior.
 */
package com.beldevex.smartfarm.auth.contract;

public interface AuthContract {
}
