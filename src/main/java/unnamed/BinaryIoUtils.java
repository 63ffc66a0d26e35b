package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Utility to replace various byte/int/short I/O.
 */
public final class BinaryIoUtils {

    private BinaryIoUtils() {
        throw new Error("Do not instantiate");
    }

    public static short readBufferShort(final ByteBuffer buffer) {
        return buffer.getShort();
    }

    public static int readIntoBytes(final RandomAccessFile raf, final byte[] dest, final int offset, final int length) throws IOException {
        return raf.read(dest, offset, length);
    }

    public static double unsignedLongToDouble(final long v) {
        return toUnsignedBigInteger(v).doubleValue();
    }

    public static float unsignedIntToFloat(final int v) {
        return toUnsignedBigInteger(unsignedIntToLong(v)).floatValue();
    }

    public static double unsignedIntToDouble(final int v) {
        return toUnsignedBigInteger(unsignedIntToLong(v)).doubleValue();
    }

    public static String unsignedLongToDecimal(final long v) {
        return toUnsignedBigInteger(v).toString();
    }

    public static long floatToLong(final float v) {
        return (long) v;
    }

    public static void getBytes(final ByteBuffer buffer, final byte[] bytes) {
        buffer.get(bytes);
    }

    public static ByteBuffer putIntValue(final ByteBuffer buffer, final int value) {
        return buffer.putInt(value);
    }

    public static float unsignedShortToFloat(final short v) {
        return toUnsignedBigInteger(unsignedShortToLong(v)).floatValue();
    }

    public static double unsignedShortToDouble(final short v) {
        return toUnsignedBigInteger(unsignedShortToLong(v)).doubleValue();
    }

    public static void writeLong(final RandomAccessFile raf, final long v) throws IOException {
        raf.writeLong(v);
    }

    public static String unsignedShortToRadix(final short v, final int radix) {
        return Long.toString(unsignedShortToLong(v), radix);
    }

    public static short readShort(final RandomAccessFile raf) throws IOException {
        return raf.readShort();
    }

    public static long readLong(final RandomAccessFile raf) throws IOException {
        return raf.readLong();
    }

    public static long unsignedByteToLong(final byte b) {
        return b & 0xffL;
    }

    public static int readRandomInt(final RandomAccessFile raf) throws IOException {
        return raf.readInt();
    }

    public static ByteBuffer putIntAt(final ByteBuffer buffer, final int index, final int value) {
        return buffer.putInt(index, value);
    }

    public static ByteBuffer putByteAt(final ByteBuffer buffer, final int index, final byte value) {
        return buffer.put(index, value);
    }

    public static ByteBuffer putShortAt(final ByteBuffer buffer, final int index, final short value) {
        return buffer.putShort(index, value);
    }

    public static String unsignedShortToDecimal(final short v) {
        return Long.toString(unsignedShortToLong(v));
    }

    public static void writeInt(final RandomAccessFile dataOutput, final int value) throws IOException {
        dataOutput.writeInt(value);
    }

    public static ByteBuffer putByte(final ByteBuffer buffer, final byte b) {
        return buffer.put(b);
    }

    public static String unsignedByteToDecimal(final byte b) {
        return Long.toString(unsignedByteToLong(b));
    }

    public static String unsignedIntToDecimal(final int v) {
        return Long.toString(unsignedIntToLong(v));
    }

    public static int doubleToInt(final double value) {
        return (int) value;
    }

    public static int unsignedByteToInt(final byte b) {
        return b & 0xFF;
    }

    public static short floatToShort(final float value) {
        return (short) value;
    }

    public static short charToShort(final char c) {
        return (short) (c & 0xff);
    }

    public static long unsignedIntToLong(final int i) {
        return i & 0xffffffffL;
    }

    public static int compareUnsignedInts(final int a, final int b) {
        return Integer.compare(a + 0x80000000, b + 0x80000000);
    }

    public static long unsignedShortToLong(final short s) {
        return s & 0xffffL;
    }

    public static short byteToUnsignedShort(final byte b) {
        return (short) (b & 0xFF);
    }

    static private BigInteger toUnsignedBigInteger(final long i) {
        if (i >= 0L) {
            return BigInteger.valueOf(i);
        } else {
            final long upperInt = unsignedIntToLong((int) (i >>> 32));
            final long lowerInt = unsignedIntToLong((int) i);
            return BigInteger.valueOf(upperInt).shiftLeft(32).add(BigInteger.valueOf(lowerInt));
        }
    }

