/*
 * Every request goes through this class, which wraps two Retrofit service proxies and a persistent
 * RxCache provider set, all built once when the class loads. A request method builds its body
 * object and calls either the general service or the ToB service. For most methods, HttpResultFunc
 * then checks the response envelope and unwraps its results. Cached requests then pass the mapped
 * observable to a CacheProviders method under a string DynamicKey, and CacheReplyFunc unwraps the
 * returned Reply. Every chain ends in setSubscribe, which runs the request off the main thread and
 * delivers the outcome to the caller's Observer on the Android main thread.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.AcademicEvaluation.AcademicEvaluationInfoDto;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailInput;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailOutput;
import com.talsavel.youzy.jg01.Entity.Account.HttpResultList;
import com.talsavel.youzy.jg01.Entity.Account.MarkConfigure;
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
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.Util.UpDate.FileUtil;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;
import io.rx_cache.internal.RxCache;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络请求
 */

public class HttpData extends RetrofitUtils {
    /**
     * Proxy built from getRetrofit(), used by the query methods grouped under the C端 heading and
     * by the college, recommendation and 360 evaluation calls further down. Being static, it is
     * shared by every HttpData instance and created during class initialisation, before
     * getInstance can return.
     */
    protected static final APiService service = getRetrofit().create(APiService.class);
    /**
     * Second proxy, built from getRetrofitToB(). It serves the account, store, archive, payment
     * and statistics calls. Which base configuration it carries is decided inside RetrofitUtils,
     * so the choice between service and serviceToB fixes which Retrofit setup a request uses.
     */
    private static final APiService serviceToB = getRetrofitToB().create(APiService.class);

    /**
     * Read once at class load. It must be assigned before providers, because static initialisers
     * run in textual order and providers reads this field.
     */
    private static File cacheDirectory = FileUtil.getcacheDirectory();
    /**
     * RxCache generates an implementation of the CacheProviders interface whose records are
     * persisted under cacheDirectory. Each provider method used here takes the network Observable,
     * a DynamicKey and an EvictDynamicKey, and emits a Reply wrapping the data.
     */
    private static final CacheProviders providers = new RxCache.Builder()
            .persistence(cacheDirectory)
            .using(CacheProviders.class);

    /**
     * 单例
     *
     * @return
     */
    public static HttpData getInstance() {
        // All real state lives in static fields, so the singleton only gives callers one object on
        // which to call the instance methods.
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initialises SingletonHolder on first access and guarantees that
     * initialisation is thread-safe, so concurrent first calls to getInstance all receive the same
     * INSTANCE without any locking here.
     */
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }

    /**
     * Builds an explicit Intent for LoginActivity and starts it from the given context. Nothing in
     * this class calls it; it is a static helper available to other code.
     */
    public static void toLogin(final Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * 用于接收服务器返回的数据
     *
     * @param <T>
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        /**
         * Maps the server envelope to its payload. A code of exactly 1 counts as success; any
         * other value, for example 0 or -1, throws ApiException, which RxJava turns into onError
         * for the observer instead of onNext.
         */
        @Override
        public T call(HttpResult<T> httpResult) {
            if (httpResult.getCode() != 1) {
                // The whole HttpResult goes into the exception so an error handler can read the
                // server's code and message.
                throw new ApiException(httpResult);
            }

            // The payload returned here becomes the value the observer's onNext receives. When the
            // chain is cached, it is also what RxCache stores.
            return httpResult.getResults();
        }

    }

    /**
     * Converts the Reply that an RxCache provider emits into its data. This is what lets cached
     * and uncached methods hand the observer the same type.
     */
    private class CacheReplyFunc<T> implements Func1<Reply<T>, T> {

        @Override
        public T call(Reply<T> reply) {
            // Logs every reply at debug level, so each cached request leaves one log line under
            // this tag.
            Log.d("CacheReplyFunc","reply:"+reply);
            return reply.getData();
        }

    }

    /**
     * Applies the same code-1 success rule as HttpResultFunc but returns the envelope itself
     * rather than its results. The observer of HttpRecommendCollege therefore receives the full
     * HttpResultList, and the cache stores the full HttpResultList too.
     */
    private class HttpResultFuncList implements Func1<HttpResultList,HttpResultList>{

        @Override
        public HttpResultList call(HttpResultList httpResult) {
            if (httpResult.getCode() != 1) {
                throw new ApiException(httpResult);
            }
            return httpResult;
        }
    }

    /**
     * 用于统一请求调用方式
     *
     * @param observable
     * @param subscriber
     * @param <T>
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {
        // RxJava 1 runs the source's subscription on the scheduler of the subscribeOn nearest the
        // source, here Schedulers.io(), so the network call and any cache disk work stay off the
        // main thread. observeOn then moves onNext, onError and onCompleted to the main thread so
        // observers may update views. The Subscription that subscribe returns is discarded, so
        // callers have no handle from this method to unsubscribe.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * C端请求API
     */

