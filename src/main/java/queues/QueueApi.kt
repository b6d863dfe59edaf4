/*
 * Retrofit service for queues: listing all queues, fetching one by id, creating one from a body
 * DTO, and updating a queue's position. Each call wraps its DTO in ApiResponse.
 */
package queues

import app.queue3.CreateQueueBodyDto
import app.queue3.CreatedQueueDto
import app.queue3.QueueDto
import app.queue3.QueueListDto
import app.queue3.UpdateQueueDto
import network.ApiResponse
import pp.a_2
import pp.c_2
import pp.e_2
import pp.f_2
import pp.o_2
import pp.s_2
import pp.t_2
import retrofit2.Call

internal interface QueueApi {

    @f_2("queues")
    fun getQueues(): Call<ApiResponse<QueueListDto>>

    @f_2("queues/{id}")
    fun getQueue(@s_2("id") queueId: String): Call<ApiResponse<QueueDto>>

    @o_2("queues")
    fun createQueue(@a_2 dto: CreateQueueBodyDto): Call<ApiResponse<CreatedQueueDto>>

    /**
     * queueId, currentTrackIndex and the interactive flag are bound under the names id,
     * currentIndex and isInteractive.
     */
    @e_2
    @o_2("queues/{id}/update-position")
    fun updateQueue(
        @s_2("id") queueId: String,
        @t_2("currentIndex") currentTrackIndex: Int,
        @c_2("isInteractive") interactive: Boolean,
    ): Call<ApiResponse<UpdateQueueDto>>

}
