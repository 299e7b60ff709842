/*
 * Wraps one page of project records from a JSON response: the data list plus the total, perPage,
 * page and lastPage values. Gson fills every field, and only the list has a getter. The paging
 * numbers are stored as received and are never compared with the list size.
 */
package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class OrganizeProjectResponse implements ProjectModel {
    @SerializedName("data")
    private final ArrayList<OrganizeProjectData> data;

    @SerializedName("total")
    private final Integer total;

    @SerializedName("perPage")
    private final Integer perPage;

    @SerializedName("page")
    private final Integer page;

    @SerializedName("lastPage")
    private final Integer lastPage;

    public OrganizeProjectResponse() {
        this(null, null, null, null, null);
    }

    public OrganizeProjectResponse(ArrayList<OrganizeProjectData> data, Integer total, Integer perPage, Integer page, Integer lastPage) {
        this.data = data;
        this.total = total;
        this.perPage = perPage;
        this.page = page;
        this.lastPage = lastPage;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this
     * response's equality and hash.
     */
    public final ArrayList<OrganizeProjectData> getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OrganizeProjectResponse) {
                OrganizeProjectResponse that = (OrganizeProjectResponse) other;
                if (Intrinsics.areEqual(data, that.data) && Intrinsics.areEqual(total, that.total)
                        && Intrinsics.areEqual(perPage, that.perPage) && Intrinsics.areEqual(page, that.page)
                        && Intrinsics.areEqual(lastPage, that.lastPage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // data is weighted by 31^4 = 923521 and lastPage by 1; with only page 2 set the hash is 2
        // * 31 = 62.
        int result = (data != null ? data.hashCode() : 0) * 31;
        result = (result + (total != null ? total.hashCode() : 0)) * 31;
        result = (result + (perPage != null ? perPage.hashCode() : 0)) * 31;
        result = (result + (page != null ? page.hashCode() : 0)) * 31;
        return result + (lastPage != null ? lastPage.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every record in the list, so log lines grow with the page size.
        return "FarmOrganizeProjectResponse(data=" + data + ", total=" + total + ", perPage=" + perPage + ", page="
                + page + ", lastPage=" + lastPage + ")";
    }

}
