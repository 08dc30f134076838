/*
 * Process-wide helper for network calls. Ins() returns one lazily built instance, and create()
 * hands out Retrofit services from its RetrofitClient. The subscribe overloads run a Flowable on
 * the io scheduler, deliver results on the Android main thread, and send errors either to a
 * RequestCallback or to toast messages. Their Disposables are kept in a shared CompositeDisposable
 * so that clear() can cancel them together. downloadWithBreakpoint works apart from all this: it
 * resumes a file download with an HTTP Range request on its own OkHttpClient, reports throttled
 * progress, and then hands the finished file to the given consumers.
 */
package com.h3d.x51gameapp.http;

import android.app.Activity;
import android.util.Log;

import app.backstack.SingletonUISwitcher;
import app.request.RequestCallback;

import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.reactivestreams.Publisher;

public final class HttpClient {

    private static HttpClient   mClient;

    private String Tag = "HttpClient断点：";

    public static HttpClient Ins(){
        // Double-checked lock. The outer test skips locking once the instance exists; the inner
        // test stops two threads that both saw null from each building an instance.
        if (mClient == null){
            synchronized (HttpClient.class){
                if (mClient == null){
                    mClient = new HttpClient();
                }
            }
        }
        return mClient;
    }

    private HttpClient(){
    }

    /**
     * Created by the first addDisposable and dropped by clear(), so after a clear the next add
     * starts a fresh container.
     */
    private CompositeDisposable mDisposableContainer = null;

    /**
     * 用于创建服务的RetrofitClient
     */
    private final RetrofitClient mRetrofitClient = new RetrofitClient.Build().setHost("").build();

    /**
     * 为该类添加disposable，用于统一解除订阅
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }

        if (mDisposableContainer == null) {
            mDisposableContainer = new CompositeDisposable();
        }

        // A subscription that is already disposed has nothing left to cancel, so it is not stored.
        if (disposable.isDisposed() == false) {
            mDisposableContainer.add(disposable);
        }
    }

    /**
     * 清除所有的订阅
     */
    public void clear() {
        if (mDisposableContainer != null) {
            mDisposableContainer.clear();
        }
        // clear() disposes every held subscription. Setting the field to null afterwards makes the
        // next add create a new container.
        mDisposableContainer = null;
    }

    /**
     * 默认是在io线程订阅、在main线程返回
     */
    public <T> FlowableTransformer<T, T> scheduler() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn runs the upstream work on the io pool. observeOn delivers each item
                // and any error on the main thread, so the consumers may touch the UI.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 创建service，提供给外部去访问使用，在远程的服务
     */
    public <T> T create(final Class<T> service, Interceptor... interceptors) {
        return mRetrofitClient.create(service, interceptors);
    }

    public <T> Disposable subscribe(Flowable<T> flowable,
                                    Consumer<T> next
    ) {
        // Passes a null callback, so errors fall through to the toast handling in
        // ThrowableConsumer.
        return subscribe(flowable,next,null);
    }

    public <T> Disposable subscribe(Flowable<T> flowable,
                                    Consumer<T> next,
                                    RequestCallback callback
    ) {
        // Passes a null error consumer, which selects the default handler built in the
        // four-argument overload.
        return subscribe(flowable,next,null,callback);
    }

