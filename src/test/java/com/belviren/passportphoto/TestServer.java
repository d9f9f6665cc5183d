package com.belviren.passportphoto;

import java.io.IOException;

import server.ApiServer;

/** The server stand-in, started once for the run: ApiClient keeps the address it is first built with. */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized String url() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        }
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The running server, for its test hooks. */
    public static ApiServer server() throws IOException {
        url();
        return server;
    }
}
