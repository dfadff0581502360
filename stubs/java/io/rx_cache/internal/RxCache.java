/*
 * Stand-in for RxCache 1.4.x (VictorAlbertos, io.rx_cache.internal.RxCache), which no registry serves.
 *
 * new RxCache.Builder().persistence(dir).using(Providers.class) returns a proxy of the providers
 * interface. Every provider method has the shape
 *     Observable<Reply<T>> name(Observable<T> loader, DynamicKey key, EvictDynamicKey evict)
 * The entry for (method name, dynamic key) is kept in memory and as a JSON file in the persistence
 * folder (Gson, read back with the T of the method's generic return type). It is served from memory,
 * else from disk, until a call passes EvictDynamicKey(true), which drops it and loads again. Loaded
 * data is stored, then emitted wrapped in a Reply; a loader error reaches onError, and so does a
 * loader that returns null (as in the library). No expiry (@LifeCache is not used by the app).
 */
package io.rx_cache.internal;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;
import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public final class RxCache {
    private final File cacheDirectory;
    private final Gson gson = new Gson();
    private final Map<String, Object> memory = new ConcurrentHashMap<String, Object>();

    private RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public static class Builder {
        public RxCache persistence(File cacheDirectory) {
            cacheDirectory.mkdirs();
            return new RxCache(cacheDirectory);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Arguments are taken by position, and all three must be present. The
                        // library finds them by type and also accepts providers without a key or
                        // evict argument.
                        return provide(method, (Observable<Object>) args[0], (DynamicKey) args[1], (EvictDynamicKey) args[2]);
                    }
                });
    }

    private Observable<Reply<Object>> provide(Method method, final Observable<Object> loader, DynamicKey dynamicKey,
                                              final EvictDynamicKey evict) {
        // Observable<Reply<T>>: the data type is T
        final Type dataType = ((ParameterizedType) ((ParameterizedType) method.getGenericReturnType())
                .getActualTypeArguments()[0]).getActualTypeArguments()[0];
        final String key = method.getName() + "$" + dynamicKey.getDynamicKey();
        final File file = new File(cacheDirectory, method.getName() + "_" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + ".json");
        return Observable.defer(new Func0<Observable<Reply<Object>>>() {
            @Override
            public Observable<Reply<Object>> call() {
                if (evict.evict()) {
                    memory.remove(key);
                    file.delete();
                } else {
                    Object cached = memory.containsKey(key) ? memory.get(key) : readFromDisk(file, dataType);
                    if (cached != null) {
                        memory.put(key, cached);
                        return Observable.just(new Reply<Object>(cached));
                    }
                }
                return loader.map(new Func1<Object, Reply<Object>>() {
                    @Override
                    public Reply<Object> call(Object data) {
                        if (data == null) {
                            throw new IllegalStateException("RxCache: the loader of " + key + " returned no data");
                        }
                        memory.put(key, data);
                        writeToDisk(file, data, dataType);
                        return new Reply<Object>(data);
                    }
                });
            }
        });
    }

    private synchronized Object readFromDisk(File file, Type dataType) {
        try {
            return file.isFile() ? gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), dataType) : null;
        } catch (Exception e) { // an unreadable entry is dropped and loaded again
            file.delete();
            return null;
        }
    }

    private synchronized void writeToDisk(File file, Object data, Type dataType) {
        try {
            cacheDirectory.mkdirs();
            Files.write(file.toPath(), gson.toJson(data, dataType).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) { // the entry stays in memory only
            file.delete();
        }
    }
}
