package com.obnoria.cloudbusiness.todo;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.todo.entity.MainTodoEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints of the to-do (message) list.
 */
public interface TodoService {

    /**
     * 待办列表, 15 messages a page, page counted from 1.
     */
    @GET("tradeApp/handle/message/list")
    Observable<BaseResponse<MainTodoEntity>> getTodoList(@Query("page") int page);

    /**
     * 标记已读. The same endpoint as WorkService.setRead.
     */
    @GET("tradeApp/handle/message/read")
    Observable<BaseResponse> read(@Query("message_id") String message_id);

    /**
     * 清空消息
     */
    @POST("tradeApp/handle/message/clear")
    Observable<BaseResponse<String>> emptyMsg();
}
