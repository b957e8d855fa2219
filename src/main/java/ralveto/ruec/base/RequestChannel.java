package ralveto.ruec.base;

import android.content.Context;

import java.io.IOException;

import ralveto.ruec.NetworkRequest;

import tecc.aeeacaso_2;
import tecc.ixvilor_2;
import tecc.rsoTk;

public interface RequestChannel extends ixvilor_2 {
    void install(rsoTk.ast builder);

    void prepare() throws IOException;

    void attachRequest(NetworkRequest networkRequest);

    void configure(Context context, rsoTk.ast builder);

    void flushBuffer();

    String getUrl();

    boolean isStreaming();

    String getTag();

    aeeacaso_2 openOutput() throws IOException;

    String getName();
}
