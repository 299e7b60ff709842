package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

/**
 * Generic marker with two type parameters and no members.
 */
public interface Mapping<M,N> {

}