    /**
     * 查询学校信息
     *
     * @param ProvinceIds
     * @param Classify
     * @param CollegeLevel
     * @param IsBen
     * @param pageIndex
     * @param pageSize
     * @param CollegeName
     * @param observer
     */
    public void HttpDataToSchoolList(String ProvinceIds, String Classify, String CollegeLevel, String
            IsBen, int pageIndex, int pageSize, String CollegeName, Observer<List<UniversityListDto>>
                                             observer) {
        // Raw Observable types are used throughout this class, so the compiler does not check that
        // the mapped element type matches the Observer's type; keeping the HttpResultFunc type
        // argument equal to the Observer's type is left to the author of each method. All filter
        // arguments go into SchoolBody in the order they are received.
        Observable observable = service.getSchoolList(new SchoolBody(ProvinceIds, Classify, CollegeLevel, IsBen, pageIndex, pageSize, CollegeName)).map
                (new HttpResultFunc<List<UniversityListDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取专业列表
     *
     * @param type     文理科
     * @param observer 观察者
     */
    public void HttpDataToMajorList(int type, Observer<List<MajorListDto>> observer) {
        // Sends the type filter as a plain argument and maps straight to the list. There is no
        // caching, so each call hits the network.
        Observable observable = service.getMajorList(type).map(new HttpResultFunc<List<MajorListDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取专业信息数据
     *
     * @param majorId  专业Id
     * @param observer 观察者
     */
    public void HttpDataToMajorInfo(String majorId, Observer<List<MajorInfoDto>> observer) {
        // Same request, unwrap and subscribe pattern as the major list, keyed by the major id
        // string.
        Observable observable = service.getMajorInfo(majorId).map(new HttpResultFunc<List<MajorInfoDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取就业前景以及薪酬情况
     *
     * @param majorId  专业Id
     * @param observer 观察者
     */
    public void HttpDataMajorCareerProspects(String majorId, Observer<List<MajorJyqjDto>>
            observer) {
        // Uncached lookup by major id; a non-success code reaches the observer as an ApiException
        // through onError.
        Observable observable = service.getMajorCareerProspects(majorId)
                .map(new HttpResultFunc<List<MajorJyqjDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取开设该专业前20强大学
     *
     * @param majorId
     * @param pageIndex
     * @param observer
     */
    public void HttpDataMajorSchoolInfo(String majorId, String pageIndex, Observer<List<UniversityListDto>>
            observer) {
        // The page size is fixed at "20" here. Only pageIndex comes from the caller, so every page
        // requested through this method holds at most twenty entries, matching the 前20 in the
        // method's doc.
        Observable observable = service.getMajorSchoolInfo(majorId, pageIndex, "20")
                .map(new HttpResultFunc<List<UniversityListDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取学校简介信息
     *
     * @param collegeId 学校id
     * @param observer  观察者
     */
    public void HttpDataToSchoolJJ(String collegeId, Observer<List<SchoolJJDto>> observer) {
        // The college id is passed through unchanged, and the unwrapped list goes to the observer.
        Observable observable = service.getMajorSchoolJJ(collegeId).map(new HttpResultFunc<List<SchoolJJDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取省控线条件信息
     *
     * @param provinceId 省份id
     * @param observer   观察者
     */
    public void HttpDataToSKXList(String provinceId, Observer<List<SKXjson>> observer) {
        // Province-level control line lookup on the general service, uncached.
        Observable observable = service.getSKXList(provinceId).map(new HttpResultFunc<List<SKXjson>>());
        setSubscribe(observable, observer);
    }


    /**
     * 获取院校录取分数线信息
     *
     * @param ucode    院校编号
     * @param observer 观察者
     */
    public void HttpDataToYxfsxInfo(String provinceId, String ucode, String course, String batch, Observer<List<SchoolYxfsxDto>>
            observer) {
        // The four filters are passed positionally as strings. Their order must match the service
        // method's parameter order, because every parameter here is a String and the compiler
        // cannot catch a swap.
        Observable observable = service.getYXFSXInfo(provinceId, ucode, course, batch)
                .map(new HttpResultFunc<List<SchoolYxfsxDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取院校分数线信息
     * @param ucode 学校编号
     * @param batch 批次
     * @param course 类型
     * @param provinceId 地区Id
     * @param observer 观察者
     */
    public void HttpCollegeScoreLines(String ucode,int batch,int course,int provinceId,Observer<List<GetRecommendCollegeDetailOutput>> observer){
        // GetCollegeScoreLinesInput gathers the four filters into one request body for the network
        // call.
        Observable observable = service.getCollegeScoreLines(new GetCollegeScoreLinesInput(ucode,batch,course,provinceId))
                .map(new HttpResultFunc<List<GetRecommendCollegeDetailOutput>>());
        // The cache key joins the prefix and the four filters with '&'. For example ucode "10001",
        // batch 1, course 2 and provinceId 3 give "HttpCollegeScoreLines10001&1&2&3".
        // EvictDynamicKey(false) lets RxCache answer from a stored record for that key instead of
        // subscribing to the network observable. Any difference in one filter yields a separate
        // record.
        Observable observableCache = providers.getCollegeScoreLines(observable
                ,new DynamicKey("HttpCollegeScoreLines"+ucode+"&"+batch+"&"+course+"&"+provinceId)
                ,new EvictDynamicKey(false)).map(new CacheReplyFunc<List<GetRecommendCollegeDetailOutput>>());
        // The cached chain, not the raw network observable, is subscribed. The network request
        // therefore only runs when RxCache has no record to serve for the key.
        setSubscribe(observableCache,observer);
    }

    /**
     * 专业录取分数线
     *
     * @param provinceId 省份
     * @param collegeId
     * @param course     类型
     * @param observer   观察者
     */
    public void HttpDataToZyfsxInfo(String provinceId, String collegeId, String course,
                                    Observer<List<SchoolZyFsx>> observer) {
        // The first argument is always "0"; only the province, college and course come from the
        // caller.
        Observable observable = service.getZyfsxInfo("0", provinceId, collegeId, course).map(new
                HttpResultFunc<List<SchoolZyFsx>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取招生简章信息
     *
     * @param collegeId 院校编号
     * @param pageIndex 页数
     * @param pageSize  页数长度
     * @param observer  观察者
     */
    public void HttpDataToZsjzInfo(String collegeId, String pageIndex, String pageSize, Observer<List<SchoolJzDto>> observer) {
        // Paging values are passed as strings exactly as the caller supplies them, with no
        // defaults or validation.
        Observable observable = service.getZsjzInfo(collegeId, pageIndex, pageSize).map(new
                HttpResultFunc<List<SchoolJzDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取招生计划信息
     *
     * @param provinceId 省份
     * @param ucode      学校编号
     * @param course     类型
     * @param batch      批次
     * @param observer   观察者
     */
    public void HttpDateToZsjhInfo(String provinceId, String ucode, String course, String batch, Observer<List<SchoolZSJZ>>
            observer) {
        // A fixed "0" is passed first, followed by the caller's province, ucode, course and batch
        // in that order.
        Observable observable = service.getZsjhInfo("0",provinceId, ucode, course, batch).map(new HttpResultFunc<List<SchoolZSJZ>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取专业分数线
     * @param zyfsxBody
     * @param observer
     */
    public void HttpDateToZyfsxInformation(ZyfsxBody zyfsxBody,Observer<List<SchoolYxfsxDto>>observer){
        // The caller builds the whole ZyfsxBody, so any filter defaults must be set on that object
        // beforehand.
        Observable observable=service.getZyfsxInformation(zyfsxBody).map(new HttpResultFunc<List<SchoolYxfsxDto>>());
        setSubscribe(observable,observer);
    }


    /**
     * 获取招生简章信息
     * @param id
     * @param observer
     */
    public void HttpDataToZsjzInformation(String id,Observer<List<SchoolZsjzInfoDto>> observer){
        // Looks up one brochure by id and unwraps it to a list, without caching.
        Observable observable=service.getZsjzInformation(id)
                .map(new HttpResultFunc<List<SchoolZsjzInfoDto>>());
        setSubscribe(observable,observer);
    }

    /**
     *获取省控线条件信息
     * @param provinceId
     * @param observer
     */
    public  void HttpDdataToScoreLineSkxInfo(String provinceId,Observer<List<SKXjson>> observer){
        // Uses getScoreLineSkxInfo rather than the getSKXList endpoint used by HttpDataToSKXList;
        // both deliver List<SKXjson> for a province id.
        Observable observable=service.getScoreLineSkxInfo(provinceId)
                .map(new HttpResultFunc<List<SKXjson>>());
        setSubscribe(observable,observer);
    }

    /**
     *搜索信息获取
     */
    public void HttpDataToSearchInfo(String keyWords,String type,Observer<List<GlobalDto>> observer){
        // Only the keywords and type come from the caller; the three trailing filter arguments are
        // always empty strings.
        Observable observable = service.getSearchInfo(keyWords,type,"","","")
                .map(new HttpResultFunc<List<GlobalDto>>());
        setSubscribe(observable,observer);
    }

    /**
     *获取省份数据
     */
    public void HttpDataToProvinceList(Observer<List<Province>> observer) {
        // Takes no arguments and is not cached, so the province list is fetched from the network
        // on every call.
        Observable observable = service.getProviconList().map
                (new HttpResultFunc<List<Province>>());
        setSubscribe(observable, observer);
    }

    /**
     * B端请求API
     */

    /**
     * 获取高考时间
     *
     * @param observer 观察者
     */
    public void HttpDataToGaoKao(Observer<String> observer) {
        // Goes through serviceToB, and the payload is a single String rather than a list.
        Observable observable = serviceToB.getGaoKao().map(new HttpResultFunc<String>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取专家列表
     *
     * @param
     * @param observer
     */
    public void HttpDateExpertList(String storeId,String PageIndex,String PageSize,boolean isCache, Observer<List<ExpertListDto>> observer) {
        // Request body is built from store id and paging values.
        Observable observable = serviceToB.getExpertList(new StoreIdListBody(storeId,PageIndex,PageSize)).map(new HttpResultFunc<List<ExpertListDto>>());
        // isCache is passed straight to EvictDynamicKey. So true evicts the stored record for this
        // key and fetches from the network, while false serves the stored record when one exists.
        // Key example: storeId "5", PageIndex "1", PageSize "10" give "HttpDateExpertList5&1&10".
        Observable observableCache = providers.getExpertList(observable
                ,new DynamicKey("HttpDateExpertList"+storeId+"&"+PageIndex+"&"+PageSize)
                ,new EvictDynamicKey(isCache)).map(new CacheReplyFunc<List<ExpertListDto>>());
        setSubscribe(observableCache,observer);
    }

    /**
     * 获取资讯列表
     * @param storeId
     * @param PageIndex
     * @param PageSize
     * @param isCache
     * @param observer
     */
    public void HttpDataInformationList(String storeId,String PageIndex,String PageSize,boolean isCache, Observer observer) {
        // The observer is a raw Observer, so nothing at compile time ties it to
        // List<InformationListDto>; it receives that list at run time.
        Observable observable = serviceToB.getInformationList(new StoreIdListBody(storeId,PageIndex,PageSize)).map(new HttpResultFunc<List<InformationListDto>>());
        // Same evict-flag rule as the expert list. The key is the prefix plus storeId, PageIndex
        // and PageSize joined by '&', so each page is cached as a separate record.
        Observable observableCache = providers.getCacheInformationList(observable,new DynamicKey("HttpDataInformationList"+storeId+"&"+PageIndex+"&"+PageSize)
                ,new EvictDynamicKey(isCache)).map(new CacheReplyFunc<List<InformationListDto>>());
        setSubscribe(observableCache, observer);
    }

    /**
     * 获取首页信息
     *
     * @param storeId  企业id
     * @param observer 观察者
     */
    public void HttpDataHomeInfo(String storeId,boolean isCache, Observer<HomeInfoDto> observer) {
        // The home payload is one object rather than a list, and the store id is the only request
        // input.
        Observable observable = serviceToB.getHomeinfo(new StoreIdBody(storeId)).map(new HttpResultFunc<HomeInfoDto>());
        // One cache record per store id, for example "HttpDataHomeInfo5". Passing isCache true
        // forces a fresh fetch that replaces the record.
        Observable observableCache = providers.getHomeinfo(observable
                ,new DynamicKey("HttpDataHomeInfo"+storeId)
                ,new EvictDynamicKey(isCache)).map(new CacheReplyFunc<HomeInfoDto>());
        setSubscribe(observableCache, observer);
    }

    /**
     *登录
     * @param username
     * @param password
     * @param observer
     */
    public void HttpDataLogin(String username,String password, Observer<UserLoginModel> observer){
        // The store id in LoginDto comes from Constant.StoreId, not from a parameter. Login is
        // never cached, and a code other than 1 arrives as onError.
        Observable observable =serviceToB.getLogin(new LoginDto(username,password, Constant.StoreId)).map(new HttpResultFunc<UserLoginModel>());
        setSubscribe(observable,observer);
    }

    /**
     * 注册
     * @param mobile
     * @param password
     * @param mobileAuthCode
     * @param source
     * @param observer
     */
    public void HttpDateRegister(String mobile,String password,String mobileAuthCode,String source
            ,String storeId, Observer<UserInfoDto> observer){

        // The third RegisterBody argument is always an empty string. Unlike login, the store id
        // here is supplied by the caller.
        Observable observable =serviceToB.getRegister(new RegisterBody(mobile,password,"",mobileAuthCode,source,storeId)).map(new HttpResultFunc<UserInfoDto>());
        setSubscribe(observable,observer);
    }

    /**
     * 验证手机号是否唯一注册
     *
     * @param mobile
     * @param observer
     */
    public void HttpDataMobileOnly(String mobile, Observer<MobileOnlyDto> observer) {
        // Sends the mobile number with a fixed "0" and Constant.StoreId; the observer gets the
        // unwrapped MobileOnlyDto.
        Observable observable = serviceToB.getToMobileToOnly(new ValidMobileInput(mobile, "0", Constant.StoreId)).map(new
                HttpResultFunc<MobileOnlyDto>());
        setSubscribe(observable, observer);
    }

    /**
     * 更新版本信息
     * @param storeId
     * @param observer
     */
    public void HttpDataUpdata(String storeId, Observer<UpDateDto> observer) {
        // The update check is deliberately uncached, so each call asks the server for the current
        // version data for the given store.
        Observable observable = serviceToB.getToUpData(new StoreIdBody(storeId))
                .map(new HttpResultFunc<UpDateDto>());
        setSubscribe(observable, observer);
    }

    /**
     *
     * @param storeId
     * @param observer
     */
    public void HttpDataConfig(String storeId, Observer<ConfigDto> observer) {
        // Config is fetched per store id and then routed through the cache.
        Observable observable = serviceToB.getConfig(new StoreIdBody(storeId))
                .map(new HttpResultFunc<ConfigDto>());
        // The evict flag is fixed at false, so after the first successful response the stored
        // config for that store id is served. The caller cannot force a refresh through this
        // method.
        Observable observableCache = providers.getConfig(observable
                ,new DynamicKey("HttpDataConfig"+storeId)
                ,new EvictDynamicKey(false)).map(new CacheReplyFunc<ConfigDto>());
        setSubscribe(observableCache,observer);
    }

    /**
     * 重置密码获取验证码
     * @param mobile
     * @param observer
     */
    public void HttpDataNewPassword(String mobile, Observer<HttpResultMessage> observer) {
        // There is no map step here, so the observer receives the HttpResultMessage itself through
        // onNext whatever its code. It must inspect the code to tell success from failure; only
        // transport errors reach onError.
        Observable observable = serviceToB.getNewPassword(new SendAccountAuthCodeInput(mobile,Constant.StoreId));
        setSubscribe(observable, observer);
    }

    /**
     * 获取验证码
     * @param mobile
     * @param observer
     */
    public void HttpDataAuthCode(String mobile, Observer<HttpResultMessage> observer) {
        // Same body type and unmapped delivery as the password-reset code request, but it calls
        // the getAuthCode endpoint.
        Observable observable = serviceToB.getAuthCode(new SendAccountAuthCodeInput(mobile,Constant.StoreId));
        setSubscribe(observable, observer);
    }

    /**
     *关注取消关注学校
     * @param StudentId
     * @param CollegeId
     * @param type
     * @param observer
     */
    public void HttpDataSchoolConcern(String StudentId,String CollegeId,String type, Observer<HttpResultMessage>
            observer) {
        // The type argument is sent unchanged to the server alongside the student and college ids.
        // The raw HttpResultMessage reaches onNext without a code check.
        Observable observable = serviceToB.getSchoolConcern(new SchoolConcernDto(StudentId,CollegeId,type));
        setSubscribe(observable, observer);
    }

    /**
     *关注取消关注专业
     * @param StudentId
     * @param MajorId
     * @param type
     * @param observer
     */
    public void HttpDataMajorConcern(String StudentId,String MajorId,String type, Observer<HttpResultMessage>
            observer) {
        // Mirrors the school concern call, with MajorConcerDto carrying a major id in place of the
        // college id.
        Observable observable = serviceToB.getMajorConcern(new MajorConcerDto(StudentId,MajorId,type));
        setSubscribe(observable, observer);
    }
    /**
     * 关注取消关注专家
     * @param studentID
     * @param expertId
     * @param observer
     */
    public void HttpDataExpertConcern(String studentID,String expertId, Observer<HttpResultMessage>
            observer) {
        // There is no type argument here; the body carries the student id, the expert id and
        // Constant.StoreId.
        Observable observable = serviceToB.getExpertConcern(new ExpertConcernBody(studentID,expertId,Constant.StoreId));
        setSubscribe(observable, observer);
    }

    /**
     * 获取用户关注的学校列表
     * @param studentid
     * @param pageindex
     * @param pagesize
     * @param observer
     */
    public void HttpDataUserSchoolList(String studentid,String pageindex,String pagesize, Observer<List<UserSchoolListDto>>
            observer) {
        // Paging values are passed as strings, and the list is unwrapped by the code-1 rule
        // without caching.
        Observable observable = serviceToB.getUserSchoolList(new StudentListBody(studentid,pageindex,pagesize)).
                map(new HttpResultFunc<List<UserSchoolListDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取用户关注的专家列表
     * @param studentid
     * @param pageindex
     * @param pagesize
     * @param observer
     */
    public void HttpDataUserExpertList(String studentid,String pageindex,String pagesize, Observer<List<ExpertListDto>>
            observer) {
        // Unlike the school and major lists, this body also carries Constant.StoreId as its first
        // value, ahead of the student id and paging values.
        Observable observable = serviceToB.getUserExpertList(new QueryStudentListReservesInput(Constant.StoreId,studentid,pageindex, pagesize)).
                map(new HttpResultFunc<List<ExpertListDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取用户关注的专业列表
     * @param studentid
     * @param pageindex
     * @param pagesize
     * @param observer
     */
    public void HttpDataUsermajorList(String studentid,String pageindex,String pagesize, Observer<List<UserMajorSDto>>
            observer) {
        // Same shape as the school list call, using StudentListBody with getUserMajorList.
        Observable observable = serviceToB.getUserMajorList(new StudentListBody(studentid,pageindex,pagesize)).
                map(new HttpResultFunc<List<UserMajorSDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 修改密码
     * @param mobile
     * @param oldPassword
     * @param newPassword
     * @param observer
     */
    public void HttpDataModifyPassword(String mobile,String oldPassword,String newPassword, Observer<HttpResultMessage>
            observer) {
        // Returns the unmapped HttpResultMessage, so a rejected old password shows up as a
        // non-success code in onNext rather than as onError.
        Observable observable = serviceToB.getModifyPassword(new ModifyPasswordBody(mobile,oldPassword,newPassword));
        setSubscribe(observable, observer);
    }

    /**
     * 获取服务包项目
     * @param storeId
     * @param observer
     */
    public void HttpDataSerivces(String storeId, Observer<List<SerivcesDto>> observer) {
        // Service package list per store, mapped then cached.
        Observable observable = serviceToB.getServices(new StoreIdBody(storeId))
                .map(new HttpResultFunc<List<SerivcesDto>>());
        // The evict flag is fixed at false, so the package list for a given store id is served
        // from the cache once stored.
        Observable observableCache = providers.getServices(observable
                , new DynamicKey("HttpDataSerivces"+storeId)
                , new EvictDynamicKey(false)).map(new CacheReplyFunc<List<SerivcesDto>>());
        setSubscribe(observableCache, observer);
    }

    /**
     * 获取服务包项目详细信息
     * @param serviceId
     * @param observer
     */
    public void HttpDataSerivceInfo(String serviceId,boolean isCache, Observer<SerivceInfoDto> observer) {
        // Detail lookup keyed only by serviceId; the request body holds just that id.
        Observable observable = serviceToB.getSerivceInfo(new SerivceInfoBody(serviceId))
                .map(new HttpResultFunc<SerivceInfoDto>());
        // One record per service id, for example "HttpDataSerivceInfo12"; isCache true discards it
        // and refetches.
        Observable observableCache = providers.getSerivceInfo(observable
                ,new DynamicKey("HttpDataSerivceInfo"+serviceId)
                ,new EvictDynamicKey(isCache)).map(new CacheReplyFunc<SerivceInfoDto>());
        setSubscribe(observableCache, observer);
    }

    /**
     * 获取日历
     * @param StoreId
     * @param Month
     * @param observer
     */
    public void HttpDataCalendarList(String StoreId,String Month, Observer<List<CalendarDto>> observer) {
        // Calendar data is requested for one store and one month string.
        Observable observable = serviceToB.getCalendarList(new CalendarBody(StoreId,Month)).
                map(new HttpResultFunc<List<CalendarDto>>());
        // The evict flag comes from MyApplication.checkNetworkState() at call time. When it
        // returns true, the record for the store and month is evicted and fetched again; when it
        // returns false, a stored record is served. Key example: StoreId "5", Month "6" give
        // "HttpDataCalendarList5&6".
        Observable observableCache = providers.getCalendarList(observable
                ,new DynamicKey("HttpDataCalendarList"+StoreId+"&"+Month)
                ,new EvictDynamicKey(MyApplication.getInstance().checkNetworkState())).map(new CacheReplyFunc<List<CalendarDto>>());
        setSubscribe(observableCache, observer);
    }

    /**
     * 获取资讯明细信息
     * @param id
     * @param observer
     */
    public void HttpDataInformation(String id, Observer<InformationDto> observer) {
        // Uncached article detail lookup; the id is wrapped in InformationBody.
        Observable observable = serviceToB.getInformation(new InformationBody(id))
                .map(new HttpResultFunc<InformationDto>());
        setSubscribe(observable, observer);
    }

    /**
     * 保存头像
     * @param StudentId
     * @param pictureid
     * @param pictureUrl
     * @param observer
     */
    public void HttpDataSaveProfile(String StudentId,String pictureid,String pictureUrl, Observer<HttpResultMessage>
            observer) {
        // Sends the student id with the picture id and URL, then passes the server message through
        // without unwrapping.
        Observable observable = serviceToB.getSaveProfile(new SaveProfilebody(StudentId,pictureid,pictureUrl));
        setSubscribe(observable, observer);
    }

    /**
     * 获取问卷列表
     * @param id
     * @param observer
     */
    public void HttpDataQuestionnaireList(String id, Observer<List<QuestionnaireListDto>>observer) {
        // Looks up questionnaires by id through IdBody and unwraps the list.
        Observable observable =serviceToB.getQuestionnaireList(new IdBody(id))
                .map(new HttpResultFunc<List<QuestionnaireListDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 学业问卷查询信息
     *
     * @param QuestionnaireId
     * @param observer
     */
    public void HttpDatagetQueryInfo(String QuestionnaireId, Observer<AcademicEvaluationInfoDto> observer) {
        // Returns a single AcademicEvaluationInfoDto for the questionnaire id, uncached.
        Observable observable = serviceToB.getQueryInfo(new QueryBody(QuestionnaireId))
                .map(new HttpResultFunc<AcademicEvaluationInfoDto>());
        setSubscribe(observable, observer);
    }

    /**
     * 学业评估保存
     *
     * @param StudentId
     * @param QuestionnaireId
     * @param ConsumptionTime
     * @param AnswerList
     * @param observer
     */
    public void HttpDataSave(String StudentId, String QuestionnaireId, String ConsumptionTime, String
            AnswerList, Observer<HttpResultMessage> observer) {
        // AnswerList is a single String, so the caller must serialise the answers before calling;
        // the raw message is delivered unchanged.
        Observable observable = serviceToB.getSave(new SaveAnswerBody(StudentId, QuestionnaireId, ConsumptionTime, AnswerList));
        setSubscribe(observable, observer);
    }

    /**
     * 生成预支付订单
     *
     * @param BusinessType
     * @param storeId
     * @param studoentId
     * @param pice
     * @param quantity
     * @param test
     * @param serviceIds
     * @param observer
     */
    public void HttpDataPayment(int BusinessType, int storeId, int studoentId, double pice, int
            quantity, int test, String serviceIds, int payChannel,String Mobile
            , Observer<String> observer) {
        // Positional arguments are sent in this order: business type, store, student, price,
        // quantity, a fixed empty string, test, service ids, pay channel, a fixed 5, then the
        // mobile number. The resulting String payload is unwrapped by the code-1 rule.
        Observable observable = serviceToB.getPayments(new PaymentBody(BusinessType, storeId,
                studoentId, pice, quantity, "", test, serviceIds ,payChannel,5,Mobile)).map(new
                HttpResultFunc<String>());
        setSubscribe(observable, observer);
    }

    /**
     * 完善学生信息
     *
     * @param perfictStudentInfoInput
     * @param observer
     */
    public void HttpPerfectInfo(PerfictStudentInfoInput perfictStudentInfoInput, Observer<HttpResultMessage> observer) {
        // The caller's input object is sent as is, and the reply is delivered without a code
        // check.
        Observable observable = serviceToB.getPerfectInfo(perfictStudentInfoInput);
        setSubscribe(observable, observer);
    }

    /**
     * 绑定更新
     *
     * @param bDinput
     * @param observer
     */
    public void HttpUpdatebd(BDinput bDinput, Observer<HttpResultMessage> observer) {
        // Same unmapped pattern as the student profile completion call, using the caller's
        // BDinput.
        Observable observable = serviceToB.getUpdatebd(bDinput);
        setSubscribe(observable, observer);
    }

    /**
     * 获取标签列表
     *
     * @param tagType  类型
     * @param observer
     */
    public void HttpTag(int tagType, Observer<List<TagModel>> observer) {
        // The tag type is wrapped in GetTagsInput, and the unwrapped List<TagModel> is not cached.
        Observable observable = serviceToB.getTag(new GetTagsInput(tagType)).map(new HttpResultFunc<List<TagModel>>());
        setSubscribe(observable, observer);
    }

    /**
     * 保存标签
     */
    public void HttpBatchInsertTags(List<TagResult> tagResults, Observer<HttpResultMessage> observer) {
        // The whole list of selected tags is sent in one request, and the observer sees one
        // HttpResultMessage for the batch.
        Observable observable = serviceToB.getBatchInsertTags(tagResults);
        setSubscribe(observable, observer);
    }

    /**
     * 保存学生基本信息
     *
     * @param archiveJbzlInput
     * @param observer
     */
    public void HttpJbzl(ArchiveJbzlInput archiveJbzlInput, Observer<HttpResultMessage> observer) {
        // Note the capitalised service method name Getjbzl; the caller's input goes through
        // unchanged.
        Observable observable = serviceToB.Getjbzl(archiveJbzlInput);
        setSubscribe(observable, observer);
    }

    /**
     * 修改基础信息
     * @param archiveXyxxJcxxModel
     * @param observer
     */
    public void HttpJcxxUpdate(ArchiveXyxxJcxxModel archiveXyxxJcxxModel, Observer<HttpResultMessage> observer) {
        // Sends the caller's basic-info model and delivers the server message unwrapped.
        Observable observable = serviceToB.getJcxxUpdate(archiveXyxxJcxxModel);
        setSubscribe(observable, observer);
    }

    /**
     * 添加或保存成绩
     * @param testScoreCreateInput
     * @param observer
     */
    public void HttpTestScoreCreate(TestScoreCreateInput testScoreCreateInput, Observer<HttpResultMessage> observer) {
        // Creation and update take the same TestScoreCreateInput type but call different
        // endpoints, getTestScoreCreate here and getTestScoreUpdate below.
        Observable observable = serviceToB.getTestScoreCreate(testScoreCreateInput);
        setSubscribe(observable,observer);
    }

    /**
     * 查询成绩管理表数据
     * @param studentId
     * @param observer
     */
    public void HttpTestScoreQuery(int studentId,Observer<List<UserTestScore>> observer) {
        // The student id is an int wrapped in TestScoreQueryInput; the score list is unwrapped by
        // the code-1 rule.
        Observable observable = serviceToB.getTestScoreQuery(new TestScoreQueryInput(studentId)).map(new
                HttpResultFunc<List<UserTestScore>>());
        setSubscribe(observable,observer);
    }

    /**
     * 根据学生Id和TestScoreID删除数据
     * @param SoldierId
     * @param TestScoreId
     * @param observer
     */
    public void HttpTestScoreDelete(int SoldierId,int TestScoreId,Observer<HttpResultMessage> observer){
        // Both ids go into TestScoreDeleteInput in the order they are received, and the reply is
        // not unwrapped.
        Observable observable = serviceToB.getTestScoreDelete(new TestScoreDeleteInput(SoldierId,TestScoreId));
        setSubscribe(observable,observer);
    }

    /**
     * 根据ID更新TestScore表
     * @param testScoreCreateInput
     * @param observer
     */
    public void HttpTestScoreUpdate(final TestScoreCreateInput testScoreCreateInput, Observer<HttpResultMessage> observer){
        // The final modifier on the parameter has no effect on behaviour here; the object is sent
        // unchanged to the update endpoint.
        Observable observable = serviceToB.getTestScoreUpdate(testScoreCreateInput);
        setSubscribe(observable,observer);
    }

    /**
     * 修改学习概况基本信息
     * @param archiveSxjkJcxxModel
     * @param observer
     */
    public void HttpSxjkJcxxUpdate(ArchiveSxjkJcxxModel archiveSxjkJcxxModel,Observer<HttpResultMessage>
            observer) {
        // Sends the caller's model unchanged and passes the reply through without a code check.
        Observable observable = serviceToB.getSxjkJcxxUpdate(archiveSxjkJcxxModel);
        setSubscribe(observable,observer);
    }

    /**
     * 获取院校意向基础信息
     * @param id
     * @param observer
     */
    public void HttpBkyxJcxx(int id,Observer<ArchiveBkyxJcxxModel> observer) {
        // The second IdInput value is always 0 for this lookup, as it is for the college and major
        // intention lookups below.
        Observable observable = serviceToB.getBkyxJcxx(new IdInput(id,0)).
                map(new HttpResultFunc<ArchiveBkyxJcxxModel>());
        setSubscribe(observable, observer);
    }

    /**
     * 更新院校意向基础信息
     * @param archiveBkyxJcxxModel
     * @param observer
     */
    public void HttpBkyxJcxxUpdate(ArchiveBkyxJcxxModel archiveBkyxJcxxModel, Observer<HttpResultMessage>
            observer) {
        // Writes back an ArchiveBkyxJcxxModel, the same type HttpBkyxJcxx reads, and returns the
        // raw message.
        Observable observable = serviceToB.getBkyxJcxxUpdate(archiveBkyxJcxxModel);
        setSubscribe(observable, observer);
    }

    /**
     * 获取院校意向院校意向
     * @param id
     * @param observer
     */
    public void HttpBkyxYxyx(int id,Observer<ArchiveIntertionCollegeModel> observer) {
        // Same IdInput(id, 0) request shape as the base-info lookup; the payload is one
        // ArchiveIntertionCollegeModel.
        Observable observable = serviceToB.getBkyxYxyx(new IdInput(id,0)).
                map(new HttpResultFunc<ArchiveIntertionCollegeModel>());
        setSubscribe(observable, observer);
    }

    /**
     * 更新院校意向院校意向
     * @param id
     * @param yx
     * @param observer
     */
    public void HttpBkyxYxyxUpdate(int id,String yx,Observer<HttpResultMessage> observer) {
        // The intention text yx is paired with the id in ArchiveBkyxYxxxModel before sending.
        Observable observable = serviceToB.getBkyxYxyxUpdate(new ArchiveBkyxYxxxModel(id,yx));
        setSubscribe(observable, observer);
    }

    /**
     * 获取专业意向
     * @param id
     * @param observer
     */
    public void HttpBkyxYxzy(int id,Observer<ArchiveIntertionMajorModel> observer) {
        // Reads the major intention with the same IdInput(id, 0) shape and unwraps it.
        Observable observable = serviceToB.getBkyxYxzy(new IdInput(id,0)).
                map(new HttpResultFunc<ArchiveIntertionMajorModel>());
        setSubscribe(observable, observer);
    }

    /**
     * 更新院校意向专业意向
     * @param id
     * @param bkMajor
     * @param ZkMajor
     * @param observer
     */
    public void HttpBkyxYxzyUpdata(int id,String bkMajor,String ZkMajor,Observer<HttpResultMessage> observer) {
        // The two major strings are passed in the order bkMajor then ZkMajor into
        // ArchiveBkyxYxZyModel.
        Observable observable = serviceToB.getBkyxYxzyUpdata(new ArchiveBkyxYxZyModel(id,bkMajor,ZkMajor));
        setSubscribe(observable, observer);
    }

    /**
     * 获取学校院系信息
     * @param collegeid
     * @param observer
     */
    public void HttpCollegeDepartment(int collegeid,Observer<List<BriefDepartmentDto>> observer){
        // Uses the general service with an int college id, uncached.
        Observable observable = service.getCollegeDepartment(collegeid)
                .map(new HttpResultFunc<List<BriefDepartmentDto>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取学校批次CODE信息
     * @param collegeId
     * @param provinceId
     * @param observer
     */
    public void HttpCollegeBatchAndUCode(int collegeId, final String provinceId, Observer<List<CollegeBathsAndUCodes>> observer){
        // Sends the college id with the province id string and unwraps the batch and ucode list.
        Observable observable = service.getCollegeBatchAndUCode(collegeId,provinceId)
                .map(new HttpResultFunc<List<CollegeBathsAndUCodes>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取院校专业分数线
     * @param ucode
     * @param course
     * @param batch
     * @param observer
     */
    public void HttpCollegeProfessionMinScore(String ucode,int course,int batch, Observer<List<BirefProfessionFractionOutput>> observer){
        // The province comes from Constant.provinceId, not from a parameter, so results follow
        // whatever province that constant holds at call time.
        Observable observable = service.getCollegeProfessionMinScore(ucode,course,batch, Constant
                .provinceId)
                .map(new HttpResultFunc<List<BirefProfessionFractionOutput>>());
        setSubscribe(observable, observer);
    }
    /**
     * 获取院校专业的选科要求
     * @param ucode
     * @param course
     * @param batch
     * @param observer
     */
    public void HttpCollegeProfessionEnter(String ucode,int course,int batch, Observer<List<BriefProfessionEnterOutput>> observer){
        // Same argument pattern and Constant.provinceId source as the minimum-score call, but it
        // hits the subject-requirement endpoint.
        Observable observable = service.getCollegeProfessionEnter(ucode,course,batch, Constant
                .provinceId)
                .map(new HttpResultFunc<List<BriefProfessionEnterOutput>>());
        setSubscribe(observable, observer);
    }


    /**
     * 获取院校风采
     * @param collegeid
     * @param tag
     * @param pageindex
     * @param pagesize
     * @param observer
     */
    public void HttpCollegeMien(int collegeid,String tag,int pageindex,int pagesize,Observer<List
            <CollegePhotoOutput>> observer){
        // All four inputs go into CollegePhotoInput for the request body.
        Observable observable = service.getCollegeMien(new CollegePhotoInput(collegeid,tag,pageindex,pagesize))
                .map(new HttpResultFunc<List<CollegePhotoOutput>>());
        // The key joins college id, tag, page index and page size, for example collegeid 8, tag
        // "a", page 1, size 10 giving "HttpCollegeMien8&a&1&10". A null tag becomes the text
        // "null" in the key under Java string concatenation. Eviction follows checkNetworkState()
        // in the same way as the calendar call.
        Observable observableCache = providers.getCollegeMien(observable,
                new DynamicKey("HttpCollegeMien"+collegeid+"&"+tag+"&"+pageindex+"&"+pagesize)
                ,new EvictDynamicKey(MyApplication.getInstance().checkNetworkState()))
                .map(new CacheReplyFunc<List<CollegePhotoOutput>>());
        setSubscribe(observableCache, observer);
    }

    /**
     * 绑定用户手机号
     * @param Mobile
     * @param CardNo
     * @param CardPass
     * @param NewPassword
     * @param Status
     * @param code
     * @param observer
     */
    public void HttpBindMobile(String Mobile ,String CardNo ,String CardPass ,String NewPassword ,
                                                                    String Status,String code, Observer<UserInfoDto> observer){
        // Constant.StoreId is inserted between Status and code in BindMobileInput. The observer
        // receives the unwrapped UserInfoDto on success.
        Observable observable = serviceToB.bindMobile(new BindMobileInput(Mobile,CardNo,CardPass,NewPassword,Status,Constant.StoreId,code))
                .map(new HttpResultFunc<UserInfoDto>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取vip购买信息
     * @param storeid
     * @param observer
     */
    public void HttpVipInfo(String storeid,Observer<ServicesDetailOutput> observer){
        // The store id is wrapped in GetByIdInput, and the unwrapped ServicesDetailOutput is not
        // cached.
        Observable observable = serviceToB.getVipInfo(new GetByIdInput(storeid)).map(new HttpResultFunc<ServicesDetailOutput>());
        setSubscribe(observable,observer);
    }


    /**
     * 获取该省份的批次
     * @param provinceId
     * @param observer
     */
    public void HttpBatch(String provinceId,Observer<List<BatchDto>> observer){
        // Batches are fetched per province id through serviceToB, uncached.
        Observable observable = serviceToB.getBatchDto(provinceId).map(new HttpResultFunc<List<BatchDto>>());
        setSubscribe(observable,observer);
    }

    /**
     * 获取同分统计信息
     * @param type
     * @param temp
     * @param batch
     * @param batchname
     * @param courseType
     * @param provinceId
     * @param provinceName
     * @param observer
     */
    public void HttpSameScores(final String type, final String temp,final String batch,final String
            batchname, final String courseType,final String provinceId, final String provinceName,
                               Observer<List<SameScoreSta>> observer){
        // All seven filters are strings passed positionally, so their order must match
        // getSameScores exactly. Only the statistics list is unwrapped.
        Observable observable = serviceToB.getSameScores(type, temp, batch, batchname, courseType, provinceId, provinceName).map(new
                HttpResultFunc<List<SameScoreSta>>());
        setSubscribe(observable,observer);
    }

    /**
     * 获取同分专业信息
     * @param id
     * @param observer
     */
    public void HttpSameScoreMajors(String id,Observer<List<SameScoreSta>> observer){
        // Lookup by one id string, delivering List<SameScoreSta>, the same element type as the
        // statistics call.
        Observable observable = serviceToB.getSameScoreMajors(id).map(new HttpResultFunc<List<SameScoreSta>>());
        setSubscribe(observable, observer);
    }

    /**
     * 获取同分专业各院校信息
     * @param id
     * @param observer
     */
    public void HttpSameScoreMajor(String id,Observer<List<SameScore>> observer){
        // Lookup by id delivering List<SameScore>, a different element type from
        // HttpSameScoreMajors, though the call shape is the same.
        Observable observable = serviceToB.getSameScoreMajor(id).map(new HttpResultFunc<List<SameScore>>());
        setSubscribe(observable, observer);
    }

    /**
     * Province control-line settings come from the general service and are unwrapped to
     * List<MarkConfigure> without caching.
     */
    public void GetPrvControlLine(String provinceId,Observer<List<MarkConfigure>> observer){
        Observable observable = service.getPrvControlLine(provinceId).map(new HttpResultFunc<List<MarkConfigure>>());
        setSubscribe(observable,observer);
    }


    /**
     * 推荐院校数据
     * @param collegeInput
     * @param observer
     */
    public void HttpRecommendCollege(final GetRecommendCollegeInput collegeInput, Observer<HttpResultList> observer){
        // HttpResultFuncList keeps the whole envelope, so the observer and the cache both work
        // with HttpResultList rather than a bare list.
        Observable observable = service.getRecommendCollege(collegeInput)
                .map(new HttpResultFuncList());
        // The cache key is collegeInput.toString(). Two requests share a stored record only when
        // their inputs produce equal strings. With the evict flag false, a matching record is
        // served without calling the network.
        Observable observableCache = providers.getRecommendCollege(observable,new DynamicKey(
                collegeInput.toString()),new EvictDynamicKey(false))
                .map(new CacheReplyFunc<HttpResultList>());
        setSubscribe(observableCache,observer);
    }

    /**
     * 推荐院校详情
     * @param getRecommendCollegeDetailInput
     * @param observer
     */
    public void HttpRecommendCollegeDetail(final GetRecommendCollegeDetailInput getRecommendCollegeDetailInput,Observer<List<GetRecommendCollegeDetailOutput>> observer){
        // The detail request is unwrapped to a list with the standard code-1 rule.
        Observable observable = service.getRecommendCollegeDetail(getRecommendCollegeDetailInput)
                .map(new HttpResultFunc<List<GetRecommendCollegeDetailOutput>>());
        // The key is again the input's toString(), and the evict flag is false, so repeated
        // requests whose inputs produce the same string reuse the stored detail list.
        Observable observableCache = providers.getRecommendCollegeDetail(observable,
                new DynamicKey(getRecommendCollegeDetailInput.toString()),
                new EvictDynamicKey(false))
                .map(new CacheReplyFunc<List<GetRecommendCollegeDetailOutput>>());
        setSubscribe(observableCache,observer);
    }

    /**
     * 获取所有测评类型
     * @param observer
     */
    public void HttpE360Type(Observer<List<E360TypeModel>> observer){
        // Evaluation types take no input and come from the general service.
        Observable observable = service.getE360Type()
                .map(new HttpResultFunc<List<E360TypeModel>>());
        // The key is a fixed string, so there is only one cached record for all callers. Once
        // stored it is served on every call, because eviction is false.
        Observable observableCache = providers.getE360Type(observable,
                new DynamicKey("HttpE360Type"),new EvictDynamicKey(false))
                .map(new CacheReplyFunc<List<E360TypeModel>>());
        setSubscribe(observableCache,observer);
    }

    /**
     * 360测评获取问题列表
     * @param id
     * @param observer
     */
    public void HttpE360Question(int id,Observer<List<E360QuestionModel>> observer){
        // Questions are requested per evaluation id.
        Observable observable = service.getE360Question(id)
                .map(new HttpResultFunc<List<E360QuestionModel>>());
        // One record per evaluation id, with the key formed by the literal prefix plus the id; id
        // 7 gives "HttpE60Question7". Eviction is false, so stored questions are reused.
        Observable observableCache = providers.getE360Question(observable
                ,new DynamicKey("HttpE60Question"+id)
                ,new EvictDynamicKey(false))
                .map(new CacheReplyFunc<List<E360QuestionModel>>());
        setSubscribe(observableCache,observer);
    }

    /**
     * 360测评保存结果
     * @param saveResultsInput
     * @param observer
     */
    public void HttpSaveResults(SaveResultsInput saveResultsInput,Observer<SaveResultOutput> observer){
        // Saving results is never cached, and the observer receives the unwrapped SaveResultOutput
        // only when the code is 1.
        Observable observable = serviceToB.saveResults(saveResultsInput)
                .map(new HttpResultFunc<SaveResultOutput>());
        setSubscribe(observable,observer);
    }

    /**
     * 根据类型和用户Id获取测评结果
     * @param type
     * @param userid
     * @param observer
     */
    public void HttpReportsByTypeAndUserId(int type,int userid,Observer<List<GetReportsByTypeAndUserIdOutput>> observer){
        // The store id sent is Constant.StoreId, followed by the caller's type and user id.
        Observable observable = serviceToB.getReportsByTypeAndUserId(Constant
                .StoreId,type,userid)
                .map(new HttpResultFunc<List<GetReportsByTypeAndUserIdOutput>>());
        setSubscribe(observable,observer);
    }

    /**
     * 获取报告下载URL
     * @param businessType
     * @param reportId
     * @param storeId
     * @param observer
     */
    public void getCompleteReportUrl(int businessType,int reportId,int storeId,Observer<String>
            observer){
        // Unlike most ToB calls, the store id here comes from the caller as an int. The URL String
        // is unwrapped by the code-1 rule.
        Observable observable = serviceToB.getCompleteReportUrl(businessType,reportId,storeId)
                .map(new HttpResultFunc<String>());
        setSubscribe(observable,observer);
    }
}
