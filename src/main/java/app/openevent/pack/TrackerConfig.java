/*
 * Holds eleven final int and long settings, each tagged through @JsonField with the JSON key it
 * maps to. Values come from the full constructor or from the mask constructor, which swaps in
 * built-in defaults for the arguments whose bits are set. The no-argument constructor takes that
 * route with every bit set. equals, hashCode and toString all cover the same eleven fields, so two
 * configs with equal values compare and hash alike.
 */
package app.openevent.pack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jsonmapping.JsonField;

public final class TrackerConfig {

    @JsonField("batch_process_event_count")
    public final int batchProcessEventCount;

    @JsonField("batch_process_event_interval_mills")
    public final long batchProcessEventIntervalMills;

    /**
     * The JSON key has no max in it although the field name does, so JSON input must use
     * check_worker_interval_mills to set this value.
     */
    @JsonField("check_worker_interval_mills")
    public final long checkWorkerMaxIntervalMills;

    @JsonField("check_worker_min_interval_mills")
    public final long checkWorkerMinIntervalMills;

    @JsonField("send_worker_interval_mills")
    public final long sendWorkerIntervalMills;

    @JsonField("send_worker_max_interval_mills")
    public final long sendWorkerMaxIntervalMills;

    @JsonField("send_worker_min_interval_mills")
    public final long sendWorkerMinIntervalMills;

    @JsonField("send_worker_retry_interval_mills")
    public final long sendWorkerRetryIntervalMills;

    @JsonField("query_pack_event_count")
    public final int queryPackEventCount;

    @JsonField("pack_contain_event_max_count")
    public final int packContainEventMaxCount;

    @JsonField("delete_event_fail_count")
    public final int deleteEventFailCount;

    public TrackerConfig() {
        // 2047 has the eleven bits from 1 through 1024 all set, so every argument is replaced and
        // the zeros passed here are never used. The result is 10, 100, 60000, 100, 30000, 300000,
        // 10000, 10000, 4, 20 and 5 in declaration order.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2047);
    }

    /**
     * Stores each argument unchanged with no range checks, so zero or negative intervals and
     * counts are accepted as given.
     */
    public TrackerConfig(int batchProcessEventCount, long batchProcessEventIntervalMills, long checkWorkerMaxIntervalMills, long checkWorkerMinIntervalMills, long sendWorkerIntervalMills, long sendWorkerMaxIntervalMills, long sendWorkerMinIntervalMills, long sendWorkerRetryIntervalMills, int queryPackEventCount, int packContainEventMaxCount, int deleteEventFailCount) {
        this.batchProcessEventCount = batchProcessEventCount;
        this.batchProcessEventIntervalMills = batchProcessEventIntervalMills;
        this.checkWorkerMaxIntervalMills = checkWorkerMaxIntervalMills;
        this.checkWorkerMinIntervalMills = checkWorkerMinIntervalMills;
        this.sendWorkerIntervalMills = sendWorkerIntervalMills;
        this.sendWorkerMaxIntervalMills = sendWorkerMaxIntervalMills;
        this.sendWorkerMinIntervalMills = sendWorkerMinIntervalMills;
        this.sendWorkerRetryIntervalMills = sendWorkerRetryIntervalMills;
        this.queryPackEventCount = queryPackEventCount;
        this.packContainEventMaxCount = packContainEventMaxCount;
        this.deleteEventFailCount = deleteEventFailCount;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public TrackerConfig(int batchProcessEventCount, long batchProcessEventIntervalMills, long checkWorkerMaxIntervalMills, long checkWorkerMinIntervalMills, long sendWorkerIntervalMills, long sendWorkerMaxIntervalMills, long sendWorkerMinIntervalMills, long sendWorkerRetryIntervalMills, int queryPackEventCount, int packContainEventMaxCount, int deleteEventFailCount, int defaultsMask) {
        // Bit values follow parameter order, from 1 for batchProcessEventCount to 1024 for
        // deleteEventFailCount, and bits at 2048 and above are ignored. For example, mask 17 (1 +
        // 16) sets batchProcessEventCount to 10 and sendWorkerIntervalMills to 30000, and keeps
        // the other arguments.
        this((defaultsMask & 1) != 0 ? 10 : batchProcessEventCount, (defaultsMask & 2) != 0 ? 100L : batchProcessEventIntervalMills, (defaultsMask & 4) != 0 ? 60000L : checkWorkerMaxIntervalMills, (defaultsMask & 8) != 0 ? 100L : checkWorkerMinIntervalMills, (defaultsMask & 16) != 0 ? 30000L : sendWorkerIntervalMills, (defaultsMask & 32) != 0 ? 300000L : sendWorkerMaxIntervalMills, (defaultsMask & 64) != 0 ? 10000L : sendWorkerMinIntervalMills, (defaultsMask & 128) != 0 ? 10000L : sendWorkerRetryIntervalMills, (defaultsMask & 256) != 0 ? 4 : queryPackEventCount, (defaultsMask & 512) != 0 ? 20 : packContainEventMaxCount, (defaultsMask & 1024) != 0 ? 5 : deleteEventFailCount);
    }

    /**
     * The only accessor method; every other field is read directly as a public final field.
     */
    public final long getSendWorkerIntervalMills() {
        return this.sendWorkerIntervalMills;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof TrackerConfig) {
            TrackerConfig config = (TrackerConfig)other;
            // Compares all eleven fields with ==, which is exact for these primitive types. Any
            // object that is not a TrackerConfig, including null, is rejected.
            return this.batchProcessEventCount == config.batchProcessEventCount && this.batchProcessEventIntervalMills == config.batchProcessEventIntervalMills && this.checkWorkerMaxIntervalMills == config.checkWorkerMaxIntervalMills && this.checkWorkerMinIntervalMills == config.checkWorkerMinIntervalMills && this.sendWorkerIntervalMills == config.sendWorkerIntervalMills && this.sendWorkerMaxIntervalMills == config.sendWorkerMaxIntervalMills && this.sendWorkerMinIntervalMills == config.sendWorkerMinIntervalMills && this.sendWorkerRetryIntervalMills == config.sendWorkerRetryIntervalMills && this.queryPackEventCount == config.queryPackEventCount && this.packContainEventMaxCount == config.packContainEventMaxCount && this.deleteEventFailCount == config.deleteEventFailCount;
        } else {
            return false;
        }
    }

