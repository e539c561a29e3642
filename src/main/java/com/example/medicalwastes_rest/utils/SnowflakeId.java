/*
 * Builds 64-bit ids by shifting the elapsed milliseconds, data center id, worker id and a
 * per-millisecond counter into fixed bit ranges. All reads and writes of the static counter happen
 * inside one class-wide lock.
 */
package com.example.medicalwastes_rest.utils;

/**
 * 雪花算法 ID：41 位毫秒时间戳（自 2020-01-01 起）+ 5 位数据中心 + 5 位机器 + 12 位序列号。
 * 调用方每次都 new 一个实例，所以时间戳和序列号在所有实例间共享，同一毫秒内也不会重复。
 */
public class SnowflakeId {

    private static final long TWEPOCH = 1577836800000L;

    private static final long WORKER_ID_BITS = 5L;
    private static final long DATACENTER_ID_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;

    /**
     * ~(-1L << 5) keeps the low 5 bits, so both ids range from 0 to 31; SEQUENCE_MASK works the
     * same way and equals 4095.
     */
    private static final long MAX_WORKER_ID = ~(-1L << WORKER_ID_BITS);
    private static final long MAX_DATACENTER_ID = ~(-1L << DATACENTER_ID_BITS);

    /**
     * The shifts are 12 for the worker, 17 for the data center and 22 for the timestamp. Elapsed
     * ms T with data center 1, worker 2 and sequence 3 gives T<<22 | 131072 | 8192 | 3.
     */
    private static final long WORKER_ID_SHIFT = SEQUENCE_BITS;
    private static final long DATACENTER_ID_SHIFT = SEQUENCE_BITS + WORKER_ID_BITS;
    private static final long TIMESTAMP_LEFT_SHIFT = SEQUENCE_BITS + WORKER_ID_BITS + DATACENTER_ID_BITS;
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private static long sequence = 0L;
    private static long lastTimestamp = -1L;

    private final long workerId;
    private final long datacenterId;

    public SnowflakeId(long workerId, long datacenterId) {
        if (workerId > MAX_WORKER_ID || workerId < 0) {
            throw new IllegalArgumentException("workerId must be between 0 and " + MAX_WORKER_ID);
        }
        if (datacenterId > MAX_DATACENTER_ID || datacenterId < 0) {
            throw new IllegalArgumentException("datacenterId must be between 0 and " + MAX_DATACENTER_ID);
        }
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public long nextId() {
        synchronized (SnowflakeId.class) {
            long timestamp = System.currentTimeMillis();
            if (timestamp < lastTimestamp) {
                // 时钟回拨：沿用上一次的时间戳
                timestamp = lastTimestamp;
            }
            if (timestamp == lastTimestamp) {
                // Within one millisecond the counter climbs from 0. The 4097th call wraps it back
                // to 0 and spins until the clock passes lastTimestamp, so reusing sequence 0 is
                // unique because the timestamp differs. After a clock rollback this wait lasts
                // until the clock catches up.
                sequence = (sequence + 1) & SEQUENCE_MASK;
                if (sequence == 0) {
                    timestamp = tilNextMillis(lastTimestamp);
                }
            } else {
                sequence = 0L;
            }
            lastTimestamp = timestamp;
            return ((timestamp - TWEPOCH) << TIMESTAMP_LEFT_SHIFT)
                    | (datacenterId << DATACENTER_ID_SHIFT)
                    | (workerId << WORKER_ID_SHIFT)
                    | sequence;
        }
    }

    private static long tilNextMillis(long lastTimestamp) {
        long timestamp = System.currentTimeMillis();
        while (timestamp <= lastTimestamp) {
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
    }
}
