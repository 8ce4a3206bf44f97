/*
 * Implements OkHttp's Dns by passing every lookup to Dns.SYSTEM, so the results and any
 * UnknownHostException come straight from the system resolver.
 */
package com.lk.baselibrary.dagger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * The app's DNS for its API client: the system's lookup.
 */
public class ApiDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
