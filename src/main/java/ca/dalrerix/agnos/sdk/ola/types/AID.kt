/*
 * Holds an application identifier's bytes; FromBytes and asBytes both work on copies of the array.
 */
package ca.dalrerix.agnos.sdk.ola.types

import ca.dalrerix.agnos.impl.ola.utils.raw_types_interfaces.AsBytes

/**
 * Application IDentifier
 * */
class AID(vararg val data: Byte) : AsBytes {

    override fun asBytes(): ByteArray = data.copyOf()

    companion object {
        @JvmStatic
        fun FromBytes(bs: ByteArray) = AID(*bs.copyOf())
    }
}
