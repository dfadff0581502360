/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one server path to an
 * RxJava 1 Observable of the parsed response, using either GET with @Query parameters or POST with
 * an @Body object. Retrofit builds the implementation from the annotations, so the base URL, the
 * body converter and the RxJava call adapter come from the Retrofit instance that creates it. Most
 * responses arrive wrapped in HttpResult<T>, or in HttpResultMessage, which has no typed payload.
 * Many read-only GETs add a Cache-Control header built from CACHE_TIME. Methods share no state,
 * and nothing is sent until an Observable is subscribed.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.Entity.AcademicEvaluation.AcademicEvaluationInfoDto;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailInput;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailOutput;
import com.talsavel.youzy.jg01.Entity.Account.HttpResultList;
import com.talsavel.youzy.jg01.Entity.Account.MarkConfigure;
import com.talsavel.youzy.jg01.Entity.Andfix;
import com.talsavel.youzy.jg01.Entity.Body.ArchiveBkyxYxZyModel;
import com.talsavel.youzy.jg01.Entity.Body.ArchiveBkyxYxxxModel;
import com.talsavel.youzy.jg01.Entity.Body.ArchiveJbzlInput;
import com.talsavel.youzy.jg01.Entity.Body.ArchiveSxjkJcxxModel;
import com.talsavel.youzy.jg01.Entity.Body.ArchiveXyxxJcxxModel;
import com.talsavel.youzy.jg01.Entity.Body.BDinput;
import com.talsavel.youzy.jg01.Entity.Body.BindMobileInput;
import com.talsavel.youzy.jg01.Entity.Body.CalendarBody;
import com.talsavel.youzy.jg01.Entity.Body.CollegePhotoInput;
import com.talsavel.youzy.jg01.Entity.Body.ExpertConcernBody;
import com.talsavel.youzy.jg01.Entity.Body.GetByIdInput;
import com.talsavel.youzy.jg01.Entity.Body.GetCollegeScoreLinesInput;
import com.talsavel.youzy.jg01.Entity.Body.GetRecommendCollegeInput;
import com.talsavel.youzy.jg01.Entity.Body.GetTagsInput;
import com.talsavel.youzy.jg01.Entity.Body.IdBody;
import com.talsavel.youzy.jg01.Entity.Body.IdInput;
import com.talsavel.youzy.jg01.Entity.Body.InformationBody;
import com.talsavel.youzy.jg01.Entity.Body.LoginDto;
import com.talsavel.youzy.jg01.Entity.Body.MajorConcerDto;
import com.talsavel.youzy.jg01.Entity.Body.ModifyPasswordBody;
import com.talsavel.youzy.jg01.Entity.Body.OrderInfoBody;
import com.talsavel.youzy.jg01.Entity.Body.PaymentBody;
import com.talsavel.youzy.jg01.Entity.Body.PerfictStudentInfoInput;
import com.talsavel.youzy.jg01.Entity.Body.QueryBody;
import com.talsavel.youzy.jg01.Entity.Body.QueryStudentListReservesInput;
import com.talsavel.youzy.jg01.Entity.Body.RegisterBody;
import com.talsavel.youzy.jg01.Entity.Body.SaveAnswerBody;
import com.talsavel.youzy.jg01.Entity.Body.SaveProfilebody;
import com.talsavel.youzy.jg01.Entity.Body.SchoolBody;
import com.talsavel.youzy.jg01.Entity.Body.SchoolConcernDto;
import com.talsavel.youzy.jg01.Entity.Body.SendAccountAuthCodeInput;
import com.talsavel.youzy.jg01.Entity.Body.SerivceInfoBody;
import com.talsavel.youzy.jg01.Entity.Body.StoreIdBody;
import com.talsavel.youzy.jg01.Entity.Body.StoreIdListBody;
import com.talsavel.youzy.jg01.Entity.Body.StudentListBody;
import com.talsavel.youzy.jg01.Entity.Body.TagResult;
import com.talsavel.youzy.jg01.Entity.Body.TestScoreCreateInput;
import com.talsavel.youzy.jg01.Entity.Body.TestScoreDeleteInput;
import com.talsavel.youzy.jg01.Entity.Body.TestScoreQueryInput;
import com.talsavel.youzy.jg01.Entity.Body.ValidMobileInput;
import com.talsavel.youzy.jg01.Entity.Body.ZyfsxBody;
import com.talsavel.youzy.jg01.Entity.Calendar.CalendarDto;
import com.talsavel.youzy.jg01.Entity.ConfigDto;
import com.talsavel.youzy.jg01.Entity.E360.E360QuestionModel;
import com.talsavel.youzy.jg01.Entity.E360.E360TypeModel;
import com.talsavel.youzy.jg01.Entity.E360.GetReportsByTypeAndUserIdOutput;
import com.talsavel.youzy.jg01.Entity.E360.SaveResultOutput;
import com.talsavel.youzy.jg01.Entity.E360.SaveResultsInput;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.Global.GlobalDto;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.Entity.HttpResult;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.Information.InformationDto;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.Entity.Major.MajorInfoDto;
import com.talsavel.youzy.jg01.Entity.Major.MajorJyqjDto;
import com.talsavel.youzy.jg01.Entity.Major.MajorListDto;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.Questionnaire.QuestionnaireListDto;
import com.talsavel.youzy.jg01.Entity.School.BirefProfessionFractionOutput;
import com.talsavel.youzy.jg01.Entity.School.BriefDepartmentDto;
import com.talsavel.youzy.jg01.Entity.School.BriefProfessionEnterOutput;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.Entity.School.CollegePhotoOutput;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.Entity.School.SchoolJJDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolJzDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolZSJZ;
import com.talsavel.youzy.jg01.Entity.School.SchoolZsjzInfoDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolZyFsx;
import com.talsavel.youzy.jg01.Entity.ScoreRanking.BatchDto;
import com.talsavel.youzy.jg01.Entity.ScoreRanking.SameScore;
import com.talsavel.youzy.jg01.Entity.ScoreRanking.SameScoreSta;
import com.talsavel.youzy.jg01.Entity.Service.SerivceInfoDto;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.Entity.UpDateDto;
import com.talsavel.youzy.jg01.Entity.User.ArchiveBkyxJcxxModel;
import com.talsavel.youzy.jg01.Entity.User.ArchiveIntertionCollegeModel;
import com.talsavel.youzy.jg01.Entity.User.ArchiveIntertionMajorModel;
import com.talsavel.youzy.jg01.Entity.User.MobileOnlyDto;
import com.talsavel.youzy.jg01.Entity.User.ServicesDetailOutput;
import com.talsavel.youzy.jg01.Entity.User.TagModel;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.Entity.User.UserLoginModel;
import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;
import com.talsavel.youzy.jg01.Entity.User.UserTestScore;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit's create accepts only an interface and returns a proxy that turns each annotated method
 * call into an HTTP request. Each method therefore needs one HTTP method annotation and a return
 * type the registered call adapter accepts, here rx.Observable.
 */
