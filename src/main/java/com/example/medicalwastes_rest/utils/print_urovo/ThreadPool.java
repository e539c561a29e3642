/*
 * Lazily creates one shared pool of four daemon threads and runs submitted tasks on it.
 */
package com.example.medicalwastes_rest.utils.print_urovo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印用的全局线程池（打开端口等耗时操作放在这里执行）。
 */
public class ThreadPool {

    private static ThreadPool threadPool;

    private final ExecutorService executor;

    private ThreadPool() {
        // Daemon threads do not keep the JVM alive. Every thread gets the same name, print-pool.
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "print-pool");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Synchronized so that two first callers cannot create two pools.
     */
    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
