/*
 * Declares the Retrofit endpoints the driver app calls for account, location, route, goods and
 * order operations; each method only describes the HTTP verb, path and parameters, and Retrofit
 * builds the requests. Most methods return an RxJava Observable, while uploadPicForAndroidV3,
 * recordLocationV3 and updatedVersion return a Call that the caller must execute or enqueue. Fixed
 * values such as source=4 and pageSize=10 are written into the paths, and @Query values are
 * appended after them; Retrofit omits a null @Query, while primitive parameters are always sent.
 */
package com.belnotec.truck.model.api;

import com.belnotec.truck.model.bean.AttentionInfo;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.model.bean.MsgCode;
import com.belnotec.truck.model.bean.MyMessageInfo;
import com.belnotec.truck.model.bean.UpdatedVersionInfo;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 司机端接口, 所有请求都附带公共参数 source=4
 */
public interface APIService {

	/**
	 * Values passed as the msgType argument of sendSms; as interface fields they are implicitly
	 * public static final.
	 */
	int MSG_TYPE_REGISTER = 1;
	int MSG_TYPE_SET_PASSWORD = 2;

	/**
	 * 上传图片
	 */
	@Headers("Content-Disposition:form-data; name=\"another\";filename=\"another.dex\"")
	@Multipart
	@POST("/servlet/UploadPicForAndroidV3?source=4")
	Call<HttpBean<String>> uploadPicForAndroidV3(
			@Query("bac") String bac,
			@Part("file\"; filename=\"image.png\" ") RequestBody file
	);

	// 发送短信验证码
	@GET("send_sms_v3?source=4")
	Observable<HttpBean<MsgCode>> sendSms(@Query("msgType") int msgType,
										  @Query("account") String account,
										  @Query("loginName") String loginName);

	/**
	 * Sends only the login name, as a query parameter; the answer comes back as the untyped String
	 * payload of the HttpBean.
	 */
	@GET("check_username_v3?source=4")
	Observable<HttpBean<String>> check_username_v3(@Query("loginName") String loginName);

	@FormUrlEncoded
	@POST("register_v3?source=4&usertype=2")
	Observable<HttpBean<Integer>> register(@Query("loginName") String loginName,
										   @Field("password") String password,
										   @Query("msgKey") String msgKey,
										   @Query("msgCode") String msgCode,
										   @Query("recommendCode") String recommendCode);

	/**
	 * Same split as register: loginName goes in the query and password in the form body, and the
	 * payload is parsed as DriverInfo.
	 */
	@FormUrlEncoded
	@POST("login_for_driver_v3?source=4")
	Observable<HttpBean<DriverInfo>> login(@Query("loginName") String loginName,
										 @Field("password") String password);

	// 上报位置
	@GET("record_location_v3?source=4")
	Call<HttpBean<String>> recordLocationV3(@Query("userId") int userId,
											@Query("longitude") double longitude,
											@Query("latitude") double latitude,
											@Query("loginName") String loginName,
											@Query("timestamp") long timestamp,
											@Query("userToken") String userToken);

	// 检查版本更新
	@GET("check_vesion_v3?source=4")
	Call<UpdatedVersionInfo> updatedVersion(@Query("vesionId") String vesionId);

	/**
	 * Fetches a DriverInfo from the token alone, without a login name or password.
	 */
	@GET("load_userinfo_by_token?source=4")
	Observable<HttpBean<DriverInfo>> loadUserInfoByToken(@Query("userToken") String userToken);

	/**
	 * Like register but without recommendCode or the fixed usertype: the new password goes in the
	 * form body and the verification values msgKey and msgCode in the query.
	 */
	@FormUrlEncoded
	@POST("reset_password_v3?source=4")
	Observable<HttpBean<Integer>> resetPassword(@Query("loginName") String loginName,
											 @Field("password") String password,
											 @Query("msgKey") String msgKey,
											 @Query("msgCode") String msgCode);

	// 完善司机资料
	@GET("fulfil_for_driver_v3?source=4")
	Observable<HttpBean<DriverInfo>> fulfilForDriver(@Query("userId") int userId,
											  @Query("name") String name,
											  @Query("plateNo") String plateNo,
											  @Query("usertype") int usertype,
											  @Query("myCarLength") String myCarLength,
											  @Query("myCarType") int myCarType,
											  @Query("myCarVolume") String myCarVolume,
											  @Query("myCarWeight") String myCarWeight,
											  @Query("portrait") String portrait,
											  @Query("idCardPic") String idCardPic,
											  @Query("driverPic") String driverPic,
											  @Query("vehiclePic") String vehiclePic,
											  @Query("carPic1") String carPic1,
											  @Query("carPic2") String carPic2,
											  @Query("userToken") String userToken);

