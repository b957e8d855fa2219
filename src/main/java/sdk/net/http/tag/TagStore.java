package sdk.net.http.tag;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import transport.HttpCall;

public class TagStore {

    public static Map<HttpCall,String> tags=Collections.synchronizedMap(new WeakHashMap<HttpCall, String>());

    public static String getTag(HttpCall c){
        return tags.get(c);
    }

}