    public static void writeUnsignedShort(final RandomAccessFile dataOutput, final short wUnsigned) throws IOException {
        dataOutput.writeShort(unsignedShortToInt(wUnsigned));
    }

    public static void writeUnsignedByte(final RandomAccessFile dataOutput, final byte bUnsigned) throws IOException {
        dataOutput.writeByte(unsignedByteToInt(bUnsigned));
    }

    public static long charToUnsignedLong(final char c) {
        return c & 0xffL;
    }

    public static ByteBuffer getBytesRange(final ByteBuffer buffer, final byte[] dest, final int offset, final int length) {
        return buffer.get(dest, offset, length);
    }

    public static int compareUnsignedShorts(final short a, final short b) {
        return compareUnsignedInts(unsignedShortToInt(a), unsignedShortToInt(b));
    }

    public static int getIntAt(final IntBuffer intBuffer, final int idx) {
        return intBuffer.get(idx);
    }

    public static long doubleToLongValue(final double d) {
        return (long) d;
    }

    public static short doubleToShort(final double d) {
        return (short) d;
    }

    public static String unsignedByteToRadix(final byte b, final int radix) {
        return Long.toString(unsignedByteToLong(b), radix);
    }

    public static String unsignedLongToRadix(final long v, final int radix) {
        return toUnsignedBigInteger(v).toString(radix);
    }

    public static int compareUnsignedBytes(final byte a, final byte b) {
        return compareUnsignedInts(unsignedByteToInt(a), unsignedByteToInt(b));
    }

    public static ByteBuffer wrapRange(final byte[] bytes, final int offset, final int length) {
        return ByteBuffer.wrap(bytes, offset, length);
    }

    public static byte floatToByte(final float f) {
        return (byte) f;
    }

    public static char readChar(final RandomAccessFile raf) throws IOException {
        return raf.readChar();
    }

    public static byte doubleToByte(final double d) {
        return (byte) d;
    }

    public static String unsignedIntToRadix(final int v, final int radix) {
        return Long.toString(unsignedIntToLong(v), radix);
    }

    public static int floatToInt(final float value) {
        return (int) value;
    }

    public static void writeChar(final RandomAccessFile raf, final char c) throws IOException {
        raf.writeChar(charToInt(c));
    }

    public static int readInt(final ByteBuffer buffer) {
        return buffer.getInt();
    }

    public static ByteBuffer putShort(final ByteBuffer buffer, final short s) {
        return buffer.putShort(s);
    }

    public static IntBuffer putIntElement(final IntBuffer intBuffer, final int idx, final int v) {
        return intBuffer.put(idx, v);
    }

    public static float unsignedLongToFloat(final long v) {
        return toUnsignedBigInteger(v).floatValue();
    }

    public static IntBuffer putIntArrayRange(final IntBuffer dest, final int[] src, final int offset, final int length) {
        return dest.put(src, offset, length);
    }

    public static ByteBuffer putLongAt(final ByteBuffer buffer, final int index, final long value) {
        return buffer.putLong(index, value);
    }

    public static IntBuffer putIntArray(final IntBuffer dest, final int[] src) {
        return dest.put(src);
    }

    public static int charToInt(final char c) {
        return c;
    }

    public static byte getByteAt(final ByteBuffer buffer, final int idx) {
        return buffer.get(idx);
    }

    public static IntBuffer putInt(final IntBuffer intBuffer, final int value) {
        return intBuffer.put(value);
    }

    public static ByteBuffer wrapBytes(final byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    public static int compareUnsignedLongs(final long a, final long b) {
        return Long.compare(a + 0x8000000000000000L, b + 0x8000000000000000L);
    }

    public static void writeBytes(final RandomAccessFile dataOutput, final byte[] bytesToWrite, final int offset, final int lengthToWrite) throws IOException {
        dataOutput.write(bytesToWrite, offset, lengthToWrite);
    }

    public static void readFullyBytes(final RandomAccessFile raf, final byte[] dest) throws IOException {
        raf.readFully(dest);
    }

    public static float unsignedByteToFloat(final byte b) {
        return toUnsignedBigInteger(unsignedByteToLong(b)).floatValue();
    }

    public static byte readByte(final ByteBuffer buffer) {
        return buffer.get();
    }

    public static int unsignedShortToInt(final short s) {
        return s & 0xFFFF;
    }

    static public double unsignedByteToDouble(final byte b) {
        return toUnsignedBigInteger(unsignedByteToLong(b)).doubleValue();
    }

    public static byte readRandomByte(final RandomAccessFile raf) throws IOException {
        return raf.readByte();
    }
}
