/*
 * Generic marker interface with three type parameters and no methods.
 */
package com.beldevex.smartfarm.view.deviceControl.schedule;

public interface Converter<T, M, N> {}
