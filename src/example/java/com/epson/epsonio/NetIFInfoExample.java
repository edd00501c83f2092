/*
 * Calls NetIFInfo's count-then-fill pairs and prints each return code with what was filled in.
 * Counts come back through one-element int arrays, and the list and interface arrays are sized
 * from them, so each fill call must follow its count call. A null array and a zero count are
 * passed once each to print the codes returned for them.
 */
package com.epson.epsonio;

import java.net.NetworkInterface;
import java.util.Arrays;

import org.junit.Test;

/** Counts and lists this machine's IPv4 addresses and wlan/eth interfaces. */
public class NetIFInfoExample {

    @Test
    public void run() {
        // One-element array used as an out parameter; getNetInfoNum writes the count into index 0.
        int[] count = new int[1];
        System.out.println("getNetInfoNum = " + NetIFInfo.getNetInfoNum(count) + ", count " + count[0]);
        System.out.println("getNetInfoList = " + Arrays.toString(NetIFInfo.getNetInfoList(count[0])));
        int[] targets = new int[1];
        System.out.println("getTargetSmartDeviceNetIfNum = " + NetIFInfo.getTargetSmartDeviceNetIfNum(targets)
                + ", count " + targets[0]);
        System.out.println("getTargetSmartDeviceNetIfNum(null) = " + NetIFInfo.getTargetSmartDeviceNetIfNum(null));
        // The array is built only when at least one target was counted; with zero there is nothing
        // to fill or name.
        if (targets[0] > 0) {
            NetworkInterface[] found = new NetworkInterface[targets[0]];
            System.out.println("createNetworkInterfaceArray = " + NetIFInfo.createNetworkInterfaceArray(found, targets[0]));
            for (NetworkInterface netIf : found) {
                System.out.println("getNetworkInterfaceName = " + NetIFInfo.getNetworkInterfaceName(netIf));
            }
        }
        System.out.println("createNetworkInterfaceArray(null, 0) = " + NetIFInfo.createNetworkInterfaceArray(null, 0));
    }
}
