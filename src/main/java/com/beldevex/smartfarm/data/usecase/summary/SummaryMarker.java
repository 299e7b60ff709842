package com.beldevex.smartfarm.data.usecase.summary;

/**
 * Empty marker interface with no members.
 */
public interface SummaryMarker {
}
