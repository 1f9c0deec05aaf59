/*
 * Carries a NativeKV's mmap id, its two ashmem descriptors and its crypt key across a Parcel so
 * the receiver can rebuild the store. writeToParcel writes the id, the data descriptor, the meta
 * descriptor and then the key, and CREATOR reads them back in that same order. The receiving side
 * takes ownership of the raw descriptors and calls createNativeKV.
 */
package app.caldaro;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.nativekv.NativeKV;

import java.io.IOException;

/**
 * desc   : 通过 Parcel 传递 NativeKV 的 ashmem 文件描述符，接收方用 NativeKV.nativeKVWithAshmemFD 重建实例
 */
public final class NativeKvHandle implements Parcelable {
    public final String mmapId;
    /**
     * -1 means no descriptor; createNativeKV returns null unless both descriptors are zero or
     * above.
     */
    public int ashmemFd = -1;
    public int ashmemMetaFd = -1;
    public String cryptKey = null;

    public static final Parcelable.Creator<NativeKvHandle> CREATOR = new Parcelable.Creator<NativeKvHandle>() {
        @Override
        public NativeKvHandle createFromParcel(Parcel parcel) {
            // The read order must mirror writeToParcel exactly, or every later field is read from
            // the wrong position.
            String mmapID = parcel.readString();
            ParcelFileDescriptor ashmemFDPfd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
            ParcelFileDescriptor ashmemMetaFDPfd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
            String cryptKey = parcel.readString();
            // All four values are read before this check, so a missing descriptor still consumes
            // the whole record before null is returned.
            if (ashmemFDPfd == null || ashmemMetaFDPfd == null) {
                return null;
            }
            // detachFd hands the raw descriptor to this handle, so the ParcelFileDescriptor no
            // longer closes it and the handle now owns it.
            return new NativeKvHandle(mmapID, ashmemFDPfd.detachFd(), ashmemMetaFDPfd.detachFd(), cryptKey);
        }

        @Override
        public NativeKvHandle[] newArray(int size) {
            return new NativeKvHandle[size];
        }

    };

    @Override
    public int describeContents() {
        // CONTENTS_FILE_DESCRIPTOR marks the parcel as carrying file descriptors.
        return CONTENTS_FILE_DESCRIPTOR;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeString(mmapId);
            ParcelFileDescriptor ashmemFDPfd = ParcelFileDescriptor.fromFd(ashmemFd);
            ParcelFileDescriptor ashmemMetaFDPfd = ParcelFileDescriptor.fromFd(ashmemMetaFd);
            // fromFd works on a duplicate of the descriptor. PARCELABLE_WRITE_RETURN_VALUE
            // closes that duplicate once it is written, and ashmemFd itself stays open.
            ashmemFDPfd.writeToParcel(parcel, PARCELABLE_WRITE_RETURN_VALUE | flags);
            ashmemMetaFDPfd.writeToParcel(parcel, PARCELABLE_WRITE_RETURN_VALUE | flags);
            // Written even when null, as createFromParcel always reads it.
            parcel.writeString(cryptKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public NativeKV createNativeKV() {
        if (ashmemFd >= 0 && ashmemMetaFd >= 0) {
            return NativeKV.nativeKVWithAshmemFD(mmapId, ashmemFd, ashmemMetaFd, cryptKey);
        }
        return null;
    }

    public NativeKvHandle(String mmapID, int ashmemFd, int ashmemMetaFd, String cryptKey) {
        this.mmapId = mmapID;
        this.ashmemFd = ashmemFd;
        this.ashmemMetaFd = ashmemMetaFd;
        this.cryptKey = cryptKey;
    }

    /**
     * Captures the live store's id, descriptors and key so that the handle can be parcelled to
     * another process.
     */
    public NativeKvHandle(NativeKV kv) {
        mmapId = kv.mmapID();
        this.ashmemFd = kv.ashmemFD();
        this.ashmemMetaFd = kv.ashmemMetaFD();
        this.cryptKey = kv.cryptKey();
    }

}
