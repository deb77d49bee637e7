/*
 * Declares the Retrofit contract for the app's backend, covering login, profile, contacts, file
 * sharing and its blacklist, approvals, enterprise setup, payments, invoices and config lookups.
 * Each method pairs one HTTP verb and relative path with an RxJava Observable, so no request goes
 * out until something subscribes. Callers build each RequestBody themselves, so this interface
 * fixes neither the content type nor the fields. Most methods return the generic BaseEntity, while
 * login-style calls return LoginBack and a few return typed wrappers such as EntityBack<T>,
 * ListFileInfoEntity or FileVersionEntity. No state lives here; Retrofit builds the implementation
 * and keeps no ordering between calls beyond what the server needs.
 */
package com.js.lib_cache.api;

import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_cache.entity.EntityBack;
import com.js.lib_cache.entity.ListFileInfoEntity;
import com.js.lib_cache.entity.LoginBack;
import com.js.lib_cache.entity.PicUpBack;
import com.js.lib_cache.entity.ying.AssetInfo;
import com.js.lib_cache.entity.ying.DataPermissionInfo;
import com.js.lib_cache.entity.ying.FileVersionEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public interface YingApi {
    /**
     * Every login-style endpoint returns LoginBack, so one response handler can read the outcome
     * of password, space, SMS, verification, social and registration flows alike.
     */
    @POST("system/auth/login")
    Observable<LoginBack> login(@Body RequestBody param);

    /**
     * Shares LoginBack with the plain login but posts to its own path, so the two cannot be merged
     * without changing which server handler runs.
     */
    @POST("system/auth/login/space")
    Observable<LoginBack> loginSpace(@Body RequestBody param);

    /**
     * The body is passed through untouched, so the caller must already hold whatever code the SMS
     * flow checks.
     */
    @POST("system/auth/sms-login")
    Observable<LoginBack> smsLogin(@Body RequestBody param);

    /**
     * Goes to a separate verification path rather than the plain login, though its response is
     * parsed the same way.
     */
    @POST("system/auth/verifyLogin")
    Observable<LoginBack> verifyLogin(@Body RequestBody param);

    @POST("system/auth/logout")
    Observable<BaseEntity> logout();

    @Multipart
    @POST("system/user/profile/update-avatar")
    Observable<PicUpBack> uploadAvatar(
            @Part MultipartBody.Part file);

    /**
     * Uses PUT under the profile path, unlike resetPwd, which updates the password through the
     * auth path.
     */
    @PUT("system/user/profile/update-password")
    Observable<BaseEntity> updatePersonPwd(
            @Body RequestBody param
    );

    /**
     * Sends no parameters, so the count the server returns depends only on the session the client
     * already carries.
     */
    @GET("system/notify-message/count")
    Observable<BaseEntity> getUnreadNum();

    /**
     * A POST with no body, so the list the server returns is not filtered by anything the caller
     * sends.
     */
    @POST("system/address-book/bookList")
    Observable<BaseEntity> getFriendList();

    /**
     * Like the full contact list, it sends no body and relies on the session alone.
     */
    @POST("system/address-book/recent")
    Observable<BaseEntity> getRecentContact();

    /**
     * Unlike getNewFriends, which sends nothing, this variant posts a caller-built body to a
     * different path.
     */
    @POST("system/address-book/getNewFriendList")
    Observable<BaseEntity> getNewFriendList(@Body RequestBody param);

    /**
     * Posts with no body, while getNewFriendList hits a different path and takes a body.
     */
    @POST("system/address-book/getNewFriends")
    Observable<BaseEntity> getNewFriends();

    /**
     * The friend search and the user search below use separate paths, so a query sent here
     * searches only among existing friends.
     */
    @POST("system/address-book/friendSearch")
    Observable<BaseEntity> searchFriendList(@Body RequestBody param);

    /**
     * Searches users across the whole service rather than the caller's friend list.
     */
    @POST("system/address-book/userSearch")
    Observable<BaseEntity> searchUserGlobal(@Body RequestBody param);

    /**
     * Has its own path, separate from the text search above.
     */
    @POST("system/address-book/userSearchByUserId")
    Observable<BaseEntity> userSearchByUserId(@Body RequestBody param);

    /**
     * The request contents come wholly from the caller's body, and the reply carries only the
     * generic BaseEntity.
     */
    @POST("system/address-book/add")
    Observable<BaseEntity> addFriend(@Body RequestBody param);

    /**
     * Deleting and ignoring a friend request use separate paths, so the server can treat them
     * differently.
     */
    @POST("system/address-book/deleteFriendApply")
    Observable<BaseEntity> deleteFriendApply(@Body RequestBody param);

    /**
     * Posts to a different path from the plain add above.
     */
    @POST("system/address-book/userSearchAdd")
    Observable<BaseEntity> addFriendSearch(@Body RequestBody param);

    /**
     * Removing a friend posts to delete, while remarks go to update.
     */
    @POST("system/address-book/delete")
    Observable<BaseEntity> delFriend(@Body RequestBody param);

    /**
     * Posts to a path of its own, apart from the delete-apply path above.
     */
    @POST("system/address-book/ignoreFriendApply")
    Observable<BaseEntity> ignoreFriendApply(@Body RequestBody param);

    /**
     * Has the same verb, path and signature as updateFriendRemark2, so either name sends the same
     * request.
     */
    @POST("system/address-book/update")
    Observable<BaseEntity> updateFriendRemark(@Body RequestBody param);

    /**
     * Changing the path here leaves updateFriendRemark untouched, because each annotation is read
     * separately.
     */
    @POST("system/address-book/update")
    Observable<BaseEntity> updateFriendRemark2(@Body RequestBody param);

    /**
     * The reply comes back as the generic BaseEntity, so its fields are read by the caller.
     */
    @POST("system/address-book/getCurFriendInfo")
    Observable<BaseEntity> getCurFriendInfo(@Body RequestBody param);

    /**
     * Posts to localBookList, a different path from upLocalBookListSort, which posts to localBook.
     */
    @POST("system/address-book/localBookList")
    Observable<BaseEntity> upLocalBookList(@Body RequestBody param);

    /**
     * Despite the shared name prefix, this targets system/address-book/localBook, not the
     * localBookList path.
     */
    @POST("system/address-book/localBook")
    Observable<BaseEntity> upLocalBookListSort(@Body RequestBody param);

    /**
     * Both ints are primitives, so each is always sent; for example getNoticeList(1, 20) requests
     * system/notice/page?pageNo=1&pageSize=20.
     */
    @GET("system/notice/page")
    Observable<BaseEntity> getNoticeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("system/notice/get")
    Observable<BaseEntity> getNoticeInfo(@Query("id") String id);

    // 我发起的分享
    @POST("file/data-asset-info/share_file/list")
    Observable<BaseEntity> getShareList(@Body RequestBody param);

    // 设置文件分享状态
    @POST("file/data-asset-info/update2")
    Observable<BaseEntity> updateFileShare(@Body RequestBody param);

    // 黑名单移除
    @POST("file/data-asset-info/share_file/remove")
    Observable<BaseEntity> rmShareRecord(@Body RequestBody param);

    // 黑名单移除
    @POST("file/data-asset-info/recycled/remove")
    Observable<BaseEntity> rmRecycledShareRecord(@Body RequestBody param);

    // 黑名单清空
    @POST("file/data-asset-info/recycled/clear")
    Observable<BaseEntity> clearShareRecord();

    // 黑名单列表
    @POST("file/data-asset-info/recycled/list")
    Observable<BaseEntity> getRecycledList(@Body RequestBody param);

    // 黑名单单条恢复
    @POST("file/data-asset-info/recycled/recover")
    Observable<BaseEntity> revertShareRecord(@Body RequestBody param);

    // 我分享的详情
    @GET("file/data-asset-info/share_file/details/{id}")
    Observable<BaseEntity> getShareDetail(@Path("id") int id);

    // 按文件ID获取分享详情
    @POST("file/data-asset-info/share_file/details/file_id")
    Observable<BaseEntity> openFileDetails(@Body RequestBody param);

    // 按联系人分享记录
    @POST("file/data/share-file/friend/file/record")
    Observable<BaseEntity> getShareRecordByFriend(@Body RequestBody param);

    /**
     * The Java argument id goes out as dataAssetPermissionsId, and the reply is parsed straight
     * into EntityBack<DataPermissionInfo> instead of the generic wrapper.
     */
    @GET("file/data-asset-permissions/getDataAssetPermissions1")
    Observable<EntityBack<DataPermissionInfo>> getDataAssetPermissions1(@Query("dataAssetPermissionsId") String id);

    /**
     * Sits under the data-asset-permissions path, apart from the system user endpoints.
     */
    @POST("file/data-asset-permissions/updateUser")
    Observable<BaseEntity> updateUser(@Body RequestBody param);

    /**
     * The id is sent as fileId, and the reply is typed as EntityBack<AssetInfo>, unlike
     * getApproveInfo, whose version of the same lookup returns BaseEntity.
     */
    @GET("file/data-asset-info/getDataAssetInfo")
    Observable<EntityBack<AssetInfo>> getDataAssetInfo(@Query("fileId") String id);

    /**
     * Withdraw and allWithdraw use separate paths, so the body decides what a single withdrawal
     * covers.
     */
    @POST("file/data-asset-permissions/withdraw")
    Observable<BaseEntity> withdraw(@Body RequestBody param);

    /**
     * Posts to the allWithdraw path, while the body format is left to the caller.
     */
    @POST("file/data-asset-permissions/allWithdraw")
    Observable<BaseEntity> allWithdraw(@Body RequestBody param);

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////
    //分享管理接口

    @POST("system/data-send-approve/page2")
    Observable<BaseEntity> getApproveList(@Body RequestBody param);

    /**
     * Both this and approveStatus send the id as approveId, but they hit the list and
     * approveStatus paths.
     */
    @GET("system/data-send-approve/list")
    Observable<BaseEntity> getApproveStatus(@Query("approveId") String id);

    /**
     * Posts the caller's body to the conform path and returns the server's answer in BaseEntity.
     */
    @POST("system/data-send-approve/conform")
    Observable<BaseEntity> isNeedApprove(@Body RequestBody param);

    /**
     * Shares the approveId query with getApproveStatus but reads a different path.
     */
    @GET("system/data-send-approve/approveStatus")
    Observable<BaseEntity> approveStatus(@Query("approveId") String id);

    /**
     * Updates go by PUT, so a proxy or server that allows only POST for this path would refuse it.
     */
    @PUT("system/data-send-approve/approve")
    Observable<BaseEntity> updateApprove(@Body RequestBody param);

    /**
     * Sends both fileId and approveId as query parameters, and either one is left out when its
     * value is null.
     */
    @GET("file/data-asset-info/getDataAssetInfo/approve")
    Observable<BaseEntity> getApproveInfo(@Query("fileId") String id, @Query("approveId") String approveId);

    /**
     * Posts the caller's body to the create path under user-questions.
     */
    @POST("system/user-questions/create")
    Observable<BaseEntity> addQuestions(@Body RequestBody param);

    // 企业审核详情
    @GET("system/enterprise-certification/get")
    Observable<BaseEntity> getBusinessAuthInfo();

    // 企业审核创建
    @POST("system/enterprise-certification/create")
    Observable<BaseEntity> createBusinessAuth(@Body RequestBody param);

    // 企业审核审核
    @PUT("system/enterprise-certification/update")
    Observable<BaseEntity> updateBusinessAuth(@Body RequestBody param);

    // 企业审核-行业列表
    @GET("system/industry/list")
    Observable<BaseEntity> getIndustryList();

    // 企业通讯录列表
    @POST("system/address-book/enterpriseList")
    Observable<BaseEntity> getBusinessList(@Body RequestBody param);

    // 租户内用户搜索
    @POST("system/address-book/TenantUserSearch")
    Observable<BaseEntity> tenantUserSearch(@Body RequestBody param);

    // 企业邀请-列表
    @POST("system/tenant-invitation/list")
    Observable<BaseEntity> getBusinessInviteList();

    // 企业邀请-更新
    @POST("system/tenant-invitation/update")
    Observable<BaseEntity> updateBusinessInvite(@Body RequestBody param);
    // 企业邀请-删除
    @POST("system/tenant-invitation/delete")
    Observable<BaseEntity> deleteBusinessInvite(@Body RequestBody param);
    // 绑定微信
    @POST("system/social-user/bind2")
    Observable<BaseEntity> wechatBind(@Body RequestBody param);

    // 解绑微信
    @POST("system/social-user/unbind")
    Observable<BaseEntity> wechatUnbind(@Body RequestBody param);

    // 微信-获取access_token
    @GET
    Observable<String> getWXAccessToken(@Url String url);

    // 微信-获取unionId
    @GET
    Observable<String> getWXUnionId(@Url String url);


    // 获取模版下载链接
    @Streaming
    @GET("system/enterprise-certification/get-import-template")
    Observable<ResponseBody> getAuthTemplate();

    // 文件申请人添加
    @POST("file/data-asset-info/update2")
    Observable<BaseEntity> assignFileAuthorize(@Body RequestBody param);

    // 注销用户
    @DELETE("system/user/delete2")
    Observable<BaseEntity> deleteCancel(@Query("id") int userId, @Query("captcha") String captcha);

    // 获取用户的所有账号列表
    @POST("system/account/list")
    Observable<BaseEntity> getAccountList(@Query("mobile") String mobile);

    /**
     * Returns LoginBack like the other login flows, so a successful social verification is handled
     * the same way as a password login.
     */
    @POST("system/auth/socialVerifyLogin")
    Observable<LoginBack> socialVerifyLogin(@Body RequestBody param);

    /**
     * Returns only BaseEntity, not a LoginBack, so passing it does not yield login data by itself.
     */
    @POST("system/auth/codeVerification")
    Observable<BaseEntity> codeVerification(@Body RequestBody param);

    /**
     * Registration also returns LoginBack, so a new account comes back in the same shape a login
     * returns.
     */
    @POST("system/auth/userRegistration")
    Observable<LoginBack> regist(@Body RequestBody param);

    /**
     * Uses the auth path with PUT, apart from the profile password update, which also uses PUT.
     */
    @PUT("system/auth/updateUserPassword")
    Observable<BaseEntity> resetPwd(@Body RequestBody param);

    /**
     * The Java argument is named mobile but goes out as the query parameter "phone". Asked before
     * login, it names tenant 1 instead of a token.
     */
    @Headers("Tenant-Id: 1")
    @GET("system/auth/checkPhoneHadRegister")
    Observable<BaseEntity> checkPhoneHadRegister(@Query("phone") String mobile);

    /**
     * Posts a body and reads the status back from the generic wrapper.
     */
    @POST("system/social-user/getSocialUserStatus")
    Observable<BaseEntity> getSocialUserStatus(@Body RequestBody param);

    /**
     * The social login path, separate from socialVerifyLogin above.
     */
    @POST("system/auth/socialLogin")
    Observable<LoginBack> socialLogin(@Body RequestBody param);


    /**
     * 切换个人/企业模式
     */
    @POST("system/user/profile/switchMode")
    Observable<BaseEntity> switchMode(@Body RequestBody param);

    /**
     * 创建一个企业
     */
    @POST("system/tenant/new_app_enterprise1")
    Observable<BaseEntity> createEnterprise(@Body RequestBody param);

    /**
     * 获取个人信息
     */
    @GET("system/user/profile/get")
    Observable<BaseEntity> getPersonInfo();

    /**
     * 发送短信验证码
     */
    @POST("system/auth/send-sms-code2")
    Observable<BaseEntity> sendSMSCode(@Body RequestBody param);

    /**
     * 刷新access_token
     */
    @POST("system/auth/refresh-token")
    Observable<LoginBack> refreshToken(@Query("refreshToken") String refreshToken);

    /**
     * 个人信息更新
     */
    @PUT("system/user/profile/update")
    Observable<BaseEntity> updatePersonInfo(@Body RequestBody param);

    // 获取我的邀请码和推广链接
    @GET("system/user/getInviteCode")
    Observable<BaseEntity> getInviteMarketingInfo();

    // 获取商品列表（VIP套餐）
    @POST("pay/commodity/list")
    Observable<BaseEntity> getPayList();

    // 生成预订单
    @POST("pay/order/generate_order")
    Observable<BaseEntity> generatePreOrder(@Body RequestBody param);

    // 发起支付
    @POST("pay/order/pay")
    Observable<BaseEntity> payOrder(@Body RequestBody param);

    // 查询支付
    @POST("pay/order/statusQuery")
    Observable<BaseEntity> payStatusQuery(@Body RequestBody param);

    /**
     * Shares its path with getEnterprisePayOnOff, getResourceVersionNum, getResourceDownloadUrl
     * and getVersionNum, so only the key the caller passes decides which value comes back.
     */
    @GET("infra/config/get-value-by-key2")
    Observable<BaseEntity> getPayOnOff(@Query("key") String key);

    /**
     * Has the same path and signature as getPayOnOff, so the two names differ only in the key
     * their callers supply.
     */
    @GET("infra/config/get-value-by-key2")
    Observable<BaseEntity> getEnterprisePayOnOff(@Query("key") String key);

    // 会员列表
    @POST("system/memberships-log/page")
    Observable<BaseEntity> getVipRecordList(@Body RequestBody param);

    /**
     * Reads get-value-by-key, not the get-value-by-key2 path most other config lookups use.
     */
    @GET("infra/config/get-value-by-key")
    Observable<BaseEntity> getConfigByKey(@Query("key") String key);

    /**
     * A POST with no body, so the invoice returned depends only on the session.
     */
    @POST("pay/invoice/getLastInvoice")
    Observable<BaseEntity> getLastInvoice();

    /**
     * Takes a caller-built body, while getLastInvoice above sends none.
     */
    @POST("pay/invoice/create")
    Observable<BaseEntity> createInvoice(@Body RequestBody param);

    /**
     * Posts to resendInvoice, a path apart from create.
     */
    @POST("pay/invoice/resendInvoice")
    Observable<BaseEntity> resendInvoice(@Body RequestBody param);

    /**
     * Posts under system/information-config, unlike setConfigInfo and getConfigInfo under
     * infra/information-config, and its reply is parsed into FileVersionEntity.
     */
    @POST("system/information-config/CompareVersion")
    Observable<FileVersionEntity> compareVersion(@Body RequestBody param);

    // 获取当前版本号
    @GET("infra/config/get-value-by-key2")
    Observable<BaseEntity> getResourceVersionNum(@Query("key") String key);

    // 获取升级包下载地址
    @GET("infra/config/get-value-by-key2")
    Observable<BaseEntity> getResourceDownloadUrl(@Query("key") String key);

    //根据key直接获取value
    @GET("infra/config/get-value-by-key2")
    Observable<BaseEntity> getVersionNum(@Query("key") String key);

    /**
     * Config writes and reads share the infra/information-config prefix but use the addConfig and
     * getConfigInfo paths.
     */
    @POST("infra/information-config/addConfig")
    Observable<BaseEntity> setConfigInfo(@Body RequestBody param);

    // 取信息列表
    @POST("infra/information-config/getConfigInfo")
    Observable<BaseEntity> getConfigInfo(@Body RequestBody param);

    // 获取最近查看文件
    @GET("file/view-log/recent")
    Observable<ListFileInfoEntity> getRecentFile(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    //分享给我的
    @GET("file/data/share-file/shareWithMe")
    Observable<ListFileInfoEntity> getShareWithMeFile(@Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    //分享看看
    @POST("file/data/share-file/accueil/page")
    Observable<BaseEntity> getSharedList(@Body RequestBody param);

    //恢复黑名单记录
    @POST("file/data/share-file/recycled/recover")
    Observable<BaseEntity> revertShareRecord2(@Body RequestBody param);

    //获取记录列表(未删除黑名单)
    @POST("file/data/share-file/recycled/page")
    Observable<BaseEntity> getRecycledList2(@Body RequestBody param);

    //黑名单记录详情
    @GET("file/data/share-file/details/{id}")
    Observable<BaseEntity> getSharedDetail(@Path("id") int id);

    //获取文件的所有人，发起人信息
    @POST("file/data/share-file/details/fileId")
    Observable<BaseEntity> getSharedDetail2(@Body RequestBody param);

    //分享-个人

    //个人创建文件夹
    @POST("file/data-asset-personal-network-disk/insertFolder")
    Observable<BaseEntity> insertFolder(@Body RequestBody param);

    //个人分享文件移动至团队网盘
    @POST("file/data-asset-personal-network-disk/teamFile")
    Observable<BaseEntity> teamFile(@Body RequestBody param);

    //获取个人的文件文件夹
    @POST("file/data-asset-personal-network-disk/page1")
    Observable<BaseEntity> getFolderInfo(@Body RequestBody param);

    //删除或跟改文件名称 移动
    @POST("file/data-asset-personal-network-disk/fileMove")
    Observable<BaseEntity> fileMove(@Body RequestBody param);

    //打开网页时
    @POST("file/data/share-file/open/filePath/record")
    Observable<BaseEntity> updateFileRecordStatus(@Body RequestBody param);

    //获取文件上传连接
    @POST("file/personal-network-disk/upload_link")
    Observable<JSONObject> getUploadLink(@Query("fileName") String fileName);

    //获取文件上传连接(不记录上传信息)
    @POST("file/personal-network-disk/upload_link_no_save_record")
    Observable<BaseEntity> uploadLinkNoSaveRecord(@Body RequestBody param);

    //获取文件上传连接(指定存储路径)
    @POST("file/personal-network-disk/upload_link_fixed_route")
    Observable<JSONObject> uploadLinkFixedRoute(@Query("fileName") String fileName, @Query("filePath") String filePath);

    //上传文件
    @PUT
    Observable<JSONObject> uploadFile(@Url String url, @Body RequestBody file);


    @Multipart
    @POST("file/ai-session/upload_file")
    Observable<BaseEntity> uploadAiSessionFile(@Part MultipartBody.Part file);

    /**
     * 文件上传记录查询
     */
    @POST("file/alarm-log/page2")
    Observable<BaseEntity> getAlarmLog(@Body RequestBody param);

    /**
     * 文件上传记录更新
     */
    @POST("file/alarm-log/save")
    Observable<BaseEntity> upAlarmLog(@Body RequestBody param);

    // 清空黑名单
    @POST("file/data/share-file/recycled/clear")
    Observable<BaseEntity> clearSharedRecord();

    /**
     * Has the same path and body as rmRecycledSharedRecord, so both names send the same request.
     */
    @POST("file/data/share-file/recycled/remove")
    Observable<BaseEntity> removeShareRecord(@Body RequestBody param);

    /**
     * Posts to the same path as removeShareRecord, while rmRecycledShareRecord, a similar name,
     * uses the file/data-asset-info path.
     */
    @POST("file/data/share-file/recycled/remove")
    Observable<BaseEntity> rmRecycledSharedRecord(@Body RequestBody param);

    /**
     * Has the same path and signature as revertShareRecord2, so both recover records through one
     * endpoint.
     */
    @POST("file/data/share-file/recycled/recover")
    Observable<BaseEntity> revertSharedRecord(@Body RequestBody param);

    /**
     * Sits under file/data/share-file, unlike rmShareRecord, which posts to
     * file/data-asset-info/share_file/remove.
     */
    @POST("file/data/share-file/share_file/remove")
    Observable<BaseEntity> rmSharedRecord(@Body RequestBody param);

    //获取记录列表(未删除黑名单)
    @POST("file/data/share-file/recycled/page")
    Observable<BaseEntity> getRecycledSharedList(@Body RequestBody param);

}