public interface APiService {

    String CACHE_TIME ="86400";


    /**
     * The header goes out with the request, and any reuse of stored responses depends on the cache
     * set up in the HTTP client Retrofit uses. This call has no parameters, so every call has the
     * same URL.
     */
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("common/areas/getProvinces")
    Observable<HttpResult<List<Province>>> getProviconList();

    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("search/GetSearchResults")
    Observable<HttpResult<List<GlobalDto>>> getSearchInfo(@Query("KeyWords") String KeyWords,@Query("Type") String Type,
                                    @Query("ProvinceId") String ProvinceId,@Query("Couse") String Couse,
                                    @Query("Score") String Score);
    /**
     * A primitive int can never be null, so type is always present in the URL, unlike the String
     * parameters elsewhere.
     */
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("majors/getMajorList")
    Observable<HttpResult<List<MajorListDto>>> getMajorList(@Query("type") int type);

    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("majors/getMajorDetail")
    Observable<HttpResult<List<MajorInfoDto>>> getMajorInfo(@Query("majorId") String majorId);

    /**
     * Paging values are Strings, so callers convert page numbers themselves. For example,
     * pageIndex "1" and pageSize "20" append pageIndex=1&pageSize=20 after majorId, in declaration
     * order.
     */
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("majors/getMajorCollege")
    Observable<HttpResult<List<UniversityListDto>>> getMajorSchoolInfo(@Query("majorId") String majorId,@Query("pageIndex") String pageIndex,@Query("pageSize") String pageSize);

    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/getCollegeIntro")
    Observable<HttpResult<List<SchoolJJDto>>> getMajorSchoolJJ(@Query("collegeId") String collegeId);
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/getAdmissIntro")
    Observable<HttpResult<List<SchoolJzDto>>> getZsjzInfo(@Query("collegeId") String collegeId,@Query("pageIndex") String pageIndex,@Query("pageSize") String pageSize);
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("majors/getCareerProspects")
    Observable<HttpResult<List<MajorJyqjDto>>> getMajorCareerProspects(@Query("majorId") String majorId);
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/getAdmissIntroContent")
    Observable<HttpResult<List<SchoolZsjzInfoDto>>> getZsjzInformation(@Query("articleId") String articleId);

