/*
 * Stand-in for RongCloud IMLib's MessageContent (the messaging service's SDK, which no registry serves): the
 * body of a message. A type carries @MessageTag, encode() and a constructor taking the encoded bytes, by which
 * the in-process service hands the addressed user a copy.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
