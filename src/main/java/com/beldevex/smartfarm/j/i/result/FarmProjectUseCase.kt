/*
 * Chooses a FarmAndInviteRepository call by the runtime type of the project request: a list
 * request loads the organize list with no arguments, and an organize detail request passes itself
 * to load farm projects.
 */
package com.beldevex.smartfarm.j.i.result

import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.project.ProjectListRequest
import com.beldevex.smartfarm.model.project.ProjectModel
import com.beldevex.smartfarm.model.project.ProjectOrganizeDetailRequest
import com.beldevex.smartfarm.model.project.ProjectRequest
import com.beldevex.smartfarm.data.repository.sensor.FarmAndInviteRepository
import com.beldevex.smartfarm.network.BaseUseCase
import com.beldevex.smartfarm.network.Either

class FarmProjectUseCase(private val repository: FarmAndInviteRepository) : BaseUseCase<ProjectRequest, ArrayList<ProjectModel>>() {
    override suspend fun run(params: ProjectRequest): Either<ApiError, ArrayList<ProjectModel>> {

        // An unmatched request type throws IllegalStateException rather than returning a Left, so
        // callers see an exception, not an Either.
        return when (params) {
            is ProjectListRequest -> repository.getOrganizeList() as Either<ApiError, ArrayList<ProjectModel>>
            is ProjectOrganizeDetailRequest -> repository.getFarmProjects(params) as Either<ApiError, ArrayList<ProjectModel>>
            else -> throw IllegalStateException("Farm Project Request Not Found Please Check ${FarmProjectUseCase::class.java}")
        }
    }
}
