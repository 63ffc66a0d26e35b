/*
 * Checks BinaryIoUtils' unsigned reading of signed primitives at -1, MIN_VALUE and MAX_VALUE. For
 * an n-bit type, the all-ones pattern -1 must come out as 2^n − 1 and MIN_VALUE as 2^(n−1). It
 * also checks that the unsigned comparisons rank negative values above every non-negative one.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.BinaryIoUtils as B

/** 无符号转换与比较：-1、MIN、MAX 边界 */
class BinaryIoUtilsTest {

    @Test
    fun unsignedConversionsAtTheEdges() {
        // Byte -1 is 0xFF, giving 255; MIN_VALUE is 0x80, giving 128; MAX_VALUE is unchanged.
        assertEquals(listOf(255, 128, 127), listOf<Byte>(-1, Byte.MIN_VALUE, Byte.MAX_VALUE).map { B.unsignedByteToInt(it) })
        assertEquals(255L, B.unsignedByteToLong(-1))
        assertEquals(255.toShort(), B.byteToUnsignedShort(-1))
        assertEquals("255" to "ff", B.unsignedByteToDecimal(-1) to B.unsignedByteToRadix(-1, 16))
        assertEquals(255.0, B.unsignedByteToDouble(-1), 0.0)

        assertEquals(listOf(65535, 32768, 32767), listOf<Short>(-1, Short.MIN_VALUE, Short.MAX_VALUE).map { B.unsignedShortToInt(it) })
        assertEquals(65535L, B.unsignedShortToLong(-1))
        assertEquals("65535" to "ffff", B.unsignedShortToDecimal(-1) to B.unsignedShortToRadix(-1, 16))
        assertEquals(65535f, B.unsignedShortToFloat(-1), 0f)

        // Int -1 read unsigned is 2^32 − 1 = 4294967295, and Int.MIN_VALUE is 2^31 = 2147483648.
        // Both need a Long to hold them.
        assertEquals(listOf(4294967295L, 2147483648L, 2147483647L), listOf(-1, Int.MIN_VALUE, Int.MAX_VALUE).map { B.unsignedIntToLong(it) })
        assertEquals("4294967295" to "ffffffff", B.unsignedIntToDecimal(-1) to B.unsignedIntToRadix(-1, 16))
        assertEquals(4294967295.0, B.unsignedIntToDouble(-1), 0.0)

        // No primitive holds an unsigned Long above MAX_VALUE, so only the strings are checked: -1
        // is 2^64 − 1.
        assertEquals(listOf("18446744073709551615", "9223372036854775808", "9223372036854775807"),
            listOf(-1L, Long.MIN_VALUE, Long.MAX_VALUE).map { B.unsignedLongToDecimal(it) })
        assertEquals("ffffffffffffffff", B.unsignedLongToRadix(-1L, 16))
        // 2^64 − 1 has no exact double; the nearest is 2^64 = 1.8446744073709552E19, which is
        // compared with zero tolerance.
        assertEquals(1.8446744073709552E19, B.unsignedLongToDouble(-1L), 0.0)
        // Long.MIN_VALUE read unsigned is 2^63, a power of two that a float holds exactly as
        // 9.223372E18f.
        assertEquals(9.223372E18f, B.unsignedLongToFloat(Long.MIN_VALUE), 0f)
    }

    @Test
    fun unsignedComparisonsPutNegativesAboveMax() {
        // In each block: all-ones beats MAX, 0 is below all-ones, the lone high bit (MIN) beats
        // MAX, and equal values give 0. The results must be exactly 1, -1 and 0, not just those
        // signs.
        assertEquals(listOf(1, -1, 1, 0), listOf(
            B.compareUnsignedInts(-1, Int.MAX_VALUE), B.compareUnsignedInts(0, -1),
            B.compareUnsignedInts(Int.MIN_VALUE, Int.MAX_VALUE), B.compareUnsignedInts(-1, -1)))
        assertEquals(listOf(1, -1, 1, 0), listOf(
            B.compareUnsignedLongs(-1L, Long.MAX_VALUE), B.compareUnsignedLongs(0L, -1L),
            B.compareUnsignedLongs(Long.MIN_VALUE, Long.MAX_VALUE), B.compareUnsignedLongs(-1L, -1L)))
        assertEquals(listOf(1, -1, 1, 0), listOf(
            B.compareUnsignedShorts(-1, Short.MAX_VALUE), B.compareUnsignedShorts(0, -1),
            B.compareUnsignedShorts(Short.MIN_VALUE, Short.MAX_VALUE), B.compareUnsignedShorts(-1, -1)))
        assertEquals(listOf(1, -1, 1, 0), listOf(
            B.compareUnsignedBytes(-1, Byte.MAX_VALUE), B.compareUnsignedBytes(0, -1),
            B.compareUnsignedBytes(Byte.MIN_VALUE, Byte.MAX_VALUE), B.compareUnsignedBytes(-1, -1)))
    }
}
