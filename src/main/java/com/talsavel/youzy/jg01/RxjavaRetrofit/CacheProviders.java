/*
 * RxCache provider interface whose methods the library implements. The data Observable is
 * subscribed only on a cache miss or an eviction, so callers pass the network request
 * unsubscribed. Entries are separated by method and by DynamicKey, so one method can hold several
 * independent entries. Reply wraps the data together with where it came from.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailOutput;
import com.talsavel.youzy.jg01.Entity.Account.HttpResultList;
import com.talsavel.youzy.jg01.Entity.Calendar.CalendarDto;
import com.talsavel.youzy.jg01.Entity.ConfigDto;
import com.talsavel.youzy.jg01.Entity.E360.E360QuestionModel;
import com.talsavel.youzy.jg01.Entity.E360.E360TypeModel;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.Entity.School.CollegePhotoOutput;
import com.talsavel.youzy.jg01.Entity.Service.SerivceInfoDto;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;

import java.util.List;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;
import rx.Observable;

/**
 * RxCache 缓存接口：同一方法与 DynamicKey 的数据在 EvictDynamicKey(true) 之前从缓存读取
 */

public interface CacheProviders {
    /**
     * Has the same element type as getRecommendCollegeDetail but caches under its own method, so
     * the two sets of entries never mix.
     */
    Observable<Reply<List<GetRecommendCollegeDetailOutput>>> getCollegeScoreLines(Observable<List<GetRecommendCollegeDetailOutput>> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<List<ExpertListDto>>> getExpertList(Observable<List<ExpertListDto>> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<List<InformationListDto>>> getCacheInformationList(Observable<List<InformationListDto>> data, DynamicKey key, EvictDynamicKey evict);

    /**
     * Single objects such as home info and config are cached like the lists, one entry per
     * DynamicKey.
     */
    Observable<Reply<HomeInfoDto>> getHomeinfo(Observable<HomeInfoDto> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<ConfigDto>> getConfig(Observable<ConfigDto> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<List<SerivcesDto>>> getServices(Observable<List<SerivcesDto>> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<SerivceInfoDto>> getSerivceInfo(Observable<SerivceInfoDto> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<List<CalendarDto>>> getCalendarList(Observable<List<CalendarDto>> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<List<CollegePhotoOutput>>> getCollegeMien(Observable<List<CollegePhotoOutput>> data, DynamicKey key, EvictDynamicKey evict);

    /**
     * Caches the whole HttpResultList reply rather than an unwrapped list.
     */
    Observable<Reply<HttpResultList>> getRecommendCollege(Observable<HttpResultList> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<List<GetRecommendCollegeDetailOutput>>> getRecommendCollegeDetail(Observable<List<GetRecommendCollegeDetailOutput>> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<List<E360TypeModel>>> getE360Type(Observable<List<E360TypeModel>> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<List<E360QuestionModel>>> getE360Question(Observable<List<E360QuestionModel>> data, DynamicKey key, EvictDynamicKey evict);
}