	// 修改关注线路
	@GET("edit_focuse_line_v3?source=4")
	Observable<HttpBean<Integer>> edit_focuse_line_v3(@Query("focuseLine.id") int id,
											  @Query("focuseLine.provinceA") String provinceA,
											  @Query("focuseLine.cityA") String cityA,
											  @Query("focuseLine.privinceB") String privinceB,
											  @Query("focuseLine.cityB") String cityB,
											  @Query("userToken") String userToken);

	/**
	 * Dotted names such as focuseLine.userId are sent literally as query keys, and the matching
	 * routes come back as an ArrayList<AttentionInfo> inside the HttpBean.
	 */
	@GET("load_focuse_line_v3?source=4")
	Observable<HttpBean<ArrayList<AttentionInfo>>> load_focuse_line_v3(@Query("focuseLine.userId") int userId,
																	   @Query("userToken") String userToken);

	/**
	 * Sends driver.driverId and driver.workingStatus as literal dotted keys; both are primitives,
	 * so both always appear in the URL.
	 */
	@GET("switch_driver_status?source=4")
	Observable<HttpBean<Integer>> switchDriverStatus(@Query("driver.driverId") int driverId,
											  @Query("driver.workingStatus") int workingStatus,
											  @Query("userToken") String userToken);

	// 添加关注线路
	@GET("add_my_focusline_v3?source=4")
	Observable<HttpBean<Integer>> add_my_focusline_v3(@Query("focuseLine.userId") int userId,
											  @Query("focuseLine.provinceA") String provinceA,
											  @Query("focuseLine.cityA") String cityA,
											  @Query("focuseLine.privinceB") String privinceB,
											  @Query("focuseLine.cityB") String cityB,
											  @Query("userToken") String userToken);

	// 取消关注线路
	@GET("cancel_focuse_line_v3?source=4")
	Observable<HttpBean<Integer>> cancel_focuse_line_v3(@Query("focuseLine.id") int id,
													 @Query("userToken") String userToken);

	// 找货列表
	@GET("findgoods_by_params_v3?source=4&pageSize=10")
	Observable<HttpBean<ArrayList<GoodInfo>>> findgoods_by_params_v3(@Query("currentPage") int currentPage,
																	 @Query("goodsDepartureProvince") String goodsDepartureProvince,
																	 @Query("goodsDepartureCity") String goodsDepartureCity,
																	 @Query("goodsReachedProvince") String goodsReachedProvince,
																	 @Query("goodsReachedCity") String goodsReachedCity,
																	 @Query("wishCarType") int wishCarType,
																	 @Query("wishCarLength") double wishCarLength,
																	 @Query("type") String type,
																	 @Query("userToken") String userToken);

	// 关注线路的货源列表
	@GET("findgoods_by_focuseline_v3?source=4&pageSize=10")
	Observable<HttpBean<ArrayList<GoodInfo>>> findgoods_by_focuseline_v3(@Query("currentPage") int currentPage,
																		 @Query("userId") int userId,
																		 @Query("userToken") String userToken);

	/**
	 * Takes sourceGoodsId as a String, while scrambleOrder takes it as an int, so callers hand the
	 * same kind of id to the two endpoints in different types. The goods list endpoints above fix
	 * pageSize=10 in the path, so callers page only by changing currentPage.
	 */
	@GET("get_goods_detail_v3?source=4")
	Observable<HttpBean<GoodInfo>> get_goods_detail_v3(@Query("sourceGoodsId") String sourceGoodsId,
													   @Query("userToken") String userToken);

	// 抢单
	@GET("scramble_order_v3?source=4")
	Observable<HttpBean<Integer>> scrambleOrder(@Query("sourceGoodsId") int sourceGoodsId,
												@Query("userId") int userId,
												@Query("userToken") String userToken);

	// 订单详情
	@GET("load_order_detail_v3?source=4")
	Observable<HttpBean<GrabOrder>> formManageDetail(@Query("orderId") String orderId,
	                                             @Query("userToken") String userToken);

