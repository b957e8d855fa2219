package ralveto.ruec;

/** Told how long each request of the layer took (see {@link ServiceProvider#addTimingListener}). */
public interface TimingListener {
    void onTiming(String url, long elapsedMs);
}
