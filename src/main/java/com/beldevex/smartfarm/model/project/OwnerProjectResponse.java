/*
 * Wraps one page of OwnerProjectData records together with the total, perPage, page and lastPage
 * values from the payload, as Gson fills them in. Only the record list has a getter, and the
 * paging numbers are stored as received without being checked against the list.
 */
package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class OwnerProjectResponse implements ProjectModel {
    @SerializedName("data")
    private final ArrayList<OwnerProjectData> data;

    @SerializedName("total")
    private final Integer total;

    @SerializedName("perPage")
    private final Integer perPage;

    @SerializedName("page")
    private final Integer page;

    @SerializedName("lastPage")
    private final Integer lastPage;

    public OwnerProjectResponse() {
        this(null, null, null, null, null);
    }

    public OwnerProjectResponse(ArrayList<OwnerProjectData> data, Integer total, Integer perPage, Integer page, Integer lastPage) {
        this.data = data;
        this.total = total;
        this.perPage = perPage;
        this.page = page;
        this.lastPage = lastPage;
    }

    /**
     * Returns the stored ArrayList itself, so edits made through it change this object's equality
     * and hash.
     */
    public final ArrayList<OwnerProjectData> getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OwnerProjectResponse) {
                OwnerProjectResponse that = (OwnerProjectResponse) other;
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
        // data is weighted by 31^4 = 923521 and lastPage by 1, and an all-null response hashes to
        // 0.
        int result = (data != null ? data.hashCode() : 0) * 31;
        result = (result + (total != null ? total.hashCode() : 0)) * 31;
        result = (result + (perPage != null ? perPage.hashCode() : 0)) * 31;
        result = (result + (page != null ? page.hashCode() : 0)) * 31;
        return result + (lastPage != null ? lastPage.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the full record list, which can make log lines long for large pages.
        return "FarmOwnerProjectResponse(data=" + data + ", total=" + total + ", perPage=" + perPage + ", page="
                + page + ", lastPage=" + lastPage + ")";
    }

}
