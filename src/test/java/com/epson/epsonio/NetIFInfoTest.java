/*
 * Checks NetIFInfo's interface queries against what java.net reports for this machine. A private
 * helper collects the host-address text of each non-loopback IPv4 address, walking interfaces and
 * their addresses in enumeration order. The first test compares getNetInfoNum's count and
 * getNetInfoList's entries with that list, and then requests one entry fewer. The second test
 * exercises the smart-device calls: null or zero-length arguments return 1, a usable out-argument
 * returns 0, and each filled interface's name must start with "wlan" or "eth".
 */
package com.epson.epsonio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class NetIFInfoTest {

    /**
     * The list comparison below is order-sensitive, so it holds only if NetIFInfo reports
     * addresses in the same interface-then-address order as this walk.
     */
    private static List<String> nonLoopbackIpv4() throws Exception {
        List<String> found = new ArrayList<>();
        for (NetworkInterface netIf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress ip : Collections.list(netIf.getInetAddresses())) {
                if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                    found.add(ip.getHostAddress());
                }
            }
        }
        return found;
    }

    @Test
    public void countsAndListsThisMachinesIpv4Addresses() throws Exception {
        List<String> expected = nonLoopbackIpv4();
        // Seeded with -1, which no list size can equal, so the count assertion fails if the call
        // returns 0 without writing the slot.
        int[] count = {-1};
        assertEquals(0, NetIFInfo.getNetInfoNum(count));
        assertEquals(expected.size(), count[0]);

        NetIfResult[] list = NetIFInfo.getNetInfoList(count[0]);
        assertNotNull(list);
        List<String> listed = new ArrayList<>();
        for (NetIfResult result : list) {
            listed.add(result.toString());
        }
        assertEquals(expected, listed);

        // Asking for fewer entries than there are addresses fills just those.
        int fewer = Math.max(expected.size() - 1, 0);
        // With one address, fewer is 0 and an empty array is expected; with no addresses, Math.max
        // keeps it at 0 instead of -1.
        NetIfResult[] firstOnes = NetIFInfo.getNetInfoList(fewer);
        assertEquals(fewer, firstOnes.length);
        for (int i = 0; i < fewer; i++) {
            assertEquals(expected.get(i), firstOnes[i].toString());
        }
    }

    @Test
    public void smartDeviceInterfacesAreStoredPerMatchingAddress() {
        assertEquals(1, NetIFInfo.getTargetSmartDeviceNetIfNum(null));
        int[] count = {-1};
        assertEquals(0, NetIFInfo.getTargetSmartDeviceNetIfNum(count));

        assertEquals(1, NetIFInfo.createNetworkInterfaceArray(null, 1));
        assertEquals(1, NetIFInfo.createNetworkInterfaceArray(new NetworkInterface[1], 0));
        // Sized at least 1 because a count of 0 is rejected with 1, as asserted just above; with
        // no matching interface the call still gets count 1 and must return 0.
        NetworkInterface[] found = new NetworkInterface[Math.max(count[0], 1)];
        assertEquals(0, NetIFInfo.createNetworkInterfaceArray(found, count[0] == 0 ? 1 : count[0]));
        // Only the first count[0] slots are checked, so with count 0 the loop body never runs.
        for (int i = 0; i < count[0]; i++) {
            String name = NetIFInfo.getNetworkInterfaceName(found[i]);
            assertEquals(true, name.startsWith("wlan") || name.startsWith("eth"));
        }
        assertEquals(null, NetIFInfo.getNetworkInterfaceName(null));
    }
}
