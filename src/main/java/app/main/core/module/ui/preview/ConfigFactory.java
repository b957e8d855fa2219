package app.main.core.module.ui.preview;

import app.core.scan.camera.result.support.CameraConfigFactory;

/** The camera config of each recognition type, as the crop screen names it: the one {@link CameraConfigFactory}. */
public final class ConfigFactory {
    private ConfigFactory() {
    }

    public static final CameraConfigFactory instance = CameraConfigFactory.instance;
}