    /**
     * getZyfsxInformation below returns the same SchoolYxfsxDto list type, but it takes its
     * filters as a POST body and sends no cache header.
     */
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/getCollegeFractionByUCode")
    Observable<HttpResult<List<SchoolYxfsxDto>>> getYXFSXInfo(@Query("provinceId") String provinceId, @Query("ucode") String ucode, @Query("course") String course,@Query("batch") String batch);

    /**
     * userId is part of the query string, so requests for different users never share a URL, even
     * with identical province, ucode, course and batch.
     */
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/GetPorfessionPlan")
    Observable<HttpResult<List<SchoolZSJZ>>> getZsjhInfo(@Query("userId") String userId, @Query("provinceId") String provinceId,@Query("ucode") String ucode, @Query("course") String course, @Query("batch") String batch);
    @POST("Colleges/getProfessionFractionDetail")
    Observable<HttpResult<List<SchoolYxfsxDto>>> getZyfsxInformation(@Body ZyfsxBody zyfsxBody);

    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/getProfessionFraction")
    Observable<HttpResult<List<SchoolZyFsx>>> getZyfsxInfo(@Query("userId") String userId, @Query("provinceId") String provinceId,@Query("collegeId") String collegeId, @Query("course") String course);


    /**
     * AppConfig, StoreInfo, AppUpdate and Services/QueryByStoreId all post the same StoreIdBody
     * type, so one body object for the current store serves all four.
     */
    @POST("Stores/AppConfig")
    Observable<HttpResult<ConfigDto>> getConfig(@Body StoreIdBody storeIdBody);

    @POST("Colleges/getCollegeList")
    Observable<HttpResult<List<UniversityListDto>>> getSchoolList(@Body SchoolBody schoolBody);

    @POST("Stores/Experts/Query")
    Observable<HttpResult<List<ExpertListDto>>> getExpertList(@Body StoreIdListBody storeIdListBody);

    @POST("Stores/Services/QueryByStoreId")
    Observable<HttpResult<List<SerivcesDto>>> getServices(@Body StoreIdBody storeIdBody);

    @POST("Stores/Inforamtions/GetByStoreId")
    Observable<HttpResult<List<InformationListDto>>> getInformationList(@Body StoreIdListBody storeIdListBody);

    @POST("Stores/Inforamtions/GetById")
    Observable<HttpResult<InformationDto>> getInformation(@Body InformationBody informationBody);

    @POST("Students/ConcernedCollege/Query")
    Observable<HttpResult<List<UserSchoolListDto>>> getUserSchoolList(@Body StudentListBody studentListBody);

     @POST("Students/ConcernedMajor/Query")
    Observable<HttpResult<List<UserMajorSDto>>> getUserMajorList(@Body StudentListBody studentListBody);

    /**
     * Returns the same ExpertListDto element type as getExpertList, but it posts a
     * QueryStudentListReservesInput to the reserves path instead of a StoreIdListBody.
     */
    @POST("Stores/ExpertReserves/QueryStudentList")
    Observable<HttpResult<List<ExpertListDto>>> getUserExpertList(@Body QueryStudentListReservesInput queryStudentListReservesInput);

    /**
     * Like every method returning HttpResultMessage, this gets no typed payload back. The caller
     * learns only what that wrapper type holds.
     */
    @POST("Stores/ExpertReserves/Reserve")
    Observable<HttpResultMessage> getExpertConcern(@Body ExpertConcernBody expertConcernBody);

    @POST("Stores/StoreInfo")
    Observable<HttpResult<HomeInfoDto>> getHomeinfo(@Body StoreIdBody storeIdBody);

    @POST("Stores/AppUpdate")
    Observable<HttpResult<UpDateDto>> getToUpData(@Body StoreIdBody storeIdBody);

    /**
     * Registration and bindMobile both yield UserInfoDto, while getLogin yields UserLoginModel, so
     * code that stores the signed-in user handles two result types.
     */
    @POST("Students/Registration")
    Observable<HttpResult<UserInfoDto>> getRegister(@Body RegisterBody body);

