/*
 * Mutable holder pairing a long address with an int size.
 */
package app.caldaro;

public final class MemoryRegion {
    public long address;
    public int size;

    public MemoryRegion(long address, int size) {
        this.address = address;
        this.size = size;
    }
}
