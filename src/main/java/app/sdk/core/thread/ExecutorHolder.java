package app.sdk.core.thread;

import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import feature.host.main.app.setup.StringDecoder;

/**
* 作用：
*
* <p>
* 1. 创建和管理一个线程池（ThreadPoolExecutor）用于任务调度
* 2. 创建并管理一个专用的后台线程（HandlerThread），用于处理 Handler 消息
* 3. 线程池拒绝任务时，submit 返回 null
* 4. 使用单例模式，确保全局唯一实例
*
* 设计说明：
*
* <p>
* 1. 线程池：支持并行任务，核心线程数为5，最大线程数为16，队列容量为8
*   队列和线程都满后，新任务被拒绝（默认 AbortPolicy 抛出 RejectedExecutionException）
* 2. HandlerThread：每个 Handler 必须绑定到一个 Looper 所在的线程
*   普通线程无法直接创建 Handler，HandlerThread 提供了 Looper 来解决此问题
*   在需要独立后台 Handler 的场景下很有用
*
* 线程安全：
*
* <p>
* 单例通过双重检查锁定实现，handlerThread 的启动在实例化时执行
*
**/


public final class ExecutorHolder {
    // 单例实例（volatile 保证可见性）
    public static volatile ExecutorHolder instance;
    // 任务队列：最大容量为8
    public BlockingQueue<Runnable> workQueue = null;
    // 线程池执行器
    public ThreadPoolExecutor executor = null;
    // 专用的 HandlerThread（用于创建与之绑定的 Handler）
    public HandlerThread handlerThread;

    public ExecutorHolder() {
        // 创建有界阻塞队列，容量为8
        workQueue = new LinkedBlockingQueue<>(8);
        // 创建线程池：
        //   corePoolSize = 5: 核心线程数即使空闲也不会回收
        //   maximumPoolSize = 16: 最大线程数
        //   keepAliveTime = 30s: 空闲线程存活时间
        //   workQueue: 任务队列
        //   threadFactory: 自定义线程命名与优先级（NamedThreadFactory）
        executor = new ThreadPoolExecutor(5, 16, 30, TimeUnit.SECONDS,
                workQueue, new NamedThreadFactory(StringDecoder.decode(new byte[]{}, new byte[]{}),
                android.os.Process.THREAD_PRIORITY_BACKGROUND));
        // 初始化并启动 HandlerThread（用于需要 Looper 的场景）
        this.handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.handlerThread.start();
    }

    /**
    * 获取 HandlerThread
    *
    * <p>
    * 用途：返回一个已启动的、独立的 HandlerThread 实例它内部包含了一个 Looper
    * 可以通过该线程创建 Handler，实现__主线程之外的异步消息处理__
    *
    * @return 非空的 HandlerThread
    **/

    public static HandlerThread getHandlerThread() {
        return getInstance().handlerThread;
    }

    /**
    * 获取单例实例
    * 
    * <p>
    * 使用双重检查锁定（Double-Checked Locking）解决懒加载问题
    * 第一次检查无锁，减少性能开销第二次检查加锁，保证线程安全
    *
    * @return 单例 ExecutorHolder 实例
    **/

    public static ExecutorHolder getInstance() {
        if (instance == null) {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    instance = new ExecutorHolder();
                }
            }
        }
        return instance;
    }

    /**
    * 提交任务到线程池
    *
    * <p>
    * 功能：将一个 Runnable 任务提交给线程池执行
    * 返回值：Future 对象，可用于获取执行结果或取消任务
    * 异常处理：若任务被拒绝（队列满且线程池已满），捕获 RejectedExecutionException 并返回 null
    * 
    * @param task 要执行的 Runnable 任务，不能为 null
    * @return Future<?> 对象，若任务被拒绝则返回 null
    **/

    public Future<?> submit(Runnable task) {
        Future<?> future = null;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {

        }
        return future;
    }
}
