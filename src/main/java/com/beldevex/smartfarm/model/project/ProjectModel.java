/*
 * Empty marker interface shared by the project record and page response types, but not by the
 * image types.
 */
package com.beldevex.smartfarm.model.project;

public interface ProjectModel {
}
