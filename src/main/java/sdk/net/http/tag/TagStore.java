/*
 * Maps each OkHttp Call to a string tag in a synchronized weak map; getTag returns null when a
 * call has no tag.
 */
package sdk.net.http.tag;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class TagStore {

    public static Map<Call,String> tags=Collections.synchronizedMap(new WeakHashMap<Call, String>());

    public static String getTag(Call c){
        return tags.get(c);
    }

}
