package com.epson.epsonio;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Acquires network interface information.
 *<br> NetIFInfo Class
 */
public class NetIFInfo {

    /**
     * Prefix of WLAN interface.
     */
    private static final String NET_IF_NAME_WLAN = "wlan";

    /**
     * Prefix of Ethernet interface.
     */
    private static final String NET_IF_NAME_ETH = "eth";

    /**
     * Acquires number of network interface information that can be acquired.
     *<br> getNetInfoNum method
     * @param   netIfNum        receives the number of non-loopback IPv4 addresses
     * @return <br> 0 on success<br> 255 on error
     */
    public static int getNetInfoNum(int[] netIfNum) {

        // This counts IPv4 addresses, not interfaces. An interface with two IPv4 addresses adds 2.
        int nNetIfNum = 0;

        try {
            Enumeration<NetworkInterface> netIFs = NetworkInterface.getNetworkInterfaces();
            Enumeration<InetAddress> ipAddrs;
            NetworkInterface netIF;
            InetAddress ip;

            while ( netIFs.hasMoreElements() ) {
                netIF = netIFs.nextElement();
                ipAddrs = netIF.getInetAddresses();

                while ( ipAddrs.hasMoreElements() ) {
                    ip = ipAddrs.nextElement();

                    // The Inet4Address test comes first, so link-local IPv4 addresses are counted.
                    // The later branches only ever skip IPv6 addresses.
                    if ( !ip.isLoopbackAddress() ) {
                        if ( ip instanceof Inet4Address ) {
                            nNetIfNum++;
                        }
                        else if ( ip.isLinkLocalAddress() ) {
                            // DO NOTHING
                        }
                        else if ( ip instanceof Inet6Address ) {
                            // DO NOTHING
                        }
                    }
                }
            }
        }
        catch( SocketException e) {
            // On failure netIfNum[0] is left unchanged.
            return 255;
        }

        // The result goes out through the one-element array; the return value carries only the
        // status.
        netIfNum[0] = nNetIfNum;

        return 0;
    }

    /**
     * Acquires information of the network interface.
     *<br> getNetInfoList method
     * @param  netIfNum          number of entries to collect
     * @return <br> Array of {@link NetIfResult NetIfResult} <br> Null in case of error
     **/
    public static NetIfResult[] getNetInfoList(int netIfNum) {

        boolean netIfFin = false;
        int nNetIfRet = 0;
        // The array has netIfNum slots. If fewer IPv4 addresses are found, the trailing slots stay
        // null.
        NetIfResult[] netIfResult = new NetIfResult[netIfNum];

        try {
            Enumeration<NetworkInterface> netIFs = NetworkInterface.getNetworkInterfaces();

            Enumeration<InetAddress> ipAddrs;

            NetworkInterface netIF;
            InetAddress ip;

            // Scanning stops once the target count is reached, inside an interface as well.
            while ( netIFs.hasMoreElements() && netIfFin == false ) {
                netIF = netIFs.nextElement();
                ipAddrs = netIF.getInetAddresses();

                while ( ipAddrs.hasMoreElements() && nNetIfRet < netIfNum ) {
                    ip = ipAddrs.nextElement();
                    if ( !ip.isLoopbackAddress() ) {
                        if ( ip instanceof Inet4Address ) {
                            netIfResult[nNetIfRet] = new NetIfResult();
                            // Only the raw 4 address bytes are kept, not the interface.
                            netIfResult[nNetIfRet].NetIfsetIpAddress(ip.getAddress());

                            nNetIfRet++;
                            if(nNetIfRet == netIfNum) {
                                netIfFin = true;
                            }
                        } else if ( ip.isLinkLocalAddress() ) {
                            // DO NOTHING
                        } else if ( ip instanceof Inet6Address ) {
                            // DO NOTHING
                        }
                    }
                }
            }
        }
        catch( SocketException e) {
            // Any entries already filled are discarded; the caller sees only null.
            netIfResult = null;
        }

        return netIfResult;
    }