    /**
     * 返回注册成功后的func，供外部解注册
     */
    public <T> Disposable subscribe(Flowable<T> flowable,
                                    Consumer<T> next,
                                    ThrowableConsumer error,
                                    RequestCallback callback
    ) {
        // Returns null without subscribing when the source or the item consumer is missing, so
        // callers must accept a null Disposable.
        if (flowable == null || next == null) {
            return null;
        }
        Disposable func = flowable.compose(this.<T>scheduler())
                .subscribe(next, error == null ? new ThrowableConsumer() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        if (callback == null) {
                            super.accept(e);
                            return;
                        }

                        if (e instanceof SocketTimeoutException) {
                            callback.onRequestFaild(X5MobileErrorCode.Mobile_Error_Timeout);
                        } else {
                            callback.onRequestFaild(X5MobileErrorCode.Mobile_Error_NetWorkErr);
                        }
                    }
                } : error);
        // Stored so that clear() can cancel the subscription before it finishes.
        addDisposable(func);
        return func;
    }

    public static class ThrowableConsumer implements Consumer<Throwable> {

        @Override
        public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {

            // When no Activity is current, the error is dropped without any message.
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if(activity == null)
                return;

            // Only HttpResultLocalException gets its own text. ConnectException and all unlisted
            // errors share the first config toast, and timeouts get the third.
            if (e instanceof HttpResultLocalException) {
                X5ToastUtil.showToast(activity, "数据错误");
            } else if (e instanceof SocketTimeoutException) {
                X5ToastUtil.showThirdConfigToast(activity);
            } else if (e instanceof ConnectException) {
                X5ToastUtil.showFirstConfigToast(activity);
            } else {
                X5ToastUtil.showFirstConfigToast(activity);
            }
        }
    }

    /**
     * startPosition is a decimal string giving the bytes already saved. progressConsumer receives
     * an Object[] holding the Integer percent and the Long count of bytes in the file.
     * finishConsumer receives the file when the download completes, or null on any error. The
     * returned Disposable is not added to the shared container, so clear() does not stop a
     * download.
     */
    public Disposable downloadWithBreakpoint(final String downloadUrl,
                                             final File file,
                                             final Consumer<Object> progressConsumer,
                                             final String startPosition,
                                             final Consumer<File> finishConsumer
    ) {
        return Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<Object> emitter) throws Exception {

                FileChannel  mChannel  = null;
                RandomAccessFile randomAccessFile = null;
                ReadableByteChannel src = null;
                Response response = null;
                try {
                    //起始位置回退1000byte
                    long start = 0;
                    try {
                        // Backs off 1000 bytes from the saved position, so the last 1000 saved
                        // bytes are fetched again. "5000" gives 4000, and any value up to 1000,
                        // such as "800", gives 0. A null or non-numeric string also gives 0,
                        // through NumberFormatException.
                        long pos =  Long.parseLong(startPosition);
                        if (pos > 1000){
                            pos -= 1000;
                            start = pos;
                        }
                    }catch (NumberFormatException e){
                        start = 0;
                    }
                    Log.w(Tag, "实际下载起始位置=" + start);

                    // A client used only for downloads, with a 15 s connect timeout and 60 s read
                    // and write timeouts; both requests below use it.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            //移除Accept-Encoding请求头
                            .addInterceptor(new Interceptor() {
                                @Override
                                public okhttp3.Response intercept(Chain chain) throws IOException {
                                    Request request = chain.request();
                                    request = request.newBuilder()
                                                    .removeHeader("Accept-Encoding")
                                                    .build();
                                    return chain.proceed(request);
                                }
                            })
                            .build();
                    //先请求一次，获取文件总长度
                    final Request request = new Request.Builder()
                            .url(downloadUrl)
                            .get()
                            .build();
                    long totalLength = 0;
                    // This is a full GET whose body is never read; only its Content-Length header
                    // is used. A non-200 status or a missing header leaves totalLength at 0.
                    okhttp3.Response headResponse = client.newCall(request).execute();
                    if (headResponse.code() == 200) {
                        final String totalLengthStr = headResponse.header("Content-Length");
                        if (totalLengthStr != null){
                            totalLength = Long.parseLong(totalLengthStr);
                        }
                    }
                    headResponse.close();

                    // When the resume point is at or beyond the known total, the saved file cannot
                    // be continued, so it is deleted and the download restarts from 0. When
                    // totalLength is 0, this check is skipped.
                    if (file.exists() && start >= totalLength && totalLength > 0) {
                        //超出范围，需要重新下载
                        file.delete();
                        start = 0;
                    }
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    // The resume point never goes past what is on disk: with 3000 bytes saved and
                    // start at 4000, the download resumes at 3000.
                    if (start > randomAccessFile.length()) {
                        start = randomAccessFile.length();
                    }

                    mChannel = randomAccessFile.getChannel();
                    if (start > 0) {
                        //================================断点续传核心============================
                        mChannel.position(start);
                    }

                    response = client.newCall(
                            new Request.Builder()
                                    .url(downloadUrl)
                                    .addHeader("Range", "bytes=" + start + "-")
                                    .build())
                            .execute();

                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // A server that ignores Range answers 200 with the whole file, so the saved
                    // bytes are discarded and writing starts again at offset 0.
                    if (start > 0 && response.code() != 206) {
                        start = 0;
                        mChannel.truncate(0);
                        mChannel.position(0);
                    }

                    // OkHttp reports -1 here when the length is unknown.
                    long fileLeft = (response.body() != null ? response.body().contentLength() : 0);

                    // When the remaining length is known, the total is start plus that length:
                    // 4000 + 6000 gives 10000. When it is unknown, totalLength from the first
                    // request is used instead.
                    long total = fileLeft >= 0 ? start + fileLeft : totalLength; // contentLength 的值只是剩余需要读的长度，但是我们需要的是总长度。

                    src = Channels.newChannel(response.body().byteStream());

                    // One direct buffer of 8192 bytes, reused for every read.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(8192);

                    int percentInt = 0;//进度百分比
                    long lastTime = System.currentTimeMillis();
                    final long fileLength = total;

                    // Disposing the subscription ends the loop before the next chunk. The code
                    // after the loop still runs, but the disposed emitter no longer delivers its
                    // items.
                    while (!emitter.isDisposed()) {
                        buffer.clear();//位置归0，上限设为容量。

                        //从通道中读满<=buffer.capacity()字节；
                        int bytesRead = src.read(buffer);
                        // End of stream (-1) ends the loop, and so does a read that returns 0
                        // bytes.
                        if (bytesRead <= 0) {
                            break;
                        } else {//调整此缓冲区的位置position=0，并设置上限为当前位置。这个方法用于反转缓冲区
                            buffer.flip();
                            // A single write may take fewer bytes than remain, so it repeats until
                            // the buffer is empty. start then counts every byte in the file, not
                            // just the bytes from this session.
                            while (buffer.hasRemaining()) {//从当前位置到上限还有元素，写入到mChannel
                                long bufferWriteCount = mChannel.write(buffer);//返回实际的写入字节数
                                start += bufferWriteCount;
                            }

                            long curTime = System.currentTimeMillis();

                            //距上次发送进度不足200ms则不发送
                            if ((curTime - lastTime) < 200) {
                                continue;
                            }

                            lastTime = curTime;
                            // The percent is measured from offset 0: 2500 of 10000 bytes gives 25.
                            // With a total of 0 it stays 0, and 100L keeps the product in long
                            // arithmetic.
                            percentInt = fileLength > 0 ? (int) (100L * start / fileLength) : 0;
                            try {
                                // A failure while sending progress is only logged, so the download
                                // continues.
                                emitter.onNext(new Object[]{percentInt, start});
                            } catch (Throwable e) {
                                Log.e(Tag, "发送进度出错", e);
                            }
                        }
                    }
                    // Forces the written data and the file metadata to the device before the size
                    // check.
                    mChannel.force(true);


                    long statusLength = file.length();

                    // The size check only logs its result; the file is emitted whether or not the
                    // sizes match.
                    if (statusLength == total) {
                        Log.i(Tag, "文件校验成功");
                    } else {
                        Log.i(Tag, "文件校验失败: " + statusLength + " / " + total);
                    }

                    // The File is emitted as its own item, so the subscriber can tell it apart
                    // from the Object[] progress items.
                    emitter.onNext(file);
                    emitter.onComplete();
                } catch (Throwable e) {
                    // Guarded, because onError after disposal would not reach the subscriber.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                    Log.w(Tag, "下载异常", e);
                } finally {
                    // The resources are closed in order; if one close throws, the later ones are
                    // skipped and the failure goes to onError while the emitter is still live.
                    try {
                        if (src != null) {
                            src.close();
                        }

                        if (mChannel != null) {
                            mChannel.close();
                        }
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }

                        if (response != null) {
                            response.close();
                        }
                    } catch (Exception ex) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Sends each item by its type: Object[] progress arrays go whole to
                        // progressConsumer, and the final File goes to finishConsumer.
                        if (o instanceof Object[]) {
                            progressConsumer.accept(o);
                        } else if (o instanceof File) {
                            finishConsumer.accept((File) o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(Tag, "下载失败", throwable);
                        // A failure reaches finishConsumer as null, so finishConsumer must accept
                        // null.
                        finishConsumer.accept(null);
                    }
                });
    }

}
