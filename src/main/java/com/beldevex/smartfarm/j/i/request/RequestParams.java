/*
 * A member-less interface that declares nothing for implementers to provide.
 */
package com.beldevex.smartfarm.j.i.request;

public interface RequestParams {
}