    @NotNull
    public String toString() {
        // The output starts with OpenTrackerConfig rather than the class name, which matters when
        // searching logs for this text.
        return "OpenTrackerConfig(batchProcessEventCount=" + this.batchProcessEventCount + ", batchProcessEventIntervalMills=" + this.batchProcessEventIntervalMills + ", checkWorkerMaxIntervalMills=" + this.checkWorkerMaxIntervalMills + ", checkWorkerMinIntervalMills=" + this.checkWorkerMinIntervalMills + ", sendWorkerIntervalMills=" + this.sendWorkerIntervalMills + ", sendWorkerMaxIntervalMills=" + this.sendWorkerMaxIntervalMills + ", sendWorkerMinIntervalMills=" + this.sendWorkerMinIntervalMills + ", sendWorkerRetryIntervalMills=" + this.sendWorkerRetryIntervalMills + ", queryPackEventCount=" + this.queryPackEventCount + ", packContainEventMaxCount=" + this.packContainEventMaxCount + ", deleteEventFailCount=" + this.deleteEventFailCount + ')';
    }

    public int hashCode() {
        // Folds the same eleven fields in declaration order with multiplier 31, so objects equal
        // under equals always get the same hash.
        return (((((((((Integer.hashCode(this.batchProcessEventCount) * 31 + Long.hashCode(this.batchProcessEventIntervalMills)) * 31 + Long.hashCode(this.checkWorkerMaxIntervalMills)) * 31 + Long.hashCode(this.checkWorkerMinIntervalMills)) * 31 + Long.hashCode(this.sendWorkerIntervalMills)) * 31 + Long.hashCode(this.sendWorkerMaxIntervalMills)) * 31 + Long.hashCode(this.sendWorkerMinIntervalMills)) * 31 + Long.hashCode(this.sendWorkerRetryIntervalMills)) * 31 + Integer.hashCode(this.queryPackEventCount)) * 31 + Integer.hashCode(this.packContainEventMaxCount)) * 31 + Integer.hashCode(this.deleteEventFailCount);
    }
}
