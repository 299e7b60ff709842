/*
 * Empty marker interface, which ProjectListRequest implements as its request type.
 */
package com.beldevex.smartfarm.model.project;

public interface ProjectRequest {
}
