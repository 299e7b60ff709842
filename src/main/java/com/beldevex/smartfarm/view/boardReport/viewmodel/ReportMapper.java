/*
 * Marks a mapper from source type M to output type N; it declares no methods.
 */
package com.beldevex.smartfarm.view.boardReport.viewmodel;

public interface ReportMapper<M, N> {
}
