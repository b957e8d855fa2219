package app.sdk.core.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
* 作用：
*
* <p>
* 1. 自定义线程工厂，创建带特定前缀名称和优先级的线程
* 2. 为实例生成唯一递增的线程名称
* 3. 在新线程启动时自动设置线程优先级
* 4. 支持线程池统一命名管理
*
* 使用场景：
*
* <p>
* 1. 作为线程池的工厂，创建线程池中工作线程
* 2. 需要统一管理线程优先级的场景
*
* <p>
* 线程命名格式： {namePrefix}-{序号}
*
**/


public class NamedThreadFactory implements ThreadFactory {
    // 线程编号计数器，原子操作保证线程安全
    public final AtomicInteger threadNumber = new AtomicInteger();
    // 线程名称前缀
    public final String namePrefix;
    // 线程优先级：传给 Process.setThreadPriority 的值（数值越大优先级越低）
    public final int priority;

    public NamedThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // 创建线程，名称格式：前缀-序号
        return new Thread(runnable, namePrefix + "-"
                + threadNumber.getAndIncrement()) {
            @Override
            public void run() {
                // 在线程开始执行 run() 前设置线程优先级
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
