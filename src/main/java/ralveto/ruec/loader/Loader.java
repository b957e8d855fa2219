package ralveto.ruec.loader;

import sdk.net.LoadResult;
import ralveto.ruec.base.RequestChannel;

import http.HttpResponse;

public interface Loader<T> {
    LoadResult<T> load(HttpResponse response);

    void attach(RequestChannel requestChannel);
}
