// Stands in for the renamed copy of OkHttp's Connection; hands on to OkHttp.
package tecc;

import java.net.Socket;

import okhttp3.Connection;

public class Tsea_2 {
    private final Connection connection;

    Tsea_2(Connection connection) {
        this.connection = connection;
    }

    /** socket */
    public Socket ast() {
        return connection.socket();
    }
}