    /**
     * getAuthCode and getNewPassword post the same SendAccountAuthCodeInput type. The client tells
     * the two requests apart only by their path.
     */
    @POST("Students/Notification/AuthCode")
    Observable<HttpResultMessage> getAuthCode(@Body SendAccountAuthCodeInput sendAccountAuthCodeInput);

    @POST("Students/ChangePassword")
    Observable<HttpResultMessage> getModifyPassword(@Body ModifyPasswordBody body);

    @POST("Students/Notification/NewPassword")
    Observable<HttpResultMessage> getNewPassword(@Body SendAccountAuthCodeInput sendAccountAuthCodeInput);

    @POST("Students/UserLogin")
    Observable<HttpResult<UserLoginModel>> getLogin(@Body LoginDto login);

    @POST("Events/QueryByMonth")
    Observable<HttpResult<List<CalendarDto>>> getCalendarList(@Body CalendarBody calendarBody);

    @POST("Students/ConcernedMajor/Concern")
    Observable<HttpResultMessage> getMajorConcern(@Body MajorConcerDto majorConcerDto);

    @POST("Students/ConcernedCollege/Concern")
    Observable<HttpResultMessage> getSchoolConcern(@Body SchoolConcernDto schoolConcernDto);

    @POST("Students/PerfectInfo")
    Observable<HttpResultMessage> getPerfectInfo(@Body PerfictStudentInfoInput perfictStudentInfoInput);

    @POST("Evaluation/GetQuestionnaireList")
    Observable<HttpResult<List<QuestionnaireListDto>>> getQuestionnaireList(@Body IdBody idBody);

    @POST("Students/SaveProfile")
    Observable<HttpResultMessage> getSaveProfile(@Body SaveProfilebody saveProfilebody);

    @POST("Evaluation/Save")
    Observable<HttpResultMessage> getSave(@Body SaveAnswerBody saveAnswerBody);

    @POST("Stores/Services/Detail")
    Observable<HttpResult<SerivceInfoDto>> getSerivceInfo(@Body SerivceInfoBody serivceInfoBody);

    @POST("Evaluation/Query")
    Observable<HttpResult<AcademicEvaluationInfoDto>> getQueryInfo(@Body QueryBody queryBody);

    /**
     * Order info and payment submission both return HttpResult<String>. The payload stays a raw
     * string that the caller passes on or parses itself.
     */
    @POST("Payments/GetOrderInfo")
    Observable<HttpResult<String>> getOrderInfo(@Body OrderInfoBody  orderInfoBody);

    @POST("Payments/SendSubmit")
    Observable<HttpResult<String>> getPayments(@Body PaymentBody paymentBody);

    /**
     * The answer to whether the mobile number exists arrives as a MobileOnlyDto inside HttpResult,
     * not as a bare boolean.
     */
    @POST("Students/Account/IsExistMobile")
    Observable<HttpResult<MobileOnlyDto>> getToMobileToOnly(@Body ValidMobileInput validMobileInput);

    @POST("Students/TestScore/Create")
    Observable<HttpResultMessage> getTestScoreCreate(@Body TestScoreCreateInput testScoreCreateInput);

    @POST("Students/TestScore/Delete")
    Observable<HttpResultMessage> getTestScoreDelete(@Body TestScoreDeleteInput testScoreDeleteInput);

    @POST("Students/TestScore/Query")
    Observable<HttpResult<List<UserTestScore>>> getTestScoreQuery(@Body TestScoreQueryInput testScoreQueryInput);

    /**
     * Update posts TestScoreCreateInput, the same type Create posts, so a field added for creation
     * is also sent on update.
     */
    @POST("Students/TestScore/Update")
    Observable<HttpResultMessage> getTestScoreUpdate(@Body TestScoreCreateInput testScoreCreateInput);

    @POST("Students/portrait/tag")
    Observable<HttpResult<List<TagModel>>> getTag(@Body GetTagsInput getTagsInput);

    @POST("Stores/Services/Vip")
    Observable<HttpResult<ServicesDetailOutput>> getVipInfo(@Body GetByIdInput getByIdInput);

    /**
     * This returns HttpResultList directly rather than HttpResult of a list, so callers unwrap a
     * different wrapper type than for the neighbouring v2 calls.
     */
    @POST("v2/getRecommendCollege")
    Observable<HttpResultList> getRecommendCollege(@Body GetRecommendCollegeInput getRecommendCollegeInput);

