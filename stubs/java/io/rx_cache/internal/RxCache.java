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

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public final class RxCache {
    private static final String CHARSET = "UTF-8";

    private final File cacheDirectory;
    private final Gson gson = new Gson();
    private final ConcurrentHashMap<String, Object> memory = new ConcurrentHashMap<String, Object>();

    private RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public static class Builder {
        public RxCache persistence(File cacheDirectory) {
            if (cacheDirectory == null) {
                throw new IllegalArgumentException("RxCache: the persistence directory can not be null");
            }
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                throw new IllegalArgumentException("RxCache: can not create " + cacheDirectory);
            }
            return new RxCache(cacheDirectory);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return invokeObjectMethod(proxy, method, args, providers);
                        }
                        return provide(method, args);
                    }
                });
    }

    private static Object invokeObjectMethod(Object proxy, Method method, Object[] args, Class<?> providers) {
        String name = method.getName();
        if (name.equals("equals")) {
            return proxy == args[0];
        }
        if (name.equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        return "RxCache proxy of " + providers.getName();
    }

    private Observable<Object> provide(final Method method, Object[] args) {
        Observable<Object> loader = null;
        DynamicKey dynamicKey = null;
        EvictDynamicKey evictDynamicKey = null;
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Observable) {
                    loader = castObservable(arg);
                } else if (arg instanceof DynamicKey) {
                    dynamicKey = (DynamicKey) arg;
                } else if (arg instanceof EvictDynamicKey) {
                    evictDynamicKey = (EvictDynamicKey) arg;
                }
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException("RxCache: " + method.getName() + " needs an Observable loader");
        }

        final Type returnType = method.getGenericReturnType();
        final boolean wrapInReply = isReplyType(innerType(returnType));
        final Type dataType = wrapInReply ? innerType(innerType(returnType)) : innerType(returnType);
        final String key = method.getName() + "$" + (dynamicKey == null ? "" : String.valueOf(dynamicKey.getDynamicKey()));
        final boolean evict = evictDynamicKey != null && evictDynamicKey.evict();
        final Observable<Object> theLoader = loader;

        return Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                if (evict) {
                    evict(key);
                } else {
                    Object cached = memory.get(key);
                    if (cached != null) {
                        return Observable.just(emit(cached, Reply.Source.MEMORY, wrapInReply));
                    }
                    cached = readFromDisk(key, dataType);
                    if (cached != null) {
                        memory.put(key, cached);
                        return Observable.just(emit(cached, Reply.Source.PERSISTENCE, wrapInReply));
                    }
                }
                return theLoader.map(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object data) {
                        if (data == null) {
                            throw new IllegalStateException("RxCache: the loader of " + key
                                    + " did not return any data and there is no data to load from the cache");
                        }
                        memory.put(key, data);
                        writeToDisk(key, data, dataType);
                        return emit(data, Reply.Source.CLOUD, wrapInReply);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Observable<Object> castObservable(Object observable) {
        return (Observable<Object>) observable;
    }

    private static Object emit(Object data, Reply.Source source, boolean wrapInReply) {
        return wrapInReply ? new Reply<Object>(data, source) : data;
    }

    /** The first type argument of a parameterised type (Observable<X> gives X), or Object. */
    private static Type innerType(Type type) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private static boolean isReplyType(Type type) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getRawType() == Reply.class;
        }
        return type == Reply.class;
    }

    private void evict(String key) {
        memory.remove(key);
        synchronized (this) {
            File file = fileOf(key);
            if (file.exists() && !file.delete()) {
                file.deleteOnExit();
            }
        }
    }

    private Object readFromDisk(String key, Type dataType) {
        synchronized (this) {
            File file = fileOf(key);
            if (!file.isFile()) {
                return null;
            }
            Reader reader = null;
            try {
                reader = new InputStreamReader(new FileInputStream(file), CHARSET);
                return gson.fromJson(reader, dataType);
            } catch (Exception e) {
                // an unreadable entry is dropped and loaded again
                file.delete();
                return null;
            } finally {
                closeQuietly(reader);
            }
        }
    }

    private void writeToDisk(String key, Object data, Type dataType) {
        synchronized (this) {
            File file = fileOf(key);
            File tmp = new File(file.getPath() + ".tmp");
            Writer writer = null;
            try {
                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdirs();
                }
                writer = new OutputStreamWriter(new FileOutputStream(tmp), CHARSET);
                gson.toJson(data, dataType, writer);
                writer.close();
                writer = null;
                if (file.exists()) {
                    file.delete();
                }
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                }
            } catch (Exception e) {
                // the entry stays in memory only
                tmp.delete();
            } finally {
                closeQuietly(writer);
            }
        }
    }

    /** One file a key: the provider name, readable, and a digest of the whole key (dynamic keys may hold any text). */
    private File fileOf(String key) {
        String provider = key.substring(0, key.indexOf('$')).replaceAll("[^A-Za-z0-9_]", "_");
        return new File(cacheDirectory, provider + "_" + md5(key) + ".json");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(CHARSET));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
