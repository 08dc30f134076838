package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.common.zzag;

import java.util.ArrayList;

import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Static helpers that move SafeParcelable objects through marshalled Parcel bytes, Base64 strings,
 * Bundles and Intents. Each helper obtains its own Parcel from the pool and recycles it before
 * returning.
 */
@KeepForSdk
@ShowFirstParty
public final class ParcelUtils {

    /**
     * Converts a byte array containing data for a {@link SafeParcelable} to
     * the SafeParcelable itself.
     *
     * <pre> // Convert a byte array, {@code input}, into a ModelObject
     * ModelObject obj = ParcelUtils.fromBytes(input, ModelObject.CREATOR);
     * </pre>
     *
     * @param input   byte array containing the parcel's data.
     * @param creator the SafeParcelable's {@link android.os.Parcelable.Creator}.
     * @param <T>     Type of the incoming SafeParcelable.
     * @return Instance of {@code T} that was converted from {@code input}.
     */
    @NonNull
    @KeepForSdk
    public static <T extends SafeParcelable> T fromBytes(
            @NonNull byte[] input, @NonNull Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the data position at the end of the copied bytes, so the rewind below
        // is needed before the creator can read anything.
        parcel.unmarshall(input, 0, input.length);
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        // The result is fully built before the parcel goes back to the pool.
        parcel.recycle();
        return result;
    }

    /**
     * Converts data from an Intent's extras bundle into a SafeParcelable.
     *
     * @param intent  The intent containing the SafeParcelable
     * @param extra   The key for the extra
     * @param creator The SafeParcelable's {@link android.os.Parcelable.Creator}.
     * @param <T>     Type of the incoming SafeParcelable.
     * @return Instance of {@code T} that was converted from {@code intent}.
     */
    @Nullable
    @KeepForSdk
    public static <T extends SafeParcelable> T fromIntent(
            @NonNull Intent intent, @NonNull String extra, @NonNull Creator<T> creator) {
        // Null when the key is absent or holds something other than a byte array.
        byte[] bytes = intent.getByteArrayExtra(extra);
        if (bytes == null) {
            return null;
        }
        return fromBytes(bytes, creator);
    }

    /**
     * Converts an encoded string to the SafeParcelable itself.
     *
     * <p>The encoded string should be a base64-encoded string, such as that generated via
     * {@link #toEncodedString(SafeParcelable)}.
     *
     * @param encoded The base64 encoded Parcel contents.
     * @param creator The SafeParcelable's {@link android.os.Parcelable.Creator}.
     * @param <T>     Type of the incoming SafeParcelable.
     * @return Instance of {@code T} that was converted from {@code encoded}.
     */
    @NonNull
    @KeepForSdk
    public static <T extends SafeParcelable> T fromEncodedString(
            @NonNull String encoded, @NonNull Creator<T> creator) {
        // The string must be one produced by toEncodedString, so that the decoded bytes are a
        // marshalled parcel for the same type.
        byte[] bytes = Base64Utils.decode(encoded);
        return fromBytes(bytes, creator);
    }

    /**
     * Legacy format. Each element is marshalled separately, and the whole list is stored as a
     * serialized ArrayList of byte arrays. The cast is unchecked, so a value of another type under
     * this key fails here.
     */
    @Deprecated
    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> listFromBundleSerializable(@NonNull Bundle bundle,
                                                                                     @NonNull String extra,
                                                                                     @NonNull Creator<T> creator) {

        ArrayList<byte[]> bytes = (ArrayList<byte[]>) bundle.getSerializable(extra);
        if (bytes == null) {
            return null;
        }
        // Sized to the element count. Output order matches input order.
        ArrayList<T> parcelables = new ArrayList<T>(bytes.size());
        for (int i = 0, j = bytes.size(); i < j; i++) {
            parcelables.add(fromBytes(bytes.get(i), creator));
        }
        return parcelables;
    }

    /**
     * Reads the single byte array written by listToBundle. Returns null when the key is missing.
     */
    @Nullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> listFromBundle(@NonNull Bundle bundle,
                                                                         @NonNull String extra, @NonNull Creator<T> creator) {
        return listFromBytes(bundle.getByteArray(extra), creator);
    }

