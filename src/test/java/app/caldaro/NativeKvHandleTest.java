/*
 * Round-trips NativeKvHandle through a Parcel under Robolectric. A handle carries a store's id,
 * two descriptors and a crypt key, and the read side must rebuild a working NativeKV from them.
 * The DetachableFd shadow lets descriptors of plain temporary files pass through the parcel. Every
 * test writes, rewinds with setDataPosition(0) and then reads, since a Parcel reads from wherever
 * its position stands.
 */
package app.caldaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.nativekv.NativeKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testsupport.AppTest;

@Config(shadows = NativeKvHandleTest.DetachableFd.class)
public class NativeKvHandleTest extends AppTest {
    /**
     * Robolectric's ParcelFileDescriptor parcels only descriptors it opened itself, and cannot run detachFd
     * (FileDescriptor.getOwnerId$ is Android's own): fromFd reopens the descriptor's file, detachFd keeps it open.
     */
    @Implements(ParcelFileDescriptor.class)
    public static class DetachableFd extends ShadowParcelFileDescriptor {
        static final List<Object> detached = new ArrayList<>();

        @Implementation
        protected static ParcelFileDescriptor fromFd(int fd) throws IOException {
            // Gives a fresh read-write descriptor on the same file, reached through the process's
            // own fd directory.
            return ParcelFileDescriptor.open(new File("/proc/self/fd/" + fd), ParcelFileDescriptor.MODE_READ_WRITE);
        }

        @Implementation
        protected int detachFd() {
            detached.add(this);
            return getFd();
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parcelRoundTripRebuildsTheStore() throws Exception {
        ParcelFileDescriptor data = ParcelFileDescriptor.open(tmp.newFile(), ParcelFileDescriptor.MODE_READ_WRITE);
        ParcelFileDescriptor meta = ParcelFileDescriptor.open(tmp.newFile(), ParcelFileDescriptor.MODE_READ_WRITE);
        // The store named game sits on the two temp files' descriptors with crypt key "key"; both
        // stay open for the handle to parcel.
        NativeKV kv = NativeKV.nativeKVWithAshmemFD("game", data.getFd(), meta.getFd(), "key");
        kv.putString("coins", "42");
        Parcel parcel = Parcel.obtain();
        new NativeKvHandle(kv).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The read side must give back the key and descriptors that reopen the same data: the
        // rebuilt store still sees coins as 42, written before parceling.
        NativeKvHandle back = NativeKvHandle.CREATOR.createFromParcel(parcel);
        assertEquals("key", back.cryptKey);
        NativeKV rebuilt = back.createNativeKV();
        assertEquals("game", rebuilt.mmapID());
        assertEquals("42", rebuilt.getString("coins"));
    }

    @Test
    public void parcelWithoutDescriptorsGivesNoHandle() {
        // On a device the descriptor creator already throws (FileDescriptor must not be null).
        Parcel parcel = Parcel.obtain();
        // Only the id goes in, so the creator finds no descriptors after it.
        parcel.writeString("game");
        parcel.setDataPosition(0);
        assertThrows(NullPointerException.class, () -> NativeKvHandle.CREATOR.createFromParcel(parcel));
        // Descriptors of -1 and no key make createNativeKV return null instead of a store.
        assertNull(new NativeKvHandle("game", -1, -1, null).createNativeKV());
    }

    @Test
    public void aHandleWithoutKeyLeavesWhatFollowsItInTheParcel() throws Exception {
        ParcelFileDescriptor data = ParcelFileDescriptor.open(tmp.newFile(), ParcelFileDescriptor.MODE_READ_WRITE);
        ParcelFileDescriptor meta = ParcelFileDescriptor.open(tmp.newFile(), ParcelFileDescriptor.MODE_READ_WRITE);
        Parcel parcel = Parcel.obtain();
        new NativeKvHandle("game", data.getFd(), meta.getFd(), null).writeToParcel(parcel, 0);
        // A marker after the handle shows where reading stops. The null key must read back as
        // exactly what was written, leaving next as the following value.
        parcel.writeString("next");
        parcel.setDataPosition(0);
        assertNull(NativeKvHandle.CREATOR.createFromParcel(parcel).cryptKey);
        assertEquals("next", parcel.readString());
    }
}
