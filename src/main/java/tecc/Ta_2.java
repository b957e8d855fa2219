// Stands in for the renamed copy of OkHttp's Call; hands on to OkHttp.
package tecc;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Ta_2 {
    private final Call call;
    private final rsoTk request;

    Ta_2(Call call, rsoTk request) {
        this.call = call;
        this.request = request;
    }

    /** enqueue; a request whose address is not a web address fails like an unreachable one. */
    public void rPP(uuoeuors_2 callback) {
        if (call == null) {
            callback.Tseeens(this, new IOException("not a web address: \"" + request.url + "\""));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.Tseeens(Ta_2.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                callback.cst(Ta_2.this, new tes(response));
            }
        });
    }
}