    /**
     * Acquires number of the available smart device interface information.
     *<br>getTargetSmartDeviceNetIfNum method
     * @param targetCount        receives the number of matching WLAN/Ethernet IPv4 addresses
     * @return <br> 0 on success <br> 1 if targetCount is null <br> 255 on error
     **/
    public static int getTargetSmartDeviceNetIfNum(int[] targetCount)
    {
        // A null targetCount gets its own code, 1, distinct from the enumeration failure code 255.
        if (targetCount == null) {
            return 1;
        }

        int tmpTargetCount = 0;
        try {
            Enumeration<NetworkInterface> netIFs = NetworkInterface.getNetworkInterfaces();

            Enumeration<InetAddress> ipAddrs;

            NetworkInterface netIF;
            InetAddress ip;
            // Null from getNetworkInterfaces is treated as zero matches rather than an error.
            if (netIFs != null) {
                while ( netIFs.hasMoreElements()  ) {
                    netIF = netIFs.nextElement();
                    ipAddrs = netIF.getInetAddresses();

                    while ( ipAddrs.hasMoreElements() ) {
                        ip = ipAddrs.nextElement();
                        if ( !ip.isLoopbackAddress() ) {
                            if ( ip instanceof Inet4Address ) {
                                String ifName = netIF.getDisplayName();
                                if(ifName != null) {
                                    // The interface is matched on its display-name prefix, e.g.
                                    // "wlan0" or "eth1". The count is per IPv4 address, so it
                                    // lines up with the entries createNetworkInterfaceArray
                                    // stores.
                                    if(ifName.startsWith(NET_IF_NAME_WLAN) || ifName.startsWith(NET_IF_NAME_ETH)) {
                                        tmpTargetCount++;
                                    }
                                }
                            } else if ( ip.isLinkLocalAddress() ) {
                                // DO NOTHING
                            } else if ( ip instanceof Inet6Address ) {
                                // DO NOTHING
                            }
                        }
                    }
                }
            }
        }
        catch( Exception e) {
            return 255;
        }

        targetCount[0] = tmpTargetCount;

        return 0;
    }

    /**
     * Stores available smart device interface information in an array.
     * <br>createNetworkInterfaceArray method
     * @param networkIf          array that receives the matching interfaces
     * @param networkIfCount     number of interfaces to store
     * @return <br> 0 on success <br> 255 on error <br> 1 on invalid parameter
     **/
    public static int createNetworkInterfaceArray(NetworkInterface[] networkIf, int networkIfCount) {
        // A count of 0 is rejected as invalid; a negative count passes this check.
        if ((networkIf == null) || (networkIfCount == 0)) {
            return 1;
        }

        try {
            int netif_index = 0;
            boolean isComplete = false;
            Enumeration<NetworkInterface> netIFs = NetworkInterface.getNetworkInterfaces();
            Enumeration<InetAddress> ipAddrs;

            NetworkInterface netIF;
            InetAddress ip;

            if (netIFs != null) {
                while ( netIFs.hasMoreElements()) {
                    netIF = netIFs.nextElement();
                    ipAddrs = netIF.getInetAddresses();

                    while ( ipAddrs.hasMoreElements() ) {
                        ip = ipAddrs.nextElement();
                        if ( !ip.isLoopbackAddress() ) {
                            if ( ip instanceof Inet4Address ) {
                                String ifName = netIF.getDisplayName();
                                if(ifName != null) {
                                    if(ifName.startsWith(NET_IF_NAME_WLAN) || ifName.startsWith(NET_IF_NAME_ETH)) {
                                        // The same interface is stored again for each of its
                                        // matching IPv4 addresses.
                                        networkIf[netif_index] = netIF;
                                        netif_index++;
                                        if(netif_index == networkIfCount) {
                                            // End of processing for array creation
                                            isComplete = true;
                                            // break leaves only the address loop. The isComplete
                                            // check below then ends the interface loop.
                                            break;
                                        }
                                    }
                                }
                            } else if ( ip.isLinkLocalAddress() ) {
                                // DO NOTHING
                            } else if ( ip instanceof Inet6Address ) {
                                // DO NOTHING
                            }
                        }
                    }
                    // End of processing for array creation
                    if (isComplete) {
                        return 0;
                    }
                }
            }
        }
        catch( Exception e) {
            return 255;
        }

        // This path also returns 0 when fewer matches than networkIfCount were found. Unfilled
        // slots keep their previous contents.
        return 0;
    }


    /**
     * Acquires interface name from the array in which available smart device interface information is stored.
     * <br>getNetworkInterfaceName method
     * @param networkIf          interface to read the name from
     * @return <br> Name of the interface <br> Return null in case of error
     **/
    public static String getNetworkInterfaceName(NetworkInterface networkIf)
    {
        if (networkIf == null) {
            return null;
        }

        String networkIfName = null;
        try {
            // This is the same display name that the wlan/eth prefix match uses.
            networkIfName = networkIf.getDisplayName();
        }
        catch( Exception e) {
            return null;
        }

        return networkIfName;

    }
}