    @POST("v2/getRecommendCollegeDetail")
    Observable<HttpResult<List<GetRecommendCollegeDetailOutput>>> getRecommendCollegeDetail(@Body GetRecommendCollegeDetailInput getRecommendCollegeDetailInput);

    /**
     * Yields the same GetRecommendCollegeDetailOutput list type as getRecommendCollegeDetail, so
     * either response can be handled by the same code.
     */
    @POST("v2/getCollegeScoreLines")
    Observable<HttpResult<List<GetRecommendCollegeDetailOutput>>> getCollegeScoreLines(@Body GetCollegeScoreLinesInput GetCollegeScoreLinesInput);

    //循环插入tag
    @POST("Students/portrait/batchInsertTags")
    Observable<HttpResultMessage> getBatchInsertTags(@Body List<TagResult> list);

    //更新八大
    @POST("Students/portrait/updatebd")
    Observable<HttpResultMessage> getUpdatebd(@Body BDinput list);

    @POST("Common/CountDown")
    Observable<HttpResult<String>> getGaoKao();

    /**
     * collegeId is a primitive int here and in getCollegeBatchAndUCode, but a String in the intro
     * and admissions calls above. Callers must pass the type each method declares. Unlike the next
     * college lookups, this call has no cache header.
     */
    @GET("Colleges/getCollegeDepartment")
    Observable<HttpResult<List<BriefDepartmentDto>>> getCollegeDepartment(@Query("collegeId") int collegeId);

    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/getCollegeBatchAndUCode")
    Observable<HttpResult<List<CollegeBathsAndUCodes>>> getCollegeBatchAndUCode(@Query("collegeId") int collegeId
            ,@Query("provinceId") String provinceId);

    /**
     * getCollegeProfessionEnter and getCollegeProfessionMinScore take the same four parameters and
     * differ only in path and result type. Here course and batch are ints, whereas getYXFSXInfo
     * and getZsjhInfo take them as Strings.
     */
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/getCollegeProfessionEnter")
    Observable<HttpResult<List<BriefProfessionEnterOutput>>> getCollegeProfessionEnter(@Query("ucode") String ucode
            ,@Query("course") int course,@Query("batch") int batch,@Query("provinceId") String provinceId);

    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("Colleges/getCollegeProfessionMinScore")
    Observable<HttpResult<List<BirefProfessionFractionOutput>>> getCollegeProfessionMinScore(@Query("ucode") String ucode
            ,@Query("course") int course,@Query("batch") int batch,@Query("provinceId") String provinceId);

    /**
     * The E360 question and type calls carry no cache header, unlike most other read-only GETs in
     * this interface.
     */
    @GET("v2/getE360Question")
    Observable<HttpResult<List<E360QuestionModel>>> getE360Question(@Query("type") int type);

    @GET("v2/getE360Type")
    Observable<HttpResult<List<E360TypeModel>>> getE360Type();

    /**
     * saveResults, getCompleteReportUrl and getReportsByTypeAndUserId use paths with no folder
     * prefix, so Retrofit resolves them directly against the instance's base URL.
     */
    @POST("saveResults")
    Observable<HttpResult<SaveResultOutput>> saveResults(@Body SaveResultsInput saveResultsInput);

    /**
     * All three query values are ints and so always sent. The result is a URL string, not the
     * report content.
     */
    @GET("getCompleteReportUrl")
    Observable<HttpResult<String>> getCompleteReportUrl(@Query("businessType") int businessType,@Query("reportId") int reportId
            ,@Query("storeId") int storeId);

    /***
     * 获取用户的测评报告列表
     */
    @GET("getReportsByTypeAndUserId")
    Observable<HttpResult<List<GetReportsByTypeAndUserIdOutput>>> getReportsByTypeAndUserId(@Query("storeId") String storeId,@Query("type") int type
            ,@Query("userId") int userId);

    /**
     * The only method whose result is not an HttpResult-style wrapper. The JSON at this path is
     * converted straight into an Andfix object.
     */
    @GET("andfix/andfix.json")
    Observable<Andfix> getAndfixPatch();

    /**
     * College photos are read through a POST body, so this lookup carries no cache header.
     */
    @POST("Colleges/getCollegeMien")
    Observable<HttpResult<List<CollegePhotoOutput>> > getCollegeMien(@Body CollegePhotoInput collegePhotoInput);

    @POST("Students/Archive/Xyxx-Jcxx/update")
    Observable<HttpResultMessage> getJcxxUpdate(@Body ArchiveXyxxJcxxModel o);

