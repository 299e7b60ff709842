/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.beldevex.smartfarm.auth.view;

public interface AuthView {
}
