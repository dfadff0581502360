/*
 * Returns the rxcache folder inside the application's cache directory, creating it and any missing
 * parents when it does not exist yet.
 */
package com.talsavel.youzy.jg01.Util.UpDate;

import com.talsavel.youzy.jg01.MyApplication.MyApplication;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    private static final String CACHE_DIRNAME = "rxcache";

    /**
     * 网络数据缓存目录（RxCache持久化目录），不存在则创建
     *
     * @return 应用缓存目录下的rxcache文件夹
     */
    public static File getcacheDirectory() {
        // Depends on the MyApplication instance to locate the cache directory.
        File cacheDirectory = new File(MyApplication.getInstance().getCacheDir(), CACHE_DIRNAME);
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }
}