	// 订单管理
	@GET("load_my_orders_v3?source=4&pageSize=10")
	Observable<HttpBean<ArrayList<GrabOrder>>> formManageList(@Query("userId") int userId,
															  @Query("userToken") String userToken,
                                                              @Query("orderStatus") int orderStatus,
                                                              @Query("currentPage") String currentPage);
	// 订单记录
	@GET("load_my_orders_v3?source=4&pageSize=10")
	Observable<HttpBean<ArrayList<GrabOrder>>> getOrderRecord(@Query("userId") int userId,
															  @Query("userToken") String userToken,
															  @Query("currentPage") String currentPage);

	/**
	 * The longitude is sent under the key currentlongi, written in lower case, because the key
	 * comes from the annotation and not from the Java parameter name. The page size is fixed at 10
	 * here too. formManageList and getOrderRecord share one path and differ only in whether
	 * orderStatus is sent.
	 */
	@GET("pending_order_list?source=4&pageSize=10")
	Observable<HttpBean<ArrayList<GrabOrder>>> pendingOrder(@Query("currentLati") double currentLati,
															@Query("currentlongi") double currentLongi,
            												@Query("currentPage") int currentPage,
															@Query("userToken") String userToken,
															@Query("userId") int userId);

	/**
	 * Returns a raw HttpBean with no type argument, so its payload type is unchecked. The numeric
	 * cancelReason is sent alongside the free-text cancelReasonDesc.
	 */
	@GET("cancel_order_by_driver?source=4")
	Observable<HttpBean> cancelOrder(@Query("orderId") int orderId,
								 @Query("userId") int userId,
								 @Query("userToken") String userToken,
								 @Query("cancelReason") int cancelReason,
								 @Query("cancelReasonDesc") String cancelReasonDesc);

	/**
	 * The path starts with wxwc/ and no leading slash, so it resolves beneath the base URL's path,
	 * unlike the upload path beginning with /servlet, which resolves from the host root.
	 */
	@GET("wxwc/confirm_shipment_v3?source=4")
	Observable<HttpBean> confirmShipment(@Query("orderId") int orderId,
                                         @Query("userId") int userId,
                                         @Query("userToken") String userToken);

	/**
	 * Takes the same orderId, userId and userToken as confirmShipment and confirmArrival, and
	 * likewise returns a raw HttpBean.
	 */
	@GET("wxwc/remove_order_by_id?source=4")
	Observable<HttpBean> removeOrderById(@Query("orderId") int orderId,
								@Query("userId") int userId,
								@Query("userToken") String userToken);

	/**
	 * Last of the wxwc/ order actions. After it, myMessage returns MyMessageInfo without the
	 * HttpBean wrapper, config_for_pn_v3 uses the key pnUser.source=4 in place of source=4 and
	 * sends everything as query values on a POST with no body, and loadScrollMsg takes no
	 * parameters.
	 */
	@GET("wxwc/confirm_arrival_v3?source=4")
	Observable<HttpBean> confirmArrival(@Query("orderId") int orderId,
                                        @Query("userId") int userId,
                                        @Query("userToken") String userToken);

	// 消息中心
	@GET("get_news_list?source=4&pageSize=10")
	Observable<MyMessageInfo> myMessage(@Query("currentPage") String currentPage);

	// 推送设置
	@POST("config_for_pn_v3?pnUser.source=4")
	Observable<HttpBean<String>> config_for_pn_v3(@Query("pnUser.userId") int userId,
												  @Query("pnUser.pnSwitch") int pnSwitch,
												  @Query("pnUser.pnBeginTime") double pnBeginTime,
												  @Query("pnUser.pnEndTime") double pnEndTime,
												  @Query("pnUser.pnSwitchFullVehicle") int pnSwitchFullVehicle,
												  @Query("pnUser.pnSwitchLessCarLoad") int pnSwitchLessCarLoad,
												  @Query("userToken") String userToken);

	// 意见反馈
	@GET("bug_collection_v3?source=4")
	Observable<HttpBean<String>> bug_collection_v3(@Query("userId") int userId,
												 @Query("adviceTitle") String adviceTitle,
												 @Query("adviceContent") String adviceContent,
												 @Query("userToken") String userToken);

	// 滚动消息
	@GET("load_scroll_msg?source=4")
	Observable<HttpBean<String>> loadScrollMsg();
}
