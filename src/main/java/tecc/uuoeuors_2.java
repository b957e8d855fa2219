// Stands in for the renamed copy of OkHttp's Callback.
package tecc;

import java.io.IOException;

public interface uuoeuors_2 {
    /** onFailure */
    void Tseeens(Ta_2 call, IOException e);

    /** onResponse */
    void cst(Ta_2 call, tes response);
}
