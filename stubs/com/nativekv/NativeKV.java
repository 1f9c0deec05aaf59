// Stand-in for NativeKV (com.nativekv): a key-value store kept in shared memory that another process
// rebuilds from its two descriptors. Here the data descriptor holds the entries (properties text) and the
// meta descriptor their byte length; both are reached through /proc/self/fd.
package com.nativekv;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

/**
 * At creation, if the meta region holds at least four bytes, its first int gives how many data
 * bytes to load as properties text; each putString rewrites the whole data region, then that
 * length. cryptKey is only stored.
 */
public final class NativeKV {
    private final String mmapID;
    private final int ashmemFD;
    private final int ashmemMetaFD;
    private final String cryptKey;
    private final Properties entries = new Properties();

    private NativeKV(String mmapID, int ashmemFD, int ashmemMetaFD, String cryptKey) {
        this.mmapID = mmapID;
        this.ashmemFD = ashmemFD;
        this.ashmemMetaFD = ashmemMetaFD;
        this.cryptKey = cryptKey;
    }

    public static NativeKV nativeKVWithAshmemFD(String mmapID, int fd, int metaFD, String cryptKey) {
        NativeKV kv = new NativeKV(mmapID, fd, metaFD, cryptKey);
        try (RandomAccessFile meta = region(metaFD); RandomAccessFile data = region(fd)) {
            if (meta.length() >= 4) {
                byte[] bytes = new byte[meta.readInt()];
                data.readFully(bytes);
                kv.entries.load(new ByteArrayInputStream(bytes));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return kv;
    }

    public String mmapID() {
        return mmapID;
    }

    public int ashmemFD() {
        return ashmemFD;
    }

    public int ashmemMetaFD() {
        return ashmemMetaFD;
    }

    public String cryptKey() {
        return cryptKey;
    }

    public String getString(String key) {
        return entries.getProperty(key);
    }

    public void putString(String key, String value) {
        entries.setProperty(key, value);
        try (RandomAccessFile meta = region(ashmemMetaFD); RandomAccessFile data = region(ashmemFD)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            entries.store(out, null);
            data.setLength(0);
            data.write(out.toByteArray());
            meta.setLength(0);
            meta.writeInt(out.size());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RandomAccessFile region(int fd) throws IOException {
        return new RandomAccessFile("/proc/self/fd/" + fd, "rw");
    }
}
