/*
 * Wraps a single-thread executor, so disk tasks run one at a time in the order they are submitted.
 */
package com.tellenix.contract.util;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class DiskIOThreadExecutor implements Executor {

    private final Executor mDiskIO = Executors.newSingleThreadExecutor();

    public DiskIOThreadExecutor() {
    }

    @Override
    public void execute(@NonNull Runnable command) {
        mDiskIO.execute(command);
    }
}
