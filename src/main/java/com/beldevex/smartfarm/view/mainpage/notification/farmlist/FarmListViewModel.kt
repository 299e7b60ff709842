/*
 * Turns project responses from the use case into FarmItem rows. loadAllFarmProjects posts the raw
 * ProjectModel list; processFarmProjects must then be called with it to flatten owned projects and
 * organizations into farmItems. For the organize screen, organize resets organizedItems with a
 * header and loadFarmProjects appends the fetched projects after it, posting the same list through
 * organizeResult. Both lists are mutated in place and shared with whatever has observed them, and
 * onCleared empties both.
 */
package com.beldevex.smartfarm.view.mainpage.notification.farmlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beldevex.smartfarm.dialogs.AdminRoles
import com.beldevex.smartfarm.dialogs.GuestRoles
import com.beldevex.smartfarm.dialogs.OwnerRoles
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.project.OrganizeProjectData
import com.beldevex.smartfarm.model.project.OwnerProjectData
import com.beldevex.smartfarm.model.project.ProjectListRequest
import com.beldevex.smartfarm.model.project.ProjectModel
import com.beldevex.smartfarm.model.project.ProjectOrganizeData
import com.beldevex.smartfarm.model.project.ProjectOrganizeDetailRequest
import com.beldevex.smartfarm.network.Either
import com.beldevex.smartfarm.data.SingleLiveEvent
import com.beldevex.smartfarm.j.i.result.FarmProjectUseCase
import com.beldevex.smartfarm.view.mainpage.farmproject.FarmItem
import com.beldevex.smartfarm.view.mainpage.farmproject.FarmOrganizeInviteData
import com.beldevex.smartfarm.view.mainpage.farmproject.FarmOrganizeMemberHeader
import com.beldevex.smartfarm.view.mainpage.farmproject.FarmProjectListData
import com.beldevex.smartfarm.view.mainpage.farmproject.FarmProjectOrganizeListData

class FarmListViewModel(private val useCase: FarmProjectUseCase) :
    ViewModel() {

    /**
     * This same instance is what farmItemsResult holds, so a later processFarmProjects call also
     * changes the list an observer already received.
     */
    val farmItems = ArrayList<FarmItem>()
    /**
     * Only organize and onCleared empty this list; each loadFarmProjects result is appended after
     * whatever it already holds.
     */
    private val organizedItems = ArrayList<FarmItem>()
    val farmItemsResult = MutableLiveData<ArrayList<FarmItem>>()
    val farmProjectsResult = MutableLiveData<ArrayList<ProjectModel>>()
    val errorResult = MutableLiveData<ApiError>()
    val organizeResult = SingleLiveEvent<ArrayList<FarmItem>>()

    fun loadFarmProjects(projectId: Int?) {
        val param = ProjectOrganizeDetailRequest(projectId)
        useCase.execute(param) {
            when {
                // mapToItems returns organizedItems itself, so the posted value is the shared
                // list, not a copy.
                it is Either.Right -> organizeResult.postValue(mapToItems(it.value))
            }
            when {
                it is Either.Left -> errorResult.postValue(it.value)
            }
        }
    }

    fun loadAllFarmProjects() {
        val param = ProjectListRequest()
        useCase.execute(param) {
            when {
                it is Either.Right -> farmProjectsResult.postValue(it.value)
                it is Either.Left -> errorResult.postValue(it.value)
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the list is rebuilt from empty on
     * every call.
     */
    fun processFarmProjects(farmProjectResponse: ArrayList<ProjectModel>) {
        farmItems.clear()
        farmProjectResponse.forEach {
            // Any ProjectModel subtype other than the two below throws, leaving farmItems partly
            // filled and farmItemsResult unchanged.
            when (it) {
                is OwnerProjectData -> {
                    farmItems.add(
                        FarmProjectListData(
                            it.id,
                            it.name,
                            it.image?.link,
                            OwnerRoles()
                        )
                    )
                }

                is ProjectOrganizeData -> {
                    // Each organization becomes one row; a null organizations list adds nothing
                    // for that project.
                    it.organizations?.forEach { organization ->

                        // The project's role, not the member's, decides the rights
                        val roles = it.role?.let {
                            // A substring check: roles "admin" and "project_admin" both give
                            // AdminRoles, while "guest" or a null role give GuestRoles.
                            if (it.contains("admin")) AdminRoles() else GuestRoles()
                        } ?: GuestRoles()

                        // Only the exact status "pending" yields an invite row keyed by inviteId;
                        // every other status, including null, yields a member row keyed by userId
                        // with no image.
                        when (organization.status) {
                            "pending" -> farmItems.add(
                                FarmOrganizeInviteData(
                                    organization.projectId,
                                    organization.inviteId,
                                    roles,
                                    organization.name
                                )
                            )

                            else -> farmItems.add(
                                FarmProjectOrganizeListData(
                                    organization.projectId,
                                    organization.userId,
                                    organization.name,
                                    null,
                                    organization.status,
                                    roles
                                )
                            )
                        }
                    }
                }

                else -> throw IllegalStateException("Can't find type response in ${ProjectModel::class.java}")
            }
        }
        farmItemsResult.setValue(farmItems)
    }

    /**
     * Nothing is posted here; the header with a null id sits first so that rows from a following
     * loadFarmProjects come after it.
     */
    fun organize(farmProjectOrganizeItem: FarmProjectOrganizeListData) {
        organizedItems.clear()
        organizedItems.add(
            FarmOrganizeMemberHeader(
                null,
                farmProjectOrganizeItem.name,
                farmProjectOrganizeItem.rolesValue
            )
        )
    }

    private fun mapToItems(organizeResponses: ArrayList<ProjectModel>): ArrayList<FarmItem> {
        // Entries that are not OrganizeProjectData are skipped silently, unlike
        // processFarmProjects, which throws on unknown types; each kept entry gets OwnerRoles.
        organizeResponses.forEach {
            when (it) {
                is OrganizeProjectData -> {
                    organizedItems.add(
                        FarmProjectListData(
                            it.id,
                            it.name,
                            it.image?.link,
                            OwnerRoles()
                        )
                    )
                }
            }
        }
        return organizedItems
    }

    override fun onCleared() {
        super.onCleared()
        farmItems.clear()
        organizedItems.clear()
    }

}
