package com.my.heroesofutopia;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The game thread: runs the runnables on one thread, in the order given. */
public class GameThreadHelper implements Executor {

    private static final GameThreadHelper sInstance = new GameThreadHelper();

    public static GameThreadHelper getInstance() {
        return sInstance;
    }

    @Override
    public void execute(Runnable runnable) {
        mThread.execute(runnable);
    }

    private final Executor mThread = Executors.newSingleThreadExecutor();
}
