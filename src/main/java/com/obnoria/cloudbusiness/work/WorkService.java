/*
 * Declares the Retrofit HTTP API for the work module. It covers visitor groups and their
 * follow-ups, phone-confirmation queues, merchant records, duty rosters, housing units, and the
 * subscription, contract and row records with their approval steps. Every method returns an RxJava
 * Observable of BaseResponse. That envelope is typed with the expected entity when the caller
 * reads a payload, and raw when only the envelope matters. Apart from the image parts of the two
 * multipart overloads, every argument travels as a URL query parameter, even on POST, and
 * list-like values such as need_list or advicer_list are plain Strings the caller serializes
 * first. Several paths are shared by more than one method, among them group/update,
 * project/change, progress/pass and progress/refuse, so the set of keys sent is what tells those
 * calls apart.
 */
package com.obnoria.cloudbusiness.work;

import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.entity.Advicer;
import com.obnoria.cloudbusiness.work.entity.Brand;
import com.obnoria.cloudbusiness.work.entity.BuildInfoEntity;
import com.obnoria.cloudbusiness.work.entity.BuildListEntity;
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.cloudbusiness.work.entity.BuySubList;
import com.obnoria.cloudbusiness.work.entity.CheckInfo;
import com.obnoria.cloudbusiness.work.entity.ClientNeed;
import com.obnoria.cloudbusiness.work.entity.ClientNeedInfo;
import com.obnoria.cloudbusiness.work.entity.ComeListEntity;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.entity.ContractList;
import com.obnoria.cloudbusiness.work.entity.ContractShopDetail;
import com.obnoria.cloudbusiness.work.entity.ContractShopList;
import com.obnoria.cloudbusiness.work.entity.DiscountList;
import com.obnoria.cloudbusiness.work.entity.FormatList;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.cloudbusiness.work.entity.IntentDetail;
import com.obnoria.cloudbusiness.work.entity.Log;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendInvalid;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendInvalidDetail;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendValid;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendValidDetail;
import com.obnoria.cloudbusiness.work.entity.NHRagentonline;
import com.obnoria.cloudbusiness.work.entity.NHRappeal;
import com.obnoria.cloudbusiness.work.entity.NHRappealDetail;
import com.obnoria.cloudbusiness.work.entity.NeedBean;
import com.obnoria.cloudbusiness.work.entity.OnlineTakeBean;
import com.obnoria.cloudbusiness.work.entity.OrderList;
import com.obnoria.cloudbusiness.work.entity.PostEty;
import com.obnoria.cloudbusiness.work.entity.ProList;
import com.obnoria.cloudbusiness.work.entity.RentFreeEty;
import com.obnoria.cloudbusiness.work.entity.Res;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.entity.RowList;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.cloudbusiness.work.entity.RowType;
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.cloudbusiness.work.entity.ShopList;
import com.obnoria.cloudbusiness.work.entity.ShopNeed;
import com.obnoria.cloudbusiness.work.entity.Sign;
import com.obnoria.cloudbusiness.work.entity.SubDetail;
import com.obnoria.cloudbusiness.work.entity.SubShopList;
import com.obnoria.cloudbusiness.work.entity.TelConfim;
import com.obnoria.cloudbusiness.work.entity.TelConfimDetail;
import com.obnoria.cloudbusiness.work.entity.TelDisabled;
import com.obnoria.cloudbusiness.work.entity.TelInfo;
import com.obnoria.cloudbusiness.work.entity.TelValue;
import com.obnoria.cloudbusiness.work.entity.TelValueDetail;
import com.obnoria.cloudbusiness.work.entity.Visit;
import com.obnoria.cloudbusiness.work.entity.WaitConfirmDetail;
import com.obnoria.cloudbusiness.work.entity.WorkMsgCountEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftCompanyEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftPeopleEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface WorkService {
    //获取来访列表
    @GET("tradeApp/work/client/auto/list")
    Observable<BaseResponse<ComeListEntity>> getComeList(@Query("type") String type, @Query("project_id") String project_id, @Query("search") String search, @Query("page") int page, @Query("start_time") String start_time, @Query("end_time") String end_time, @Query("level") String level, @Query("follow_time_start") String follow_time_start, @Query("follow_time_end") String follow_time_end, @Query("time_limit") String time_limit);

    /**
     * Looks up one phone number within a project. Both values go into the query string, where
     * Retrofit percent-encodes them as needed, so callers pass the raw number and never pre-encode
     * it.
     */
    @GET("tradeApp/work/client/getTelInfo")
    Observable<BaseResponse<TelInfo>> getTelInfo(@Query("tel") String tel, @Query("project_id") String project_id);

    /**
     * Reads group timing as a CheckInfo, keyed by project, phone and group together. Any of the
     * three passed as null is omitted from the request rather than sent as an empty key, so the
     * server sees fewer parameters, not blank ones.
     */
    @GET("tradeApp/client/getGroupTime")
    Observable<BaseResponse<CheckInfo>> getGroupTime(@Query("project_id") String project_id, @Query("tel") String tel, @Query("group_id") String group_id);

    /**
     * The payload is a boxed Integer keyed only by group_id. Unboxing it straight into an int
     * throws NullPointerException when the payload is null, so check for null before comparing it
     * with a number.
     */
    @GET("tradeApp/project/client/getTelCompleteState")
    Observable<BaseResponse<Integer>> getTelCompleteState(@Query("group_id") String group_id);

    /**
     * Creates a visitor group with its first client and first follow-up in one POST, all nineteen
     * values in the URL. client_list and need_list are single strings the caller has already
     * serialized, and Retrofit only URL-encodes them. This overload and the multipart one below
     * both take nineteen parameters. Position 18 is visit_id here but client_visit_time there, and
     * the last parameter is a String here but a MultipartBody.Part there. A literal null in that
     * last slot therefore matches both overloads and does not compile.
     */
    @POST("tradeApp/work/client/auto/add")
    Observable<BaseResponse<String>> addUser(@Query("sock_id") String sock_id,
                                             @Query("project_id") String project_id,
                                             @Query("client_list") String client_list,
                                             @Query("level") String level,
                                             @Query("province") String province,
                                             @Query("city") String city,
                                             @Query("district") String district,
                                             @Query("time_limit") String time_limit,
                                             @Query("next_tip_time") String next_tip_time,
                                             @Query("listen_way") String listen_way,
                                             @Query("listen_way_detail") String listen_way_detail,
                                             @Query("source") int source,
                                             @Query("type") String type,
                                             @Query("need_list") String need_list,
                                             @Query("follow_way") String follow_way,
                                             @Query("follow_goal") String follow_goal,
                                             @Query("comment") String comment,
                                             @Query("visit_id") String visit_id,
                                             @Query("client_visit_time") String client_visit_time);

    @Multipart
    @POST("tradeApp/work/client/auto/add")
    Observable<BaseResponse<String>> addUser(@Query("sock_id") String sock_id,
                                             @Query("project_id") String project_id,
                                             @Query("client_list") String client_list,
                                             @Query("level") String level,
                                             @Query("province") String province,
                                             @Query("city") String city,
                                             @Query("district") String district,
                                             @Query("time_limit") String time_limit,
                                             @Query("next_tip_time") String next_tip_time,
                                             @Query("listen_way") String listen_way,
                                             @Query("listen_way_detail") String listen_way_detail,
                                             @Query("source") int source,
                                             @Query("type") String type,
                                             @Query("need_list") String need_list,
                                             @Query("follow_way") String follow_way,
                                             @Query("follow_goal") String follow_goal,
                                             @Query("comment") String comment,
                                             @Query("client_visit_time") String client_visit_time,
                                             @Part MultipartBody.Part img);

    /**
     * Adds one more client to an existing group identified by group_id, together with that
     * client's personal fields and a visit_id. updataUser below carries the same person fields but
     * addresses a single client by client_id and has no visit_id.
     */
    @POST("tradeApp/work/client/auto/client/add")
    Observable<BaseResponse<String>> addGroupNumber(@Query("group_id") String group_id,
                                                    @Query("name") String name,
                                                    @Query("tel") String tel,
                                                    @Query("sex") String sex,
                                                    @Query("address") String address,
                                                    @Query("card_type") String card_type,
                                                    @Query("card_num") String card_num,
                                                    @Query("birth") String birth,
                                                    @Query("comment") String comment,
                                                    @Query("state") String state,
                                                    @Query("mail_code") String mail_code,
                                                    @Query("visit_id") String visit_id);

    /**
     * Edits one client record by client_id with eleven String arguments in a fixed order. A field
     * passed as null is left out of the URL entirely. This call therefore never sends an explicit
     * empty value for an omitted field; what the server does about the missing key is not decided
     * here.
     */
    @POST("tradeApp/work/client/auto/client/update")
    Observable<BaseResponse<String>> updataUser(@Query("client_id") String client_id,
                                                @Query("name") String name,
                                                @Query("tel") String tel,
                                                @Query("sex") String sex,
                                                @Query("address") String address,
                                                @Query("card_type") String card_type,
                                                @Query("card_num") String card_num,
                                                @Query("birth") String birth,
                                                @Query("comment") String comment,
                                                @Query("state") String state,
                                                @Query("mail_code") String mail_code);

    /**
     * Posts to the same group/update path as changeGroupInfo below but sends only group_id and
     * type. The raw BaseResponse means no typed payload is read back, only the envelope.
     */
    @POST("tradeApp/work/client/auto/group/update")
    Observable<BaseResponse> updateGroup(@Query("group_id") String group_id, @Query("type") String type);

    /**
     * Second form of group/update, carrying location, listen-way, source, disabled_state and
     * visit-time fields. source is a String here while addUser sends it as an int, so a numeric
     * source must be converted first, e.g. 3 becomes "3". Passing null for the other arguments
     * narrows the request: group_id "7" with everything else null produces a query of just
     * group_id=7.
     */
    @POST("tradeApp/work/client/auto/group/update")
    Observable<BaseResponse<String>> changeGroupInfo(@Query("group_id") String group_id,
                                                     @Query("province") String province,
                                                     @Query("city") String city,
                                                     @Query("district") String district,
                                                     @Query("listen_way") String listen_way,
                                                     @Query("listen_way_detail") String listen_way_detail,
                                                     @Query("source") String source,
                                                     @Query("disabled_state") String disabled_state,
                                                     @Query("client_visit_time") String client_visit_time);


    /**
     * Fetches the full detail of one group as a ComeUserDetailEntity. The same group_id keys the
     * follow-up and need calls further down, which act on that group.
     */
    @GET("tradeApp/work/client/auto/detail")
    Observable<BaseResponse<ComeUserDetailEntity>> getUserDetail(@Query("group_id") String group_id);

    /**
     * Adds a follow-up record to a group. The Java parameter condent is sent under the key
     * tip_comment, and comment is a separate key that follows it. Both are Strings, so swapping
     * the two arguments compiles and silently sends each text under the other key.
     */
    @POST("tradeApp/work/client/auto/follow/add")
    Observable<BaseResponse<String>> addFollow(@Query("group_id") String group_id,
                                               @Query("level") String level,
                                               @Query("follow_goal") String follow_goal,
                                               @Query("follow_way") String follow_way,
                                               @Query("time_limit") String time_limit,
                                               @Query("next_tip_time") String next_tip_time,
                                               @Query("tip_comment") String condent,
                                               @Query("comment") String comment,
                                               @Query("visit_id") String visit_id);

    /**
     * Multipart follow-up with an image. It takes eight parameters against nine in the text
     * version, sends neither tip_comment nor comment, and places img before visit_id. The two
     * overloads therefore never clash, but a call moved from one to the other needs its arguments
     * rearranged.
     */
    @Multipart
    @POST("tradeApp/work/client/auto/follow/add")
    Observable<BaseResponse<String>> addFollow(@Query("group_id") String group_id,
                                               @Query("level") String level,
                                               @Query("follow_goal") String follow_goal,
                                               @Query("follow_way") String follow_way,
                                               @Query("time_limit") String time_limit,
                                               @Query("next_tip_time") String next_tip_time,
                                               @Part MultipartBody.Part img,
                                               @Query("visit_id") String visit_id);

    /**
     * Deletes a single follow-up by follow_id, the identifier of one follow record rather than of
     * its group. Only the envelope's status comes back, typed as a String payload.
     */
    @POST("tradeApp/work/client/auto/follow/delete")
    Observable<BaseResponse<String>> deleteFollow(@Query("follow_id") String follow_id);


    //获取电话确认列表
    @GET("tradeApp/work/butter/tel/confirm/list")
    Observable<BaseResponse<List<TelConfim>>> getTelConfimList(@Query("search") String search, @Query("page") String page);

    /**
     * Project-scoped overload of the phone-confirmation list. Because Retrofit omits null query
     * values, calling this with a null project_id sends exactly the same request as the
     * two-argument form above. page is a String here, unlike the int page of getComeList, so
     * callers convert it, e.g. page 2 becomes "2".
     */
    @GET("tradeApp/work/butter/tel/confirm/list")
    Observable<BaseResponse<List<TelConfim>>> getTelConfimList(@Query("search") String search, @Query("page") String page, @Query("project_id") String project_id);


    /**
     * Detail of a single entry from the confirmation list, addressed by client_id. The reply is a
     * TelConfimDetail, a different type from the list rows.
     */
    @GET("tradeApp/work/butter/tel/confirm/detail")
    Observable<BaseResponse<TelConfimDetail>> getTelConfimDetail(@Query("client_id") String client_id);

    /**
     * Lists the value queue. Unlike getTelConfimList, the payload is a TelValue wrapper rather
     * than a bare List, so callers reach the rows through that entity instead of iterating the
     * payload directly.
     */
    @GET("tradeApp/work/butter/tel/value/list")
    Observable<BaseResponse<TelValue>> getTelValueList(@Query("search") String search, @Query("page") String page);

    /**
     * Same request as the overload above with project_id added. A null project_id reduces it to
     * exactly the two-argument form.
     */
    @GET("tradeApp/work/butter/tel/value/list")
    Observable<BaseResponse<TelValue>> getTelValueList(@Query("search") String search, @Query("page") String page, @Query("project_id") String project_id);

    /**
     * Detail of one entry in the value queue, addressed by client_id and returned as a
     * TelValueDetail.
     */
    @GET("tradeApp/work/butter/tel/value/detail")
    Observable<BaseResponse<TelValueDetail>> getTelValueDetail(@Query("client_id") String client_id);

    /**
     * Lists the disabled queue as a TelDisabled wrapper. The search-then-page argument order
     * matches the other tel lists above.
     */
    @GET("tradeApp/work/butter/tel/disabled/list")
    Observable<BaseResponse<TelDisabled>> getTelDisabledList(@Query("search") String search, @Query("page") String page);

    /**
     * Project-scoped overload of the disabled list. As with the other pairs, a null project_id
     * sends the same request as the two-argument form.
     */
    @GET("tradeApp/work/butter/tel/disabled/list")
    Observable<BaseResponse<TelDisabled>> getTelDisabledList(@Query("search") String search, @Query("page") String page, @Query("project_id") String project_id);

    /**
     * Argument order here is page before search, the reverse of the tel lists above. Both are
     * Strings, so a call written in the tel-list order still compiles but swaps the values. For
     * example, getbutterInvalidList("2", "abc") sends page=2&search=abc, while the reversed call
     * sends page=abc.
     */
    @GET("tradeApp/work/butter/disabled")
    Observable<BaseResponse<NHPrecommendInvalid>> getbutterInvalidList(@Query("page") String page, @Query("search") String search);

    /**
     * Project-scoped overload, keeping the page-first order. A null project_id makes it identical
     * to the two-argument form.
     */
    @GET("tradeApp/work/butter/disabled")
    Observable<BaseResponse<NHPrecommendInvalid>> getbutterInvalidList(@Query("page") String page, @Query("search") String search, @Query("project_id") String project_id);

    /**
     * Page-first order again, returning an NHPrecommendValid wrapper from the butter/value path.
     */
    @GET("tradeApp/work/butter/value")
    Observable<BaseResponse<NHPrecommendValid>> getNHRagentvalidList(@Query("page") String page, @Query("search") String search);

    /**
     * Project-scoped overload of the value list. A null project_id drops the key and reproduces
     * the two-argument request.
     */
    @GET("tradeApp/work/butter/value")
    Observable<BaseResponse<NHPrecommendValid>> getNHRagentvalidList(@Query("page") String page, @Query("search") String search, @Query("project_id") String project_id);

    /**
     * The payload here is a bare List of NHRagentonline rather than a wrapper entity. It keeps the
     * page-first argument order of the butter lists.
     */
    @GET("tradeApp/work/butter/waitConfirm")
    Observable<BaseResponse<List<NHRagentonline>>> getNHRagentonlineList(@Query("page") String page, @Query("search") String search);

    /**
     * Project-scoped overload of the wait-confirm list, with the same page-first order and the
     * same List payload.
     */
    @GET("tradeApp/work/butter/waitConfirm")
    Observable<BaseResponse<List<NHRagentonline>>> getNHRagentonlineList(@Query("page") String page, @Query("search") String search, @Query("project_id") String project_id);

    /**
     * Detail for one disabled entry, served from a broker path although the matching list above
     * comes from a butter path. Both key the record by client_id.
     */
    @GET("tradeApp/work/broker/disabledDetail")
    Observable<BaseResponse<NHPrecommendInvalidDetail>> getInvalidDetail(@Query("client_id") String client_id);

    /**
     * Detail for one valid entry by client_id, from the broker path. The reply type is shared with
     * getAValidDetail further down.
     */
    @GET("tradeApp/work/broker/valueDetail")
    Observable<BaseResponse<NHPrecommendValidDetail>> getValidDetail(@Query("client_id") String client_id);

    /**
     * Detail for one entry awaiting confirmation, addressed by client_id and returned as a
     * WaitConfirmDetail.
     */
    @GET("tradeApp/work/broker/waitConfirmDetail")
    Observable<BaseResponse<WaitConfirmDetail>> getWaitConfirmDetail(@Query("client_id") String client_id);

    /**
     * GET against tradeApp/client/telCheckDisabled with only client_id. The raw envelope is all
     * that comes back, so callers get no typed payload from it.
     */
    @GET("tradeApp/client/telCheckDisabled")
    Observable<BaseResponse> telCheckDisabled(@Query("client_id") String client_id);

    /**
     * Counterpart of telCheckDisabled on the telCheckValue path, taking the same single client_id
     * and returning only the raw envelope.
     */
    @GET("tradeApp/client/telCheckValue")
    Observable<BaseResponse> telCheckValue(@Query("client_id") String client_id);

    /**
     * Confirms a client as disabled, sending the visit time, a disabled_state value and a
     * free-text comment. All four are query parameters on a POST whose body is empty.
     */
    @POST("tradeApp/client/confirmDisabled")
    Observable<BaseResponse> confirmDisabled(@Query("client_id") String client_id,
                                             @Query("visit_time") String visit_time,
                                             @Query("disabled_state") String disabled_state,
                                             @Query("comment") String comment);

    /**
     * Confirms a client as valid. The three *_img_url arguments are text values sent in the query
     * string, not file parts, so this call carries only references to images. tel and client_tel
     * are separate keys, as are property_advicer_wish and property_advicer_wish_id. All seventeen
     * arguments are Strings, so the compiler cannot catch a misordered call.
     */
    @POST("tradeApp/client/confirmValue")
    Observable<BaseResponse> confirmValue(@Query("client_id") String client_id,
                                          @Query("client_name") String client_name,
                                          @Query("client_tel") String client_tel,
                                          @Query("card_type") String card_type,
                                          @Query("card_num") String card_num,
                                          @Query("visit_num") String visit_num,
                                          @Query("visit_time") String visit_time,
                                          @Query("buy_purpose") String buy_purpose,
                                          @Query("property_advicer_wish") String property_advicer_wish,
                                          @Query("signatory") String signatory,
                                          @Query("card_img_url") String card_img_url,
                                          @Query("visit_img_url") String visit_img_url,
                                          @Query("verify_img_url") String verify_img_url,
                                          @Query("comment") String comment,
                                          @Query("tel") String tel,
                                          @Query("property_advicer_wish_id") String property_advicer_wish_id,
                                          @Query("rule_type") String rule_type);

    /**
     * Takes no arguments, so the request is just the path. The raw envelope is the only reply.
     */
    @GET("tradeApp/work/flushDate")
    Observable<BaseResponse> flushDate();

    /**
     * Returns the same NHPrecommendValidDetail type as getValidDetail but from a project-level
     * path. Both replies therefore map onto one model class.
     */
    @GET("tradeApp/work/project/dealDisabledDetail")
    Observable<BaseResponse<NHPrecommendValidDetail>> getAValidDetail(@Query("client_id") String client_id);

    /**
     * Merges two visitor groups. The ids go under distinct keys, so swapping the arguments swaps
     * which group is sent as main_group_id and which as subsidiary_group_id.
     */
    @POST("tradeApp/client/mergeGroup")
    Observable<BaseResponse> mergeGroup(@Query("main_group_id") String main_group_id, @Query("subsidiary_group_id") String subsidiary_group_id);

    /**
     * Fetches per-project counters as one WorkMsgCountEntity. A null project_id drops the key, so
     * the request then carries no query at all.
     */
    @GET("tradeApp/work/count")
    Observable<BaseResponse<WorkMsgCountEntity>> getWorkMsgCount(@Query("project_id") String project_id);

    /**
     * Marks one message through a GET whose only input is the message_id query key. Only the raw
     * envelope is returned.
     */
    @GET("tradeApp/handle/message/read")
    Observable<BaseResponse> setRead(@Query("message_id") String message_id);

    //意向客户
    @GET("tradeApp/project/client/need/get")
    Observable<BaseResponse<ClientNeed>> getClientNeed(@Query("client_id") String client_id);

    //主要意向
    @GET("tradeApp/client/needInfo")
    Observable<BaseResponse<ClientNeedInfo>> getClientNeddInfo(@Query("client_id") String client_id);

    /**
     * The path begins with sale/app rather than tradeApp, so it resolves to a different tree under
     * the same base URL. page is an int and is always written, e.g. page 1 yields ?page=1.
     */
    @GET("sale/app/work/sockChat/list")
    Observable<BaseResponse<OnlineTakeBean>> getOnlineTake(@Query("page") int page);

    /**
     * Appeal list with page before search, like the butter lists. No project-scoped overload
     * exists for it.
     */
    @GET("tradeApp/work/broker/appeal")
    Observable<BaseResponse<NHRappeal>> getNHPAppealList(@Query("page") String page, @Query("search") String search);

    /**
     * Appeal detail is keyed by appeal_id, not by the client_id that the other detail calls use.
     */
    @GET("tradeApp/work/broker/appealDetail")
    Observable<BaseResponse<NHRappealDetail>> getNHPAppealDetail(@Query("appeal_id") String appeal_id);

    /**
     * Reads a Sign entity for one client_id from the tradeApp/sign tree that the next two calls
     * also use.
     */
    @GET("tradeApp/sign/nextAgent")
    Observable<BaseResponse<Sign>> getSign(@Query("client_id") String client_id);

    /**
     * A GET that sends client_id, agent_id and a comment to tradeApp/sign/value. The comment text
     * travels URL-encoded in the query, so its length adds directly to the URL.
     */
    @GET("tradeApp/sign/value")
    Observable<BaseResponse> waitConfirm(@Query("client_id") String client_id, @Query("agent_id") String agent_id,@Query("comment") String comment);

    /**
     * GET to tradeApp/sign/disabled with client_id, a disabled_state value and a comment. As with
     * waitConfirm, the comment goes URL-encoded into the query string.
     */
    @GET("tradeApp/sign/disabled")
    Observable<BaseResponse> custormerDisabled(@Query("client_id") String client_id, @Query("disabled_state") String disabled_state,@Query("comment") String comment);

    /**
     * Project-scoped, searchable, paged list from the recommend path, returned as a Visit wrapper.
     * page is a String.
     */
    @GET("tradeApp/work/client/recommend/list")
    Observable<BaseResponse<Visit>> getList(@Query("project_id") String project_id, @Query("search") String search, @Query("page") String page);

    /**
     * The payload is declared as a concrete ArrayList of Log rather than the List interface used
     * elsewhere. Callers receive it as an ArrayList without casting.
     */
    @GET("tradeApp/project/duty/visit/log")
    Observable<BaseResponse<ArrayList<Log>>> log(@Query("project_id") String project_id);

    /**
     * Checks a phone number within a project. is_client is a String flag passed through unchanged,
     * and the reply payload is a String.
     */
    @GET("tradeApp/tel/repeatCheck")
    Observable<BaseResponse<String>> repeatCheck(@Query("project_id") String project_id, @Query("tel") String tel, @Query("is_client") String is_client);

    /**
     * Project-scoped, searchable, paged merchant list returned as a ShopList wrapper, with search
     * before page.
     */
    @GET("tradeApp/projectBusiness/getList")
    Observable<BaseResponse<ShopList>> getShopList(@Query("project_id") String project_id, @Query("search") String search, @Query("page") String page);

    /**
     * Returns a bare List of Res for a project from the projectBusiness tree.
     */
    @GET("tradeApp/projectBusiness/getSourceList")
    Observable<BaseResponse<List<Res>>> getSourceList(@Query("project_id") String project_id);

    /**
     * Keyed by company_id rather than project_id, unlike its neighbours. The payload is a bare
     * List of FormatList.
     */
    @GET("tradeApp/projectBusiness/getFormatList")
    Observable<BaseResponse<List<FormatList>>> getFormatList(@Query("company_id") String company_id);

    //业态搜索
    @GET("tradeApp/projectBusiness/getBrandList")
    Observable<BaseResponse<List<Brand>>> getBrandList(@Query("project_id") String project_id, @Query("search") String search);

    //认购详情
    @GET("tradeApp/project/house/getProjectSubDetail")
    Observable<BaseResponse<BuyDetail>> getBuyDetail(@Query("sub_id") String sub_id, @Query("house_id") String house_id);

    //合同详情
    @GET("tradeApp/project/house/getProjectContractDetail")
    Observable<BaseResponse<ContractDetail>> getContractDetail(@Query("contract_id") String contract_id, @Query("house_id") String house_id);

    //商家详情
    @GET("tradeApp/projectBusiness/Detail")
    Observable<BaseResponse<ShopDetail>> getShopDetail(@Query("business_id") String business_id);


    /**
     * Returns merchant need options for a project as a bare List of ShopNeed. In the add and
     * update merchant calls that follow, address and comment appear in opposite orders: address
     * before comment when adding, comment before address when updating. Both are Strings, so
     * copying an argument list from one to the other swaps the two values without a compile error.
     * The update call also has no contact or contact_tel parameters.
     */
    @GET("tradeApp/projectBusiness/getNeedList")
    Observable<BaseResponse<List<ShopNeed>>> getNeedList(@Query("project_id") String project_id);


    //添加商铺客源
    @POST("tradeApp/projectBusiness/add")
    Observable<BaseResponse<Integer>> addBusiness(@Query("project_id") String project_id,
                                                  @Query("format_list") String format_list,
                                                  @Query("source_list") String source_list,
                                                  @Query("lease_size") String lease_size,
                                                  @Query("lease_money") String lease_money,
                                                  @Query("business_name") String business_name,
                                                  @Query("business_type") String business_type,
                                                  @Query("business_name_short") String business_name_short,
                                                  @Query("contact") String contact,
                                                  @Query("contact_tel") String contact_tel,
                                                  @Query("province") String province,
                                                  @Query("city") String city,
                                                  @Query("district") String district,
                                                  @Query("resource_list") String resource_list,
                                                  @Query("need_list") String need_list,
                                                  @Query("follow_list") String follow_list,
                                                  @Query("address") String address,
                                                  @Query("comment") String comment,
                                                  @Query("contact_list") String contact_list);

    //修改商铺客源
    @POST("tradeApp/projectBusiness/update")
    Observable<BaseResponse> updateBusiness(@Query("business_id") String business_id,
                                            @Query("format_list") String format_list,
                                            @Query("source_list") String source_list,
                                            @Query("lease_size") String lease_size,
                                            @Query("lease_money") String lease_money,
                                            @Query("business_name") String business_name,
                                            @Query("business_type") String business_type,
                                            @Query("business_name_short") String business_name_short,
                                            @Query("province") String province,
                                            @Query("city") String city,
                                            @Query("district") String district,
                                            @Query("resource_list") String resource_list,
                                            @Query("need_list") String need_list,
                                            @Query("follow_list") String follow_list,
                                            @Query("comment") String comment,
                                            @Query("address") String address,
                                            @Query("contact_list") String contact_list);

    //项目顾问
    @GET("user/project/advicer")
    Observable<BaseResponse<Advicer>> getAdvicer(@Query("project_id") String project_id);

    //项目经纪顾问
    @GET("user/project/getAdvicer")
    Observable<BaseResponse<Advicer>> getAgentAdvicer(@Query("project_id") String project_id);

    //值班公司列表
    @GET("tradeApp/project/duty/company/list")
    Observable<BaseResponse<List<WorkShiftCompanyEntity>>> getCompanyList(@Query("project_id") String project_id);

    //值班公司新增
    @POST("tradeApp/project/duty/company/add")
    Observable<BaseResponse<String>> addCompanyOrUser(@Query("duty_id") String duty_id, @Query("company_id") String company_id, @Query("sort") String sort, @Query("person_list") String person_list);

    //岗位列表
    @GET("tradeApp/company/getPostList")
    Observable<BaseResponse<List<PostEty>>> getPostList(@Query("project_id") String project_id);

    //值班公司人员列表
    @GET("tradeApp/project/duty/company/person/list")
    Observable<BaseResponse<List<WorkShiftPeopleEntity>>> getPeopleList(@Query("company_id") String company_id);

    /**
     * Despite its name, this posts to the duty company update path. What happens to the record is
     * carried by the disabled_state value the caller passes.
     */
    @POST("tradeApp/project/duty/company/update")
    Observable<BaseResponse<String>> deleteCompany(@Query("duty_company_id") String duty_company_id, @Query("disabled_state") String disabled_state);

    /**
     * Updates one duty agent by duty_agent_id with sort, state, disabled_state and reserve_agent.
     * Any of these passed as null is omitted from the URL.
     */
    @POST("tradeApp/project/duty/agent/update")
    Observable<BaseResponse<String>> updateWorkShiftUser(@Query("duty_agent_id") String duty_agent_id, @Query("sort") String sort, @Query("state") String state, @Query("disabled_state") String disabled_state, @Query("reserve_agent") String reserve_agent);

    //修改排班基本信息
    @POST("tradeApp/project/duty/update")
    Observable<BaseResponse<String>> updateBasic(@Query("duty_id") String duty_id,
                                                 @Query("duty_time") String duty_time,
                                                 @Query("exchange_time_min") String exchange_time_min,
                                                 @Query("tip_time_min") String tip_time_min,
                                                 @Query("start_time") String start_time,
                                                 @Query("end_time") String end_time);

    //查看排班详情
    @GET("tradeApp/project/duty/detail")
    Observable<BaseResponse<WorkShiftDetailEntity>> getWorkShiftDetail(@Query("project_id") String project_id,
                                                                       @Query("type") String type
    );


    //新增排班
    @POST("tradeApp/project/duty/add")
    Observable<BaseResponse<String>> addDuty(@Query("project_id") String project_id,
                                             @Query("duty_time") String duty_time,
                                             @Query("exchange_time_min") String exchange_time_min,
                                             @Query("tip_time_min") String tip_time_min,
                                             @Query("start_time") String start_time,
                                             @Query("end_time") String end_time,
                                             @Query("person_list") String person_list,
                                             @Query("company_list") String company_list);

    //所有组织角色列表
    @GET("tradeApp/project/role/listAll")
    Observable<BaseResponse<List<RoleList>>> getRoleListAll(@Query("project_id") String project_id,
                                                            @Query("company_id") String company_id);

    //角色组织成员列表
    @GET("tradeApp/project/role/person/list")
    Observable<BaseResponse<List<RolePerson>>> getRoleListPerson(@Query("project_id") String project_id,
                                                                 @Query("role_id") String role_id);

    //开始值班
    @GET("tradeApp/project/duty/start")
    Observable<BaseResponse<String>> dutyStart(@Query("project_id") String project_id);

    /**
     * Sends only project_id to duty/next, mirroring dutyStart above. Both are GET calls, and both
     * read a String payload.
     */
    @GET("tradeApp/project/duty/next")
    Observable<BaseResponse<String>> dutyNext(@Query("project_id") String project_id);


    //房源信息
    @GET("tradeApp/project/house/getHouseInfo")
    Observable<BaseResponse<HouseInfoEntity>> getHouseInfo(@Query("house_id") String house_id);

    //楼栋列表
    @GET("tradeApp/project/house/getBuildList")
    Observable<BaseResponse<List<BuildListEntity>>> getBuildList(@Query("info_id") String info_id);

    //楼栋单元信息
    @GET("tradeApp/project/house/getHouseDetail")
    Observable<BaseResponse<List<BuildInfoEntity>>> getBuildInfo(@Query("build_id") String build_id, @Query("unit_id") String unit_id);

    //认购列表
    @GET("tradeApp/project/house/getProjectSubList")
    Observable<BaseResponse<BuySubList>> getBuyList(@Query("project_id") String project_id, @Query("search") String search,
                                                    @Query("page") String page, @Query("receive_state") String receive_state,
                                                    @Query("start_time") String start_time, @Query("end_time") String end_time);

    //合同列表
    @GET("tradeApp/project/house/getProjectContractList")
    Observable<BaseResponse<ContractList>> getContractList(@Query("project_id") String project_id, @Query("search") String search,
                                                           @Query("page") String page, @Query("receive_state") String receive_state,
                                                           @Query("start_time") String start_time, @Query("end_time") String end_time);


    //折扣信息列表
    @GET("tradeApp/project/house/getDiscountList")
    Observable<BaseResponse<List<DiscountList>>> getDiscountList(@Query("batch_id") String batch_id, @Query("build_id") String build_id, @Query("unit_id") String unit_id);

    //流程列表
    @GET("tradeApp/project/getProgressList")
    Observable<BaseResponse<ProList>> getProgressList(
            @Query("type") String type,
            @Query("id") String id);


    /**
     * Creates a subscription record with twenty-five String arguments. Prices and dates are
     * Strings, so the caller picks their format and Retrofit only URL-encodes them, e.g.
     * "1250000.00" arrives as sub_total_price=1250000.00. The *_list values and pay_info are
     * strings the caller has serialized beforehand.
     */
    @POST("tradeApp/project/house/addProjectSub")
    Observable<BaseResponse> addProjectSub(@Query("project_id") String project_id,
                                           @Query("house_id") String house_id,
                                           @Query("beneficiary_list") String beneficiary_list,
                                           @Query("sub_code") String sub_code,
                                           @Query("pay_way") String pay_way,
                                           @Query("sub_total_price") String sub_total_price,
                                           @Query("discount_list") String discount_list,
                                           @Query("sub_unit_price") String sub_unit_price,
                                           @Query("build_unit_price") String build_unit_price,
                                           @Query("inner_unit_price") String inner_unit_price,
                                           @Query("sale_unit_price") String sale_unit_price,
                                           @Query("down_pay") String down_pay,
                                           @Query("own_time") String own_time,
                                           @Query("sub_time") String sub_time,
                                           @Query("sign_time") String sign_time,
                                           @Query("sign_limit_time") String sign_limit_time,
                                           @Query("advicer_list") String advicer_list,
                                           @Query("enclosure_list") String enclosure_list,
                                           @Query("pay_info") String pay_info,
                                           @Query("downpayment_repay_list") String downpayment_repay_list,
                                           @Query("progress_id") String progress_id,
                                           @Query("from_type") String from_type,
                                           @Query("from_id") String from_id,
                                           @Query("param") String param,
                                           @Query("type") String type);

    /**
     * Edits a subscription by sub_id. The next twenty arguments match addProjectSub in order, but
     * progress_id, from_type, from_id, param and type are absent, so this call sends no progress
     * data.
     */
    @POST("tradeApp/project/house/updateProjectSub")
    Observable<BaseResponse> updateProjectSub(@Query("sub_id") String sub_id,
                                              @Query("project_id") String project_id,
                                              @Query("house_id") String house_id,
                                              @Query("beneficiary_list") String beneficiary_list,
                                              @Query("sub_code") String sub_code,
                                              @Query("pay_way") String pay_way,
                                              @Query("sub_total_price") String sub_total_price,
                                              @Query("discount_list") String discount_list,
                                              @Query("sub_unit_price") String sub_unit_price,
                                              @Query("build_unit_price") String build_unit_price,
                                              @Query("inner_unit_price") String inner_unit_price,
                                              @Query("sale_unit_price") String sale_unit_price,
                                              @Query("down_pay") String down_pay,
                                              @Query("own_time") String own_time,
                                              @Query("sub_time") String sub_time,
                                              @Query("sign_time") String sign_time,
                                              @Query("sign_limit_time") String sign_limit_time,
                                              @Query("advicer_list") String advicer_list,
                                              @Query("enclosure_list") String enclosure_list,
                                              @Query("pay_info") String pay_info,
                                              @Query("downpayment_repay_list") String downpayment_repay_list);

    /**
     * One of four methods that post to tradeApp/project/change; changeSub, changeContract and
     * changeOrder are the others. This one sends primary_id and progress_defined_id, the twenty
     * subscription fields, then progress_id, param and type, for twenty-five arguments. It has no
     * from_type or from_id.
     */
    @POST("tradeApp/project/change")
    Observable<BaseResponse> changeBuy(@Query("primary_id") String primary_id,
                                       @Query("progress_defined_id") String progress_defined_id,
                                       @Query("project_id") String project_id,
                                       @Query("house_id") String house_id,
                                       @Query("beneficiary_list") String beneficiary_list,
                                       @Query("sub_code") String sub_code,
                                       @Query("pay_way") String pay_way,
                                       @Query("sub_total_price") String sub_total_price,
                                       @Query("discount_list") String discount_list,
                                       @Query("sub_unit_price") String sub_unit_price,
                                       @Query("build_unit_price") String build_unit_price,
                                       @Query("inner_unit_price") String inner_unit_price,
                                       @Query("sale_unit_price") String sale_unit_price,
                                       @Query("down_pay") String down_pay,
                                       @Query("own_time") String own_time,
                                       @Query("sub_time") String sub_time,
                                       @Query("sign_time") String sign_time,
                                       @Query("sign_limit_time") String sign_limit_time,
                                       @Query("advicer_list") String advicer_list,
                                       @Query("enclosure_list") String enclosure_list,
                                       @Query("pay_info") String pay_info,
                                       @Query("downpayment_repay_list") String downpayment_repay_list,
                                       @Query("progress_id") String progress_id,
                                       @Query("param") String param,
                                       @Query("type") String type);

    /**
     * Same as changeBuy but with from_type and from_id inserted between progress_id and param, for
     * twenty-seven arguments. The two methods differ only in that count, so a call intended for
     * one cannot compile against the other.
     */
    @POST("tradeApp/project/change")
    Observable<BaseResponse> changeSub(@Query("primary_id") String primary_id,
                                       @Query("progress_defined_id") String progress_defined_id,
                                       @Query("project_id") String project_id,
                                       @Query("house_id") String house_id,
                                       @Query("beneficiary_list") String beneficiary_list,
                                       @Query("sub_code") String sub_code,
                                       @Query("pay_way") String pay_way,
                                       @Query("sub_total_price") String sub_total_price,
                                       @Query("discount_list") String discount_list,
                                       @Query("sub_unit_price") String sub_unit_price,
                                       @Query("build_unit_price") String build_unit_price,
                                       @Query("inner_unit_price") String inner_unit_price,
                                       @Query("sale_unit_price") String sale_unit_price,
                                       @Query("down_pay") String down_pay,
                                       @Query("own_time") String own_time,
                                       @Query("sub_time") String sub_time,
                                       @Query("sign_time") String sign_time,
                                       @Query("sign_limit_time") String sign_limit_time,
                                       @Query("advicer_list") String advicer_list,
                                       @Query("enclosure_list") String enclosure_list,
                                       @Query("pay_info") String pay_info,
                                       @Query("downpayment_repay_list") String downpayment_repay_list,
                                       @Query("progress_id") String progress_id,
                                       @Query("from_type") String from_type,
                                       @Query("from_id") String from_id,
                                       @Query("param") String param,
                                       @Query("type") String type);


    /**
     * Contract counterpart of addProjectSub. The keys contract_code, contract_total_price,
     * contract_unit_price and contract_time replace the sub_* keys, with the same
     * twenty-five-argument layout.
     */
    @POST("tradeApp/project/house/addProjectContract")
    Observable<BaseResponse> addProjectContract(@Query("project_id") String project_id,
                                                @Query("house_id") String house_id,
                                                @Query("beneficiary_list") String beneficiary_list,
                                                @Query("contract_code") String contract_code,
                                                @Query("pay_way") String pay_way,
                                                @Query("contract_total_price") String contract_total_price,
                                                @Query("discount_list") String discount_list,
                                                @Query("contract_unit_price") String contract_unit_price,
                                                @Query("build_unit_price") String build_unit_price,
                                                @Query("inner_unit_price") String inner_unit_price,
                                                @Query("sale_unit_price") String sale_unit_price,
                                                @Query("down_pay") String down_pay,
                                                @Query("own_time") String own_time,
                                                @Query("contract_time") String contract_time,
                                                @Query("sign_time") String sign_time,
                                                @Query("sign_limit_time") String sign_limit_time,
                                                @Query("advicer_list") String advicer_list,
                                                @Query("enclosure_list") String enclosure_list,
                                                @Query("pay_info") String pay_info,
                                                @Query("downpayment_repay_list") String downpayment_repay_list,
                                                @Query("progress_id") String progress_id,
                                                @Query("from_type") String from_type,
                                                @Query("from_id") String from_id,
                                                @Query("param") String param,
                                                @Query("type") String type);

    /**
     * Edits a contract by contract_id with the twenty contract fields. As with updateProjectSub,
     * it sends no progress_id, from_type, from_id, param or type.
     */
    @POST("tradeApp/project/house/updateProjectContract")
    Observable<BaseResponse> updateProjectContract(@Query("contract_id") String contract_id,
                                                   @Query("project_id") String project_id,
                                                   @Query("house_id") String house_id,
                                                   @Query("beneficiary_list") String beneficiary_list,
                                                   @Query("contract_code") String contract_code,
                                                   @Query("pay_way") String pay_way,
                                                   @Query("contract_total_price") String contract_total_price,
                                                   @Query("discount_list") String discount_list,
                                                   @Query("contract_unit_price") String contract_unit_price,
                                                   @Query("build_unit_price") String build_unit_price,
                                                   @Query("inner_unit_price") String inner_unit_price,
                                                   @Query("sale_unit_price") String sale_unit_price,
                                                   @Query("down_pay") String down_pay,
                                                   @Query("own_time") String own_time,
                                                   @Query("contract_time") String contract_time,
                                                   @Query("sign_time") String sign_time,
                                                   @Query("sign_limit_time") String sign_limit_time,
                                                   @Query("advicer_list") String advicer_list,
                                                   @Query("enclosure_list") String enclosure_list,
                                                   @Query("pay_info") String pay_info,
                                                   @Query("downpayment_repay_list") String downpayment_repay_list);

    /**
     * Contract form of the shared project/change call, with twenty-seven arguments laid out like
     * changeSub but using contract_* keys. The keys present are what distinguish it on the server
     * from the sub and row forms.
     */
    @POST("tradeApp/project/change")
    Observable<BaseResponse> changeContract(@Query("primary_id") String primary_id,
                                            @Query("progress_defined_id") String progress_defined_id,
                                            @Query("project_id") String project_id,
                                            @Query("house_id") String house_id,
                                            @Query("beneficiary_list") String beneficiary_list,
                                            @Query("contract_code") String contract_code,
                                            @Query("pay_way") String pay_way,
                                            @Query("contract_total_price") String contract_total_price,
                                            @Query("discount_list") String discount_list,
                                            @Query("contract_unit_price") String contract_unit_price,
                                            @Query("build_unit_price") String build_unit_price,
                                            @Query("inner_unit_price") String inner_unit_price,
                                            @Query("sale_unit_price") String sale_unit_price,
                                            @Query("down_pay") String down_pay,
                                            @Query("own_time") String own_time,
                                            @Query("contract_time") String contract_time,
                                            @Query("sign_time") String sign_time,
                                            @Query("sign_limit_time") String sign_limit_time,
                                            @Query("advicer_list") String advicer_list,
                                            @Query("enclosure_list") String enclosure_list,
                                            @Query("pay_info") String pay_info,
                                            @Query("downpayment_repay_list") String downpayment_repay_list,
                                            @Query("progress_id") String progress_id,
                                            @Query("from_type") String from_type,
                                            @Query("from_id") String from_id,
                                            @Query("param") String param,
                                            @Query("type") String type);

    //获取流程
    @GET("tradeApp/getProgress")
    Observable<BaseResponse<List<RowProgress>>> getProgress(@Query("project_id") String project_id, @Query("config_type") String config_type, @Query("progress_defined_id") String progress_defined_id);

    /**
     * Takes the same three arguments as getProgress above but reads from project/progress/get.
     * Both return a bare List of RowProgress.
     */
    @GET("tradeApp/project/progress/get")
    Observable<BaseResponse<List<RowProgress>>> getRowProgress(@Query("project_id") String project_id, @Query("config_type") String config_type, @Query("progress_defined_id") String progress_defined_id);

    /**
     * Posts a refusal for one log_id with a comment. shopex below hits the same path with extra
     * type and from_type keys.
     */
    @POST("tradeApp/project/progress/refuse")
    Observable<BaseResponse> ex(@Query("log_id") String log_id, @Query("comment") String comment);

    /**
     * Posts an approval for one log_id. agent_list is a caller-serialized string, and type and
     * step_type are passed through as given.
     */
    @POST("tradeApp/project/progress/pass")
    Observable<BaseResponse> pass(@Query("log_id") String log_id, @Query("agent_list") String agent_list, @Query("type") String type, @Query("step_type") String step_type, @Query("comment") String comment);

    /**
     * Refusal on the same path as ex, with type and from_type added. The Java parameter fromType
     * is sent under the key from_type.
     */
    @POST("tradeApp/project/progress/refuse")
    Observable<BaseResponse> shopex(@Query("log_id") String log_id, @Query("type") String type, @Query("from_type") String fromType, @Query("comment") String comment);

    /**
     * Identical in path, keys and order to pass above, so the two produce the same request for the
     * same arguments.
     */
    @POST("tradeApp/project/progress/pass")
    Observable<BaseResponse> shoppass(@Query("log_id") String log_id, @Query("agent_list") String agent_list, @Query("type") String type, @Query("step_type") String step_type, @Query("comment") String comment);

    /**
     * Creates a merchant subscription with thirty-one String arguments. The record can be tied to
     * a prior one through from_type and from_id and to a merchant through business_id and
     * from_business_id. stage_list, shop_list, advicer_list, enclosure_list and contact_list are
     * caller-serialized strings.
     */
    @POST("tradeApp/trade/sub/add")
    Observable<BaseResponse> addSubBusiness(@Query("project_id") String project_id,
                                            @Query("shop_list") String shop_list,
                                            @Query("sub_code") String sub_code,
                                            @Query("from_type") String from_type,
                                            @Query("from_id") String from_id,
                                            @Query("charge_company_id") String charge_company_id,
                                            @Query("card_type") String card_type,
                                            @Query("signatory") String signatory,
                                            @Query("deposit") String deposit,
                                            @Query("card_num") String card_num,
                                            @Query("pay_way") String pay_way,
                                            @Query("down_pay") String down_pay,
                                            @Query("sign_time") String sign_time,
                                            @Query("rent_month_num") String rent_month_num,
                                            @Query("start_time") String start_time,
                                            @Query("end_time") String end_time,
                                            @Query("sub_time") String sub_time,
                                            @Query("open_time") String open_time,
                                            @Query("remind_time") String remind_time,
                                            @Query("advicer_list") String advicer_list,
                                            @Query("enclosure_list") String enclosure_list,
                                            @Query("stage_list") String stage_list,
                                            @Query("current_progress") String current_progress,
                                            @Query("param") String param,
                                            @Query("type") String type,
                                            @Query("step_type") String step_type,
                                            @Query("business_id") String business_id,
                                            @Query("from_business_id") String from_business_id,
                                            @Query("business_info") String business_info,
                                            @Query("free_id") String free_id,
                                            @Query("contact_list") String contact_list);

    /**
     * Edits a merchant subscription by sub_id with twenty-two arguments. It has no project_id or
     * advicer_list, and business_id sits third here rather than near the end as in addSubBusiness,
     * so argument lists cannot be copied between the two.
     */
    @POST("tradeApp/trade/sub/update")
    Observable<BaseResponse> updateSubBusiness(@Query("sub_id") String sub_id,
                                               @Query("shop_list") String shop_list,
                                               @Query("business_id") String business_id,
                                               @Query("sub_code") String sub_code,
                                               @Query("card_type") String card_type,
                                               @Query("signatory") String signatory,
                                               @Query("deposit") String deposit,
                                               @Query("card_num") String card_num,
                                               @Query("pay_way") String pay_way,
                                               @Query("down_pay") String down_pay,
                                               @Query("sign_time") String sign_time,
                                               @Query("rent_month_num") String rent_month_num,
                                               @Query("start_time") String start_time,
                                               @Query("end_time") String end_time,
                                               @Query("sub_time") String sub_time,
                                               @Query("open_time") String open_time,
                                               @Query("remind_time") String remind_time,
                                               @Query("enclosure_list") String enclosure_list,
                                               @Query("stage_list") String stage_list,
                                               @Query("business_info") String business_info,
                                               @Query("free_id") String free_id,
                                               @Query("contact_list") String contact_list);

    /**
     * Deletes a merchant subscription by sub_id, sending a comment alongside it in the query.
     */
    @POST("tradeApp/trade/sub/TradeSubDel")
    Observable<BaseResponse> tradeSubDel(@Query("sub_id") String sub_id,
                                         @Query("comment") String comment);

    /**
     * Project-scoped, searchable, paged list of merchant subscriptions, returned as a SubShopList
     * wrapper.
     */
    @GET("tradeApp/trade/sub/getTradeSubList")
    Observable<BaseResponse<SubShopList>> getSubShopList(@Query("project_id") String project_id,
                                                         @Query("search") String search,
                                                         @Query("page") String page);

    /**
     * Detail of one merchant subscription by sub_id, returned as a SubDetail.
     */
    @GET("tradeApp/trade/sub/getTradeSubDetail")
    Observable<BaseResponse<SubDetail>> getSubDetail(@Query("sub_id") String sub_id);

    /**
     * Generic disable call: type selects the kind of record, id names it, and disabled_reason is
     * sent as text. All three are query keys on a POST.
     */
    @POST("tradeApp/project/disabled")
    Observable<BaseResponse> disabled(@Query("type") String type,
                                      @Query("id") String id,
                                      @Query("disabled_reason") String disabled_reason);

    /**
     * Same path and keys as getProgressList above, so for equal arguments the two calls send
     * identical requests and share the ProList reply type.
     */
    @GET("tradeApp/project/getProgressList")
    Observable<BaseResponse<ProList>> getShopProgressList(@Query("type") String type, @Query("id") String id);

    //根据物业类型获取意向信息
    @GET("tradeApp/project/config/property/config/list")
    Observable<BaseResponse<List<NeedBean>>> getIntentList(@Query("property_id") String property_id);

    //意向详情
    @GET("tradeApp/row/getTradeRowDetail")
    Observable<BaseResponse<IntentDetail>> getIntentDetail(@Query("row_id") String row_id);

    //新增意向信息
    @POST("tradeApp/work/client/auto/need/add")
    Observable<BaseResponse<String>> addIntent(@Query("group_id") String group_id,
                                               @Query("need_list") String need_list);

    //修改意向信息
    @POST("tradeApp/work/client/auto/need/update")
    Observable<BaseResponse<String>> updateIntent(@Query("need_id") String need_id,
                                                  @Query("property_id") String property_id,
                                                  @Query("config_id") String config_id,
                                                  @Query("value_id") String value_id,
                                                  @Query("value") String value,
                                                  @Query("state") String state);

    //删除意向
    @POST("tradeApp/work/client/auto/need/del")
    Observable<BaseResponse<String>> detelIntent(@Query("property_id") String property_id,
                                                 @Query("group_id") String group_id);

    //意向列表
    @GET("tradeApp/row/getTradeRowList")
    Observable<BaseResponse<RowList>> getTradeRowList(@Query("project_id") String project_id,
                                                      @Query("search") String search,
                                                      @Query("page") String page);

    /**
     * Returns a bare List of RowType for a project from the project/row tree.
     */
    @GET("tradeApp/project/row/getRowList")
    Observable<BaseResponse<List<RowType>>> getRowTypeList(@Query("project_id") String project_id);

    /**
     * Paged, searchable row list with receive_state and a start/end time window. It uses the same
     * six-key layout as getBuyList and getContractList.
     */
    @GET("tradeApp/project/row/getProjectRowList")
    Observable<BaseResponse<OrderList>> getOrderList(@Query("project_id") String project_id,
                                                     @Query("search") String search,
                                                     @Query("page") String page,
                                                     @Query("receive_state") String receive_state,
                                                     @Query("start_time") String start_time,
                                                     @Query("end_time") String end_time);

    /**
     * Detail of one row by row_id from the project/row tree. This differs from getIntentDetail,
     * which reads row_id from tradeApp/row.
     */
    @GET("tradeApp/project/row/getRowDetail")
    Observable<BaseResponse<RowDetail>> getRowDetail(@Query("row_id") String row_id);

    //新增意向
    @POST("tradeApp/row/add")
    Observable<BaseResponse> addIntentBusiness(@Query("shop_list") String shop_list,
                                               @Query("project_id") String project_id,
                                               @Query("row_code") String row_code,
                                               @Query("from_id") String from_id,
                                               @Query("charge_company_id") String charge_company_id,
                                               @Query("rent") String rent,
                                               @Query("sign_time") String sign_time,
                                               @Query("start_time") String start_time,
                                               @Query("end_time") String end_time,
                                               @Query("advicer_list") String advicer_list,
                                               @Query("enclosure_list") String enclosure_list,
                                               @Query("current_progress") String current_progress,
                                               @Query("param") String param,
                                               @Query("type") String type,
                                               @Query("step_type") String step_type,
                                               @Query("sincerity") String sincerity,
                                               @Query("business_info") String business_info,
                                               @Query("comment3") String comment3,
                                               @Query("from_type") String from_type,
                                               @Query("contact_list") String contact_list);


    //修改意向
    @POST("tradeApp/row/updateTradeRow")
    Observable<BaseResponse> updateTradeRow(@Query("shop_list") String shop_list,
                                            @Query("project_id") String project_id,
                                            @Query("row_code") String row_code,
                                            @Query("from_id") String from_id,
                                            @Query("charge_company_id") String charge_company_id,
                                            @Query("sign_time") String sign_time,
                                            @Query("start_time") String start_time,
                                            @Query("end_time") String end_time,
                                            @Query("advicer_list") String advicer_list,
                                            @Query("enclosure_list") String enclosure_list,
                                            @Query("row_id") String row_id,
                                            @Query("sincerity") String sincerity,
                                            @Query("business_info") String business_info,
                                            @Query("comment3") String comment3,
                                            @Query("contact_list") String contact_list);

    /**
     * Deletes a trade row by row_id with a comment. It pairs with the addIntentBusiness and
     * updateTradeRow calls above, which also live under tradeApp/row.
     */
    @POST("tradeApp/row/TradeRowDel")
    Observable<BaseResponse> tradeRowDel(@Query("row_id") String row_id,
                                         @Query("comment") String comment);

    /**
     * Creates a row with sixteen String arguments, including progress_id, param, type and
     * step_type for its first approval step.
     */
    @POST("tradeApp/project/row/addRow")
    Observable<BaseResponse> addOrder(@Query("project_id") String project_id,
                                      @Query("config_id") String config_id,
                                      @Query("beneficiary_list") String beneficiary_list,
                                      @Query("from_type") String from_type,
                                      @Query("from_id") String from_id,
                                      @Query("row_code") String row_code,
                                      @Query("sincerity") String sincerity,
                                      @Query("row_time") String row_time,
                                      @Query("end_time") String end_time,
                                      @Query("comment") String comment,
                                      @Query("advicer_list") String advicer_list,
                                      @Query("enclosure_list") String enclosure_list,
                                      @Query("progress_id") String progress_id,
                                      @Query("param") String param,
                                      @Query("type") String type,
                                      @Query("step_type") String step_type);

    /**
     * Row form of the shared project/change call. It sends primary_id and progress_defined_id
     * first, and unlike addOrder it has no from_type, from_id or step_type keys.
     */
    @POST("tradeApp/project/change")
    Observable<BaseResponse> changeOrder(@Query("primary_id") String primary_id,
                                         @Query("progress_defined_id") String progress_defined_id,
                                         @Query("project_id") String project_id,
                                         @Query("config_id") String config_id,
                                         @Query("beneficiary_list") String beneficiary_list,
                                         @Query("row_code") String row_code,
                                         @Query("sincerity") String sincerity,
                                         @Query("row_time") String row_time,
                                         @Query("end_time") String end_time,
                                         @Query("comment") String comment,
                                         @Query("advicer_list") String advicer_list,
                                         @Query("enclosure_list") String enclosure_list,
                                         @Query("progress_id") String progress_id,
                                         @Query("param") String param,
                                         @Query("type") String type);

    /**
     * Edits a row by row_id with thirteen arguments. It keeps from_type and from_id but sends no
     * progress keys.
     */
    @POST("tradeApp/project/row/updateRow")
    Observable<BaseResponse> updateRow(@Query("row_id") String row_id,
                                       @Query("project_id") String project_id,
                                       @Query("config_id") String config_id,
                                       @Query("beneficiary_list") String beneficiary_list,
                                       @Query("from_type") String from_type,
                                       @Query("from_id") String from_id,
                                       @Query("row_code") String row_code,
                                       @Query("sincerity") String sincerity,
                                       @Query("row_time") String row_time,
                                       @Query("end_time") String end_time,
                                       @Query("comment") String comment,
                                       @Query("advicer_list") String advicer_list,
                                       @Query("enclosure_list") String enclosure_list);

    /**
     * Paged, searchable list from the trade/contact path, whose reply is typed as a
     * ContractShopList.
     */
    @GET("tradeApp/trade/contact/getTradeContactList")
    Observable<BaseResponse<ContractShopList>> getTradeContactList(@Query("project_id") String project_id,
                                                                   @Query("search") String search,
                                                                   @Query("page") String page);

    /**
     * Creates a merchant contact record with thirty-four String arguments. Unlike addSubBusiness
     * it has no down_pay, but it adds differ_size, contact_time, rent_area and three separate
     * stage strings: stage_list, property_stage_list and cost_stage_list.
     */
    @POST("tradeApp/trade/contact/add")
    Observable<BaseResponse> addContactBusiness(@Query("project_id") String project_id,
                                                @Query("shop_list") String shop_list,
                                                @Query("contact_code") String contact_code,
                                                @Query("from_type") String from_type,
                                                @Query("from_id") String from_id,
                                                @Query("business_id") String business_id,
                                                @Query("differ_size") String differ_size,
                                                @Query("charge_company_id") String charge_company_id,
                                                @Query("card_type") String card_type,
                                                @Query("signatory") String signatory,
                                                @Query("deposit") String deposit,
                                                @Query("card_num") String card_num,
                                                @Query("pay_way") String pay_way,
                                                @Query("sign_time") String sign_time,
                                                @Query("rent_month_num") String rent_month_num,
                                                @Query("start_time") String start_time,
                                                @Query("end_time") String end_time,
                                                @Query("contact_time") String contact_time,
                                                @Query("open_time") String open_time,
                                                @Query("remind_time") String remind_time,
                                                @Query("advicer_list") String advicer_list,
                                                @Query("enclosure_list") String enclosure_list,
                                                @Query("stage_list") String stage_list,
                                                @Query("property_stage_list") String property_stage_list,
                                                @Query("cost_stage_list") String cost_stage_list,
                                                @Query("current_progress") String current_progress,
                                                @Query("param") String param,
                                                @Query("type") String type,
                                                @Query("step_type") String step_type,
                                                @Query("business_info") String business_info,
                                                @Query("free_id") String free_id,
                                                @Query("from_business_id") String from_business_id,
                                                @Query("contact_list") String contact_list,
                                                @Query("rent_area") String rent_area);

    /**
     * Edits a contact record by contact_id with twenty-seven arguments. It keeps advicer_list,
     * unlike updateSubBusiness, but drops project_id, from_type, from_id, from_business_id and the
     * progress keys.
     */
    @POST("tradeApp/trade/contact/update")
    Observable<BaseResponse> updateContactBusiness(@Query("contact_id") String contact_id,
                                                   @Query("shop_list") String shop_list,
                                                   @Query("contact_code") String contact_code,
                                                   @Query("business_id") String business_id,
                                                   @Query("differ_size") String differ_size,
                                                   @Query("charge_company_id") String charge_company_id,
                                                   @Query("card_type") String card_type,
                                                   @Query("signatory") String signatory,
                                                   @Query("deposit") String deposit,
                                                   @Query("card_num") String card_num,
                                                   @Query("pay_way") String pay_way,
                                                   @Query("sign_time") String sign_time,
                                                   @Query("rent_month_num") String rent_month_num,
                                                   @Query("start_time") String start_time,
                                                   @Query("end_time") String end_time,
                                                   @Query("contact_time") String contact_time,
                                                   @Query("open_time") String open_time,
                                                   @Query("remind_time") String remind_time,
                                                   @Query("advicer_list") String advicer_list,
                                                   @Query("enclosure_list") String enclosure_list,
                                                   @Query("stage_list") String stage_list,
                                                   @Query("property_stage_list") String property_stage_list,
                                                   @Query("cost_stage_list") String cost_stage_list,
                                                   @Query("business_info") String business_info,
                                                   @Query("free_id") String free_id,
                                                   @Query("contact_list") String contact_list,
                                                   @Query("rent_area") String rent_area);

    /**
     * Deletes a contact record by contact_id with a comment. The method name starts with a capital
     * letter, so callers must spell it exactly.
     */
    @POST("tradeApp/trade/contact/TradeContactDel")
    Observable<BaseResponse> TradeContactDel(@Query("contact_id") String contact_id,
                                             @Query("comment") String comment);

    /**
     * Detail of one contact record by contact_id, returned as a ContractShopDetail.
     */
    @GET("tradeApp/trade/contact/getTradeContactDetail")
    Observable<BaseResponse<ContractShopDetail>> getContactDetail(@Query("contact_id") String contact_id);


    /**
     * Returns a bare List of RentFreeEty for a project. The add and update calls above send a
     * separate free_id key.
     */
    @GET("tradeApp/project/getRentFreeList")
    Observable<BaseResponse<List<RentFreeEty>>> getRentFree(@Query("project_id") String project_id);

    /**
     * Checks a contact phone within a project, optionally against an existing business_id. A null
     * business_id drops that key from the URL.
     */
    @POST("tradeApp/projectBusiness/contactTelCheck")
    Observable<BaseResponse> contactTelCheck(@Query("project_id") String project_id,
                                             @Query("contact_tel") String contact_tel,
                                             @Query("business_id") String business_id);

    /**
     * Sends a serialized shop_list and stage_list and reads back a String payload. The caller must
     * serialize both lists the same way as for the subscription and contact calls.
     */
    @POST("tradeApp/trade/sub/checkRent")
    Observable<BaseResponse<String>> checkRent(@Query("shop_list") String shop_list,
                                               @Query("stage_list") String stage_list);


}
