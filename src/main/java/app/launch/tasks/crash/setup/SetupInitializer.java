/*
 * Startup task whose only work is passing the application to ModuleBootstrap.init.
 */
package app.launch.tasks.crash.setup;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;

import modules.host.entry.boot.ModuleBootstrap;

/**
 * 启动时调用模块初始化入口
 */
public final class SetupInitializer extends AbstractInitializer {
    
    /**
     * Single shared instance; the class keeps no state of its own.
     */
    public static final SetupInitializer INSTANCE = new SetupInitializer();
    
    @Override
    public void onInitialize(Application application) {
        ModuleBootstrap.init(application);
    }
}
