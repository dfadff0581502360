/*
 * Unchecked, so a failed server reply can be thrown inside Rx operators and reach onError without
 * declarations.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.Entity.Account.HttpResultList;
import com.talsavel.youzy.jg01.Entity.HttpResult;

/**
 * 服务器返回 Code != 1 时抛出，信息为 "ERROR:" + 服务器信息
 */

public class ApiException extends RuntimeException {

    public ApiException(HttpResult<?> httpResult) {
        super("ERROR:" + httpResult.getMessage());
    }

    /**
     * Overload for list-shaped replies, with the same message form.
     */
    public ApiException(HttpResultList httpResultList) {
        super("ERROR:" + httpResultList.getMessage());
    }
}
