package com.beldevex.smartfarm.farm.project;

import com.beldevex.smartfarm.model.dataObject.FarmProjectList;

import java.util.List;

/**
 * Callbacks of the farm list; statusCode may be a local code: -102 offline, -101 bad JSON.
 */
public interface FarmProjectListView {
    void onFarmProjectsLoaded(List<FarmProjectList.FarmInfo> farmList);

    void onError(String errorMessage, int statusCode);

    void onLoadError(String errorMessage, int statusCode);
}