    /**
     * Inverse of listToBytes. The bytes hold one parcel containing a typed list, not one parcel
     * per element.
     */
    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> listFromBytes(
            @Nullable byte[] bytes, @NonNull Creator<T> creator) {

        if (bytes == null) {
            return null;
        }
        int size = bytes.length;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, size);
        parcel.setDataPosition(0);
        // The finally block recycles the parcel even when the creator throws on malformed data.
        try {
            ArrayList<T> list = new ArrayList<>();
            // readTypedList takes the element count from the parcel. A null element written by
            // writeTypedList comes back as null.
            parcel.readTypedList(list, creator);
            return list;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same legacy format as listFromBundleSerializable, read from the intent extras.
     */
    @Deprecated
    @Nullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> listFromIntentSerializable(@NonNull Intent intent,
                                                                                     @NonNull String extra,
                                                                                     @NonNull Creator<T> creator) {

        ArrayList<byte[]> bytes = (ArrayList<byte[]>) intent.getSerializableExtra(extra);
        if (bytes == null) {
            return null;
        }
        ArrayList<T> parcelables = new ArrayList<T>(bytes.size());
        for (int i = 0, j = bytes.size(); i < j; i++) {
            parcelables.add(fromBytes(bytes.get(i), creator));
        }
        return parcelables;
    }

    /**
     * Reads the single byte array written by listToIntent under the same key.
     */
    @Nullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> listFromIntent(@NonNull Intent intent,
                                                                         @NonNull String extra, @NonNull Creator<T> creator) {
        return listFromBytes(intent.getByteArrayExtra(extra), creator);
    }

    /**
     * Writes one byte array per element. It can only be read back by the Serializable readers, not
     * by listFromBundle.
     */
    @Deprecated
    public static <T extends SafeParcelable> void listToBundleSerializable(@NonNull Iterable<T> parcelables,
                                                                           @NonNull Bundle bundle, @NonNull String extra) {
        ArrayList<byte[]> bytes = new ArrayList<>();
        for (T parcelable : parcelables) {
            bytes.add(toBytes(parcelable));
        }
        bundle.putSerializable(extra, bytes);
    }

    /**
     * Stores one marshalled parcel. Read it back with listFromBundle.
     */
    public static <T extends SafeParcelable> void listToBundle(
            @NonNull Iterable<T> parcelables, @NonNull Bundle bundle, @NonNull String extra) {
        bundle.putByteArray(extra, listToBytes(parcelables));
    }

    @Deprecated
    @KeepForSdk
    public static <T extends SafeParcelable> void listToIntentSerializable(@NonNull Iterable<T> parcelables,
                                                                           @NonNull Intent intent, @NonNull String extra) {
        ArrayList<byte[]> bytes = new ArrayList<>();
        for (T parcelable : parcelables) {
            bytes.add(toBytes(parcelable));
        }
        intent.putExtra(extra, bytes);
    }

    @KeepForSdk
    public static <T extends SafeParcelable> void listToIntent(
            @NonNull Iterable<T> parcelables, @NonNull Intent intent, @NonNull String extra) {
        intent.putExtra(extra, listToBytes(parcelables));
    }

    /**
     * Produces the format listFromBytes expects. Marshalled parcel bytes are meant for in-process
     * and IPC transfer, not for long-term storage.
     */
    public static <T extends SafeParcelable> byte[] listToBytes(Iterable<T> parcelables) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeTypedList(zzag.zzj(parcelables));
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Converts a SafeParcelable to a byte array.
     *
     * <pre> // Convert a ModelObject to a byte array, {@code output}
     * byte[] output = ParcelUtils.toBytes(obj);
     * </pre>
     *
     * @param parcelable The SafeParcelable that will be converted to a byte[].
     * @param <T>        Type of the SafeParcelable.
     * @return Value of {@code parcelable} as a byte array.
     */
    @NonNull
    @KeepForSdk
    public static <T extends SafeParcelable> byte[] toBytes(@NonNull T parcelable) {
        Parcel parcel = Parcel.obtain();
        // Flags 0: a plain write, not PARCELABLE_WRITE_RETURN_VALUE.
        parcelable.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    /**
     * Puts a SafeParcelable into an Intent's extras bundle.
     *
     * @param parcelable The SafeParcelable that will be put into the extras.
     * @param intent     The intent where the SafeParcelable will be put.
     * @param extra      The key for the SafeParcelable in the intent.
     * @param <T>        Type of the SafeParcelable.
     */
    @KeepForSdk
    public static <T extends SafeParcelable> void putInIntent(
            @NonNull T parcelable, @NonNull Intent intent, @NonNull String extra) {
        // Stored as a byte array, so read it with fromIntent using the same key and creator.
        intent.putExtra(extra, toBytes(parcelable));
    }

    /**
     * Converts a SafeParcelable to a string that can be decoded using
     * {@link #fromEncodedString(String, Creator)}.
     *
     * @param parcelable The SafeParcelable that will be converted to a string.
     * @param <T>        Type of the SafeParcelable.
     * @return Base64 representation of the SafeParcelable.
     */
    @NonNull
    @KeepForSdk
    public static <T extends SafeParcelable> String toEncodedString(@NonNull T parcelable) {
        // The output is accepted by fromEncodedString.
        return Base64Utils.encode(toBytes(parcelable));
    }

}
