package ca.dalrerix.agnos.sdk.ola.types

import ca.dalrerix.agnos.impl.ola.utils.raw_types_interfaces.AsBytes

/**
 * Binary Coded Decimal impl as bytes
 * Each value must be in 0..99 and is packed into exactly one byte.
 * */
open class BCD : AsBytes {
    private val data: ByteArray

    class BCD_YYMMDD(YY: Int, MM: Int, DD: Int) : BCD(YY, MM, DD)
    class BCD_HHMMSS(HH: Int, MM: Int, SS: Int) : BCD(HH, MM, SS)
    class BCD_DateAndTime(
        YY: Int,
        MM: Int,
        DD: Int,
        HH: Int,
        MM_: Int,
        SS: Int
    ) : BCD(YY, MM, DD, HH, MM_, SS)

    constructor(vararg decimals: Int) {
        /**
         * Checked before packing: each value must fit two decimal digits, or an AssertionError is
         * thrown.
         */
        validateDecimalPairs(*decimals)
        data = ByteArray(decimals.size)
        decimals.forEachIndexed { i, dec -> data[i] = int_to_BCD(dec) }
    }

    private constructor(vararg data: Byte) {
        this.data = data
    }

    protected fun validateDecimalPairs(vararg decimals: Int) {
        // validate raw data
        decimals.forEach { if (it !in 0..99) throw AssertionError("Assertion failed") }
    }

    override fun asBytes() = data.copyOf()

    companion object {
        private fun int_to_BCD(int: Int): Byte {

            // tens digit in the high nibble, units digit in the low nibble
            val hi = int / 10 shl 4

            // Example: 42 gives hi = 0x40, low nibble 2, byte 0x42.
            return ((int % 10) or hi).toByte()

        }

        // Takes a copy of already-packed bytes with no range check.
        fun FromBytes(bs: ByteArray) = BCD(*bs.copyOf())
    }

}
