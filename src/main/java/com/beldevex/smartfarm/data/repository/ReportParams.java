/*
 * Declares an empty interface that carries no methods or constants, usable as a type tag.
 */
package com.beldevex.smartfarm.data.repository;

public interface ReportParams {
}
