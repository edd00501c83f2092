/*
 * Holds one interface's IPv4 address bytes and prints them in dotted form through InetAddress.
 */
package com.epson.epsonio;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * One network interface found by {@link NetIFInfo#getNetInfoList(int)}: its IPv4 address.
 */
public class NetIfResult {

    private byte[] ipAddress;

    public void NetIfsetIpAddress(byte[] ipAddress) {
        // Cloned so that later changes to the caller's array do not alter this result; a null
        // argument throws NullPointerException here.
        this.ipAddress = ipAddress.clone();
    }

    @Override
    public String toString() {
        try {
            return InetAddress.getByAddress(ipAddress).getHostAddress();
        } catch (UnknownHostException e) {
            // getByAddress rejects arrays that are not 4 or 16 bytes long. A null array, left when
            // no address was ever set, fails the same check, so the class name is returned
            // instead.
            return "NetIfResult";
        }
    }
}
