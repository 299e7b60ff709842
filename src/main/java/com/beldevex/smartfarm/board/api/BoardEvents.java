/*
 * Empty interface declaring no methods or constants.
 */
package com.beldevex.smartfarm.board.api;

public interface BoardEvents {
}
