/* Stand-in for the app's API server (it can't be had here): part of its in-memory replacement, see README.md. */
package com.melreno.stubserver;

/**
 * Starts the stand-in API server on its own: {@code java -cp ... com.melreno.stubserver.ServerMain PORT}.
 */
public class ServerMain {
    public static void main(String[] args) {
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub API server on " + server.baseUrl());
    }
}