    /**
     * This returns the same ArchiveBkyxJcxxModel type that getBkyxJcxxUpdate posts, so a fetched
     * object can be edited and sent back as is.
     */
    @POST("Students/Archive/Bkyx-Jcxx/get")
    Observable<HttpResult<ArchiveBkyxJcxxModel>> getBkyxJcxx(@Body IdInput Input);

    @POST("Students/Archive/Bkyx-Jcxx/update")
    Observable<HttpResultMessage> getBkyxJcxxUpdate(@Body ArchiveBkyxJcxxModel o);

    @POST("Students/Archive/Bkyx-Yxxx/update")
    Observable<HttpResultMessage> getBkyxYxyxUpdate(@Body ArchiveBkyxYxxxModel o);

    /**
     * Here read and write types differ. Reading yields ArchiveIntertionCollegeModel, while
     * getBkyxYxyxUpdate posts ArchiveBkyxYxxxModel, so values are copied between the two before
     * resubmitting.
     */
    @POST("Students/Archive/Bkyx-yxyx/get")
    Observable<HttpResult<ArchiveIntertionCollegeModel>> getBkyxYxyx(@Body IdInput Input);


    @POST("Students/Archive/Bkyx-Yxzy/update")
    Observable<HttpResultMessage> getBkyxYxzyUpdata(@Body ArchiveBkyxYxZyModel o);

    /**
     * Same split as the Yxyx pair: the read yields ArchiveIntertionMajorModel, but
     * getBkyxYxzyUpdata posts ArchiveBkyxYxZyModel.
     */
    @POST("Students/Archive/Bkyx-yxzy/get")
    Observable<HttpResult<ArchiveIntertionMajorModel>> getBkyxYxzy(@Body IdInput Input);

    @POST("Students/Archive/Sxjk-Jcxx/update")
    Observable<HttpResultMessage> getSxjkJcxxUpdate(@Body ArchiveSxjkJcxxModel o);

    /**
     * Despite its name, this is a POST that submits an ArchiveJbzlInput and gets back only an
     * HttpResultMessage.
     */
    @POST("Students/Archive/Jbzl")
    Observable<HttpResultMessage> Getjbzl(@Body ArchiveJbzlInput o);

    @GET(" SameScores/getSameScoreMajor")
    Observable<HttpResult<List<SameScore>>> getSameScoreMajor(@Query("id") String ids);

    /**
     * Seven String query parameters are appended in declaration order. Any left null is dropped
     * from the URL, so, for example, batch can be sent without batchName.
     */
    @GET("SameScores/getSameScores")
    Observable<HttpResult<List<SameScoreSta>>>getSameScores(@Query("type") String type, @Query("tempv") String tempv,
                                                 @Query("batch") String batch, @Query("batchName") String batchName,
                                                 @Query("courseType") String courseType, @Query("provinceId") String provinceId,
                                                 @Query("provinceName") String provinceName);

    /**
     * Takes one id like getSameScoreMajor above, but calls a different path and parses
     * SameScoreSta elements instead of SameScore.
     */
    @GET("SameScores/getSameScoreMajors")
    Observable<HttpResult<List<SameScoreSta>>> getSameScoreMajors(@Query("id") String id);

    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("scoreLines/getPrvControlLine")
    Observable<HttpResult<List<MarkConfigure>>> getPrvControlLine(@Query("provinceId") String provinceId);

    @GET("SameScores/getBatchs")
    Observable<HttpResult<List<BatchDto>>>getBatchDto(@Query("provinceId") String provinceId);

    /**
     * getSKXList and getScoreLineSkxInfo send identical requests, with the same path, parameter
     * and cache header, and parse the same SKXjson list.
     */
    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("scoreLines/getPrvControlLineByProvinceId")
    Observable<HttpResult<List<SKXjson>>>getSKXList(@Query("provinceId") String provinceId);

    @Headers("Cache-Control: public,max-age=" + CACHE_TIME)
    @GET("scoreLines/getPrvControlLineByProvinceId")
    Observable<HttpResult<List<SKXjson>>>getScoreLineSkxInfo(@Query("provinceId") String provinceId);

    /**
     * Returns UserInfoDto, as getRegister does, so its payload can be handled like a registration
     * result.
     */
    @POST("Students/BindMobile")
    Observable<HttpResult<UserInfoDto>>bindMobile(@Body BindMobileInput input);
}
